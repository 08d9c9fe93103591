/*
 * Lists duty groups with their user names and a check icon for single choice. A tap on ll_one
 * reports the bean to the callback, stores its detail_ids as the selection, and redraws. After the
 * redraw, only rows whose detail_ids equal the stored value show the checked icon.
 */
package com.belrero.jiangxirescuejava.adapter;

import android.view.View;
import android.widget.ImageView;

import com.zenlenix.base.BaseArrayRecyclerAdapter;
import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.bean.DutyUserBean;

import java.util.List;

public class DispatchAdapter extends BaseArrayRecyclerAdapter<DutyUserBean> {

    /**
     * Detail_ids of the last tapped row. It is compared with equals, so any rows sharing the same
     * ids all show as checked.
     */
    private String selectId = "";
    private OnClick onClick;

    public DispatchAdapter(List<DutyUserBean> list) {
        super(list);
    }

    @Override
    public void onBindHolder(RecyclerHolder holder, final DutyUserBean dutyUserBean, int position) {
        holder.setText(R.id.tv_one, dutyUserBean.getGroupname());
        holder.setText(R.id.tv_two, dutyUserBean.getUserNames());
        holder.obtainView(R.id.ll_one).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before the selection changes, and setOnClick must have been
                // called first, since there is no null check.
                onClick.onCLick(dutyUserBean);
                selectId = dutyUserBean.getDetail_ids();
                notifyDataSetChanged();
            }
        });
        // equals is called on the field, so a bean whose getDetail_ids is null simply compares as
        // unchecked.
        if (selectId.equals(dutyUserBean.getDetail_ids())) {
            ((ImageView) holder.obtainView(R.id.iv_one)).setImageResource(R.mipmap.add_car_checked);
        } else {
            ((ImageView) holder.obtainView(R.id.iv_one)).setImageResource(R.mipmap.add_car_unchecked);
        }
    }

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    @Override
    public int bindView(int position) {
        return R.layout.item_dispatch;
    }

    public interface OnClick {
        void onCLick(DutyUserBean bean);
    }
}
