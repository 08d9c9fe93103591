/*
 * Fills grid cells with a score item's abbreviation and awarded score, and gives the cell one
 * background when the awarded score equals the item's maximum and another otherwise.
 */
package com.belrero.jiangxirescuejava.adapter;

import android.content.Context;
import android.widget.TextView;

import com.zenlenix.base.listadapter.CommonAdapter;
import com.zenlenix.base.listadapter.ViewHolder;
import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.bean.SiteSupervisionDetailBean;

import java.util.List;

public class RatingDetailGridAdapter extends CommonAdapter<SiteSupervisionDetailBean.RescuescoreBean> {
    private Context mContext;

    public RatingDetailGridAdapter(Context context, int layoutId, List<SiteSupervisionDetailBean.RescuescoreBean> mData) {
        super(context, layoutId, mData);
        this.mContext = context;
    }

    @Override
    protected void convert(ViewHolder holder, SiteSupervisionDetailBean.RescuescoreBean item, int position) {
        TextView tvFraction = holder.getView(R.id.tv_fraction);
        TextView tvType = holder.getView(R.id.tv_type);
        tvType.setText(item.getAbbr());
        String supscore = item.getSupitemsocre();

        tvFraction.setText(supscore + "分");
        // The comparison is on strings, so "5" and "5.0" count as different; a null awarded score
        // throws NullPointerException here.
        if (supscore.equals(item.getMaxsorce())){
            tvFraction.setBackground(mContext.getDrawable(R.drawable.point_light_blue));
        }else {
            tvFraction.setBackground(mContext.getDrawable(R.drawable.point_brown));
        }

    }
}
