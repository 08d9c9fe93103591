package com.belrero.jiangxirescuejava.mvp.contract;

import com.zenlenix.base.BaseView;
import com.belrero.jiangxirescuejava.bean.VideoBean;

/*视频上报*/
public interface VideoContract {
    /**
     * uploadFile ties the file to a go_id, while uploadPhoto sends only the file.
     */
    interface IVideoPresenter {
        void uploadFile(String go_id,String file);
        void uploadPhoto(String file);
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
