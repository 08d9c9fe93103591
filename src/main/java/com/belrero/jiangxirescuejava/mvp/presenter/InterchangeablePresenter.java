/*
 * Presents the payment step of a rescue: changing or creating the order, choosing and saving the
 * payment method, uploading and saving a signature image, fetching supplement details, resending,
 * bookmark lookup, ticket info and POS payment reports, plus starting POS payment and order
 * inquiry. Encrypted requests go through oneOperationEncrypt with an EncryptBeanCallback yielding
 * a BaseDataBean, while the file upload, ticket info and payment report use oneOperation with a
 * NetCallback over a plain BaseBean. Several results reach the view's shared onSuccess and
 * onFailure with a key constant naming the request, and the others use dedicated view methods.
 * Every callback here hides the loading indicator in onFinish.
 */
package com.belrero.jiangxirescuejava.mvp.presenter;

import com.zenlenix.base.BasePresenter;
import com.zenlenix.bean.BaseBean;
import com.zenlenix.bean.BaseDataBean;
import com.zenlenix.bean.BaseEncryptBean;
import com.zenlenix.net.retrofit.EncryptBeanCallback;
import com.zenlenix.net.retrofit.NetCallback;
import com.zenlenix.view.widget.Toasty;
import com.belrero.jiangxirescuejava.bean.PayResultBean;
import com.belrero.jiangxirescuejava.common.POSPay;
import com.belrero.jiangxirescuejava.mvp.contract.InterchangeableContract;
import com.belrero.jiangxirescuejava.mvp.model.InterchangeableModel;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class InterchangeablePresenter extends BasePresenter<InterchangeableModel, InterchangeableContract.IInterchangeableView> implements InterchangeableContract.IInterchangeablePresenter {
    @Override
    public void changeOrderNo(String oldOrderNo, final String newOrderNo) {
        view.showLoading("");
        // CHANGE_ORDERNO is shared with createOrder, so the view cannot tell these two responses apart
        // by code alone.
        oneOperationEncrypt(true, aBoolean -> model.changeOrderNo(oldOrderNo,newOrderNo), new EncryptBeanCallback("rescue/app/capital/change/orderNo") {
            @Override
            public void onSuccess(BaseDataBean bean) {
                // Order number change reports with CHANGE_ORDERNO.
                view.onSuccess(bean, InterchangeableContract.IInterchangeableView.CHANGE_ORDERNO);
            }

            @Override
            public void onFailure(String message) {
                // Failure uses the same key, so a failed change and a failed create arrive at the
                // view identically.
                view.onFailure(message, InterchangeableContract.IInterchangeableView.CHANGE_ORDERNO);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

    @Override
    public void updatePayMethod(String berescuedid, String paymethod) {
        view.showLoading("");
        // berescuedid and paymethod go to the model as given, and the reply bean is handed over
        // whole rather than parsed here.
        oneOperationEncrypt(true, aBoolean -> model.updatePayMethod(berescuedid,paymethod), new EncryptBeanCallback("rescue/app/capital/update/payMethod") {
            @Override
            public void onSuccess(BaseDataBean bean) {
                // Payment method update reports with UPDATE_PAYMETHOD.
                view.onSuccess(bean, InterchangeableContract.IInterchangeableView.UPDATE_PAYMETHOD);
            }

            @Override
            public void onFailure(String message) {
                view.onFailure(message, InterchangeableContract.IInterchangeableView.UPDATE_PAYMETHOD);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });

    }


    /**
     * 拉起支付组件支付
     *
     * @param paytype
     * @param orderNo
     * @param amount
     */
    public void onCallPayComponent(String paytype,String orderNo,String amount) {
        // A new POSPay is created for each call and given mContext. Nothing is sent to the server,
        // and the view is not notified from this method.
        POSPay pos = new POSPay();
        pos.onCallPayComponent(mContext, paytype,orderNo,amount);
    }

    /**
     * 拉起支付组件订单查询
     *
     * @param orderNo
     */
    public void onCallInquireComponent(String orderNo) {
        // Starts the POS component's order query for orderNo through a fresh POSPay, and this
        // method registers no callback for the result.
        POSPay pos = new POSPay();
        pos.inquire(mContext, orderNo);
    }

    @Override
    public void getPayType() {
        view.showLoading("");
        // The payment type request takes no arguments, and the whole reply is passed on unparsed.
        oneOperationEncrypt(true, aBoolean -> model.rescueGlobalListGetCcPayType(), new EncryptBeanCallback("rescue/global/list/get/payType") {
            @Override
            public void onSuccess(BaseDataBean bean) {
                // Payment type list reports with PAY_TYPE.
                view.onSuccess(bean, InterchangeableContract.IInterchangeableView.PAY_TYPE);
            }

            @Override
            public void onFailure(String message) {
                // Both outcomes of the pay-type request use PAY_TYPE, so the view can route them
                // by key alone.
                view.onFailure(message, InterchangeableContract.IInterchangeableView.PAY_TYPE);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

    @Override
    public void saveNoPayInfo(String berescuedid, String newOrderNo, String paytype) {
        view.showLoading("");
        // Records an unpaid order against berescuedid with the new order number and payment type.
        oneOperationEncrypt(true, aBoolean -> model.saveNoPayInfo(berescuedid,newOrderNo,paytype), new EncryptBeanCallback("rescue/app/capital/save/no/pay/info") {
            @Override
            public void onSuccess(BaseDataBean bean) {
                // Success goes to its own view method, while failure reports with DEFAULT through
                // the shared onFailure.
                view.NopaySuccess(bean);
            }

            @Override
            public void onFailure(String message) {
                // DEFAULT here marks a failed no-pay save, which the view cannot tell apart by key
                // from a failed ticket info request.
                view.onFailure(message, InterchangeableContract.IInterchangeableView.DEFAULT);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });


    }

    @Override
    public void createOrder(String berescuedid, String order_no, String paytotal, String paymethod) {
        view.showLoading("");
        // Creates the order from the rescue id, order number, total and payment method, all passed
        // as strings with no checks in this method.
        oneOperationEncrypt(true, aBoolean -> model.createOrder(berescuedid,order_no,paytotal,paymethod), new EncryptBeanCallback("rescue/app/capital/create/order") {
            @Override
            public void onSuccess(BaseDataBean bean) {
                // CHANGE_ORDERNO, the same as changeOrderNo.
                view.onSuccess(bean, InterchangeableContract.IInterchangeableView.CHANGE_ORDERNO);
            }

            @Override
            public void onFailure(String message) {
                view.onFailure(message, InterchangeableContract.IInterchangeableView.CHANGE_ORDERNO);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

    @Override
    public void rescueAppUserFile(Map<String, RequestBody> fileType, List<MultipartBody.Part> multipartBody) {
        view.showLoading("");
        // The multipart upload goes through oneOperation with a NetCallback, not the encrypted
        // path. Its body is a map of named RequestBody parts plus the list of file parts.
        oneOperation(true, new Function<Boolean, ObservableSource<BaseBean>>() {
            @Override
            public ObservableSource<BaseBean> apply(Boolean aBoolean) {
                return model.rescueAppUserFile(fileType,multipartBody);
            }
        }, new NetCallback<BaseBean>("rescue/app/user/file") {

            @Override
            public void onSuccess(BaseBean bean) {
                // getResultBean with String.class reads the reply's result as one string, which
                // setSignImg receives as it is.
                String resultBean = bean.getResultBean(String.class);
                view.setSignImg(resultBean);
            }

            @Override
            public void onFailure(String message) {
                // Upload failures are shown as a warning toast on mContext directly instead of
                // going to the view.
                Toasty.warning(mContext, message).show();
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

    @Override
    public void saveSignImg(String img, String berescuedid, String order_no) {
        // Saves the image string with the rescue id and order number. Only success reaches the
        // view, as onSaveSuccess with no data.
        oneOperationEncrypt(true, aBoolean -> model.saveSignImg(img,berescuedid,order_no), new EncryptBeanCallback("rescue/app/capital/save/sign/img") {
            @Override
            public void onSuccess(BaseDataBean bean) {
                view.onSaveSuccess();
            }

            @Override
            public void onFailure(String message) {
                // As with the upload, a failure here is a warning toast and not a view call.
                Toasty.warning(mContext, message).show();
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

    @Override
    public void rescueAppCapitalGetSupplementDetail(String id) {
        view.showLoading("");
        // The supplement detail, resend and bookmark requests each report through their own pair
        // of view methods rather than the keyed onSuccess and onFailure.
        oneOperationEncrypt(true, aBoolean -> model.rescueAppCapitalGetSupplementDetail(id), new EncryptBeanCallback("rescue/app/capital/get/supplement/detail") {
            @Override
            public void onSuccess(BaseDataBean bean) {
                view.onSuccessRescueAppCapitalGetSupplementDetail(bean);
            }

            @Override
            public void onFailure(String message) {
                view.onFailureRescueAppCapitalGetSupplementDetail(message);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

    @Override
    public void rescueAppCapitalResend(String berescuedid) {
        view.showLoading("");
        oneOperationEncrypt(true, aBoolean -> model.rescueAppCapitalResend(berescuedid), new EncryptBeanCallback("rescue/app/capital/resend") {
            @Override
            public void onSuccess(BaseDataBean bean) {
                view.onSuccessRescueAppCapitalResend( bean);
            }

            @Override
            public void onFailure(String message) {
                view.onFailureRescueAppCapitalResend( message);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

    @Override
    public void rescueAppWorkbenchGetBookMark(String carOwner, String dispatchId, String type) {
        view.showLoading("");
        // The car owner, dispatch id and type are passed to the model unchanged.
        oneOperationEncrypt(true, aBoolean -> model.rescueAppWorkbenchGetBookMark(carOwner,dispatchId,type), new EncryptBeanCallback("rescue/app/workbench/get/book/mark") {
            @Override
            public void onSuccess(BaseDataBean bean) {
                view.onSuccessRescueAppWorkbenchGetBookMark( bean);
            }

            @Override
            public void onFailure(String message) {
                view.onFailureRescueAppWorkbenchGetBookMark( message);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

    /**
     * The ticket of a rescue; the plain answer reaches the view as a BaseDataBean with key DEFAULT.
     */
    @Override
    public void getTicketInfo(String berescuedid) {
        view.showLoading("");
        oneOperation(true, aBoolean -> model.getTicketInfo(berescuedid), new NetCallback<BaseBean>("Supplement/getTicketInfo") {
            @Override
            public void onSuccess(BaseBean bean) {
                // The text of bean.toString() is read again through a new BaseEncryptBean's
                // getBaseBean to produce the BaseDataBean that the keyed onSuccess takes.
                view.onSuccess(new BaseEncryptBean().getBaseBean(bean.toString()), InterchangeableContract.IInterchangeableView.DEFAULT);
            }

            @Override
            public void onFailure(String message) {
                view.onFailure(message, InterchangeableContract.IInterchangeableView.DEFAULT);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

    /**
     * Reports the POS payment result; the answer's status tells whether it was accepted, a failed
     * report comes back as PAYMENT_CALLBACK so the result can be sent again.
     */
    public void paymentCallback(PayResultBean payResultBean) {
        view.showLoading("");
        // This uses the plain oneOperation path with a NetCallback. The method of the same name in
        // the rescue detail presenter hands over the data field, while this one passes the
        // message.
        oneOperation(true, aBoolean -> model.paymentCallback(payResultBean), new NetCallback<BaseBean>("v1/Supplement/paymentCallback") {
            @Override
            public void onSuccess(BaseBean bean) {
                view.paymentCallbackSuccess(bean.getStatus(), bean.getMsg());
            }

            @Override
            public void onFailure(String message) {
                view.onFailure(message, InterchangeableContract.IInterchangeableView.PAYMENT_CALLBACK);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }
}
