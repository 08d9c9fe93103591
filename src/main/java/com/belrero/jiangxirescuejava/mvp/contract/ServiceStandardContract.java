/*
 * Declares service standard calls: saving and fetching a bookmark keyed by car owner, dispatch id
 * and type, fetching a constant from a JSON string, and a multipart file upload. The view has
 * named success and failure callbacks for each, plus generic onSuccess and onFailure messages.
 */
package com.belrero.jiangxirescuejava.mvp.contract;

import com.zenlenix.base.BaseView;
import com.zenlenix.bean.BaseDataBean;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface ServiceStandardContract {

    interface IServiceStandardPresenter {
        /**
         * other_img and sign_img are plain strings, and onSuccessRescueAppUserFile likewise
         * returns its uploaded images as one string, imgs.
         */
        void rescueAppWorkbenchSaveBookMark(
                String car_owner, String dispatchid,String id, String other_img,
                String remark, String sign_img,String type
        );
        void rescueGlobalListGetZnConstant(String json);
        /**
         * Takes the same car_owner, dispatchid and type as the save, without the id, remark or
         * images.
         */
        void rescueAppWorkbenchGetBookMark(String car_owner,String dispatchid,String type);

        /**
         * The caller builds the multipart parts; photosList holds the matching local file paths.
         */
        void rescueAppUserFile(
                Map<String, RequestBody> fileType, List<MultipartBody.Part> multipartBody, List<String> photosList);
    }

    interface IServiceStandardView extends BaseView {
        void onSuccess(String message);
        void onFailure(String message);
        void onSuccessRescueAppWorkbenchSaveBookMark(BaseDataBean baseDataBean);
        void onFailureRescueAppWorkbenchSaveBookMark(String msg);
        void onSuccessRescueGlobalListGetZnConstant(BaseDataBean bean);
        void onSuccessRescueAppWorkbenchGetBookMark(BaseDataBean bean);
        void onFailureRescueGlobalListGetZnConstant(String msg);
        void onFailureRescueAppWorkbenchGetBookMark(String msg);

        void onSuccessRescueAppUserFile(String imgs);

        void onFailureRescueAppUserFile(String msg);
    }

}
