/*
 * Fills one row per mileage report with the rescue number and the labelled address, crew, rescue
 * type, alarm time and vehicle plate; rows have no tap handling.
 */
package com.belrero.jiangxirescuejava.adapter;

import android.content.Context;

import com.zenlenix.base.BaseArrayRecyclerAdapter;
import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.bean.MileageReportBean;

import java.util.List;

public class MileageReportAdapter extends BaseArrayRecyclerAdapter<MileageReportBean> {
    Context context;

    public MileageReportAdapter(Context context, List<MileageReportBean> data) {
        super(data);
        this.context = context;
    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_oilmileage;
    }

    @Override
    public void onBindHolder(RecyclerHolder holder, MileageReportBean baseBean, int position) {
        // Each label is joined to its raw value by string concatenation, so a null value appears
        // on screen as the text "null".
        holder.setText(R.id.tv_rescueno, baseBean.getRescueno());
        holder.setText(R.id.tv_rescue_address, "救援地址: " + baseBean.getPlace());
        holder.setText(R.id.tv_man, "救援人员: " + baseBean.getDispatchmembernames());
        holder.setText(R.id.tv_type, "救援类型: " + baseBean.getRescuetype());
        holder.setText(R.id.tv_time, "报警时间: " + baseBean.getCallhelptime());
        holder.setText(R.id.tv_rescue_License_plate, "救援车牌: " + baseBean.getBerescuedvehicleplate());


    }
}
