/*
 * Lets the user request a refund for one fee of a rescue record, which arrives as JSON in the
 * historyBean extra. The scene extra picks the fee: 0 means the first feeinfo entry, labelled as a
 * rescue charge, and otherwise the last entry is shown as a storage charge. The confirm button
 * sends the amount, order number, berescuedid and the typed reason to requestRefund.
 * requestSuccess then calls checkPlay with the order_no stored at click time. Each final outcome
 * opens ChargeFailActivity with "0" for success or "1" for failure and closes this screen.
 */
package com.belrero.jiangxirescuejava.mvp.ui.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.zenlenix.dao.UserInfo;
import com.zenlenix.view.widget.Toasty;
import com.google.gson.Gson;
import com.belrero.jiangxirescuejava.JXApp;
import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.base.BaseActivity;
import com.belrero.jiangxirescuejava.bean.HistoryRescueBean;
import com.belrero.jiangxirescuejava.mvp.contract.RefundContract;
import com.belrero.jiangxirescuejava.mvp.model.RefundModel;
import com.belrero.jiangxirescuejava.mvp.presenter.RefundPresenter;

public class RefundActivity extends BaseActivity<RefundModel, RefundPresenter> implements RefundContract.IRefundView {
    @BindView(R.id.btn_confirm_refund) Button btnRefund;
    @BindView(R.id.et_remake) EditText editText;
    @BindView(R.id.tv_rescur_project)TextView orderNo;
    @BindView(R.id.tv_paytype) TextView tvType;
    @BindView(R.id.tv_pay_status) TextView tvState;
    @BindView(R.id.tv_dispatch_hint) TextView tvMode;
    @BindView(R.id.tv_paymoney) TextView tvMoney;
    private AlertDialog alertDialog;
    private ProgressDialog progressDialog;
    String detail;
    int scene;
    HistoryRescueBean bean;
    String order_no;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund);
    }

    @Override
    public void initView() {
        super.initView();
        titlebarView.setTitle("退款");
        // The whole hint is set to 14 dp, since the true flag makes the size density-independent,
        // whatever the field's own text size is.
        SpannableString span=new SpannableString("请填写退款原因");
        span.setSpan(new AbsoluteSizeSpan(14,true),0,span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        editText.setHint(new SpannedString(span));
      // scene defaults to 0 when absent, which selects the first fee.
      detail=getIntent().getStringExtra("historyBean");
      scene=getIntent().getIntExtra("scene",0);
      // With no historyBean extra, bean stays null: nothing is displayed, and the button does
      // nothing beyond the empty-reason warning.
      if (!TextUtils.isEmpty(detail)){
          bean=new Gson().fromJson(detail,HistoryRescueBean.class);
          setData(bean);
      }
      btnRefund.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
              if (TextUtils.isEmpty(editText.getText().toString())){
                  Toasty.warning(RefundActivity.this, "请填写退款原因").show();
              }else if (bean!=null){
                   String amount="";
                  // Scene 1 uses the last fee, as setData does; any other scene indexes feeinfo
                  // directly. So scene 0 takes entry 0, and with three fees scene 2 takes entry 2.
                  // order_no is kept in the field because requestSuccess needs it later.
                  if (scene==1){
                      order_no=bean.getFeeinfo().get(bean.getFeeinfo().size()-1).getOrder_no();
                      amount=bean.getFeeinfo().get(bean.getFeeinfo().size()-1).getPaymoney();
                  }else {
                      order_no=bean.getFeeinfo().get(scene).getOrder_no();
                      amount=bean.getFeeinfo().get(scene).getPaymoney();
                  }
              presenter.requestRefund(amount,order_no,bean.getRescue().getBerescuedid(),editText.getText().toString());
              }
          }
      });
    }
    private String orderNo(){
        UserInfo model = JXApp.getInstance().getUserInfo();
        String userid=model.getUserid();
        StringBuilder builder = new StringBuilder();
        builder.append(System.currentTimeMillis()).
                append(userid.substring(userid.length() - 5, userid.length()))
                .append(model.getStatus());
        return builder.toString();
    }

    private void setData(HistoryRescueBean bean) {
        HistoryRescueBean.FeeinfoBean feeinfoBean ;
        // Scene 0 shows the first fee; any other scene shows the last, for example index 2 with
        // three fees.
        if (scene==0){
            feeinfoBean=bean.getFeeinfo().get(0);
            tvType.setText("救援收费");
        }else {
            feeinfoBean=bean.getFeeinfo().get(bean.getFeeinfo().size()-1);
            tvType.setText("存场收费");
        }
        orderNo.setText(feeinfoBean.getOrder_no());
        tvMode.setText(feeinfoBean.getPaymethodname());
        tvState.setText(feeinfoBean.getPaystatusname());
        tvMoney.setText(feeinfoBean.getPaymoney()+"元");
    }

    @Override
    public void onRefundSuccess() {
        Toasty.success(RefundActivity.this, "退款成功").show();
        // The success and failure pages read the amount from the same fee entry that setData
        // showed.
        if (scene==0){
            ChargeFailActivity.startToActivity(RefundActivity.this, "退款结果", "0", "￥" + bean.getFeeinfo().get(0).getPaymoney() + "退款成功!", "退款已原路返回");
        }
        else {
            ChargeFailActivity.startToActivity(RefundActivity.this, "退款结果", "0", "￥" + bean.getFeeinfo().get(bean.getFeeinfo().size()-1).getPaymoney() + "退款成功!", "退款已原路返回");
        }
        RefundActivity.this.finish();
    }

    @Override
    public void onRefundFail(String msg) {
        if (scene==0){
            ChargeFailActivity.startToActivity(RefundActivity.this, "退款结果", "1", "￥" + bean.getFeeinfo().get(0).getPaymoney() + "退款失败!", msg);
        }
        else {
            ChargeFailActivity.startToActivity(RefundActivity.this, "退款结果", "1", "￥" + bean.getFeeinfo().get(bean.getFeeinfo().size()-1).getPaymoney()+ "退款失败!", msg);
        }
        RefundActivity.this.finish();
    }

    /**
     * The third argument is the fee index as text: "0" for scene 0, otherwise the last index, for
     * example "2" with three fees. It relies on the order_no set by the button click.
     */
    @Override
    public void requestSuccess() {
        if (scene==0){
          presenter.checkPlay(order_no,bean.getRescue().getBerescuedid(),Integer.toString(0));
        }else {
            presenter.checkPlay(order_no,bean.getRescue().getBerescuedid(),Integer.toString(bean.getFeeinfo().size()-1));
        }
    }

    @Override
    public void requestFail(String msg) {
        if (scene==0){
            ChargeFailActivity.startToActivity(RefundActivity.this, "退款结果", "1", "￥" + bean.getFeeinfo().get(scene).getPaymoney() + "退款失败!", msg);
        }
        else {
            ChargeFailActivity.startToActivity(RefundActivity.this, "退款结果", "1", "￥" + bean.getFeeinfo().get(bean.getFeeinfo().size()-1).getPaymoney()+ "退款失败!", msg);
        }
        RefundActivity.this.finish();
    }
    @Override
    public void showDialog(String msg) {
        // The dialog is created once and reused; a call while it is showing only replaces the
        // message.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this, 0);
            progressDialog.setCancelable(true);
        }
        if (progressDialog.isShowing()) {
            progressDialog.setMessage(msg);
        } else {
            progressDialog.setMessage(msg);
            progressDialog.show();
        }
    }

    @Override
    public void hideDialog() {
        // Does nothing if showDialog has never run or the dialog is already hidden.
        if (progressDialog == null) {
            return;
        }
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes the presenter's pending observer so its callbacks no longer reach this finished
        // activity.
        if (presenter.disposableObserver != null) {
            presenter.disposableObserver.dispose();
        }
    }
}
