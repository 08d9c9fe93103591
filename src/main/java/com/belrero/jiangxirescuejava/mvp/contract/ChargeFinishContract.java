/*
 * Pairs a multipart file upload and a signature-image save with a view that is told of the
 * uploaded url, a finished save, or a failure without a message.
 */
package com.belrero.jiangxirescuejava.mvp.contract;

import com.zenlenix.base.BaseView;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface ChargeFinishContract {
    interface ChargeFinishPresenter{
        void rescueAppUserFile(Map<String, RequestBody> fileType,List<MultipartBody.Part> multipartBody);
        /**
         * Saves the signature image reference for a rescued vehicle's order.
         */
        void saveSignImg(String img, String berescuedid,String order_no);
    }

    interface ChargeFinishView extends BaseView{
        void onFailure();
        /**
         * Receives the url of the uploaded file.
         */
        void onSuccess(String url);
        void saveSuccess();
    }
}
