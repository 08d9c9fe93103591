/*
 * Lists overtime report records as cards. Each card shows the rescue number, the kinds of timeout
 * that occurred, the rescue type, the staff and the address. Its header is red with "未上报" or green
 * with "已上报", depending on the hasupload flag. A tap opens EventTimeOutDetailActivity with the
 * record's ID and hasupload flag in the extras.
 */
package com.belrero.jiangxirescuejava.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlenix.base.BaseArrayRecyclerAdapter;
import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.bean.OvertimeReportBean;
import com.belrero.jiangxirescuejava.mvp.ui.activity.EventTimeOutDetailActivity;

import java.util.List;

public class EventTimeOutListAdapter extends BaseArrayRecyclerAdapter<OvertimeReportBean> {
    Context context;

    public EventTimeOutListAdapter(Context context, List<OvertimeReportBean> list) {
        super(list);
        this.context = context;
    }

    @Override
    public void onBindHolder(RecyclerHolder holder, final OvertimeReportBean base, int position) {
        LinearLayout ll_title = holder.obtainView(R.id.ll_title);
        TextView tv_status = holder.obtainView(R.id.tv_status);
        holder.setText(R.id.tv_rescueno, base.getRescueno());
        // Collects the timeout labels in a fixed order (accept, depart, arrive, clearance),
        // putting a newline only between labels. A flag counts only when it is exactly "1", and a
        // null flag is skipped. For example, accept "1", depart "0", arrive "1" gives
        // "接受超时\n到达超时"; no flags set gives an empty line.
        String str = "";
        if (base.getJstimeout() != null) {
            if (base.getJstimeout().equals("1")) {
                if (!TextUtils.isEmpty(str)) {
                    str += "\n";
                }
                str += "接受超时";
            }
        }

        if (base.getCcistimeout() != null) {
            if (base.getCcistimeout().equals("1")) {
                if (!TextUtils.isEmpty(str)) {
                    str += "\n";
                }
                str += "出发超时";
            }
        }
        if (base.getDcistimeout() != null) {
            if (base.getDcistimeout().equals("1")) {
                if (!TextUtils.isEmpty(str)) {
                    str += "\n";
                }
                str += "到达超时";
            }
        }
        if (base.getQzistimeout() != null) {
            if (base.getQzistimeout().equals("1")) {
                if (!TextUtils.isEmpty(str)) {
                    str += "\n";
                }
                str += "清障超时";
            }
        }
        holder.setText(R.id.tv_link, str);


        holder.setText(R.id.tv_rescueType, "救援类型：" + base.getTypename());
        holder.setText(R.id.tv_rescueName, "救援人员：" + base.getDispatchmembernames());
        holder.setText(R.id.tv_rescue_address, "救援地址：" + base.getPlace());
        // Only exactly "0" marks the record unreported; any other value, such as "1", gives the
        // green "已上报" header. equals is called on the value itself, so hasupload must not be null.
        if (base.getHasupload().equals("0")) {
            ll_title.setBackgroundResource(R.drawable.bg_halfroundretangle_red_shape);
            tv_status.setText("未上报");
        } else {
            ll_title.setBackgroundResource(R.drawable.bg_halfroundretangle_green_shape);
            tv_status.setText("已上报");
        }
        // The listener captures this bind's record, so a tap on a recycled row opens the record it
        // currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, EventTimeOutDetailActivity.class);
                Bundle bundle = new Bundle();
                // The detail screen gets the record ID under "id" and the raw upload flag under
                // "hasupload", both as strings.
                bundle.putString("id", base.getID());
                bundle.putString("hasupload", base.getHasupload());
                intent.putExtras(bundle);
                EventTimeOutListAdapter.this.context.startActivity(intent);
            }
        });
    }

    @Override
    public int bindView(int position) {
        return R.layout.item_report_timeout;
    }
}
