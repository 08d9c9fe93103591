package com.belrero.jiangxirescuejava.mvp.contract;

import com.zenlenix.base.BaseView;
import com.zenlenix.bean.BaseDataBean;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Service standard contract for bookmarks, constants and multipart file upload.
 */
public interface ServiceStandardContract {

    interface IServiceStandardPresenter {
        void rescueAppWorkbenchSaveBookMark(
                String mark, String typeId,String markSystemId, String natureId,
                String snapIds, String remark,String markUserId
        );
        void rescueGlobalListGetZnConstant(String MdId);
        void rescueAppWorkbenchGetBookMark(String markUserId,String markTypeId,String markSystemId);

        /**
         * The caller builds the multipart parts; paths holds the matching local file paths.
         */
        void rescueAppUserFile(
                Map<String, RequestBody> paramsMap, List<MultipartBody.Part> partList, List<String> paths);
    }

    interface IServiceStandardView extends BaseView {
        /**
         * Besides the generic success and failure callbacks there are specific pairs for each
         * call.
         */
        void onSuccess(String message);
        void onFailure(String message);
        void onSuccessRescueAppWorkbenchSaveBookMark(BaseDataBean baseDataBean);
        void onFailureRescueAppWorkbenchSaveBookMark(String msg);
        void onSuccessRescueGlobalListGetZnConstant(BaseDataBean bean);
        void onSuccessRescueAppWorkbenchGetBookMark(BaseDataBean bean);
        void onFailureRescueGlobalListGetZnConstant(String msg);
        void onFailureRescueAppWorkbenchGetBookMark(String msg);

        void onSuccessRescueAppUserFile(String result);

        void onFailureRescueAppUserFile(String msg);
    }

}
