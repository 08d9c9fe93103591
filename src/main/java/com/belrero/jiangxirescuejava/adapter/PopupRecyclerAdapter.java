/*
 * Lists rescue jobs as a rescue vehicle line and a rescued vehicle plate line, highlighting in
 * green the job whose rescue id matches the id given to setChoice and greying the rest. Taps are
 * handed to the caller's listener with the bean and its bound position; the highlight changes only
 * when the caller calls setChoice, which rebinds every row.
 */
package com.belrero.jiangxirescuejava.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlenix.base.BaseArrayRecyclerAdapter;
import com.zenlenix.base.BaseRecyclerAdapter;
import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.bean.RescueVehicleBean;

import java.util.List;

public class PopupRecyclerAdapter extends BaseArrayRecyclerAdapter<RescueVehicleBean> {
    Context context;
    String id = "";

    public PopupRecyclerAdapter(Context context, List list) {
        super(list);
        this.context = context;
    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_textview;
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.RecyclerHolder holder, final RescueVehicleBean rescueVehicleBean, final int position) {
        LinearLayout ll_root = (LinearLayout) holder.obtainView(R.id.ll_root);
        TextView tv_name = (TextView) holder.obtainView(R.id.tv_name);
        TextView tv_name2 = (TextView) holder.obtainView(R.id.tv_name2);
        tv_name.setText("救援车: " + rescueVehicleBean.getDispatchvehiclename());
        tv_name2.setText("被救援车: " + rescueVehicleBean.getBerescuedvehicleplate());
        // Both branches set the colours of both lines, so a recycled row never keeps the highlight
        // of the row it showed before.
        if (String.valueOf(rescueVehicleBean.getRescueid()).equals(id)) {
            tv_name.setTextColor(Color.parseColor("#42C885"));
            tv_name2.setTextColor(Color.parseColor("#42C885"));
        } else {
            tv_name.setTextColor(Color.GRAY);
            tv_name2.setTextColor(Color.GRAY);
        }
        ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is the one captured when this row was bound.
                    listener.onClick(rescueVehicleBean, position);
                }
            }
        });
    }

    public void setChoice(String id) {
        this.id = id;
        notifyDataSetChanged();
    }

    /**
     * Null until setOnClickListener is called; taps are ignored meanwhile.
     */
    private OnClickListener listener;

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    public interface OnClickListener {
        void onClick(RescueVehicleBean rescueVehicleBean, int position);
    }
}
