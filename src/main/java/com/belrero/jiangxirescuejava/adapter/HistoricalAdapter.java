/*
 * Binds each historical rescue record to a row card: it fills the record's text fields behind
 * label prefixes, picks a title background from the status code and a card background from the
 * payment status, and makes a tap open the detail screen for that dispatch. onBindHolder runs for
 * every row as the list scrolls, so each view it touches is set on both sides of every branch, and
 * a recycled row never keeps another record's look. The context given to the constructor is kept
 * only to start that screen.
 */
package com.belrero.jiangxirescuejava.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.zenlenix.base.BaseArrayRecyclerAdapter;
import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.bean.HistoricalBean;
import com.belrero.jiangxirescuejava.mvp.ui.activity.HistoryRescueDetailActivity;

import java.util.List;

public class HistoricalAdapter extends BaseArrayRecyclerAdapter<HistoricalBean> {


    /**
     * Used only when a row is tapped, where it is cast to Activity, so a non-Activity context
     * fails with ClassCastException at click time.
     */
    Context context;

    public HistoricalAdapter(Context context, List<HistoricalBean> data) {
        super(data);
        this.context = context;
    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_rescuelist;
    }

    @Override
    public void onBindHolder(RecyclerHolder holder, HistoricalBean baseBean, int position) {
        holder.setText(R.id.tv_rescueno, baseBean.getRescueno());
        holder.setText(R.id.tv_type, "救援车牌: " + baseBean.getDispatchvehiclename());
        holder.setText(R.id.tv_time, "救援时间: " + baseBean.getAccepttime());
        holder.setText(R.id.tv_man, "同车人员: " + baseBean.getDispatchmembernames());
        holder.setText(R.id.tv_need_help_person, "车主姓名: " + baseBean.getBerescuedvehowner());
        holder.setText(R.id.tv_need_help_phone, "车主电话: " + baseBean.getCarownphone());
        holder.setText(R.id.tv_need_help_plate, "车主车牌: " + baseBean.getBerescuedvehicleplate());
        // The shared row layout has an address field that this list always hides.
        holder.obtainView(R.id.tv_address).setVisibility(View.GONE);
        int type;

        // Maps the status string to a small code: "0" to "3" keep their value and anything else
        // becomes -1. The string must not be null, since a switch on a null String throws
        // NullPointerException.
        switch (baseBean.getStatuscode()) {
            case "0":
                type = 0;
                break;
            case "1":
                type = 1;
                break;
            case "2":
                type = 2;
                break;
            case "3":
                type = 3;
                break;
            default:
                type = -1;
        }
        int drawable = R.drawable.bg_halfroundretangle_green_shape;
        // Codes 0 and 3 share the green shape, 1 is brown, 2 is blue, and -1 falls to light gray;
        // for example status "2" gives a blue title bar. The default case means the starting value
        // is always replaced.
        switch (type) {
            case 0:
                drawable = R.drawable.bg_halfroundretangle_green_shape;
                break;
            case 1:
                drawable = R.drawable.bg_halfroundretangle_brown_shape;
                break;
            case 2:
                drawable = R.drawable.bg_halfroundretangle_blue_shape;
                break;
            case 3:
                drawable = R.drawable.bg_halfroundretangle_green_shape;
                break;
            default:
                drawable = R.drawable.bg_halfroundretangle_lightgray_shape;

        }

        holder.obtainView(R.id.ll_title).setBackgroundResource(drawable);
        holder.setText(R.id.tv_status, baseBean.getStatus());
        LinearLayout ll_bg = (LinearLayout) holder.obtainView(R.id.ll_bg);
        // Rows whose pay status equals this code get an image background; every other row is reset
        // to white so a recycled view does not keep the image. The pay status must be non-null.
        if (baseBean.getPaystatus().equals("118020")) {
            ll_bg.setBackgroundResource(R.mipmap.ic_add_record);
        } else {
            ll_bg.setBackgroundColor(Color.WHITE);
        }
        holder.obtainView(R.id.ll_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, HistoryRescueDetailActivity.class);
                int id = baseBean.getDispatchid();
                Bundle bundle = new Bundle();
                // The numeric dispatch id travels as a string extra, so 42 is sent as "42".
                bundle.putString("dispatchid", String.valueOf(id));
                intent.putExtras(bundle);
                ((Activity) (context)).startActivity(intent);
            }
        });

    }
}
