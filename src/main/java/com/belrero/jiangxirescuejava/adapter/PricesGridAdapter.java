/*
 * Shows dispatch vehicles as a grid of buttons where a tap checks the tapped one and clears all
 * others, and reports selection changes to a VehiclesSelectedContract. A tap reports the tapped
 * position, asks the contract to save the data of the previously selected position, then to show
 * the data of the new one, and records the new position in flag. getIDs and getCheck read the
 * check flags back for the caller.
 */
package com.belrero.jiangxirescuejava.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.zenlenix.base.listadapter.CommonAdapter;
import com.zenlenix.base.listadapter.ViewHolder;
import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.bean.VehiclesBean;
import com.belrero.jiangxirescuejava.mvp.contract.VehiclesSelectedContract;

import java.util.ArrayList;
import java.util.List;

public class PricesGridAdapter extends CommonAdapter<VehiclesBean> {

    List<VehiclesBean> datas;

    public PricesGridAdapter(Context context, int layoutId, List<VehiclesBean> datas, VehiclesSelectedContract vsc) {
        super(context, layoutId, datas);
        this.datas = datas;
        this.vsc = vsc;
        checkData = new ArrayList<>();
    }

    @Override
    protected void convert(ViewHolder viewHolder, final VehiclesBean item, final int position) {
        if (TextUtils.isEmpty(item.getDispatchvehiclename())) {
            item.setDispatchvehiclename("");
        }
        viewHolder.setText(R.id.rb, item.getDispatchvehiclename());

        if (mDatas.get(position).isCheck()) {
            viewHolder.getView(R.id.rb).setSelected(true);
        } else {
            viewHolder.getView(R.id.rb).setSelected(false);
        }

        viewHolder.getView(R.id.rb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On each tap the calls run in this order: getPosition(new), then saveData(old)
                // only if a row was selected before, then showData(new). Selecting row 2 and then
                // row 4 gives getPosition(2), showData(2), then getPosition(4), saveData(2),
                // showData(4); tapping row 4 again saves and shows 4.
                vsc.getPosition(position);
                for (int i = 0; i < mDatas.size(); i++) {
                    if (i == position) {
                        mDatas.get(i).setCheck(true);
                        if (flag != -1) {
                            vsc.saveData(flag);
                        }
                        vsc.showData(position);
                        flag = position;
                    } else {
                        // Every other bean is unchecked, so after a tap only the tapped bean is
                        // checked.
                        mDatas.get(i).setCheck(false);
                    }
                }
                notifyDataSetChanged();
            }
        });
    }

    public String getIDs() {
        StringBuilder sb = new StringBuilder();
        for (VehiclesBean bean : mDatas) {
            if (bean.isCheck()) {
                sb.append(bean.getDispatchid());
                sb.append(",");
            }
        }

        String ids = sb.toString();

        if (TextUtils.isEmpty(ids)) {
            return ids;
        } else {
            return ids.substring(0, ids.length() - 1);
        }
    }

    public String getCheck(String id) {
        for (int i = 0; i < mDatas.size(); i++) {
            VehiclesBean bean = mDatas.get(i);
            if (bean.getDispatchid().equals(id)) {
                if (bean.isCheck()) {
                    return "1";
                } else {
                    return "0";
                }
            }
        }
        return "";
    }

    /**
     * The position of the row selected last, or -1 before the first tap.
     */
    int flag = -1;
    VehiclesSelectedContract vsc;
    List<VehiclesBean> checkData;
}
