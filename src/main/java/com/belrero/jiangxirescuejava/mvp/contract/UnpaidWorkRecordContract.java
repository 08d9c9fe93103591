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
    /**
     * Presenter half of the contract; results come back through IUnpaidWorkRecordView callbacks
     * rather than return values.
     */
    interface IUnpaidWorkRecordPresenter {
        void getPayType();

        /**
         * All three values are passed as strings, so any number formatting or validation happens
         * before this call.
         */
        void saveNoPayInfo(String price, String payType, String sourceCompany);


        void getCcCarTypeList();
        //查询车柜信息
        void getCcDetail(String id);
        //计算成本
        void calCcPrice();
        //保存成本信息
        void ccOnSave();

        void savebuluNopay();
        /**
         * Text fields and file parts are sent together as one multipart request; the maps carry
         * form fields, the parts carry files.
         */
        void rescueAppUserFile(Map<String, RequestBody> maps, List<MultipartBody.Part> parts);
        void paymentCallback(PayResultBean bean);
        void uploadPic(String id);
    }

    /**
     * The view both receives results and supplies form values through the getters below, which the
     * presenter reads when building requests.
     */
    interface IUnpaidWorkRecordView extends BaseView {
        void onFailure(String msg);
        void onPayTypeSuccess(List<PayTypeBean> list);

        void onSaveSuccess(BaseDataBean msg);


        void onCcCarTypeListSuccess(List<CcCarTypeBean> ccCarTypeList);

        void onCcSuccess(CcBean ccBean);
        void oncalCcPriceSuccess(BaseDataBean ccBaseData);

        void onPostPayMessageFailure(String message);

        void onSuccessRescueAppUserFile(String id);
        void onFalureRescueAppUserFile( String ds);
        void onPaySuccess(String payOrderId,String tsName);

        void uploadPicSuccess(String url);


        /**
         * Reported separately from onSaveSuccess, so a caller can tell which save path completed.
         */
        void NopaySuccess(BaseDataBean msg);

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
         * Returns a String rather than a boolean, so the flag is passed through in whatever text
         * form the view holds.
         */
        String hasExplosive();

        String hasGood();
    }
}
