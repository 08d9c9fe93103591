package com.belrero.jiangxirescuejava.mvp.contract;

import com.zenlenix.base.BaseView;
import com.belrero.jiangxirescuejava.bean.VideoBean;

/*视频上报*/
public interface VideoContract {
    /**
     * uploadFile sends the file together with an id, while uploadPhoto sends only the base64 photo.
     */
    interface IVideoPresenter {
        void uploadFile(String id,String file);
        void uploadPhoto(String base64);
    }

    interface IVideoView extends BaseView {
        /**
         * A video upload answers with a VideoBean; a photo upload answers with a photo string.
         */
        void onPostSuccess(VideoBean video);
        void onPostPicSuccess(String photo);

        void onFailure(String msg);
    }
}
