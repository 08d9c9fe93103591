/*
 * Declares the presenter and view sides of a supplement screen for records not yet paid, covering
 * pay types, saving, cabinet car types and cost, file and picture uploads, and payment results.
 * Presenter calls return nothing, so any result must reach the view through one of its callbacks.
 * The view also exposes getters for its form values, such as charge id, pay money, order number,
 * cabinet money and car type. calCcPrice, ccOnSave and savebuluNopay take no arguments, so their
 * input has to come from those getters.
 */
package com.belrero.jiangxirescuejava.mvp.contract;

import com.zenlenix.base.BaseView;
import com.zenlenix.bean.BaseDataBean;
import com.belrero.jiangxirescuejava.bean.CcBean;
import com.belrero.jiangxirescuejava.bean.CcCarTypeBean;
import com.belrero.jiangxirescuejava.bean.PayResultBean;
import com.belrero.jiangxirescuejava.bean.PayTypeBean;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/*挂账管理补录*/
public interface UnpaidWorkRecordContract {
    interface IUnpaidWorkRecordPresenter {
        void getPayType();

        /**
         * Unlike savebuluNopay, this save takes its three values as arguments instead of reading
         * them from the view.
         */
        void saveNoPayInfo(String berescuedid, String newOrderNo, String paytype);


        void getCcCarTypeList();
        //查询车柜信息
        void getCcDetail(String dispatchid);
        //计算成本
        void calCcPrice();
        //保存成本信息
        void ccOnSave();

        void savebuluNopay();
        /**
         * Text fields and file parts are sent together as one multipart request; fileType carries
         * the form fields, multipartBody the files.
         */
        void rescueAppUserFile(Map<String, RequestBody> fileType, List<MultipartBody.Part> multipartBody);
        /**
         * Takes the whole PayResultBean, while onPaySuccess on the view receives a status and a
         * message as separate strings.
         */
        void paymentCallback(PayResultBean payResultBean);
        /**
         * The picture arrives already encoded as a base64 string.
         */
        void uploadPic(String base64);
    }

    interface IUnpaidWorkRecordView extends BaseView {
        void onFailure(String message);
        void onPayTypeSuccess(List<PayTypeBean> list);

        void onSaveSuccess(BaseDataBean bean);


        void onCcCarTypeListSuccess(List<CcCarTypeBean> list);

        void onCcSuccess(CcBean bean);
        void oncalCcPriceSuccess(BaseDataBean bean);

        void onPostPayMessageFailure(String message);

        void onSuccessRescueAppUserFile(String pic);
        void onFalureRescueAppUserFile( String message);
        void onPaySuccess(String trans_status,String message);

        void uploadPicSuccess(String pic);


        void NopaySuccess(BaseDataBean bean);

        String getChargeid();

        String getBerescuedId();

        String getOutstoragetime();
        String getPaymoney();

        String getDiscusspay();

        String getPaymethod();

        String getPaynopay();

        String getOrderNo();

        String getCc_money();

        String getPic();

        String getCartype();

        String getCartypename();

        String getCubicNumber();

        String getDay();

        /**
         * These two return a String, not a boolean, so callers compare text.
         */
        String hasExplosive();

        String hasGood();
    }
}
