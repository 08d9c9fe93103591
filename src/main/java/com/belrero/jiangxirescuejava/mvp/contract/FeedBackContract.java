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
         * photosList is passed alongside the upload parts as a separate list.
         */
        void rescueAppUserFile(String content, Map<String, RequestBody> fileType, List<MultipartBody.Part> multipartBody, List<String> photosList);

        void getList();

        void feedback(String content,String imageurls);
    }

    interface IFeedBackView extends BaseView{
        void onListSuccess(List<FeedBackListBean> list);
        void onFailure(String msg);
        /**
         * Called when list loading ends, apart from the success and failure callbacks.
         */
        void onListFinish();
        /**
         * The uploaded file url is handed back with the content so both can be passed to feedback.
         */
        void uploadPicSuccess(String content,String fileUrl);
        void onSuccess(String msg);
    }
}
