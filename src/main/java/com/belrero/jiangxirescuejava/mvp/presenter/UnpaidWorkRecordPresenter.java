/*
 * Handles a record's unpaid work. It loads the record, the payment types and the vehicle types,
 * prices the job, saves it paid or unpaid, uploads photos and files, posts a POS payment result,
 * and opens the POS payment and query components. Plain requests use oneOperation with
 * NetCallback; most others use oneOperationEncrypt with an EncryptBeanCallback given a route
 * string. Two checks gate requests: check() before calCcPrice and checkPrice() before ccOnSave.
 * Both apply the same format rule to the negotiated pay text. Pricing must come before saving,
 * because checkPrice rejects an empty pay money.
 */
package com.belrero.jiangxirescuejava.mvp.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.zenlenix.base.BasePresenter;
import com.zenlenix.bean.BaseBean;
import com.zenlenix.bean.BaseDataBean;
import com.zenlenix.bean.BaseEncryptBean;
import com.zenlenix.net.retrofit.EncryptBeanCallback;
import com.zenlenix.net.retrofit.NetCallback;
import com.zenlenix.view.widget.Toasty;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belrero.jiangxirescuejava.bean.CcBean;
import com.belrero.jiangxirescuejava.bean.CcCarTypeBean;
import com.belrero.jiangxirescuejava.bean.PayResultBean;
import com.belrero.jiangxirescuejava.bean.PayTypeBean;
import com.belrero.jiangxirescuejava.common.POSPay;
import com.belrero.jiangxirescuejava.mvp.contract.UnpaidWorkRecordContract;
import com.belrero.jiangxirescuejava.mvp.model.UnpaidWorkRecordModel;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;

public class UnpaidWorkRecordPresenter extends BasePresenter<UnpaidWorkRecordModel, UnpaidWorkRecordContract.IUnpaidWorkRecordView>
        implements UnpaidWorkRecordContract.IUnpaidWorkRecordPresenter {


    /**
     * The argument goes to the model as it stands. On success it is split on commas and each piece
     * is passed to File.delete. The response array is then joined as in the loop below: elements
     * are joined with commas, the trailing comma is dropped, and "" is sent for an empty array or
     * a parse error.
     */
    @Override
    public void uploadPic(final String base64) {
        view.showLoading("");
        oneOperation(true, new Function<Boolean, ObservableSource<BaseBean>>() {
            @Override
            public ObservableSource<BaseBean> apply(Boolean aBoolean) {
                return model.uploadPic(base64);
            }
        }, new NetCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                String jsonArray = new Gson().toJson(baseBean.getData());
                try {
                    // 删除本地图片
                    String[] filePaths = base64.split(",");
                    for (String p : filePaths) {
                        File file = new File(p);
                        Log.e("uploadphoto", "删除本地照片:" + p);
                        if (file.delete()) {
                            Log.e("uploadphoto", "删除完成");

                        } else {
                            Log.e("uploadphoto", "删除失败");
                        }
                    }
                    JSONArray jb = new JSONArray(jsonArray);
                    StringBuilder pic = new StringBuilder();
                    for (int i = 0; i < jb.length(); i++) {
                        pic.append(jb.getString(i)).append(",");
                    }
                    String p = pic.toString();
                    if (!TextUtils.isEmpty(p)) {
                        view.uploadPicSuccess(p.substring(0, p.length() - 1));
                    } else {
                        view.uploadPicSuccess(p);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    view.uploadPicSuccess("");
                }
            }

            @Override
            public void onFailure(String msg) {
                view.onFailure(msg);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

    /**
     * Fetches one record by dispatch id and maps the data into a CcBean for onCcSuccess.
     */
    @Override
    public void getCcDetail(String dispatchid) {
        view.showLoading("");
        oneOperationEncrypt(true, new Function<Boolean, ObservableSource<BaseEncryptBean>>() {
            @Override
            public ObservableSource<BaseEncryptBean> apply(Boolean aBoolean) {
                return model.getCcDetail(dispatchid);
            }
        }, new EncryptBeanCallback("rescue/app/more/get/ccInfo") {
            @Override
            public void onSuccess(BaseDataBean baseBean) {
                CcBean obj = baseBean.getResultBean(CcBean.class);
                view.onCcSuccess(obj);
            }

            @Override
            public void onFailure(String msg) {
                view.onFailure(msg);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

    /**
     * Payment types arrive as a list, which is parsed into PayTypeBean items through a TypeToken.
     */
    @Override

    public void getPayType() {
        view.showLoading("");
        oneOperationEncrypt(true, new Function<Boolean, ObservableSource<BaseEncryptBean>>() {
            @Override
            public ObservableSource<BaseEncryptBean> apply(Boolean aBoolean) {
                return model.getPayType();
            }
        }, new EncryptBeanCallback("rescue/global/list/get/payType") {
            @Override
            public void onSuccess(BaseDataBean baseBean) {
                List<PayTypeBean> arrayList = baseBean.getResultList(new TypeToken<List<PayTypeBean>>() {
                });
                view.onPayTypeSuccess(arrayList);
            }

            @Override
            public void onFailure(String msg) {
                view.onFailure(msg);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

    /**
     * Vehicle types are parsed the same way into CcCarTypeBean items for the type picker callback.
     */
    @Override
    public void getCcCarTypeList() {
        view.showLoading("");
        oneOperationEncrypt(true, new Function<Boolean, ObservableSource<BaseEncryptBean>>() {
            @Override
            public ObservableSource<BaseEncryptBean> apply(Boolean aBoolean) {
                return model.getCcCarTypeList();
            }
        }, new EncryptBeanCallback("rescue/app/more/car/type/list") {
            @Override
            public void onSuccess(BaseDataBean baseBean) {
                List<CcCarTypeBean> arrayList = baseBean.getResultList(new TypeToken<List<CcCarTypeBean>>() {
                });
                view.onCcCarTypeListSuccess(arrayList);
            }

            @Override
            public void onFailure(String msg) {
                view.onFailure(msg);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

    /**
     * Validates the pricing inputs in order and stops at the first failure with a toast. Vehicle
     * type and day must be non-empty, and the day must not contain '-' (e.g. "-2" is rejected).
     * Cubic volume is required only when hasGood() returns "1".
     */
    private boolean check() {
        if (TextUtils.isEmpty(view.getCartype())) {
            Toasty.warning(mContext, "请选择车型").show();
            return false;
        }

        if (TextUtils.isEmpty(view.getDay())) {
            Toasty.warning(mContext, "请选择出场时间").show();
            return false;
        }
        if (view.getDay().contains("-")) {
            Toasty.warning(mContext, "出场时间有误").show();
            return false;
        }

        if (view.hasGood().equals("1") && TextUtils.isEmpty(view.getCubicNumber())) {
            Toasty.warning(mContext, "请输入货物立方数").show();
            return false;
        }

        String b = view.getDiscusspay();

        // The regex must match the whole text: one or more digits, dots or '|' characters followed
        // by a single trailing hyphen. So "12.5-" is rejected, while "-5" and "12.5" pass this
        // test.
        String regex = "[0-9|\\.]+-";

        Pattern pattern = Pattern.compile(regex);


        // Any of the four adjacent pairs also rejects the text, e.g. "1..2" or "3-.4". An empty
        // string passes every test. getDiscusspay must not return null here, or indexOf throws.
        if ((b.indexOf("--") != -1) || (b.indexOf("..") != -1) || (b.indexOf("-.") != -1) || (b.indexOf(".-") != -1) || pattern.matcher(b).matches()) {
            Toasty.warning(mContext, "输入格式错误").show();
            return false;
        } else {
            return true;
        }
    }

    /**
     * check() runs after showLoading, and its result is the first argument to oneOperationEncrypt.
     * The whole BaseDataBean goes to the view rather than a parsed price.
     */
    @Override
    public void calCcPrice() {
        view.showLoading("");
        oneOperationEncrypt(check(), new Function<Boolean, ObservableSource<BaseEncryptBean>>() {
            @Override
            public ObservableSource<BaseEncryptBean> apply(Boolean aBoolean) {
                return model.rescueAppCapitalCalCcPrice(view.getCartype(), view.getDay(), view.hasGood(), view.hasExplosive(), view.getCubicNumber());
            }
        }, new EncryptBeanCallback("rescue/app/capital/cal/cc/price") {
            @Override
            public void onSuccess(BaseDataBean baseBean) {
                view.oncalCcPriceSuccess(baseBean);
            }

            @Override
            public void onFailure(String msg) {
                view.onFailure(msg);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

    /**
     * Saves the order as unpaid with the given payment type. The raw BaseDataBean goes to
     * NopaySuccess.
     */
    @Override
    public void saveNoPayInfo(String berescuedid, String newOrderNo, String paytype) {
        view.showLoading("");
        oneOperationEncrypt(true, new Function<Boolean, ObservableSource<BaseEncryptBean>>() {
            @Override
            public ObservableSource<BaseEncryptBean> apply(Boolean aBoolean) {
                return model.saveNoPayInfo(berescuedid, newOrderNo, paytype);
            }
        }, new EncryptBeanCallback("rescue/app/capital/save/no/pay/info") {
            @Override
            public void onSuccess(BaseDataBean baseBean) {
                view.NopaySuccess(baseBean);
            }

            @Override
            public void onFailure(String msg) {
                view.onFailure(msg);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

    @Override
    public void savebuluNopay() {
    }

    /**
     * checkPrice() gates the save. The request carries eleven values read from the view inside
     * apply, among them the computed money, the chosen method, the vehicle type and its name, the
     * negotiated pay, the photos and the out-of-storage time.
     */
    @Override
    public void ccOnSave() {
        view.showLoading("");
        oneOperationEncrypt(checkPrice(), new Function<Boolean, ObservableSource<BaseEncryptBean>>() {
            @Override
            public ObservableSource<BaseEncryptBean> apply(Boolean aBoolean) {
                return model.ccOnSave(view.getOrderNo(), view.getBerescuedId(), view.getPaymoney(), view.getPaymethod(), view.getCartype(), view.getChargeid(),
                        view.getCc_money(), view.getCartypename(), view.getDiscusspay(), view.getPic(), view.getOutstoragetime());
            }
        }, new EncryptBeanCallback("rescue/app/more/cc/save") {
            @Override
            public void onSuccess(BaseDataBean baseBean) {
                view.onSaveSuccess(baseBean);
            }

            @Override
            public void onFailure(String msg) {
                view.onFailure(msg);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

    /**
     * Requires a pay money and a payment method, then repeats the format rule from check(). A
     * value that passed pricing can therefore still fail here if it was edited in between.
     */
    private boolean checkPrice() {
        if (TextUtils.isEmpty(view.getPaymoney())) {
            Toasty.warning(mContext, "请计算费用").show();
            return false;
        }
        if (TextUtils.isEmpty(view.getPaymethod())) {
            Toasty.warning(mContext, "请选择收款方式").show();
            return false;
        }

        String b = view.getDiscusspay();

        String regex = "[0-9|\\.]+-";

        Pattern pattern = Pattern.compile(regex);


        if ((b.indexOf("--") != -1) || (b.indexOf("..") != -1) || (b.indexOf("-.") != -1) || (b.indexOf(".-") != -1) || pattern.matcher(b).matches()) {
            Toasty.warning(mContext, "输入格式错误").show();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Posts the POS result to the server. Failures go to onPostPayMessageFailure instead of
     * onFailure, which keeps them apart from other errors. onSuccess hands the status and the
     * data's toString text to the view.
     */
    @Override
    public void paymentCallback(PayResultBean payResultBean) {
        view.showLoading("");
        oneOperation(true, new Function<Boolean, ObservableSource<BaseBean>>() {
            @Override
            public ObservableSource<BaseBean> apply(Boolean aBoolean) {
                return model.paymentCallback(payResultBean);
            }
        }, new NetCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                view.onPaySuccess(baseBean.getStatus(), baseBean.getData().toString());
            }

            @Override
            public void onFailure(String msg) {
                view.onPostPayMessageFailure(msg);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

    /**
     * Uploads multipart files along with their type fields. This NetCallback is given the route
     * string, and the response data is read as a single String image URL.
     */
    @Override
    public void rescueAppUserFile(Map<String, RequestBody> fileType, List<MultipartBody.Part> multipartBody) {
        view.showLoading("");
        oneOperation(true, new Function<Boolean, ObservableSource<BaseBean>>() {
            @Override
            public ObservableSource<BaseBean> apply(Boolean aBoolean) {
                return model.rescueAppUserFile(fileType, multipartBody);
            }
        }, new NetCallback<BaseBean>("rescue/app/user/file") {
            @Override
            public void onSuccess(BaseBean baseBean) {
                String imageUrl = baseBean.getResultBean(String.class);
                view.onSuccessRescueAppUserFile(imageUrl);
            }

            @Override
            public void onFailure(String msg) {
                view.onFalureRescueAppUserFile(msg);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

    //唤起支付组件
    public void onCallPayComponent() {
        // Reads the amount, order number and method from the view at call time. They are passed to
        // a new POSPay in the order context, method, trade number, amount.
        String money = view.getPaymoney();
        String tradeNo = view.getOrderNo();
        String expMethod = view.getPaymethod();
        POSPay posPay = new POSPay();
        posPay.onCallPayComponent(mContext, expMethod, tradeNo, money);
    }


    //支付结果查询
    public void onCallInquireComponent(String orderNo) {
        // A new POSPay is created for each query and given the order number to look up.
        POSPay posPay = new POSPay();
        posPay.inquire(mContext, orderNo);
    }
}
