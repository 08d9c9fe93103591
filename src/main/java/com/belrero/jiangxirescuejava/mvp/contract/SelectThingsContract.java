/*
 * Declares lookups (getOrgan by type, two versions of the team user list and a duty user list) and
 * an update that sets a dispatch's team and users. The view has one success callback per list type
 * and a success and failure pair for the update.
 */
package com.belrero.jiangxirescuejava.mvp.contract;

import com.zenlenix.base.BaseView;
import com.zenlenix.bean.BaseDataBean;
import com.belrero.jiangxirescuejava.bean.DutyUserV1Bean;
import com.belrero.jiangxirescuejava.bean.SelectPeopleTypeBean;
import com.belrero.jiangxirescuejava.bean.TeamPeopleBean;
import com.belrero.jiangxirescuejava.bean.TeamV1Bean;

import java.util.List;

public interface SelectThingsContract {

    interface ISelectThingsPresenter {
        void getOrgan(String type);
        /**
         * userIds is a single string, not a list, so the caller must encode the IDs before
         * passing them.
         */
        void rescueAppWorkbenchUpdateDispatchUser(String dispatchid, String teamid, String userIds, String userNames);
        /**
         * The plain and V1 team lists return different bean types, TeamPeopleBean and TeamV1Bean,
         * through separate callbacks.
         */
        void rescueAppWorkbenchTeamUserList();
        void rescueAppWorkbenchTeamUserListV1();
        void rescueAppRescueListGetDutyUserV1();
    }

    /**
     * No generic onFailure is declared; the only failure callback here is for the dispatch user
     * update.
     */
    interface ISelectThingsView extends BaseView {
        void onSuccess(List<SelectPeopleTypeBean> list);
        void onSuccessRescueAppWorkbenchUpdateDispatchUser(BaseDataBean bean);
        void onFailureRescueAppWorkbenchUpdateDispatchUser(String msg);

        void onSuccessRescueAppWorkbenchTeamUserList(List<TeamPeopleBean> list);

        void onSuccessRescueAppWorkbenchTeamUserListV1(List<TeamV1Bean> list);

        void onSuccessRescueAppRescueListGetDutyUserV1(List<DutyUserV1Bean> list);
    }

}
