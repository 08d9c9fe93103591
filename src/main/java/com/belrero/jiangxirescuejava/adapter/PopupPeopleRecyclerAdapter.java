/*
 * Lists vehicles at the same point as plate plus vehicle type and highlights the one whose vehicle
 * id matches the id set by setChoice. A tap on any row is passed to the caller's listener with the
 * bean and its position; the adapter itself does not change the choice, so the caller has to call
 * setChoice to move the highlight.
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
import com.belrero.jiangxirescuejava.bean.SamePointCarBean;

import java.util.List;

public class PopupPeopleRecyclerAdapter extends BaseArrayRecyclerAdapter<SamePointCarBean> {
    Context context;
    /**
     * The chosen vehicle id, compared as a string against each row's vehicle id.
     */
    String id = "";

    public PopupPeopleRecyclerAdapter(Context context, List list) {
        super(list);
        this.context = context;
    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_textview;
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.RecyclerHolder holder, final SamePointCarBean rescueVehicleBean, final int position) {
        LinearLayout ll_root = (LinearLayout) holder.obtainView(R.id.ll_root);
        TextView tv_name = (TextView) holder.obtainView(R.id.tv_name);
        TextView tv_name2 = (TextView) holder.obtainView(R.id.tv_name2);
        tv_name.setText(rescueVehicleBean.getVehicleplate()+"　　"+rescueVehicleBean.getCartype());
        // The second text line is hidden because this list shows one line per vehicle; only the
        // first line's text is set.
        tv_name2.setVisibility(View.GONE);
        // String.valueOf turns the vehicle id into text so it can be compared with the stored
        // string id.
        if (String.valueOf(rescueVehicleBean.getVehicleid()).equals(id)) {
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
                    listener.onClick(rescueVehicleBean, position);
                }
            }
        });
    }

    public void setChoice(String id) {
        this.id = id;
        notifyDataSetChanged();
    }

    private OnClickListener listener;

    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    public interface OnClickListener {
        void onClick(SamePointCarBean rescueVehicleBean, int position);
    }
}
