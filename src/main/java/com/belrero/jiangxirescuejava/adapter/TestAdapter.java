/*
 * Shows a grid of vehicles as selectable text items, where tapping an item flips that vehicle's
 * check flag and redraws every row. getCheck later reads those flags back by dispatch id. The
 * adapter keeps a reference to the list it is given, so the flags it toggles live in the caller's
 * beans.
 */
package com.belrero.jiangxirescuejava.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zenlenix.base.BaseArrayRecyclerAdapter;
import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.bean.VehiclesBean;

import java.util.List;

public class TestAdapter extends BaseArrayRecyclerAdapter<VehiclesBean> {

    private Context context;
    List<VehiclesBean> mDatas;

    public TestAdapter(Context context, List<VehiclesBean> datas) {
        super(datas);
        this.context = context;
        mDatas = datas;
    }


    /**
     * Scans in list order, and the first bean whose dispatch id equals str decides the result: "1"
     * if checked, "0" if not, and "" if no bean matches. Each bean's dispatch id must be non-null,
     * because equals is called on it.
     */
    public String getCheck(String str) {
        for (int i = 0; i < mDatas.size(); i++) {
            VehiclesBean recordBean = mDatas.get(i);
            if (recordBean.getDispatchid().equals(str)) {
                if (recordBean.isCheck())
                    return "1";
                else return "0";
            }
        }
        return "";
    }

    @Override
    public int bindView(int viewType) {
        return R.layout.item_work_gridview;
    }

    @Override
    public void onBindHolder(RecyclerHolder holder, VehiclesBean detailInfoBean, int i) {
        TextView tvRb = holder.obtainView(R.id.rb);
        // A null or empty name is written back to the bean as "", so later reads of that bean get
        // an empty string rather than null.
        if (TextUtils.isEmpty(mDatas.get(i).getDispatchvehiclename())) {
            mDatas.get(i).setDispatchvehiclename("");
        }
        tvRb.setText(mDatas.get(i).getDispatchvehiclename());
        // The selected state is set in both branches so that a recycled view never keeps the
        // highlight of the row it showed before.
        if (mDatas.get(i).isCheck()) {
            tvRb.setSelected(true);
        } else {
            tvRb.setSelected(false);
        }
        tvRb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the bean from the list by position and flips its flag. The full refresh
                // then rebinds every row, so each highlight is redrawn from its flag.
                VehiclesBean baseBean = mDatas.get(i);
                baseBean.setCheck(!baseBean.isCheck());
                notifyDataSetChanged();
            }
        });
    }

}
