/*
 * Covers payment for a rescued vehicle. The presenter fetches ticket, pay-type and supplement
 * details, creates orders, swaps order numbers and pay methods, saves signatures and unpaid
 * records, uploads files and calls the capital resend. Several of these answer through the shared
 * onSuccess and onFailure, whose key tells which request replied.
 */
package com.belrero.jiangxirescuejava.mvp.contract;

import com.zenlenix.base.BaseView;
import com.zenlenix.bean.BaseDataBean;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface InterchangeableContract {
    interface IInterchangeablePresenter{
        void getTicketInfo(String berescuedid);
        /**
         * Records an unpaid order under a new order number with the given pay type.
         */
        void saveNoPayInfo(String berescuedid,String newOrderNo,String paytype);
        /**
         * paytotal is a string, so the caller formats it before calling.
         */
        void createOrder(String berescuedid, String order_no, String paytotal,String paymethod);
        void updatePayMethod(String berescuedid,String paymethod);
        void changeOrderNo(String oldOrderNo,String newOrderNo);
        void saveSignImg(String img,String berescuedid,String order_no);
        void rescueAppUserFile(Map<String, RequestBody> fileType,List<MultipartBody.Part> multipartBody);
        /**
         * Takes the same carOwner, dispatchId and type as the other screens' bookmark queries.
         */
        void rescueAppWorkbenchGetBookMark(String carOwner,String dispatchId,String type);

        void rescueAppCapitalResend(String berescuedid);
        void getPayType();
        void rescueAppCapitalGetSupplementDetail(String id);
    }

    interface IInterchangeableView extends BaseView {
        /**
         * Request keys start at 0xA0: DEFAULT is 160 (0xA0), then CHANGE_ORDERNO 0xA1 = 161,
         * PAYMENT_CALLBACK 162, UPDATE_PAYMETHOD 163 and PAY_TYPE 164, so every key is distinct.
         */
        int DEFAULT = 160;
        int CHANGE_ORDERNO = 0xA1;
        int PAYMENT_CALLBACK = 0xA2;
        int UPDATE_PAYMETHOD = 0xA3;
        int PAY_TYPE = 0xA4;

        void NopaySuccess(BaseDataBean bean);
        void onSaveSuccess();
        /** The answer to a reported POS payment ("OK" when accepted); screens that pay override it. */
        default void paymentCallbackSuccess(String status, String msg) {
        }
        /**
         * key names the request being answered and is one of the constants above.
         */
        void onSuccess(BaseDataBean bean,int key);
        void onFailure(String msg,int key);
        void setSignImg(String url);

        void onSuccessRescueAppCapitalResend(BaseDataBean bean);
        void onFailureRescueAppCapitalResend(String msg);

        void onSuccessRescueAppWorkbenchGetBookMark(BaseDataBean bean);
        void onFailureRescueAppWorkbenchGetBookMark(String msg);

        void onSuccessRescueAppCapitalGetSupplementDetail(BaseDataBean bean);
        void onFailureRescueAppCapitalGetSupplementDetail(String msg);
    }
}
