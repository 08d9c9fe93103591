package com.belrero.jiangxirescuejava.mvp.contract;

import com.zenlenix.base.BaseView;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface ChargeFinishContract {
    interface ChargeFinishPresenter{
        /**
         * Upload of files as multipart parts, with form fields passed as a RequestBody map.
         */
        void rescueAppUserFile(Map<String, RequestBody> files,List<MultipartBody.Part> parts);
        /**
         * Saves the signature image reference for an order, distinguished by type.
         */
        void saveSignImg(String orderno, String signimg,String type);
    }

    interface ChargeFinishView extends BaseView{
        void onFailure();
        void onSuccess(String msg);
        void saveSuccess();
    }
}
