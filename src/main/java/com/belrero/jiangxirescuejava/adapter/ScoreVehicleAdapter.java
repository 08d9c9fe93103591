/*
 * Lists scored vehicles by name and opens ScoreProcessActivity for the tapped vehicle, passing
 * that vehicle's ScoreVehicleBean as the "scorevehiclebean" extra.
 */
package com.belrero.jiangxirescuejava.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.zenlenix.base.listadapter.CommonAdapter;
import com.zenlenix.base.listadapter.ViewHolder;
import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.bean.ScoreVehicleBean;
import com.belrero.jiangxirescuejava.mvp.ui.activity.ScoreProcessActivity;

import java.util.List;

public class ScoreVehicleAdapter extends CommonAdapter<ScoreVehicleBean> {

    Context mContext;
    /**
     * Same list object passed to the base adapter, used to look up the bean on tap.
     */
    List<ScoreVehicleBean> mDatas;

    public ScoreVehicleAdapter(Context context, int layoutId, List<ScoreVehicleBean> datas) {
        super(context, layoutId, datas);
        this.mContext = context;
        this.mDatas = datas;
    }

    @Override
    protected void convert(ViewHolder holder, ScoreVehicleBean o, int position) {
        holder.setText(R.id.tv_item_vehicle, o.getVehiclename());
        LinearLayout ll_plate = holder.getView(R.id.ll_plate);
        // The listener is set again on each convert because list rows are reused; it captures the
        // position of this bind.
        ll_plate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ScoreProcessActivity.class);
                // Passing the bean as an extra requires ScoreVehicleBean to be Serializable or
                // Parcelable.
                intent.putExtra("scorevehiclebean", mDatas.get(position));
                mContext.startActivity(intent);
            }
        });
    }
}
