/*
 * Declares a training list by page, a detail by trainid, a picture upload and a submission, each
 * with its own success callback and a shared onFailure.
 */
package com.belrero.jiangxirescuejava.mvp.contract;

import com.zenlenix.base.BaseView;
import com.belrero.jiangxirescuejava.bean.TrainBean;
import com.belrero.jiangxirescuejava.bean.TrainListBean;

import java.util.List;

public interface TrainContract {

    interface ITrainPresenter {
        void getCultivateList(String page);
        void getCultivateDetail(String trainid);
        void uploadPic(String filePath);
        /**
         * postCultivate takes no arguments; the view's five getters, from getTitleText through
         * getFileurls, are the only submission fields this contract declares.
         */
        void postCultivate();
    }

    interface ITrainView extends BaseView {
        void onFailure(String msg);
        void onListSuccess(List<TrainListBean> list);
        void onDetailSuccess(TrainBean data);
        /**
         * Returns the reply status code along with the server message.
         */
        void onPostSuccess(String code, String msg);
        void uploadPicSuccess(String url);

        String getTitleText();
        String getDuration();
        String getContext();
        String getTime();
        String getFileurls();
    }

}
