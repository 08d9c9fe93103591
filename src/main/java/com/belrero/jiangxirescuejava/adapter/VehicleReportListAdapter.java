/*
 * Lists vehicle usage reports with their report time, usage time, plate and purpose. A status code
 * is mapped to a header background and a status text. Tapping the row container opens the report
 * detail screen with the report's ID under "id".
 */
package com.belrero.jiangxirescuejava.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zenlenix.base.BaseArrayRecyclerAdapter;
import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.bean.VehicleReportBean;
import com.belrero.jiangxirescuejava.mvp.ui.activity.VehicleReportDetailsActivity;

import java.util.List;

public class VehicleReportListAdapter extends BaseArrayRecyclerAdapter<VehicleReportBean> {

    Context context;

    @Override
    public int bindView(int viewType) {
        return R.layout.item_list;
    }

    public VehicleReportListAdapter(Context context, List<VehicleReportBean> objects) {
        super(objects);
        this.context = context;
    }

    @Override
    public void onBindHolder(RecyclerHolder holder, VehicleReportBean baseBean, int i) {
        holder.setText(R.id.tv_rescueno, "报备时间: " + baseBean.getCreated());
        holder.setText(R.id.tv_item1, "用车时间: " + baseBean.getUsetime());
        holder.setText(R.id.tv_item2, "车辆车牌: " + baseBean.getVehicleplate());
        holder.setText(R.id.tv_item3, "车辆用途: " + baseBean.getCarreason());
        // The status must be non-null, because a switch on a null String throws
        // NullPointerException.
        String status = baseBean.getStatus();
        // These defaults cover every code other than the three cases. For example, "126030" keeps
        // the light gray background and the fallback text.
        int viewId = R.drawable.bg_halfroundretangle_lightgray_shape;
        String statuString = "已结束";
        switch (status) {
            case "126010":
                viewId = R.drawable.bg_halfroundretangle_green_shape;
                statuString = "审批通过";
                break;
            case "126020":
                viewId = R.drawable.bg_halfroundretangle_brown_shape;
                statuString = "审批拒绝";
                break;
            case "126001":
                viewId = R.drawable.bg_halfroundretangle_blue_shape;
                statuString = "未审批";
                break;
        }
        // The background and text are set on every bind, so a recycled row always shows this
        // report's status.
        holder.obtainView(R.id.ll_title).setBackgroundResource(viewId);
        holder.setText(R.id.tv_status, statuString);
        holder.obtainView(R.id.ll_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(context, VehicleReportDetailsActivity.class);
                Bundle bundle1 = new Bundle();
                // Only the ID is passed; the fields shown in the row are not.
                bundle1.putString("id", baseBean.getID());
                intent1.putExtras(bundle1);
                context.startActivity(intent1);
            }
        });
    }
}
