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
        void rescueAppWorkbenchGetBookMark(String type,String orderno,String userid);
        /**
         * ignoreBase64 lists entries passed alongside the upload separately from the multipart
         * parts.
         */
        void rescueAppUserFile(Map<String, RequestBody> files,List<MultipartBody.Part> parts,List<String> ignoreBase64);
        void rescueGlobalListGetZnConstant(String type);
        /**
         * All bookmark fields, including position, area and levels, are sent as strings.
         */
        void rescueAppWorkbenchSaveBookMark(String orderno,String userid,String type,String name,String position,String area,String levels);
    }
    interface IChargingStandardView extends BaseView{
        /**
         * Each remote call has its own success and failure pair; the generic onFailure and
         * onSuccess are separate.
         */
        void onSuccessRescueAppWorkbenchSaveBookMark(BaseDataBean string);
        void onFailureRescueAppWorkbenchSaveBookMark(String msg);
        void onSuccessRescueGlobalListGetZnConstant(BaseDataBean string);
        void onFailureRescueGlobalListGetZnConstant(String msg);
        /**
         * The requested type is echoed back so the view can tell which bookmark query answered.
         */
        void onSuccessRescueAppWorkbenchGetBookMark(BaseDataBean string,String type);
        void onFailureRescueAppWorkbenchGetBookMark(String msg);
        void onSuccessRescueAppUserFile(String string);
        void onFailureRescueAppUserFile(String msg);
        void onFailure(String msg);
        void onSuccess(String msg);
    }
}
