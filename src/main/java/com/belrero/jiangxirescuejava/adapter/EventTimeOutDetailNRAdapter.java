/*
 * Builds the form for timeout reports not yet submitted. Position 0 is the departure timeout and
 * any other position the arrival timeout. Each row shows standard and actual minutes, with the
 * actual number in red, and a send area that passes the typed reason and the row position to the
 * listener. After setCheck1 or setCheck2, the matching row (0 or 1) hides its send area and locks
 * its text field when it is next bound.
 */
package com.belrero.jiangxirescuejava.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlenix.base.BaseArrayRecyclerAdapter;
import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.bean.OvertimeReportBean;

import java.util.List;

public class EventTimeOutDetailNRAdapter extends BaseArrayRecyclerAdapter<OvertimeReportBean> {
    Context context;

    public EventTimeOutDetailNRAdapter(Context context, List<OvertimeReportBean> list) {
        super(list);
        this.context = context;
    }

    /**
     * One-way flags: nothing resets them, and since the setters do not redraw, they only take
     * effect when the caller refreshes the list.
     */
    boolean checked1 = false;
    boolean checked2 = false;

    public void setCheck1() {
        checked1 = true;
    }

    public void setCheck2() {
        checked2 = true;
    }

    @Override
    public void onBindHolder(RecyclerHolder holder, OvertimeReportBean item, final int position) {
        final LinearLayout ll_send = holder.obtainView(R.id.ll_send);
        final EditText tv_content = holder.obtainView(R.id.tv_content);
        ll_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The text is read at tap time, not at bind time, so the listener gets what
                    // the user has typed so far.
                    String content = tv_content.getText().toString();
                    listener.onClick(content, position);
                }

            }
        });
        if (position == 0) {
            holder.setText(R.id.tv_title, "出发超时上报");
        } else {
            holder.setText(R.id.tv_title, "到达超时上报");
        }
        TextView tv_actual = holder.obtainView(R.id.tv_actual);

        // Both rows use the departure fields getCcbztime and getCcsjtime, whichever position they
        // are.
        holder.setText(R.id.tv_standard, "标准到场 : " + item.getCcbztime() + " 分钟");

        String s = item.getCcsjtime();
        String str = "实际到场：" + s + " 分钟";
        SpannableString spanStr = new SpannableString(str);
        ForegroundColorSpan foregroundcSpan = new ForegroundColorSpan(Color.parseColor("#ff7e7e"));
        // Colors just the number. For s = "35", str is "实际到场：35 分钟"; the five-character prefix has
        // no digits, so indexOf returns 5 and the span covers 5 to 7.
        spanStr.setSpan(foregroundcSpan, str.indexOf(s), str.indexOf(s) + s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_actual.setText(spanStr);
        // The field is locked by disabling and unfocusing it, and the send area is removed, so no
        // further report can be sent from this row.
        if (checked1 && position == 0) {
            EditText tv1 = holder.obtainView(R.id.tv_content);
            holder.obtainView(R.id.ll_send).setVisibility(View.GONE);
            tv1.setEnabled(false);
            tv1.setFocusable(false);
        }
        if (checked2 && position == 1) {
            EditText tv1 = holder.obtainView(R.id.tv_content);
            holder.obtainView(R.id.ll_send).setVisibility(View.GONE);
            tv1.setEnabled(false);
            tv1.setFocusable(false);
        }
    }

    private EventTimeOutDetailNRAdapter.OnClickListener listener;

    public void setListener(EventTimeOutDetailNRAdapter.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int bindView(int position) {
        return R.layout.item_event_time_out_detail_n_reported;
    }

    int position = -1;

    /**
     * Receives the typed reason text and the position of the row whose send area was tapped (0
     * departure, otherwise arrival).
     */
    public interface OnClickListener {
        void onClick(String content, int position);
    }
}
