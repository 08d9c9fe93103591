/*
 * Declares the contract for the work record supplement screen: loading supplement and record
 * detail, uploading photos, fetching rescued-car types, cabinet car types, addresses and pay
 * types, computing a price, saving, and reporting payment results. Presenter calls return nothing,
 * so every result reaches the view through a callback. getDiscusspay lets a presenter read that
 * value from the view instead of taking it as an argument.
 */
package com.belrero.jiangxirescuejava.mvp.contract;

import com.zenlenix.base.BaseView;
import com.zenlenix.bean.BaseDataBean;
import com.belrero.jiangxirescuejava.bean.CcAddressBean;
import com.belrero.jiangxirescuejava.bean.CcCarTypeBean;
import com.belrero.jiangxirescuejava.bean.PayResultBean;
import com.belrero.jiangxirescuejava.bean.PayTypeBean;
import com.belrero.jiangxirescuejava.bean.PriceResultBean;
import com.belrero.jiangxirescuejava.bean.ResuceCarTypeBean;
import com.belrero.jiangxirescuejava.bean.SupplementBean;
import com.belrero.jiangxirescuejava.bean.WorkRecordBean;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/*工单记录*/
public interface WorkRecordContract {
    interface IWorkRecordPresenter {
        //查询工单补录详情
        void rescueAppCapitalGetSupplementDetail(String id);

        //上传照片
        void rescueAppUserFile(String action, Map<String, RequestBody> fileType, List<MultipartBody.Part> multipartBody, List<String> photosList);

        //查询被救援车类型
        void getBeResuceCarTypeList();

        //查询车柜信息
        void getCcCarTypeList();

        void getCcAddress();

        /**
         * Looks records up by rescue id, while the supplement detail query takes a separate id.
         */
        void getDetail(String rescueId);

        //计算成本
        void calPrice(String priceItem);

        //保存成本信息
        void onSave(SupplementBean bean);

        void getPayType();

        /**
         * Takes the whole PayResultBean, while paymentCallbackSuccess receives a status and a
         * message as strings.
         */
        void paymentCallback(PayResultBean bean);
    }

    interface IWorkRecordView extends BaseView {
        void onResuceCarTypeSuccess(List<ResuceCarTypeBean> list);

        void onWorkRecordDetailSuccess(WorkRecordBean workRecordBean);

        void onSuccess(List<PriceResultBean> priceList);

        void onFailure(String msg);


        void onCcAddressSuccess(List<CcAddressBean> list);

        void onCcCarTypeListSuccess(List<CcCarTypeBean> list);

        void onPayTypeSuccess(List<PayTypeBean> list);

        /**
         * Receives the reply status and message so the next payment step can go ahead.
         */
        void doNextPay(String status, String resultMsg);


        void onPostPayMessageFailure(String message);

        void paymentCallbackSuccess(String status, String resultMsg);
        void onSuccessRescueAppCapitalGetSupplementDetail(BaseDataBean base);
        void onFailureRescueAppCapitalGetSupplementDetail(String msg);

        /**
         * The action string is handed back with the temp URL, so a reply can be matched to the
         * upload call that passed the same action.
         */
        void onSuccessRescueAppUserFile(String action, String tempurl);

        void onSuccessRescueAppCapitalBuluSave(BaseDataBean base);
        void onFailureRescueAppCapitalBuluSave(String msg);
        /**
         * The only getter on this view; every other member is a callback.
         */
        String getDiscusspay();
    }
}
