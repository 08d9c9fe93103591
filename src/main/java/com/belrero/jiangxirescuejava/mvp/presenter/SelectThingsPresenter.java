/*
 * Loads the people and team lists used when choosing whom to dispatch, and submits the chosen team
 * and users for a dispatch. Each of the five public methods follows the same shape: it shows the
 * loading view, hands oneOperationEncrypt a Function that builds the request through the model,
 * then reacts in an EncryptBeanCallback. On success, the result list is parsed with a Gson
 * TypeToken into the matching bean type and passed to a view method specific to that request, and
 * onFinish hides the loading view. Every failure, whatever the request, is reported through the
 * view's dispatch-user failure method, so that callback alone does not tell the view which request
 * failed.
 */
package com.belrero.jiangxirescuejava.mvp.presenter;

import com.zenlenix.base.BasePresenter;
import com.zenlenix.bean.BaseDataBean;
import com.zenlenix.bean.BaseEncryptBean;
import com.zenlenix.net.retrofit.EncryptBeanCallback;
import com.google.gson.reflect.TypeToken;
import com.belrero.jiangxirescuejava.bean.DutyUserV1Bean;
import com.belrero.jiangxirescuejava.bean.SelectPeopleTypeBean;
import com.belrero.jiangxirescuejava.bean.TeamPeopleBean;
import com.belrero.jiangxirescuejava.bean.TeamV1Bean;
import com.belrero.jiangxirescuejava.mvp.contract.SelectThingsContract;
import com.belrero.jiangxirescuejava.mvp.model.SelectThingsModel;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

/**
 * Holds no state of its own; view and model are not declared here but inherited from
 * BasePresenter, so both must be attached before any method here is called.
 */
public class SelectThingsPresenter extends BasePresenter<SelectThingsModel, SelectThingsContract.ISelectThingsView> implements SelectThingsContract.ISelectThingsPresenter {


    @Override
    public void getOrgan(String type) {
        // The loading view is shown before the request is set up and pairs with the dismissLoading
        // call in onFinish below.
        view.showLoading("");

        // The Boolean handed to apply is ignored; the Function only builds the model request, with
        // type captured from the method argument, when oneOperationEncrypt applies it.
        oneOperationEncrypt(true, new Function<Boolean, ObservableSource<BaseEncryptBean>>() {
            @Override
            public ObservableSource<BaseEncryptBean> apply(Boolean aBoolean) throws Exception {
                return model.getOrgan(type);
            }
        }, new EncryptBeanCallback("rescue/app/workbench/team/and/user/list") {

            @Override
            public void onSuccess(BaseDataBean baseEncryptDataBean) {
                // The anonymous TypeToken subclass keeps the generic List<SelectPeopleTypeBean>
                // type available at runtime, so getResultList knows the element type to parse
                // into.
                List<SelectPeopleTypeBean> organBeans = baseEncryptDataBean.getResultList(new TypeToken<List<SelectPeopleTypeBean>>() {
                });
                view.onSuccess(organBeans);
            }

            // A failure here goes to the dispatch-user failure callback, shared with the other team
            // and duty requests, then dismissLoading through onFinish.
            @Override
            public void onFailure(String message) {
                view.onFailureRescueAppWorkbenchUpdateDispatchUser(message);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

    @Override
    public void rescueAppRescueListGetDutyUserV1() {
        view.showLoading("");

        oneOperationEncrypt(true, new Function<Boolean, ObservableSource<BaseEncryptBean>>() {
            @Override
            public ObservableSource<BaseEncryptBean> apply(Boolean aBoolean) throws Exception {
                return model.rescueAppRescueListGetDutyUserV1();
            }
        }, new EncryptBeanCallback("rescue/app/rescueList/get/duty/user/v1") {
            @Override
            public void onSuccess(BaseDataBean baseDataBean) {
                // Same parsing pattern, producing DutyUserV1Bean entries for the duty-user success
                // callback.
                List<DutyUserV1Bean> dutyUserV1Beans = baseDataBean.getResultList(new TypeToken<List<DutyUserV1Bean>>() {
                });
                view.onSuccessRescueAppRescueListGetDutyUserV1(dutyUserV1Beans);
            }

            @Override
            public void onFailure(String message) {
                // Like every failure in this class, this is reported through the dispatch-user
                // failure method rather than one specific to duty users.
                view.onFailureRescueAppWorkbenchUpdateDispatchUser(message);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

    @Override
    public void rescueAppWorkbenchUpdateDispatchUser(String dispatchid, String teamid, String userIds, String userNames) {
        view.showLoading("");

        oneOperationEncrypt(true, new Function<Boolean, ObservableSource<BaseEncryptBean>>() {
            @Override
            public ObservableSource<BaseEncryptBean> apply(Boolean aBoolean) throws Exception {
                return model.rescueAppWorkbenchUpdateDispatchUser(dispatchid, teamid, userIds, userNames);
            }
        }, new EncryptBeanCallback("rescue/app/workbench/update/dispatch/user") {
            @Override
            public void onSuccess(BaseDataBean baseDataBean) {
                // Unlike the list requests, nothing is parsed here; the whole BaseDataBean is
                // handed to the view to inspect.
                view.onSuccessRescueAppWorkbenchUpdateDispatchUser(baseDataBean);
            }

            @Override
            public void onFailure(String message) {
                view.onFailureRescueAppWorkbenchUpdateDispatchUser(message);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

    @Override
    public void rescueAppWorkbenchTeamUserListV1() {
        view.showLoading("");

        oneOperationEncrypt(true, new Function<Boolean, ObservableSource<BaseEncryptBean>>() {
            @Override
            public ObservableSource<BaseEncryptBean> apply(Boolean aBoolean) throws Exception {
                return model.rescueAppWorkbenchTeamUserListV1();
            }
        }, new EncryptBeanCallback("rescue/app/workbench/team/user/list/v1") {
            @Override
            public void onSuccess(BaseDataBean baseEncryptDataBean) {
                // The V1 request parses into TeamV1Bean, while the method below parses the non-V1
                // endpoint into TeamPeopleBean; the two results go to different view callbacks.
                List<TeamV1Bean> teamPeopleBeans = baseEncryptDataBean.getResultList(new TypeToken<List<TeamV1Bean>>() {
                });
                view.onSuccessRescueAppWorkbenchTeamUserListV1(teamPeopleBeans);
            }

            @Override
            public void onFailure(String message) {
                view.onFailureRescueAppWorkbenchUpdateDispatchUser(message);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

    @Override
    public void rescueAppWorkbenchTeamUserList() {
        view.showLoading("");

        oneOperationEncrypt(true, new Function<Boolean, ObservableSource<BaseEncryptBean>>() {
            @Override
            public ObservableSource<BaseEncryptBean> apply(Boolean aBoolean) throws Exception {
                return model.rescueAppWorkbenchTeamUserList();
            }
        }, new EncryptBeanCallback("rescue/app/workbench/team/user/list") {
            @Override
            public void onSuccess(BaseDataBean baseEncryptDataBean) {
                List<TeamPeopleBean> teamPeopleBeans = baseEncryptDataBean.getResultList(new TypeToken<List<TeamPeopleBean>>() {
                });
                view.onSuccessRescueAppWorkbenchTeamUserList(teamPeopleBeans);
            }

            @Override
            public void onFailure(String message) {
                view.onFailureRescueAppWorkbenchUpdateDispatchUser(message);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }
}
