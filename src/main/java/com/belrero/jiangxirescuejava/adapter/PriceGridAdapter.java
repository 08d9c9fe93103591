/*
 * Shows dispatch vehicles as a grid of toggle buttons where any number can be selected, keeping
 * the selection in each VehiclesBean's check flag. A tap flips that bean's flag and redraws the
 * grid; getIDs and getCheck then read the flags back for the caller.
 */
package com.belrero.jiangxirescuejava.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.zenlenix.base.listadapter.CommonAdapter;
import com.zenlenix.base.listadapter.ViewHolder;
import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.bean.VehiclesBean;

import java.util.ArrayList;
import java.util.List;

public class PriceGridAdapter extends CommonAdapter<VehiclesBean> {

    List<VehiclesBean> datas;

    public PriceGridAdapter(Context context, int layoutId, List<VehiclesBean> datas) {
        super(context, layoutId, datas);
        this.datas = datas;
        checkData = new ArrayList<>();
    }

    @Override
    protected void convert(ViewHolder viewHolder, final VehiclesBean item, final int position) {
        // An empty or null name is written back into the bean as an empty string before it is
        // shown.
        if (TextUtils.isEmpty(item.getDispatchvehiclename())) {
            item.setDispatchvehiclename("");
        }
        viewHolder.setText(R.id.rb, item.getDispatchvehiclename());

        // The selected state is set in both branches so a recycled view does not keep another
        // item's state.
        if (mDatas.get(position).isCheck()) {
            viewHolder.getView(R.id.rb).setSelected(true);
        } else {
            viewHolder.getView(R.id.rb).setSelected(false);
        }

        viewHolder.getView(R.id.rb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VehiclesBean bean = mDatas.get(position);
                bean.setCheck(!bean.isCheck());
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Joins the dispatch ids of checked beans with commas and trims the trailing comma: checked
     * ids 3 and 7 give "3,7," and then "3,7"; with nothing checked the empty string is returned as
     * is.
     */
    public String getIDs() {
        StringBuilder sb = new StringBuilder();
        for (VehiclesBean bean : mDatas) {
            if (bean.isCheck()) {
                sb.append(bean.getDispatchid());
                sb.append(",");
            }
        }

        String ids = sb.toString();

        if (TextUtils.isEmpty(ids)) {
            return ids;
        } else {
            return ids.substring(0, ids.length() - 1);
        }
    }

    /**
     * Returns "1" or "0" for the checked state of the first bean whose dispatch id equals the
     * given id, and "" when no bean matches.
     */
    public String getCheck(String id) {
        for (int i = 0; i < mDatas.size(); i++) {
            VehiclesBean bean = mDatas.get(i);
            if (bean.getDispatchid().equals(id)) {
                if (bean.isCheck()) {
                    return "1";
                } else {
                    return "0";
                }
            }
        }
        return "";
    }

    List<VehiclesBean> checkData;
}
