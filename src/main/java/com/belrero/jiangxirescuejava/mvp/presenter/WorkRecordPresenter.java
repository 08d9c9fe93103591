/*
 * Drives the network calls of the supplement form. Each public method that makes a request shows a
 * loading indicator and runs one model request. It uses oneOperation for plain BaseBean replies,
 * or oneOperationEncrypt with an EncryptBeanCallback for BaseDataBean replies, then hands the
 * parsed result or the error text to a matching view callback and hides the indicator in onFinish.
 * The rescue car type list is also written to the local DAO session, so the stored copy can stand
 * in when the request fails. calPrice sends nothing until checkDiscusspay accepts the amount the
 * view holds. Payment is split across getPayType, onCallPayComponent (which hands off to POSPay)
 * and paymentCallback (which reports the outcome to the server).
 */
package com.belrero.jiangxirescuejava.mvp.presenter;

import android.util.Log;

import com.zenlenix.base.BasePresenter;
import com.zenlenix.bean.BaseBean;
import com.zenlenix.bean.BaseDataBean;
import com.zenlenix.bean.BaseEncryptBean;
import com.zenlenix.dao.buildwork.ResuceCarTypeInfo;
import com.zenlenix.net.retrofit.EncryptBeanCallback;
import com.zenlenix.net.retrofit.NetCallback;
import com.zenlenix.view.widget.Toasty;
import com.google.gson.reflect.TypeToken;
import com.belrero.jiangxirescuejava.bean.CcAddressBean;
import com.belrero.jiangxirescuejava.bean.CcCarTypeBean;
import com.belrero.jiangxirescuejava.bean.PayResultBean;
import com.belrero.jiangxirescuejava.bean.PayTypeBean;
import com.belrero.jiangxirescuejava.bean.PriceResultBean;
import com.belrero.jiangxirescuejava.bean.ResuceCarTypeBean;
import com.belrero.jiangxirescuejava.bean.SupplementBean;
import com.belrero.jiangxirescuejava.bean.WorkRecordBean;
import com.belrero.jiangxirescuejava.common.POSPay;
import com.belrero.jiangxirescuejava.mvp.contract.WorkRecordContract;
import com.belrero.jiangxirescuejava.mvp.model.WorkRecordModel;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Presenter for the work order supplement (补录) form: lookup lists, supplement detail, cost
 * calculation, photo upload, saving through bulu/save, and the POS payment hand-off.
 */
public class WorkRecordPresenter extends BasePresenter<WorkRecordModel, WorkRecordContract.IWorkRecordView>
        implements WorkRecordContract.IWorkRecordPresenter {

    @Override
    public void rescueAppCapitalGetSupplementDetail(String id) {
        view.showLoading("");
        oneOperationEncrypt(true, new Function<Boolean, ObservableSource<BaseEncryptBean>>() {
            @Override
            public ObservableSource<BaseEncryptBean> apply(Boolean aBoolean) {
                return model.rescueAppCapitalGetSupplementDetail(id);
            }
        }, new EncryptBeanCallback("rescue/app/capital/get/supplement/detail") {
            @Override
            public void onSuccess(BaseDataBean baseBean) {
                // The detail reaches the view as the raw BaseDataBean, so parsing it is left to
                // the view.
                view.onSuccessRescueAppCapitalGetSupplementDetail(baseBean);
            }

            @Override
            public void onFailure(String msg) {
                // A failure here goes to a detail-specific callback rather than the shared
                // onFailure.
                view.onFailureRescueAppCapitalGetSupplementDetail(msg);
            }

            @Override
            public void onFinish() {
                // Each method that calls showLoading pairs it with dismissLoading in onFinish; a
                // new request method should keep that pairing.
                view.dismissLoading();
            }
        });
    }

    /**
     * action ("cc" or "work") comes back with the URL so the view knows which list finished. The
     * local photos are deleted once the upload succeeds.
     */
    @Override
    public void rescueAppUserFile(String action, Map<String, RequestBody> fileType, List<MultipartBody.Part> multipartBody, List<String> photosList) {
        view.showLoading("");
        oneOperation(true, new Function<Boolean, ObservableSource<BaseBean>>() {
            @Override
            public ObservableSource<BaseBean> apply(Boolean aBoolean) {
                // The parts and their type map are built by the caller and forwarded unchanged;
                // photosList is only used for cleanup after success.
                return model.rescueAppUserFile(fileType, multipartBody);
            }
        }, new NetCallback<BaseBean>("rescue/app/user/file") {
            @Override
            public void onSuccess(BaseBean bean) {
                try {
                    // The reply is parsed before any file is touched, so if it cannot be read as a
                    // String the local photos stay on disk and the exception text goes to
                    // view.onFailure.
                    String url = bean.getResultBean(String.class);
                    for (String imgUrl : photosList) {//删除本地图片
                        File file = new File(imgUrl);
                        Log.e("uploadphoto", "删除本地照片:" + imgUrl);
                        // A failed delete is only logged; the loop carries on and the view still
                        // receives the URL.
                        if (file.delete()) {
                            Log.e("uploadphoto", "删除完成");
                        } else {
                            Log.e("uploadphoto", "删除失败");
                        }
                    }
                    // This runs after the deletion loop, so by the time the view gets the URL,
                    // every local copy that could be deleted is already gone.
                    view.onSuccessRescueAppUserFile(action, url);
                } catch (Exception e) {
                    e.printStackTrace();
                    view.onFailure(e.toString());
                }
            }

            @Override
            public void onFailure(String msg) {
                // On a failed upload nothing is deleted, so the photos remain on disk.
                view.onFailure(msg);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

    /**
     * Same cache rule as the build-work form: a fresh list replaces the stored one, and on failure
     * the stored list is handed to the view after the error.
     */
    @Override
    public void getBeResuceCarTypeList() {
        view.showLoading("");
        oneOperation(true, new Function<Boolean, ObservableSource<BaseBean>>() {
            @Override
            public ObservableSource<BaseBean> apply(Boolean aBoolean) {
                return model.getBeResuceCarTypeList();
            }
        }, new NetCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // The cache is cleared before inserting, so the stored list mirrors only the
                // latest reply; an empty reply leaves an empty cache.
                mDaoSession.getResuceCarTypeInfoDao().deleteAll();
                List<ResuceCarTypeInfo> list = baseBean.getResultList(new TypeToken<List<ResuceCarTypeInfo>>() {
                });
                for (ResuceCarTypeInfo info : list) {
                    mDaoSession.getResuceCarTypeInfoDao().insert(info);
                }
                // The view gets plain ResuceCarTypeBean copies built by toBeans, not the DAO
                // entities.
                view.onResuceCarTypeSuccess(toBeans(list));
            }

            @Override
            public void onFailure(String msg) {
                // The error is reported first and the stored list follows, so the view still
                // receives a list, an empty one if nothing was ever cached.
                view.onFailure(msg);
                List<ResuceCarTypeInfo> list = mDaoSession.getResuceCarTypeInfoDao().queryBuilder().list();
                view.onResuceCarTypeSuccess(toBeans(list));
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

    /**
     * Copies only dictcode and dictname from each cached entity into a new bean, keeping the
     * order; an empty input gives an empty list.
     */
    private List<ResuceCarTypeBean> toBeans(List<ResuceCarTypeInfo> list) {
        List<ResuceCarTypeBean> beans = new ArrayList<>();
        for (ResuceCarTypeInfo info : list) {
            ResuceCarTypeBean bean = new ResuceCarTypeBean();
            bean.setDictcode(info.getDictcode());
            bean.setDictname(info.getDictname());
            beans.add(bean);
        }
        return beans;
    }

    @Override
    public void getCcCarTypeList() {
        view.showLoading("");
        oneOperationEncrypt(true, new Function<Boolean, ObservableSource<BaseEncryptBean>>() {
            @Override
            public ObservableSource<BaseEncryptBean> apply(Boolean aBoolean) {
                return model.rescueAppMoreCarTypeList();
            }
        }, new EncryptBeanCallback("rescue/app/more/car/type/list") {
            @Override
            public void onSuccess(BaseDataBean baseBean) {
                // This list has no local cache, so on failure the view gets only the error text.
                List<CcCarTypeBean> list = baseBean.getResultList(new TypeToken<List<CcCarTypeBean>>() {
                });
                view.onCcCarTypeListSuccess(list);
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
    public void getCcAddress() {
        view.showLoading("");
        oneOperationEncrypt(true, new Function<Boolean, ObservableSource<BaseEncryptBean>>() {
            @Override
            public ObservableSource<BaseEncryptBean> apply(Boolean aBoolean) {
                return model.rescueGlobalListGetCcAddress();
            }
        }, new EncryptBeanCallback("rescue/global/list/get/cc/address") {
            @Override
            public void onSuccess(BaseDataBean baseBean) {
                // Same as the car type list above: parsed, passed on, and not stored.
                List<CcAddressBean> list = baseBean.getResultList(new TypeToken<List<CcAddressBean>>() {
                });
                view.onCcAddressSuccess(list);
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
    public void getDetail(String rescueId) {
        view.showLoading("");
        oneOperation(true, new Function<Boolean, ObservableSource<BaseBean>>() {
            @Override
            public ObservableSource<BaseBean> apply(Boolean aBoolean) {
                return model.getDetail(rescueId);
            }
        }, new NetCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // Unlike most calls here, this one uses the plain NetCallback and parses the reply
                // straight into a WorkRecordBean.
                view.onWorkRecordDetailSuccess(baseBean.getResultBean(WorkRecordBean.class));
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
     * The extra amount typed by the user (getDiscusspay) must be a plain number before the price
     * is asked for; doubled or mixed separators and a trailing '-' are refused.
     */
    private boolean checkDiscusspay() {
        // A null amount counts as valid and lets calPrice go ahead; an empty string also passes,
        // since none of the substrings occur and the pattern needs at least one character before
        // the '-'.
        String b = view.getDiscusspay();
        if (b == null) {
            return true;
        }
        // matches() must cover the whole string: one or more digits, dots or '|' characters
        // followed by a single final '-'. For example "12.5-" is refused, while "-12.5" and "12.5"
        // pass this test.
        Pattern pattern = Pattern.compile("[0-9|\\.]+-");
        // Examples: "3--5" fails on "--", "1..2" on "..", "-.5" on "-." and "5.-" on ".-".
        if (b.contains("--") || b.contains("..") || b.contains("-.") || b.contains(".-") || pattern.matcher(b).matches()) {
            // The warning toast is the only feedback; returning false stops calPrice before any
            // indicator or request.
            Toasty.warning(mContext, "输入格式错误").show();
            return false;
        }
        return true;
    }

    @Override
    public void calPrice(String priceItem) {
        // Validation comes before showLoading, so a refused amount never leaves the indicator
        // showing.
        if (!checkDiscusspay()) {
            return;
        }
        view.showLoading("");
        oneOperationEncrypt(true, new Function<Boolean, ObservableSource<BaseEncryptBean>>() {
            @Override
            public ObservableSource<BaseEncryptBean> apply(Boolean aBoolean) {
                // priceItem is forwarded unchanged; the reply is parsed as a list of
                // PriceResultBean for view.onSuccess.
                return model.rescueAppCapitalCalPrice(priceItem);
            }
        }, new EncryptBeanCallback("rescue/app/capital/cal/price") {
            @Override
            public void onSuccess(BaseDataBean baseBean) {
                List<PriceResultBean> list = baseBean.getResultList(new TypeToken<List<PriceResultBean>>() {
                });
                view.onSuccess(list);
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
     * Saves through bulu/save; on success the view opens the work order detail, where payment
     * happens.
     */
    @Override
    public void onSave(SupplementBean bean) {
        view.showLoading("");
        oneOperationEncrypt(true, new Function<Boolean, ObservableSource<BaseEncryptBean>>() {
            @Override
            public ObservableSource<BaseEncryptBean> apply(Boolean aBoolean) {
                return model.rescueAppCapitalBuluSave(bean);
            }
        }, new EncryptBeanCallback("rescue/app/capital/bulu/save") {
            @Override
            public void onSuccess(BaseDataBean baseBean) {
                // The raw reply goes to the view unparsed; a failed save reports through its own
                // callback rather than the shared onFailure.
                view.onSuccessRescueAppCapitalBuluSave(baseBean);
            }

            @Override
            public void onFailure(String msg) {
                view.onFailureRescueAppCapitalBuluSave(msg);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

    @Override
    public void getPayType() {
        view.showLoading("");
        oneOperationEncrypt(true, new Function<Boolean, ObservableSource<BaseEncryptBean>>() {
            @Override
            public ObservableSource<BaseEncryptBean> apply(Boolean aBoolean) {
                return model.rescueGlobalListGetCcPayType();
            }
        }, new EncryptBeanCallback("rescue/global/list/get/payType") {
            @Override
            public void onSuccess(BaseDataBean baseBean) {
                List<PayTypeBean> list = baseBean.getResultList(new TypeToken<List<PayTypeBean>>() {
                });
                view.onPayTypeSuccess(list);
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
    public void paymentCallback(PayResultBean bean) {
        view.showLoading("");
        oneOperation(true, new Function<Boolean, ObservableSource<BaseBean>>() {
            @Override
            public ObservableSource<BaseBean> apply(Boolean aBoolean) {
                return model.paymentCallback(bean);
            }
        }, new NetCallback<BaseBean>("v1/Supplement/paymentCallback") {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // Status and message are passed on as received, so the view judges the status; a
                // request failure goes to onPostPayMessageFailure instead of onFailure.
                view.paymentCallbackSuccess(baseBean.getStatus(), baseBean.getMsg());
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

    //唤起支付组件
    public void onCallPayComponent(String payType, String orderNo, String money) {
        // A new POSPay is made for each call with the presenter's context; unlike the other
        // methods this one shows no loading and sends no request itself.
        POSPay posPay = new POSPay();
        posPay.onCallPayComponent(mContext, payType, orderNo, money);
    }
}
