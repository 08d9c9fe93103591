/*
 * Shows timeout reports that were already submitted, read-only. Position 0 shows the departure
 * reason and any other position the arrival reason. Every row also shows the standard and actual
 * minutes, with the actual number in red.
 */
package com.belrero.jiangxirescuejava.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.zenlenix.base.BaseArrayRecyclerAdapter;
import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.bean.OvertimeReportBean;

import java.util.List;

public class EventTimeOutDetailRAdapter extends BaseArrayRecyclerAdapter<OvertimeReportBean> {
    Context context;

    public EventTimeOutDetailRAdapter(Context context, List<OvertimeReportBean> list) {
        super(list);
        this.context = context;
    }

    @Override
    public void onBindHolder(RecyclerHolder holder, OvertimeReportBean item, int position) {
        // Only the title and reason depend on position. The standard and actual minutes below come
        // from the departure fields for every row.
        if (position == 0) {
            holder.setText(R.id.tv_title, "出发超时");
            holder.setText(R.id.tv_content, item.getCctimeoutreason());
        } else {
            holder.setText(R.id.tv_title, "到达超时");
            holder.setText(R.id.tv_content, item.getDctimeoutreason());
        }

        holder.setText(R.id.tv_standard, "标准到场 : " + item.getCcbztime() + " 分钟");
        TextView tv_actual = holder.obtainView(R.id.tv_actual);
        String s = item.getCcsjtime();
        String str = "实际到场：" + s + " 分钟";
        SpannableString spanStr = new SpannableString(str);
        ForegroundColorSpan foregroundcSpan = new ForegroundColorSpan(Color.parseColor("#ff7e7e"));
        // Same span as the unsubmitted form: for s = "12", str is "实际到场：12 分钟" and the red span
        // covers indices 5 to 7, the number only.
        spanStr.setSpan(foregroundcSpan, str.indexOf(s), str.indexOf(s) + s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_actual.setText(spanStr);
    }

    @Override
    public int bindView(int position) {
        return R.layout.item_event_time_out_detail_reported;
    }
}
