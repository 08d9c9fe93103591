/*
 * Lists vehicle transfer requests: application time, transfer time, plate, vehicle type, and the
 * old and new station names. A status code is mapped to a header background and a status text.
 * Tapping the row container opens the transfer detail screen with the request's ID under "id".
 */
package com.belrero.jiangxirescuejava.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenlenix.base.BaseArrayRecyclerAdapter;
import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.bean.VehiclesTransferListBean;
import com.belrero.jiangxirescuejava.mvp.ui.activity.VehicleTransferDetailsActivity;

import java.util.List;

public class VehicleTransferListAdapter extends BaseArrayRecyclerAdapter<VehiclesTransferListBean> {

    Context context;

    @Override
    public int bindView(int viewType) {
        return R.layout.item_list;
    }

    public VehicleTransferListAdapter(Context context, List<VehiclesTransferListBean> objects) {
        super(objects);
        this.context = context;
    }

    @Override
    public void onBindHolder(RecyclerHolder holder, VehiclesTransferListBean baseBean, int i) {
        holder.setText(R.id.tv_rescueno, "申请时间: " + baseBean.getCreated());
        holder.setText(R.id.tv_item1, "调动时间: " + baseBean.getMovetime());
        holder.setText(R.id.tv_item2, "车　　牌: " + baseBean.getVehicleplate());
        holder.setText(R.id.tv_item3, "车　　型: " + baseBean.getCartype());
        // The item_list layout is shared with the vehicle report list, which never touches these
        // two views. This adapter makes them visible on every bind before filling them.
        TextView tv_item4 = holder.obtainView(R.id.tv_item4);
        TextView tv_item5 = holder.obtainView(R.id.tv_item5);
        tv_item4.setVisibility(View.VISIBLE);
        tv_item5.setVisibility(View.VISIBLE);
        tv_item4.setText("原驻点　:" + baseBean.getOldname());
        tv_item5.setText("新驻点　:" + baseBean.getNewname());

        // This is the same mapping as the report list. The status must be non-null for the switch,
        // and any code other than the three cases keeps the light gray background and the fallback
        // text.
        String status = baseBean.getStatus();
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
        // Both values are set on every bind, so a recycled row never keeps another request's
        // status.
        holder.obtainView(R.id.ll_title).setBackgroundResource(viewId);
        holder.setText(R.id.tv_status, statuString);
        // The listener is replaced on every bind and captures this bind's bean, so the ID sent is
        // the one for the row being shown.
        holder.obtainView(R.id.ll_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(context, VehicleTransferDetailsActivity.class);
                Bundle bundle1 = new Bundle();
                bundle1.putString("id", baseBean.getID());
                intent1.putExtras(bundle1);
                context.startActivity(intent1);
            }
        });
    }
}
