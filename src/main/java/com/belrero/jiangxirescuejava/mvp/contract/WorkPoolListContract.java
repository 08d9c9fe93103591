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
    /**
     * Several calls carry a WorkPoolBean or Dialog through, and the matching callback returns it,
     * so the view knows which row or dialog the reply belongs to.
     */
    interface IWorkPoolListPresenter {
        void cancelWork(String rescueId, String revokeReason, String revokeOperator);
        /**
         * pageNum and state are ints here, unlike the string filters in the other list contracts.
         */
        void getRescueList(int pageNum, int state);
        void  rescueAppRescueListUserIn(String rescueId,String actionType,String reickIds,String removeIds,String reason,String optType);
        /**
         * The bean is passed only so it returns in onSuccessRescueAppRescueListGetDutyUser.
         */
        void   rescueAppRescueListGetDutyUser(WorkPoolBean workPoolBean);

        /**
         * The dialog comes back in onSuccessRescueAppRescueListTeamCooperation, so the view can
         * close it once the request succeeds.
         */
        void   rescueAppRescueListTeamCooperation(Dialog dialog,String carNumber,String rescueId,String teamIds);
        void rescueAppWorkbenchTeamList(WorkPoolBean workPoolBean);
        void rescueGlobalDictByType(WorkPoolBean workPoolBean,String type);
    }

    interface IWorkPoolListView extends BaseView {
        void onSuccess(List<WorkPoolBean> resultList);
        void onFailure(String msg);
        void onSuccessRescueAppRescueListUserIn(BaseDataBean msg);
        void onFailureRescueAppRescueListUserIn(String msg);
        void onSuccessRescueAppRescueListGetDutyUser(WorkPoolBean workPoolBean,List<DutyUserBean> list);
        void onFailureRescueAppRescueListGetDutyUser(String msg);

        void onCancelSuccess(String msg);
        void onCancelFailure(String msg);

        void onSuccessRescueAppWorkbenchTeamList(WorkPoolBean workPoolBean,List<TeamBean> list) ;
        void onFailureRescueAppWorkbenchTeamList(String msg) ;
        void onSuccessRescueAppRescueListTeamCooperation(Dialog dialog,BaseDataBean msg) ;
        void onFailureRescueAppRescueListTeamCooperation(String msg) ;
        void onSuccessRescueGlobalDictByType(WorkPoolBean workPoolBean,List<DictBean> list);
        void onFailureRescueGlobalDictByType(String msg);
    }
}
