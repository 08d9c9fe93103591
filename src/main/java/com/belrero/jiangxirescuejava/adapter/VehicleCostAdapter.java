/*
 * Binds items from a list typed as Object. It sets only a click listener on tv_4, which passes the
 * item to the callback registered through setOnClick. Items that are not VehicleCostBean get no
 * listener.
 */
package com.belrero.jiangxirescuejava.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zenlenix.base.BaseArrayRecyclerAdapter;
import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.bean.VehicleCostBean;

import java.util.List;

public class VehicleCostAdapter extends BaseArrayRecyclerAdapter<Object> {
    Context context;

    public VehicleCostAdapter(Context context, List<Object> objects) {
        super(objects);
        this.context = context;
    }

    /**
     * Holds tv_4 from the row bound most recently; each bind overwrites it.
     */
    TextView tv_4;

    @Override
    public int bindView(int viewType) {
        return R.layout.item_vehicle_cost;
    }

    @Override
    public void onBindHolder(RecyclerHolder holder, Object obj, int i) {
        if (obj instanceof VehicleCostBean) {
            final VehicleCostBean base = (VehicleCostBean) obj;
            tv_4 = holder.obtainView(R.id.tv_4);
            tv_4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // setOnClick must be called before any tap, because onClick is used here
                    // without a null check.
                    onClick.onClick(base);
                }
            });
        }

    }

    private OnClick onClick;

    /**
     * Receives the tapped item as Object, so the receiver has to cast it back to VehicleCostBean.
     */
    public interface OnClick {
        void onClick(Object obj);
    }

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }
}
