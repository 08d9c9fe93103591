package com.belrero.jiangxirescuejava.mvp.contract;

import com.zenlenix.base.BaseView;
import com.zenlenix.dao.ObtainEvidenceInfo;
import com.zenlenix.dao.RescueDetailInfo;
import com.zenlenix.dao.RescueListInfo;
import com.zenlenix.dao.RescueTrackInfo;

import java.util.List;

/**
 * Rescue list contract that also covers completion info, tracks and evidence paging.
 */
public interface RescueListContract {

    interface IRescueListPresenter {
        void getRescueList(String status, boolean isOrExecute);

        //接警单完结
        void rescueAppWorkbenchInfo(String rescueId,boolean isExecute);
        /**
         * Returns its result directly instead of through a view callback.
         */
        List<RescueTrackInfo> getRescueTrackInfoList(String rescueId);
        /**
         * The success callback passes back the same detail together with its track list.
         */
        void rescueAppWorkbenchGetRescueTrack(RescueDetailInfo detail);
        /**
         * Evidence paging uses an explicit page index and page size given by the caller.
         */
        void rescueAppCapitalObtainEvidencePage(String rescueId,
                String actualArrTime,int obtainevidencePageIndex,int obtainevidencePageSize);
    }

    interface IRescueListView extends BaseView {
        void onFailure(String msg);
        void onSuccess(List<RescueListInfo> list);

        //接警单完结
        void onSuccessRescueAppWorkbenchInfo(RescueDetailInfo rescueDetailInfo);
        void onFailureRescueAppWorkbenchInfo(String msg);
        void onSuccessRescueAppWorkbenchGetRescueTrack(RescueDetailInfo rescueDetailInfo, List<RescueTrackInfo> rescueTrackInfoList);
        void onFailureRescueAppWorkbenchGetRescueTrack(String msg);
        void onSuccessRescueAppCapitalObtainEvidencePage(
                List<ObtainEvidenceInfo> obtainEvidenceInfoList);
        void onFailureRescueAppCapitalObtainEvidencePage(String msg);
    }

}
