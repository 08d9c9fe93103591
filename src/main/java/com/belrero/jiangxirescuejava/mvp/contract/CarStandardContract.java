package com.belrero.jiangxirescuejava.mvp.contract;

import com.zenlenix.base.BaseView;
import com.belrero.jiangxirescuejava.bean.OcrBean;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface CarStandardContract {
    /**
     * OCR lookup by image url and type, plus a multipart file upload tagged with a type.
     */
    interface ICarStandardPresenter{
        void rescueAppWorkbenchGetOCRInfo(String imgUrl, String type);
        void rescueAppUserFile(String type, Map<String, RequestBody> fileType, List<MultipartBody.Part> multipartBody);
    }

    interface ICarStandardView extends BaseView{
        /**
         * The OCR result arrives together with the type it was requested with.
         */
        void onSuccessRescueAppWorkbenchGetOCRInfo(OcrBean data,String type);
        void onFailureRescueAppWorkbenchGetOCRInfo(String msg);
        void onSuccessRescueAppUserFile(String index,String images);
        void onFailureRescueAppUserFile(String msg);
    }
}
