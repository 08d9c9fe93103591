/*
 * Shows DutyUserV1Bean entries as single-choice tabs in item_loc_select_left, each labelled with
 * its team name. The checked entry gets the green background and white text, and the others get a
 * white background and grey text. A tap clears ischeck on every bean in mDatas, sets it on the
 * tapped one, then calls the listener. The adapter does not refresh itself, so the highlight moves
 * only when the owner rebinds the rows.
 */
package com.belrero.jiangxirescuejava.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlenix.base.BaseArrayRecyclerAdapter;
import com.zenlenix.base.BaseRecyclerAdapter;
import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.bean.DutyUserV1Bean;

import java.util.List;

public class SelectPeopleTypeAdapter extends BaseArrayRecyclerAdapter<DutyUserV1Bean> {

    private OnClickListener listener;
    int pos = -1;

    public SelectPeopleTypeAdapter(List<DutyUserV1Bean> beans) {
        super(beans);
    }

    @Override
    public List<DutyUserV1Bean> getData(){
        return super.getData();
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.RecyclerHolder holder, final DutyUserV1Bean selectPeopleTypeBean, int positon) {
        LinearLayout rl_parent = holder.obtainView(R.id.rl_etc_sift_parent);
        TextView tvName = holder.obtainView(R.id.tv_name);

        tvName.setText(selectPeopleTypeBean.getTeamname());
        // Background and text colour are set in both branches because recycled rows would
        // otherwise keep the previous tab's look.
        if (selectPeopleTypeBean.isIscheck()){
            rl_parent.setBackgroundResource(R.color.color_44BB59);
            tvName.setTextColor(Color.parseColor("#ffffff"));
        }else {
            rl_parent.setBackgroundResource(R.color.white);
            tvName.setTextColor(Color.parseColor("#969696"));
        }

        rl_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clearing every flag first keeps at most one bean checked: tapping B after A
                // leaves only B true. The loop variable shadows the parameter only inside the
                // loop, so the next line marks the tapped bean.
                for (DutyUserV1Bean selectPeopleTypeBean: mDatas) {
                    selectPeopleTypeBean.setIscheck(false);
                }
                selectPeopleTypeBean.setIscheck(true);
                // The flags change even when no listener is set, but nothing redraws until the
                // owner refreshes.
                if (listener != null) listener.onClick(selectPeopleTypeBean);
            }
        });

    }


    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int bindView(int viewType) {
        return R.layout.item_loc_select_left;
    }

    public interface OnClickListener {
        void onClick(DutyUserV1Bean userBean);
    }

}
