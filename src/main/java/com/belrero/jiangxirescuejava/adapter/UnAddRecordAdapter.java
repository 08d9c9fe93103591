/*
 * Lists rescue records as cards, and the isbulu flag sets both the card's look and the screen a
 * tap opens. Records whose isbulu is "0" get a red header and the first status text, and they open
 * the record entry screen. All other records get a green header and the second status text, and
 * they open the order details screen. Both screens receive the same dispatchid and berescuedid
 * extras.
 */
package com.belrero.jiangxirescuejava.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenlenix.base.BaseArrayRecyclerAdapter;
import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.bean.RecordBean;
import com.belrero.jiangxirescuejava.mvp.ui.activity.WorkOrderDetailsActivity;
import com.belrero.jiangxirescuejava.mvp.ui.activity.WorkRecordActivity;

import java.util.List;

public class UnAddRecordAdapter extends BaseArrayRecyclerAdapter<RecordBean> {
    Context context;

    public UnAddRecordAdapter(Context context, List<RecordBean> objects) {
        super(objects);
        this.context = context;
    }

    @Override
    public int bindView(int viewType) {
        return R.layout.item_unadd_record;
    }

    @Override
    public void onBindHolder(RecyclerHolder holder, RecordBean baseBean, int i) {
        View llTitle = holder.obtainView(R.id.ll_title);
        TextView tvRescueno = holder.obtainView(R.id.tv_rescueno);
        TextView tvStatus = holder.obtainView(R.id.tv_status);
        // Every branch below sets this background, so a recycled card never keeps a colour from
        // its previous record.
        View llRoot = holder.obtainView(R.id.ll_root_bg);

        TextView tvNeedHelpCar = holder.obtainView(R.id.tv_need_help_car);
        TextView tvTime = holder.obtainView(R.id.tv_time);
        TextView tvMan = holder.obtainView(R.id.tv_man);
        TextView tvRescued = holder.obtainView(R.id.tv_rescued);
        TextView tvRescuedPhone = holder.obtainView(R.id.tv_rescued_phone);
        TextView tvRescuedPlate = holder.obtainView(R.id.tv_rescued_plate);

        // Each label is joined to a getter's result by string concatenation, so a null value shows
        // as the text "null".
        tvRescueno.setText(baseBean.getRescueno());
        tvNeedHelpCar.setText("救援车辆: " + baseBean.getDispatchvehiclename());
        tvRescued.setText("车主姓名: " + baseBean.getBerescuedvehowner());
        tvRescuedPhone.setText("车主电话: " + baseBean.getCarownphone());
        tvTime.setText("救援时间: " + baseBean.getCreated());
        tvMan.setText("同车人员: " + baseBean.getDispatchmembernames());
        tvRescuedPlate.setText("车主车牌: " + baseBean.getBerescuedvehicleplate());
        // isbulu must be non-null, because equals is called on it. Any other value, including "",
        // takes the green branch.
        if (baseBean.getIsbulu().equals("0")) {
            llTitle.setBackgroundResource(R.drawable.bg_halfroundretangle_red_shape);
            llRoot.setBackgroundColor(Color.WHITE);
            tvStatus.setText("未收费");
        } else {
            tvStatus.setText("已收费");
            llTitle.setBackgroundResource(R.drawable.bg_halfroundretangle_green_shape);
            if (baseBean.getIspay().equals("118020")) {
                llRoot.setBackgroundColor(Color.WHITE);
            } else {
                llRoot.setBackgroundColor(Color.WHITE);
            }
        }

        // This uses the same isbulu test as the styling above, so the header colour shows which
        // screen a tap will open.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (baseBean.getIsbulu().equals("0")) {
                    Intent intent1 = new Intent(context, WorkRecordActivity.class);
                    Bundle bundle1 = new Bundle();
                    // The keys and values are the same in both branches; only the target activity
                    // differs.
                    bundle1.putString("dispatchid", baseBean.getDispatchid());
                    bundle1.putString("berescuedid", baseBean.getBerescuedid());
                    intent1.putExtras(bundle1);
                    context.startActivity(intent1);
                } else {
                    Intent intent1 = new Intent(context, WorkOrderDetailsActivity.class);
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("dispatchid", baseBean.getDispatchid());
                    bundle1.putString("berescuedid", baseBean.getBerescuedid());
                    intent1.putExtras(bundle1);
                    context.startActivity(intent1);
                }
            }
        });
    }
}
