/*
 * Links the charging-standard screen to bookmark reads and saves, a constant lookup by id and a
 * multipart file upload. Each call has its own success and failure callback on the view, besides a
 * generic onSuccess and onFailure pair.
 */
package com.belrero.jiangxirescuejava.mvp.contract;

import com.zenlenix.base.BaseView;
import com.zenlenix.bean.BaseDataBean;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 收费标准
 */
public interface ChargingStandardContract {
    interface IChargingStandardPresenter{
        /**
         * The type given here comes back with the result in
         * onSuccessRescueAppWorkbenchGetBookMark, so one view can tell which bookmark was loaded.
         */
        void rescueAppWorkbenchGetBookMark(String car_owner,String dispatchid,String type);
        /**
         * photosList lists entries passed alongside the upload separately from the multipart
         * parts.
         */
        void rescueAppUserFile(Map<String, RequestBody> fileType,List<MultipartBody.Part> multipartBody,List<String> photosList);
        /**
         * Looks up a constant by its id.
         */
        void rescueGlobalListGetZnConstant(String id);
        /**
         * All bookmark fields, including other_img and sign_img, are sent as strings.
         */
        void rescueAppWorkbenchSaveBookMark(String car_owner,String dispatchid,String id,String other_img,String remark,String sign_img,String type);
    }
    interface IChargingStandardView extends BaseView{
        void onSuccessRescueAppWorkbenchSaveBookMark(BaseDataBean data);
        void onFailureRescueAppWorkbenchSaveBookMark(String msg);
        void onSuccessRescueGlobalListGetZnConstant(BaseDataBean data);
        void onFailureRescueGlobalListGetZnConstant(String msg);
        void onSuccessRescueAppWorkbenchGetBookMark(BaseDataBean data,String type);
        void onFailureRescueAppWorkbenchGetBookMark(String msg);
        /**
         * Receives the path of the uploaded image as a string.
         */
        void onSuccessRescueAppUserFile(String imgPath);
        void onFailureRescueAppUserFile(String msg);
        void onFailure(String msg);
        void onSuccess(String data);
    }
}
