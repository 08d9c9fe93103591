/*
 * Drives the rescue-work detail screen by turning each view request into one encrypted network
 * call and routing the outcome back to the view. Every public method follows the same sequence. It
 * shows a loading indicator, then hands oneOperationEncrypt a Function that asks the model for the
 * request observable, plus an EncryptBeanCallback tagged with the endpoint path. That callback
 * parses the reply, calls the matching view success or failure method, and dismisses the indicator
 * in onFinish. Each apply ignores the Boolean it receives. The only shared state is the inherited
 * model and view, and nothing is cached between calls.
 */
package com.belrero.jiangxirescuejava.mvp.presenter;

import com.zenlenix.base.BasePresenter;
import com.zenlenix.bean.BaseDataBean;
import com.zenlenix.bean.BaseEncryptBean;
import com.zenlenix.net.retrofit.EncryptBeanCallback;
import com.google.gson.reflect.TypeToken;
import com.belrero.jiangxirescuejava.bean.DictBean;
import com.belrero.jiangxirescuejava.bean.DirectionBean;
import com.belrero.jiangxirescuejava.bean.DutyUserBean;
import com.belrero.jiangxirescuejava.bean.HighRoadBean;
import com.belrero.jiangxirescuejava.bean.WorkPoolDetailBean;
import com.belrero.jiangxirescuejava.mvp.contract.WorkPoolDetailContract;
import com.belrero.jiangxirescuejava.mvp.model.WorkPoolDetailModel;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

/**
 * The generic arguments type the inherited model and view fields, which is what lets every
 * callback below call WorkPoolDetailModel and the detail view's methods directly without casts.
 */
public class WorkPoolDetailPresenter extends BasePresenter<WorkPoolDetailModel, WorkPoolDetailContract.IWorkPoolDetailView> implements WorkPoolDetailContract.IWorkPoolDetailPresenter {

    @Override
    public void rescueAppRescueListInfo(String dispatchid) {
        view.showLoading("");
        // Method parameters such as dispatchid are read later inside apply and the callbacks; the
        // anonymous classes may capture them because they are never reassigned.
        oneOperationEncrypt(true, new Function<Boolean, ObservableSource<BaseEncryptBean>>() {
            @Override
            public ObservableSource<BaseEncryptBean> apply(Boolean aBoolean) {
                return model.rescueAppRescueListInfo(dispatchid);
            }
        }, new EncryptBeanCallback("rescue/app/rescueList/info") {
            @Override
            public void onSuccess(BaseDataBean dataBean) {
                // The result payload is parsed into one object rather than a list, and that object
                // goes to the view unchanged.
                WorkPoolDetailBean workPoolDetailBean = dataBean.getResultBean(WorkPoolDetailBean.class);
                view.onSuccessDetail(workPoolDetailBean);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.onFailureDetail(errorMsg);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

    @Override
    public void rescueGlobalListRoad() {
        view.showLoading("");
        oneOperationEncrypt(true, new Function<Boolean, ObservableSource<BaseEncryptBean>>() {
            @Override
            public ObservableSource<BaseEncryptBean> apply(Boolean aBoolean) {
                return model.rescueGlobalListRoad();
            }
        }, new EncryptBeanCallback("rescue/global/list/road") {
            @Override
            public void onSuccess(BaseDataBean dataBean) {
                // The anonymous TypeToken subclass carries the full List<HighRoadBean> type to
                // Gson, which type erasure would otherwise reduce to a raw List.
                List<HighRoadBean> beans = dataBean.getResultList(new TypeToken<List<HighRoadBean>>() {
                });
                view.onSuccessRescueGlobalListRoad(beans);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.onFailureRescueGlobalListRoad(errorMsg);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

    @Override
    public void rescueGlobalListGetDirectio(String id) {
        view.showLoading("");
        oneOperationEncrypt(true, new Function<Boolean, ObservableSource<BaseEncryptBean>>() {
            @Override
            public ObservableSource<BaseEncryptBean> apply(Boolean aBoolean) {
                // The id is passed straight through; the reply is a single DirectionBean, not a
                // list.
                return model.rescueGlobalListGetDirectio(id);
            }
        }, new EncryptBeanCallback("rescue/global/list/get/directio") {
            @Override
            public void onSuccess(BaseDataBean dataBean) {
                DirectionBean bean = dataBean.getResultBean(DirectionBean.class);
                view.onSuccessRescueGlobalListGetDirectio(bean);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.onFailureRescueGlobalListGetDirectio(errorMsg);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

    @Override
    public void rescueAppRescueListUpdateArr(String directionname, String directionno, String miles, String remark, String dispatchid, String rescueid, String roadname, String roadno, String rescueTypeId, String rescueType) {
        view.showLoading("");
        oneOperationEncrypt(true, new Function<Boolean, ObservableSource<BaseEncryptBean>>() {
            @Override
            public ObservableSource<BaseEncryptBean> apply(Boolean aBoolean) {
                // Newlines in the remark are encoded before sending, e.g. "left lane\nblocked"
                // becomes "left lane@@@blocked". A null remark throws NullPointerException here
                // inside apply.
                String arrremark = remark.replace("\n", "@@@");
                // Only the encoded arrremark reaches the model; the other nine values are sent as
                // given.
                return model.rescueAppRescueListUpdateArr(directionname, directionno, miles, arrremark, dispatchid, rescueid, roadname, roadno, rescueTypeId, rescueType);
            }
        }, new EncryptBeanCallback("rescue/app/rescueList/update/arr") {
            @Override
            public void onSuccess(BaseDataBean dataBean) {
                // The view gets back the caller's own values with the original, unencoded remark,
                // plus the raw reply. rescueid is sent to the server but not echoed here.
                view.onSuccessRescueAppRescueListUpdateArr(directionname, directionno, miles, remark, dispatchid, roadname, roadno, rescueTypeId, rescueType, dataBean);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.onFailureRescueAppRescueListUpdateArr(errorMsg);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

    @Override
    public void rescueGlobalDictByType(String codetype) {
        view.showLoading("");
        oneOperationEncrypt(true, new Function<Boolean, ObservableSource<BaseEncryptBean>>() {
            @Override
            public ObservableSource<BaseEncryptBean> apply(Boolean aBoolean) {
                return model.rescueGlobalDictByType(codetype);
            }
        }, new EncryptBeanCallback("rescue/global/dict/by/type") {
            @Override
            public void onSuccess(BaseDataBean dataBean) {
                List<DictBean> projectList = dataBean.getResultList(new TypeToken<List<DictBean>>() {
                });
                // codetype is echoed with the list so the view can tell which dictionary arrived
                // when it requests more than one type.
                view.onSuccessRescueGlobalDictByType(codetype, projectList);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.onFailureRescueGlobalDictByType(errorMsg);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

    @Override
    public void rescueAppRescueListUpdateRescueDvehicle(String berescuedid, String berescuedvehicleplate, String berescuedvehkindid, String berescuedvehowner, String carownphone, String projectids, String projectnames, String rescueid, List<DictBean> projectList) {
        view.showLoading("");
        oneOperationEncrypt(true, new Function<Boolean, ObservableSource<BaseEncryptBean>>() {
            @Override
            public ObservableSource<BaseEncryptBean> apply(Boolean aBoolean) {
                // projectList is not sent. The server only gets the projectids and projectnames
                // strings.
                return model.rescueAppRescueListUpdateRescueDvehicle(berescuedid, berescuedvehicleplate, berescuedvehkindid, berescuedvehowner, carownphone, projectids, projectnames, rescueid);
            }
        }, new EncryptBeanCallback("rescue/app/rescueList/save/rescue/dvehicle") {
            @Override
            public void onSuccess(BaseDataBean dataBean) {
                // The view receives projectList in place of the id and name strings, so it can
                // update its state from the structured list once the save succeeds.
                view.onSuccessRescueAppRescueListUpdateRescueDvehicle(berescuedid, berescuedvehicleplate, berescuedvehkindid, berescuedvehowner, carownphone, projectList, rescueid, dataBean);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.onFailureRescueAppRescueListUpdateRescueDvehicle(errorMsg);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

    @Override
    public void rescueAppRescueListOpLockZh(String dispatchid, String type) {
        view.showLoading("");
        oneOperationEncrypt(true, new Function<Boolean, ObservableSource<BaseEncryptBean>>() {
            @Override
            public ObservableSource<BaseEncryptBean> apply(Boolean aBoolean) {
                // type is sent with the request and also captured for the success callback.
                return model.rescueAppRescueListOpLockZh(dispatchid, type);
            }
        }, new EncryptBeanCallback("rescue/app/rescueList/op/lock/zn") {
            @Override
            public void onSuccess(BaseDataBean dataBean) {
                // type is echoed so one view handler can tell which lock operation succeeded.
                view.onSuccessRescueAppRescueListOpLockZh(type, dataBean);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.onFailureRescueAppRescueListOpLockZh(errorMsg);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

    @Override
    public void cancelWork(String cause, String remark, String dispatchid) {
        view.showLoading("");
        oneOperationEncrypt(true, new Function<Boolean, ObservableSource<BaseEncryptBean>>() {
            @Override
            public ObservableSource<BaseEncryptBean> apply(Boolean aBoolean) {
                return model.cancelWork(cause, remark, dispatchid);
            }
        }, new EncryptBeanCallback("rescue/app/rescueList/cancel/rescue") {
            @Override
            public void onSuccess(BaseDataBean dataBean) {
                // Only the server's message text reaches the view; the rest of dataBean is
                // dropped.
                view.onCancelSuccess(dataBean.getMsg());
            }

            @Override
            public void onFailure(String errorMsg) {
                view.onCancelFailure(errorMsg);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

    @Override
    public void rescueAppRescueListGetDutyUser() {
        view.showLoading("");
        oneOperationEncrypt(true, new Function<Boolean, ObservableSource<BaseEncryptBean>>() {
            @Override
            public ObservableSource<BaseEncryptBean> apply(Boolean aBoolean) {
                return model.rescueAppRescueListGetDutyUser();
            }
        }, new EncryptBeanCallback("rescue/app/rescueList/get/duty/user") {
            @Override
            public void onSuccess(BaseDataBean dataBean) {
                // The reply is parsed as a list of duty users, typed through TypeToken as with the
                // road list above.
                List<DutyUserBean> dutyUserBeans = dataBean.getResultList(new TypeToken<List<DutyUserBean>>() {
                });
                view.onSuccessRescueAppRescueListGetDutyUser(dutyUserBeans);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.onFailureRescueAppRescueListGetDutyUser(errorMsg);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

    @Override
    public void rescueAppRescueListUserIn(String berescuedid, String rescueid, String dispatchid, String userIds, String userNames, String uploadTime) {
        view.showLoading("");
        oneOperationEncrypt(true, new Function<Boolean, ObservableSource<BaseEncryptBean>>() {
            @Override
            public ObservableSource<BaseEncryptBean> apply(Boolean aBoolean) {
                // All six values, including the userIds and userNames strings, are passed to the
                // model exactly as the caller supplied them.
                return model.rescueAppRescueListUserIn(berescuedid, rescueid, dispatchid, userIds, userNames, uploadTime);
            }
        }, new EncryptBeanCallback("rescue/app/rescueList/user/in") {
            @Override
            public void onSuccess(BaseDataBean dataBean) {
                view.onSuccessRescueAppRescueListUserIn(dataBean);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.onFailureRescueAppRescueListUserIn(errorMsg);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

    @Override
    public void rescueAppMoreToPhoneMsg(String phone, String rescueid) {
        view.showLoading("");
        oneOperationEncrypt(true, new Function<Boolean, ObservableSource<BaseEncryptBean>>() {
            @Override
            public ObservableSource<BaseEncryptBean> apply(Boolean aBoolean) {
                return model.rescueAppMoreToPhoneMsg(phone, rescueid);
            }
        }, new EncryptBeanCallback("rescue/app/more/to/phone/msg") {
            @Override
            public void onSuccess(BaseDataBean dataBean) {
                // The reply is handed over unparsed, so any reading of its fields happens in the
                // view.
                view.onSuccessRescueAppMoreToPhoneMsg(dataBean);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.onFailureRescueAppMoreToPhoneMsg(errorMsg);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }
}
