/*
 * Shows payment types in a popup list and colors the selected row's text with a highlight color
 * and every other row with a default color.
 */
package com.belrero.jiangxirescuejava.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.zenlenix.base.BaseArrayRecyclerAdapter;
import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.bean.PayTypeBean;

import java.util.List;

public class PayTypePopAdapter extends BaseArrayRecyclerAdapter<PayTypeBean> {
    /**
     * Row index of the selected type; a value outside 0 to size-1, such as -1, highlights no row.
     */
    private int selected;
    public PayTypePopAdapter(List<PayTypeBean> data,int selected) {
        super(data);
        this.selected = selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
        // A full refresh is needed because both the old and the new selected rows change color.
        notifyDataSetChanged();
    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_patrol_select;
    }

    @Override
    public void onBindHolder(RecyclerHolder holder, PayTypeBean typeBean, int position) {
        TextView tvText = (TextView) holder.obtainView(R.id.tv_text);

        tvText.setText(typeBean.getName());

        if(selected==position){
            tvText.setTextColor(Color.parseColor("#44BB59"));
        }else {
            tvText.setTextColor(Color.parseColor("#434750"));
        }


    }
}
