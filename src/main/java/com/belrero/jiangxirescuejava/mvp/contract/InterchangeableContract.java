package com.belrero.jiangxirescuejava.mvp.contract;

import com.zenlenix.base.BaseView;
import com.zenlenix.bean.BaseDataBean;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface InterchangeableContract {
    interface IInterchangeablePresenter{
        void getTicketInfo(String orderno);
        void saveNoPayInfo(String orderno,String paytype,String ticketno);
        /**
         * Amount is a string, so the caller formats it before calling.
         */
        void createOrder(String paytype, String amount, String ticketNo,String remark);
        void updatePayMethod(String orderNo,String payMethod);
        void changeOrderNo(String orderNo,String ticketNo);
        void saveSignImg(String orderno,String signImg,String type);
        void rescueAppUserFile(Map<String, RequestBody> files,List<MultipartBody.Part> parts);
        /**
         * remark is passed in the position other bookmark methods use for the user id.
         */
        void rescueAppWorkbenchGetBookMark(String orderno,String remark,String type);

        void rescueAppCapitalResend(String orderno);
        void getPayType();
        void rescueAppCapitalGetSupplementDetail(String orderno);
    }

    interface IInterchangeableView extends BaseView {
        /**
         * The keys passed to onSuccess and onFailure tell the view which request finished.
         */
        int DEFAULT = 160;
        /**
         * 0xA1 to 0xA4 are 161 to 164, directly after DEFAULT, 160, so all the keys stay distinct.
         */
        int CHANGE_ORDERNO = 0xA1;
        int PAYMENT_CALLBACK = 0xA2;
        int UPDATE_PAYMETHOD = 0xA3;
        int PAY_TYPE = 0xA4;

        void NopaySuccess(BaseDataBean bean);
        void onSaveSuccess();
        /** The answer to a reported POS payment ("OK" when accepted); screens that pay override it. */
        default void paymentCallbackSuccess(String status, String msg) {
        }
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
