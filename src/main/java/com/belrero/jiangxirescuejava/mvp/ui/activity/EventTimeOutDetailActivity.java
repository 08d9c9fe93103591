/*
 * Shows one overtime report for a rescue order and, if the report has not been uploaded, lets the
 * user type a reason for each late stage and submit them. onCreate reads the id and hasupload
 * extras. initView picks the status icon and asks the presenter for the detail.
 * onloadDetailSuccess fills the widgets, shows only the stages flagged "1" (accept, departure,
 * arrival, clearing) and locks the reason fields when the bean says the report was uploaded. The
 * reason getters return the typed text, or a marker string for a hidden stage. Submit results
 * arrive in onPostSuccess or onFailure.
 */
package com.belrero.jiangxirescuejava.mvp.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlenix.view.widget.Toasty;
import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.adapter.EventTimeOutDetailNRAdapter;
import com.belrero.jiangxirescuejava.adapter.EventTimeOutDetailRAdapter;
import com.belrero.jiangxirescuejava.base.BaseActivity;
import com.belrero.jiangxirescuejava.bean.OvertimeReportBean;
import com.belrero.jiangxirescuejava.mvp.contract.EventTimeOutDetailContract;
import com.belrero.jiangxirescuejava.mvp.model.EventTimeOutDetailModel;
import com.belrero.jiangxirescuejava.mvp.presenter.EventTimeOutDetailPresenter;

import java.util.ArrayList;

/**
 * 超时上报详情
 */
public class EventTimeOutDetailActivity extends BaseActivity<EventTimeOutDetailModel, EventTimeOutDetailPresenter> implements EventTimeOutDetailContract.IEventTimeOutDetailView {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_actual)
    TextView tvActual;
    @BindView(R.id.tv_standard)
    TextView tvStandard;
    @BindView(R.id.tv_content)
    EditText tvContent;
    @BindView(R.id.ll_accept)
    LinearLayout llAccept;
    @BindView(R.id.ll_start)
    LinearLayout llStart;
    @BindView(R.id.ll_arrive)
    LinearLayout llArrive;
    @BindView(R.id.ll_send)
    LinearLayout llSend;
    @BindView(R.id.ll_clear)
    LinearLayout llClear;
    @BindView(R.id.tv_rescueNum)
    TextView tvRescueNum;
    @BindView(R.id.tv_rescueType)
    TextView tvRescueType;
    @BindView(R.id.tv_rescueName)
    TextView tvRescueName;
    @BindView(R.id.tv_rescue_address)
    TextView tvRescueAddress;
    @BindView(R.id.tv_link)
    TextView tvLink;
    @BindView(R.id.tvstart_title)
    TextView tvstartTitle;
    @BindView(R.id.tv_start_actual)
    TextView tvStartActual;
    @BindView(R.id.tv_start_standard)
    TextView tvStartStandard;
    @BindView(R.id.tv_start_content)
    EditText tvStartContent;
    @BindView(R.id.tvaccept_title)
    TextView tvacceptTitle;
    @BindView(R.id.tv_accept_actual)
    TextView tvAcceptActual;
    @BindView(R.id.tv_accept_standard)
    TextView tvAcceptStandard;
    @BindView(R.id.tv_accept_content)
    EditText tvAcceptContent;
    @BindView(R.id.tv_cleartitle)
    TextView tvCleartitle;
    @BindView(R.id.tv_clearactual)
    TextView tvClearactual;
    @BindView(R.id.tv_clearstandard)
    TextView tvClearstandard;
    @BindView(R.id.tv_clearcontent)
    EditText tvClearcontent;
    @BindView(R.id.iv_status)
    ImageView ivStatus;

    boolean hasNetWork = true;
    /**
     * Report id from the launching intent; it is passed to both the detail request and the save
     * request.
     */
    String id = "";
    /**
     * Intent flag that only chooses the status icon; whether the fields are editable is decided
     * from the bean's own flag in onloadDetailSuccess.
     */
    String hasupload = "";
    String cctimeoutreason = "";//出发超时原因
    String dctimeoutreason = "";//到达超时原因
    String qztimeoutreason = "";//清障超时原因
    String jstimeoutreason = "";//接受超时原因

    private Context mContext;
    EventTimeOutDetailRAdapter rAdapter;
    EventTimeOutDetailNRAdapter nrAdapter;
    ArrayList<OvertimeReportBean> datas;
    int checkPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bd = getIntent().getExtras();
        if (bd != null) {
            id = bd.getString("id");
            hasupload = bd.getString("hasupload");
        }
        setContentView(R.layout.activity_event_time_out_detail);

    }

    @Override
    public void initView() {
        super.initView();
        titlebarView.setTitle("超时上报");
        mContext = EventTimeOutDetailActivity.this;
        //判断是否上报
        if (hasupload.equals("0")) {

            // Only the exact value "0" gets the unreported icon; any other value, including an
            // empty string, shows the reported icon.
            ivStatus.setImageResource(R.mipmap.ic_unreport_tip);
        } else {
            ivStatus.setImageResource(R.mipmap.ic_report_tip);
        }
        // Requests the detail for id; this activity fills its widgets in onloadDetailSuccess.
        presenter.overtimeReportDetail(id);


    }


    @Override
    public void onloadDetailSuccess(OvertimeReportBean bean) {
        // A null bean leaves every widget as it was.
        if (bean != null) {
            // These locals have the same names as the fields, so the fields keep their initial
            // values; the getters below read the EditTexts instead.
            String cctimeoutreason = "";
            String dctimeoutreason = "";
            String qztimeoutreason = "";
            String jstimeoutreason = "";
            // 超时环节，每项一行
            String link = "";
            // Builds the list of late stages in the order accept, departure, arrival, clearing,
            // one per line, adding a newline only when something comes before it. For example,
            // only departure and clearing flagged gives "出发超时\n清障超时".
            if (bean.getJstimeout() != null && bean.getJstimeout().equals("1")) {
                link = "接受超时";
            }
            if (bean.getCcistimeout() != null && bean.getCcistimeout().equals("1")) {
                if (!TextUtils.isEmpty(link)) {
                    link = link + "\n";
                }
                link = link + "出发超时";
            }
            if (bean.getDcistimeout() != null && bean.getDcistimeout().equals("1")) {
                if (!TextUtils.isEmpty(link)) {
                    link = link + "\n";
                }
                link = link + "到达超时";
            }
            if (bean.getQzistimeout() != null && bean.getQzistimeout().equals("1")) {
                if (!TextUtils.isEmpty(link)) {
                    link = link + "\n";
                }
                link = link + "清障超时";
            }
            tvLink.setText(link);
            // Getter values are joined as they are, so a null field shows as the text "null" after
            // its label.
            tvRescueNum.setText("超时工单:" + bean.getRescueno());
            tvRescueType.setText("救援类型:" + bean.getTypename());
            tvRescueName.setText("救援人员:" + bean.getDispatchmembernames());
            tvRescueAddress.setText("救援地址:" + bean.getPlace());

            // Each stage section is shown only when its flag is exactly "1"; null, "0" or any
            // other value sets it to GONE, which also makes that stage's getter return its marker.
            String jstimeout = bean.getJstimeout();
            String ccistimeout = bean.getCcistimeout();
            String dcistimeout = bean.getDcistimeout();
            String qzistimeout = bean.getQzistimeout();

            // Like the clearing and accept checks below, the departure and arrival flags are
            // null-checked, so the bean may omit them.
            if (ccistimeout!=null&&ccistimeout.equals("1")) {
                llStart.setVisibility(View.VISIBLE);

            } else {
                llStart.setVisibility(View.GONE);
            }
            if (dcistimeout!=null&&dcistimeout.equals("1")) {
                llArrive.setVisibility(View.VISIBLE);
            } else {
                llArrive.setVisibility(View.GONE);
            }
            if (qzistimeout!=null&&qzistimeout.equals("1")) {
                llClear.setVisibility(View.VISIBLE);

            } else {
                llClear.setVisibility(View.GONE);
            }
            if (jstimeout!=null&&jstimeout.equals("1")) {
                llAccept.setVisibility(View.VISIBLE);

            } else {
                llAccept.setVisibility(View.GONE);
            }
            // Departure and arrival times and reasons are filled whether or not those sections are
            // visible, while clearing and accept below are filled only when flagged.
            tvStartStandard.setText("标准出发：" + bean.getCcbztime() + " 分钟");
            setText2(tvStartActual, bean.getCcsjtime());
            cctimeoutreason = bean.getCctimeoutreason();
            tvStartContent.setText(cctimeoutreason);

            tvStandard.setText("标准到场：" + bean.getDcbztime() + " 分钟");
            setText(tvActual, bean.getDcsjtime());
            dctimeoutreason = bean.getDctimeoutreason();
            tvContent.setText(dctimeoutreason);
            if (bean.getQzistimeout()!=null&&bean.getQzistimeout().equals("1")) {
                tvClearstandard.setText("标准清障：" + bean.getQzbztime() + " 分钟");
                setText3(tvClearactual, bean.getQzsjtime());
                qztimeoutreason = bean.getQztimeoutreason();
                tvClearcontent.setText(qztimeoutreason);
            }
            if (bean.getJstimeout()!=null&&bean.getJstimeout().equals("1")) {
                tvAcceptStandard.setText("标准接受：" + bean.getJsbztime() + " 分钟");
                setText4(tvAcceptActual, bean.getJssjtime());
                jstimeoutreason = bean.getJstimeoutreason();
                tvAcceptContent.setText(jstimeoutreason);
            }
            // The bean's hasupload must be non-null here. "1" means the report was already
            // uploaded, so the send area is hidden and every reason field is made non-editable.
            if (bean.getHasupload().equals("1")) {
                llSend.setVisibility(View.GONE);
                // Stage titles are set to the plain stage names only in the uploaded case;
                // otherwise they keep the layout's text.
                tvstartTitle.setText("出发超时");
                tvTitle.setText("到达超时");
                tvCleartitle.setText("清障超时");
                tvacceptTitle.setText("接受超时");
                tvStartContent.setEnabled(false);
                tvStartContent.setFocusable(false);
                tvContent.setFocusable(false);
                tvContent.setEnabled(false);
                tvClearcontent.setFocusable(false);
                tvClearcontent.setEnabled(false);
                tvAcceptContent.setFocusable(false);
                tvAcceptContent.setEnabled(false);
                // An empty or null reason is replaced by one full-width space so the locked field
                // always shows some content. Unflagged clearing and accept stages still hold ""
                // and also get the space, but their sections are hidden.
                cctimeoutreason = TextUtils.isEmpty(cctimeoutreason) ? "　" : cctimeoutreason;
                tvStartContent.setText(cctimeoutreason);
                dctimeoutreason = TextUtils.isEmpty(dctimeoutreason) ? "　" : dctimeoutreason;
                tvContent.setText(dctimeoutreason);
                qztimeoutreason = TextUtils.isEmpty(qztimeoutreason) ? "　" : qztimeoutreason;
                tvClearcontent.setText(qztimeoutreason);
                jstimeoutreason = TextUtils.isEmpty(jstimeoutreason) ? "　" : jstimeoutreason;
                tvAcceptContent.setText(jstimeoutreason);
            } else {
                // Any other value, including "0", shows the send area and leaves the reason fields
                // in the layout's state.
                llSend.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void onPostSuccess(String status, String message) {
        // status must be non-null. It is upper-cased first, so "ok" or "Ok" also count as success.
        // Success closes the screen; any other status keeps it open with the error shown.
        if (status.toUpperCase().equals("OK")) {
            Toasty.success(EventTimeOutDetailActivity.this, message).show();
            finish();
        } else {
            Toasty.error(EventTimeOutDetailActivity.this, message).show();
        }
    }

    @Override
    public void onFailure(String errorMessage) {
        Toasty.error(EventTimeOutDetailActivity.this, errorMessage).show();
    }

    @Override
    public String getCctimeoutreason() {//出发超时原因
        String jw = "";
        // A hidden departure section returns the marker "LLSTART_VIEW" instead of text, so a
        // caller can tell "stage not late" from an empty reason. A visible section returns the
        // trimmed text, which may be empty.
        if (llStart.getVisibility() != View.VISIBLE) return "LLSTART_VIEW";
        else {
            jw = tvStartContent.getText().toString().trim();
        }
        return jw;

    }

    @Override
    public String getDctimeoutreason() {//到达超时原因
        String jw = "";
        // Same rule as the departure getter, with the marker "LLARRIVE_VIEW"; visibility comes
        // from the bean's arrival flag.
        if (llArrive.getVisibility() != View.VISIBLE) return "LLARRIVE_VIEW";
        else {
            jw = tvContent.getText().toString().trim();
        }
        return jw;

    }

    @Override
    public String getQztimeoutreason() { //清障超时原因
        String jw = "";
        // Same rule with the marker "LLCLEAR_VIEW"; the section is visible only when the clearing
        // flag was "1".
        if (llClear.getVisibility() != View.VISIBLE) return "LLCLEAR_VIEW";
        else {
            jw = tvClearcontent.getText().toString().trim();
        }
        return jw;

    }

    @Override
    public String getJstimeoutreason() {//接受超时原因
        String jw = "";
        // Same rule with the marker "LLACCEPT_VIEW"; the section is visible only when the accept
        // flag was "1".
        if (llAccept.getVisibility() != View.VISIBLE) return "LLACCEPT_VIEW";
        else {
            jw = tvAcceptContent.getText().toString().trim();
        }
        return jw;

    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        // Only the id is passed here; the reason text is exposed through the getters above.
        presenter.saveOvertimeReason(id);
    }

    /**
     * Wraps section in the arrival label and colours only section #ff7e7e, locating it with
     * indexOf. For example, "45" gives "实际到场：45 分钟" with indices 5 to 7 coloured, since the label
     * prefix is five characters. section must be non-null, because indexOf and length would throw
     * on null.
     */
    private void setText(TextView textView, String section) {
        String obj = "实际到场：" + section + " 分钟";

        SpannableString spannableString = new SpannableString(obj);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff7e7e")), obj.indexOf(section), obj.indexOf(section) + section.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }

    /**
     * Same as setText but with the departure label; section must be non-null.
     */
    private void setText2(TextView textView, String section) {
        String obj = "实际出发：" + section + " 分钟";

        SpannableString spannableString = new SpannableString(obj);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff7e7e")), obj.indexOf(section), obj.indexOf(section) + section.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }

    /**
     * Same as setText but with the clearing label; section must be non-null.
     */
    private void setText3(TextView textView, String section) {
        String obj = "实际清障：" + section + " 分钟";

        SpannableString spannableString = new SpannableString(obj);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff7e7e")), obj.indexOf(section), obj.indexOf(section) + section.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }

    /**
     * Same as setText but with the accept label; section must be non-null.
     */
    private void setText4(TextView textView, String section) {
        String obj = "实际接受：" + section + " 分钟";

        SpannableString spannableString = new SpannableString(obj);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff7e7e")), obj.indexOf(section), obj.indexOf(section) + section.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }
}
