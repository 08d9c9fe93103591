/*
 * Shows CcAddressBean names in a single-choice list. The row whose position equals the selected
 * index is drawn green (#44BB59) and every other row grey (#434750).
 */
package com.belrero.jiangxirescuejava.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.zenlenix.base.BaseArrayRecyclerAdapter;
import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.bean.CcAddressBean;

import java.util.List;

public class CcAddressPopAdapter extends BaseArrayRecyclerAdapter<CcAddressBean> {

    /**
     * Adapter position of the highlighted row; an index outside 0..size-1 highlights none.
     */
    private int selected;

    public CcAddressPopAdapter(List<CcAddressBean> list, int selected) {
        super(list);
        this.selected = selected;
    }

    /**
     * Redraws all rows, so that, for example, going from 2 to 5 turns row 2 grey and row 5 green
     * in one pass.
     */
    public void setSelected(int selected) {
        this.selected = selected;
        notifyDataSetChanged();
    }

    @Override
    public void onBindHolder(RecyclerHolder holder, CcAddressBean bean, int position) {
        TextView tv_text = holder.obtainView(R.id.tv_text);
        tv_text.setText(bean.getName());
        if (selected == position) {
            tv_text.setTextColor(Color.parseColor("#44BB59"));
        } else {
            tv_text.setTextColor(Color.parseColor("#434750"));
        }
    }

    @Override
    public int bindView(int position) {
        return R.layout.item_patrol_select;
    }
}
