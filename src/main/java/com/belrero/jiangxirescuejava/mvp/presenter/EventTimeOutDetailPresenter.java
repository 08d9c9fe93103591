package com.belrero.jiangxirescuejava.mvp.presenter;

import android.text.TextUtils;

import com.zenlenix.base.BasePresenter;
import com.zenlenix.bean.BaseBean;
import com.zenlenix.bean.BaseDataBean;
import com.zenlenix.bean.BaseEncryptBean;
import com.zenlenix.net.retrofit.EncryptBeanCallback;
import com.zenlenix.net.retrofit.NetCallback;
import com.zenlenix.view.widget.Toasty;
import com.belrero.jiangxirescuejava.bean.OvertimeReportBean;
import com.belrero.jiangxirescuejava.mvp.contract.EventTimeOutDetailContract;
import com.belrero.jiangxirescuejava.mvp.model.EventTimeOutDetailModel;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

public class EventTimeOutDetailPresenter extends BasePresenter<EventTimeOutDetailModel, EventTimeOutDetailContract.IEventTimeOutDetailView> implements EventTimeOutDetailContract.IEventTimeOutDetailPresenter {

    @Override
    public void overtimeReportDetail(final String id) {
        view.showLoading("");
        oneOperationEncrypt(true, new Function<Boolean, ObservableSource<BaseEncryptBean>>() {
            @Override
            public ObservableSource<BaseEncryptBean> apply(Boolean aBoolean) throws Exception {
                return model.overtimeReportDetail(id);
            }
        }, new EncryptBeanCallback("rescue/app/more/get/overtime/report/info") {
            @Override
            public void onSuccess(BaseDataBean bean) {
                OvertimeReportBean data = bean.getResultBean(OvertimeReportBean.class);
                view.onloadDetailSuccess(data);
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
    public void saveOvertimeReason(final String id) {
        view.showLoading("");
        oneOperation(check(), new Function<Boolean, ObservableSource<BaseBean>>() {
            @Override
            public ObservableSource<BaseBean> apply(Boolean aBoolean) throws Exception {
                String str1 = view.getCctimeoutreason();
                String str2 = view.getDctimeoutreason();
                String str3 = view.getQztimeoutreason();
                String str4 = view.getJstimeoutreason();
                if(str1.equals("LLSTART_VIEW"))
                    str1="";
                if(str2.equals("LLARRIVE_VIEW"))
                    str2="";
                if(str3.equals("LLCLEAR_VIEW"))
                    str3="";
                if(str4.equals("LLACCEPT_VIEW"))
                    str4="";
                return model.saveOvertimeReason(id,str1,str2,str3,str4);
            }
        }, new NetCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                view.onPostSuccess(bean.getStatus(), bean.getData().toString());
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

    private boolean check() {
        if (TextUtils.isEmpty(view.getCctimeoutreason())) {
            Toasty.warning(mContext, "请输入出发超时原因").show();
            return false;
        }
        if (TextUtils.isEmpty(view.getDctimeoutreason())) {
            Toasty.warning(mContext, "请输入到达超时原因").show();
            return false;
        }
        if (TextUtils.isEmpty(view.getQztimeoutreason())) {
            Toasty.warning(mContext, "请输入清障超时原因").show();
            return false;
        }
        if (TextUtils.isEmpty(view.getJstimeoutreason())) {
            Toasty.warning(mContext, "请输入接受超时原因").show();
            return false;
        }
        return true;
    }
}
