/*
 * Serves the rescue work-pool list screen. It loads pages of rescue tasks and runs per-item
 * actions: cancelling, loading project dictionaries, fetching duty users, adding users, listing
 * teams and requesting team cooperation. Each method builds one encrypted request through
 * oneOperationEncrypt. The request pairs a Function that gets the observable from the model with
 * an EncryptBeanCallback, named by endpoint path, that forwards results to the view. Several
 * methods take a WorkPoolBean or Dialog that is never sent to the server. The callback holds it
 * and hands it back with the response, so the view knows which list item or dialog the answer
 * belongs to.
 */
package com.belrero.jiangxirescuejava.mvp.presenter;

import android.app.Dialog;

import com.zenlenix.base.BasePresenter;
import com.zenlenix.bean.BaseDataBean;
import com.zenlenix.bean.BaseEncryptBean;
import com.zenlenix.net.retrofit.EncryptBeanCallback;
import com.google.gson.reflect.TypeToken;
import com.belrero.jiangxirescuejava.bean.DictBean;
import com.belrero.jiangxirescuejava.bean.DutyUserBean;
import com.belrero.jiangxirescuejava.bean.TeamBean;
import com.belrero.jiangxirescuejava.bean.WorkPoolBean;
import com.belrero.jiangxirescuejava.mvp.contract.WorkPoolListContract;
import com.belrero.jiangxirescuejava.mvp.model.WorkPoolListModel;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

public class WorkPoolListPresenter extends BasePresenter<WorkPoolListModel, WorkPoolListContract.IWorkPoolListView> implements WorkPoolListContract.IWorkPoolListPresenter {
    @Override
    public void getRescueList(int page, int size) {
        // Unlike the other requests in this class, no showLoading call precedes this one, although
        // onFinish still calls dismissLoading.
        oneOperationEncrypt(true, new Function<Boolean, ObservableSource<BaseEncryptBean>>() {
            @Override
            public ObservableSource<BaseEncryptBean> apply(Boolean aBoolean) {
                // page and size go to the model unchanged.
                return model.getRescueList(page, size);
            }
        }, new EncryptBeanCallback("rescue/app/rescueList/list") {
            /** Guards this request's callback so the view gets at most one success per request. */
            private boolean isFirstLoad = true;

            @Override
            public void onSuccess(BaseDataBean dataBean) {
                // only the first success callback per request is delivered to the view
                if (isFirstLoad) {
                    // The flag lives in this anonymous callback instance, so each getRescueList
                    // call starts with a fresh true. Requesting page 1 and then page 2 delivers
                    // both pages; only a repeated onSuccess on the same callback is dropped.
                    isFirstLoad = false;
                    List<WorkPoolBean> mList = dataBean.getResultList(new TypeToken<List<WorkPoolBean>>() {
                    });
                    view.onSuccess(mList);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                // Failures are not gated by the flag, so every failure reaches the view.
                view.onFailure(errorMsg);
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
                // As in the detail presenter's cancel, the view receives only the server's message
                // text.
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
    public void rescueGlobalDictByType(WorkPoolBean item, String codetype) {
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
                // The captured item returns with the dictionary list, tying the reply to the list
                // row that asked for it.
                view.onSuccessRescueGlobalDictByType(item, projectList);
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
    public void rescueAppRescueListGetDutyUser(WorkPoolBean item) {
        view.showLoading("");
        oneOperationEncrypt(true, new Function<Boolean, ObservableSource<BaseEncryptBean>>() {
            @Override
            public ObservableSource<BaseEncryptBean> apply(Boolean aBoolean) {
                // The request carries no item data; item serves only to route the reply.
                return model.rescueAppRescueListGetDutyUser();
            }
        }, new EncryptBeanCallback("rescue/app/rescueList/get/duty/user") {
            @Override
            public void onSuccess(BaseDataBean dataBean) {
                List<DutyUserBean> dutyUserBeans = dataBean.getResultList(new TypeToken<List<DutyUserBean>>() {
                });
                // The duty users are delivered together with the row they were requested for.
                view.onSuccessRescueAppRescueListGetDutyUser(item, dutyUserBeans);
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
                // Unlike the dictionary and duty-user calls, this request takes no WorkPoolBean,
                // and its reply carries only the raw dataBean.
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
    public void rescueAppRescueListTeamCooperation(Dialog dialog, String berescuedid, String rescueid, String teamid) {
        view.showLoading("");
        oneOperationEncrypt(true, new Function<Boolean, ObservableSource<BaseEncryptBean>>() {
            @Override
            public ObservableSource<BaseEncryptBean> apply(Boolean aBoolean) {
                return model.rescueAppRescueListTeamCooperation(berescuedid, rescueid, teamid);
            }
        }, new EncryptBeanCallback("rescue/app/rescueList/team/cooperation") {
            @Override
            public void onSuccess(BaseDataBean dataBean) {
                // The view gets the captured dialog together with the raw reply.
                view.onSuccessRescueAppRescueListTeamCooperation(dialog, dataBean);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.onFailureRescueAppRescueListTeamCooperation(errorMsg);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

    @Override
    public void rescueAppWorkbenchTeamList(WorkPoolBean item) {
        view.showLoading("");
        oneOperationEncrypt(true, new Function<Boolean, ObservableSource<BaseEncryptBean>>() {
            @Override
            public ObservableSource<BaseEncryptBean> apply(Boolean aBoolean) {
                // The team list request has no parameters; item only labels the reply.
                return model.rescueAppWorkbenchTeamList();
            }
        }, new EncryptBeanCallback("rescue/app/workbench/team/list") {
            @Override
            public void onSuccess(BaseDataBean dataBean) {
                List<TeamBean> teams = dataBean.getResultList(new TypeToken<List<TeamBean>>() {
                });
                // Teams are parsed as a typed list and returned with the originating item.
                view.onSuccessRescueAppWorkbenchTeamList(item, teams);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.onFailureRescueAppWorkbenchTeamList(errorMsg);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }
}
