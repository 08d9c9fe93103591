/*
 * Lists unpaid rescue work records, putting a label prefix and a bean value into each text view
 * through holder.setText. No field of the record changes the styling: every row gets the red
 * header and the same status text. Tapping the row container opens the unpaid work record screen
 * and passes that record's dispatch id.
 */
package com.belrero.jiangxirescuejava.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zenlenix.base.BaseArrayRecyclerAdapter;
import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.bean.UnpaidWorkRecordBean;
import com.belrero.jiangxirescuejava.mvp.ui.activity.UnpaidWorkRecordActivity;

import java.util.List;

public class UnpaidWorkRecordListAdapter extends BaseArrayRecyclerAdapter<UnpaidWorkRecordBean> {

    Context context;

    @Override
    public int bindView(int viewType) {
        return R.layout.item_rescuelist;
    }

    public UnpaidWorkRecordListAdapter(Context context, List<UnpaidWorkRecordBean> objects) {
        super(objects);
        this.context = context;
    }

    @Override
    public void onBindHolder(RecyclerHolder holder, UnpaidWorkRecordBean baseBean, int i) {
        holder.setText(R.id.tv_rescueno, baseBean.getRescueno());
        holder.setText(R.id.tv_type, "救援类型: " + baseBean.getRescuetype());
        holder.setText(R.id.tv_time, "报警时间: " + baseBean.getCallhelptime());
        holder.setText(R.id.tv_man, "救援人员: " + baseBean.getDispatchmembernames());
        // The vehicle plate fills both tv_need_help_car and tv_need_help_plate.
        holder.setText(R.id.tv_need_help_car, "被救援车: " + baseBean.getBerescuedvehicleplate());
        holder.setText(R.id.tv_address, "救援地址: " + baseBean.getPlace());
        holder.setText(R.id.tv_need_help_person, "车主姓名: " + baseBean.getBerescuedvehowner());
        holder.setText(R.id.tv_need_help_phone, "车主电话: " + baseBean.getCarownphone());
        holder.setText(R.id.tv_need_help_plate, "车主车牌: " + baseBean.getBerescuedvehicleplate());
        // The header and status are set on every bind so that recycled rows are restyled the same
        // way.
        holder.obtainView(R.id.ll_title).setBackgroundResource(R.drawable.bg_halfroundretangle_red_shape);
        holder.setText(R.id.tv_status, "未付款");
        holder.obtainView(R.id.ll_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, UnpaidWorkRecordActivity.class);
                Bundle bundle = new Bundle();
                // Appending "" turns the id into a string whatever its type. A null id becomes the
                // text "null", not a null extra.
                bundle.putString("dispatchid", baseBean.getDispatchid() + "");
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
    }
}
