/*
 * Shows one card per personnel transfer request: created time, transfer time, old and new station,
 * and a status badge, and opens the details screen for the tapped card. Each bind derives the
 * badge colour and label from the status code and installs a fresh click listener that carries
 * that row's id.
 */
package com.belrero.jiangxirescuejava.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zenlenix.base.BaseArrayRecyclerAdapter;
import com.zenlenix.base.BaseRecyclerAdapter;
import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.bean.PersonnelTransferListBean;
import com.belrero.jiangxirescuejava.mvp.ui.activity.PersonnelTransferDetailsActivity;

import java.util.List;

public class PersonnelTransferListAdapter extends BaseArrayRecyclerAdapter<PersonnelTransferListBean> {
    /**
     * Kept for building the Intent and calling startActivity in the click handler.
     */
    Context context;

    public PersonnelTransferListAdapter(Context context, List<PersonnelTransferListBean> list) {
        super(list);
        this.context = context;
    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_list;
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.RecyclerHolder holder, final PersonnelTransferListBean baseBean, int position) {
        holder.setText(R.id.tv_rescueno, "申请时间: " + baseBean.getCreated());
        holder.setText(R.id.tv_item1, "调动时间: " + baseBean.getMovetime());
        holder.setText(R.id.tv_item2, "原驻点　: " + baseBean.getOldname());
        holder.setText(R.id.tv_item3, "新驻点　: " + baseBean.getNewname());
        String status = baseBean.getStatus();
        // The grey background and the abnormal-status label are the defaults; they stay for any
        // status that matches none of the three cases, so a recycled row never keeps an earlier
        // row's badge.
        int bgId = R.drawable.bg_halfroundretangle_lightgray_shape;
        String text = "异常状态";
        switch (status) {
            case "126010":
                bgId = R.drawable.bg_halfroundretangle_green_shape;
                text = "审批通过";
                break;
            case "126020":
                bgId = R.drawable.bg_halfroundretangle_brown_shape;
                text = "审批拒绝";
                break;
            case "126001":
                bgId = R.drawable.bg_halfroundretangle_blue_shape;
                text = "未审批";
                break;
        }
        holder.obtainView(R.id.ll_title).setBackgroundResource(bgId);
        holder.setText(R.id.tv_status, text);
        // The listener captures this row's bean, so a recycled holder gets the new row's id when
        // it is rebound.
        holder.obtainView(R.id.ll_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(context, PersonnelTransferDetailsActivity.class);
                Bundle bundle1 = new Bundle();
                // The details screen receives the request id as a string extra under the key "id".
                bundle1.putString("id", baseBean.getID());
                intent1.putExtras(bundle1);
                context.startActivity(intent1);
            }
        });

    }

}
