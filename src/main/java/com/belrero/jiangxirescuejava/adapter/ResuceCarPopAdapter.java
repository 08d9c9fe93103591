/*
 * Lists vehicles by plate number in a popup picker and colours the row at the selected index green
 * and every other row gray. The list and the starting selection come from the constructor, and
 * setSelected moves the highlight.
 */
package com.belrero.jiangxirescuejava.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.zenlenix.base.BaseArrayRecyclerAdapter;
import com.zenlenix.base.BaseRecyclerAdapter;
import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.bean.SamePointCarBean;

import java.util.List;

public class ResuceCarPopAdapter extends BaseArrayRecyclerAdapter<SamePointCarBean> {
    /**
     * Row index to highlight; a value outside the list, such as -1, highlights no row.
     */
    private int selected;

    public ResuceCarPopAdapter(List<SamePointCarBean> data, int selected) {
        super(data);
        this.selected = selected;
    }


    /**
     * Rebinds all rows so the old highlight is cleared and the new one drawn.
     */
    public void setSelected(int selected) {
        this.selected = selected;
        notifyDataSetChanged();
    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_patrol_select;
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.RecyclerHolder holder, SamePointCarBean data, int position) {
        TextView tvTitle = (TextView) holder.obtainView(R.id.tv_text);
        tvTitle.setText(data.getVehicleplate());
        if (this.selected == position)
            tvTitle.setTextColor(Color.parseColor("#44BB59"));
        else
            tvTitle.setTextColor(Color.parseColor("#434750"));
    }
}
