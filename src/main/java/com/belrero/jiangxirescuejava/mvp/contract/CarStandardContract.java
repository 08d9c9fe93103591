package com.belrero.jiangxirescuejava.mvp.contract;

import com.zenlenix.base.BaseView;
import com.belrero.jiangxirescuejava.bean.OcrBean;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface CarStandardContract {
    /**
     * OCR lookup by picture and service type, plus a multipart file upload under a service name.
     */
    interface ICarStandardPresenter{
        void rescueAppWorkbenchGetOCRInfo(String picType, String serviceType);
        void rescueAppUserFile(String serviceName, Map<String, RequestBody> types, List<MultipartBody.Part> files);
    }

    interface ICarStandardView extends BaseView{
        /**
         * The OCR result arrives together with the server message.
         */
        void onSuccessRescueAppWorkbenchGetOCRInfo(OcrBean bean,String msg);
        void onFailureRescueAppWorkbenchGetOCRInfo(String msg);
        void onSuccessRescueAppUserFile(String url,String msg);
        void onFailureRescueAppUserFile(String msg);
    }
}
