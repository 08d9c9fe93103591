package com.belrero.jiangxirescuejava.mvp.contract;

import com.zenlenix.base.BaseView;
import com.belrero.jiangxirescuejava.bean.FeedBackListBean;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface FeedBackContract {
    interface IFeedBackPresenter{
        /**
         * photolist is passed alongside the upload parts as a separate list.
         */
        void rescueAppUserFile(String fileType, Map<String, RequestBody> map, List<MultipartBody.Part> parts, List<String> photolist);

        void getList();

        void feedback(String content,String photo);
    }

    interface IFeedBackView extends BaseView{
        void onListSuccess(List<FeedBackListBean> list);
        void onFailure(String msg);
        /**
         * Called when list loading ends, apart from the success and failure callbacks.
         */
        void onListFinish();
        /**
         * The uploaded photo value is handed back so it can be passed to feedback.
         */
        void uploadPicSuccess(String msg,String photo);
        void onSuccess(String msg);
    }
}
