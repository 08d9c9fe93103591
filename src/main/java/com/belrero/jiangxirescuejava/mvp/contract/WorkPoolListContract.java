/*
 * Declares the contract for the work pool list screen: paging the rescue list, cancelling a
 * dispatch, assigning duty users, team cooperation and dictionary lookups. Several presenter calls
 * take a WorkPoolBean or a Dialog, and the matching success callback takes the same type. A reply
 * can therefore be tied to the list row or dialog that started the request. Every operation except
 * the list load has a failure method named after it, leaving onFailure for the list.
 */
package com.belrero.jiangxirescuejava.mvp.contract;

import android.app.Dialog;

import com.zenlenix.base.BaseView;
import com.zenlenix.bean.BaseDataBean;
import com.belrero.jiangxirescuejava.bean.DictBean;
import com.belrero.jiangxirescuejava.bean.DutyUserBean;
import com.belrero.jiangxirescuejava.bean.TeamBean;
import com.belrero.jiangxirescuejava.bean.WorkPoolBean;

import java.util.List;

/*工单池列表*/
public interface WorkPoolListContract {
    interface IWorkPoolListPresenter {
        void cancelWork(String cause, String remark, String dispatchid);
        /**
         * page and size are ints here, unlike the string filters in the other list contracts.
         */
        void getRescueList(int page, int size);
        void  rescueAppRescueListUserIn(String berescuedid,String rescueid,String dispatchid,String userIds,String userNames,String uploadTime);
        /**
         * Takes only the row; the matching success callback receives a WorkPoolBean beside the
         * duty user list.
         */
        void   rescueAppRescueListGetDutyUser(WorkPoolBean item);

        /**
         * The Dialog goes in with the request ids, and onSuccessRescueAppRescueListTeamCooperation
         * takes a Dialog beside the response bean.
         */
        void   rescueAppRescueListTeamCooperation(Dialog dialog,String berescuedid,String rescueid,String teamid);
        void rescueAppWorkbenchTeamList(WorkPoolBean item);
        /**
         * The dictionary reply pairs a WorkPoolBean with the DictBean list, but unlike the detail
         * contract it does not carry the codetype back.
         */
        void rescueGlobalDictByType(WorkPoolBean item,String codetype);
    }

    interface IWorkPoolListView extends BaseView {
        void onSuccess(List<WorkPoolBean> dataList);
        void onFailure(String msg);
        void onSuccessRescueAppRescueListUserIn(BaseDataBean bean);
        void onFailureRescueAppRescueListUserIn(String msg);
        void onSuccessRescueAppRescueListGetDutyUser(WorkPoolBean item,List<DutyUserBean> dataList);
        void onFailureRescueAppRescueListGetDutyUser(String msg);

        void onCancelSuccess(String msg);
        void onCancelFailure(String msg);

        void onSuccessRescueAppWorkbenchTeamList(WorkPoolBean item,List<TeamBean> dataList) ;
        void onFailureRescueAppWorkbenchTeamList(String msg) ;
        void onSuccessRescueAppRescueListTeamCooperation(Dialog dialog,BaseDataBean bean) ;
        void onFailureRescueAppRescueListTeamCooperation(String msg) ;
        void onSuccessRescueGlobalDictByType(WorkPoolBean item,List<DictBean> dataList);
        void onFailureRescueGlobalDictByType(String msg);
    }
}
