/*
 * Pairs a rescue list request by type with follow-ups for a single rescue: its workbench info by
 * id, its track records for a dispatch, its track fetched from a detail, and a paged evidence
 * query over a time range.
 */
package com.belrero.jiangxirescuejava.mvp.contract;

import com.zenlenix.base.BaseView;
import com.zenlenix.dao.ObtainEvidenceInfo;
import com.zenlenix.dao.RescueDetailInfo;
import com.zenlenix.dao.RescueListInfo;
import com.zenlenix.dao.RescueTrackInfo;

import java.util.List;

public interface RescueListContract {

    interface IRescueListPresenter {
        void getRescueList(String type, boolean init);

        //接警单完结
        void rescueAppWorkbenchInfo(String id,boolean init);
        /**
         * The only method here that returns its result directly instead of through a view
         * callback.
         */
        List<RescueTrackInfo> getRescueTrackInfoList(String dispatchid);
        /**
         * The success callback gets the same RescueDetailInfo back along with the track list.
         */
        void rescueAppWorkbenchGetRescueTrack(RescueDetailInfo detailBean);
        /**
         * endTime comes before startTime in the argument order, and page and size are ints rather
         * than strings.
         */
        void rescueAppCapitalObtainEvidencePage(String endTime,
                String startTime,int page,int size);
    }

    interface IRescueListView extends BaseView {
        void onFailure(String msg);
        void onSuccess(List<RescueListInfo> data);

        //接警单完结
        void onSuccessRescueAppWorkbenchInfo(RescueDetailInfo data);
        void onFailureRescueAppWorkbenchInfo(String msg);
        void onSuccessRescueAppWorkbenchGetRescueTrack(RescueDetailInfo data, List<RescueTrackInfo> trackInfos);
        void onFailureRescueAppWorkbenchGetRescueTrack(String msg);
        void onSuccessRescueAppCapitalObtainEvidencePage(
                List<ObtainEvidenceInfo> data);
        void onFailureRescueAppCapitalObtainEvidencePage(String msg);
    }

}
