/*
 * Lists price items by name in a popup and colours the row at the selected index green and every
 * other row dark grey.
 */
package com.belrero.jiangxirescuejava.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.zenlenix.base.BaseArrayRecyclerAdapter;
import com.zenlenix.base.BaseRecyclerAdapter;
import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.bean.PriceItemBean;

import java.util.List;

public class PriceItemPopAdapter extends BaseArrayRecyclerAdapter<PriceItemBean> {
    /**
     * The index of the highlighted row; a value outside the list, such as -1, highlights none.
     */
    private int selected;

    public PriceItemPopAdapter(List<PriceItemBean> list, int selected) {
        super(list);
        this.selected = selected;
    }

    /**
     * Redraws every row so the old highlight is cleared and the new one shown.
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
    public void onBindHolder(BaseRecyclerAdapter.RecyclerHolder holder, PriceItemBean bean, int position) {
        TextView tv_text = (TextView) holder.obtainView(R.id.tv_text);
        tv_text.setText(bean.getItem_name());
        if (selected == position) {
            tv_text.setTextColor(Color.parseColor("#44BB59"));
        } else {
            tv_text.setTextColor(Color.parseColor("#434750"));
        }

    }
}
