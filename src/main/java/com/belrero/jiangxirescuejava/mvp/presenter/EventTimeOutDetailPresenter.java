/*
 * Shows one overtime report and saves the reasons entered for its four timeouts.
 * overtimeReportDetail fetches the report over the encrypted path and gives the parsed
 * OvertimeReportBean to the view. saveOvertimeReason passes the result of check() as the first
 * argument to oneOperation. Its request function reads the four reasons from the view again,
 * blanks any that equal a fixed marker, and sends them with the report id.
 */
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
                // The reasons are read again at request time rather than reused from check().
                String cctimeoutreason = view.getCctimeoutreason();
                String dctimeoutreason = view.getDctimeoutreason();
                String qztimeoutreason = view.getQztimeoutreason();
                String jstimeoutreason = view.getJstimeoutreason();
                // A marker value passes check() because it is not empty, but it is sent as an
                // empty string. For example, a departure reason of LLSTART_VIEW goes to the server
                // as "" while the other three keep their text.
                if(cctimeoutreason.equals("LLSTART_VIEW"))
                    cctimeoutreason="";
                if(dctimeoutreason.equals("LLARRIVE_VIEW"))
                    dctimeoutreason="";
                if(qztimeoutreason.equals("LLCLEAR_VIEW"))
                    qztimeoutreason="";
                if(jstimeoutreason.equals("LLACCEPT_VIEW"))
                    jstimeoutreason="";
                return model.saveOvertimeReason(id,cctimeoutreason,dctimeoutreason,qztimeoutreason,jstimeoutreason);
            }
        }, new NetCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                // The response status and its data as text go to the view together, so the view
                // gets the status flag with the message.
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

    /**
     * Checks the four reasons in a fixed order: departure, arrival, clearance, acceptance. The
     * first empty one gets a warning toast and returns false, so each call shows at most one
     * toast.
     */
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
