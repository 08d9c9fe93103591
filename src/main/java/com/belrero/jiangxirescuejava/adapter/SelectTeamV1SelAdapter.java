/*
 * Lists the team members already picked in item_loc_sel rows, each showing the employee name and a
 * delete icon. The adapter keeps the caller's list and a caller-supplied container llSel. Deleting
 * a row removes it from that list, hides llSel once the list is empty, and rebinds every row.
 */
package com.belrero.jiangxirescuejava.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlenix.base.BaseArrayRecyclerAdapter;
import com.zenlenix.base.BaseRecyclerAdapter;
import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.bean.TeamPeopleBean;

import java.util.List;

public class SelectTeamV1SelAdapter extends BaseArrayRecyclerAdapter<TeamPeopleBean> {
    String type = "";
    Context context;
    List<TeamPeopleBean> list;
    LinearLayout llSel;

    public SelectTeamV1SelAdapter(Context context, List<TeamPeopleBean> beans, LinearLayout llsel) {
        super(beans);
        this.context = context;
        // This is the caller's list object itself, so removals made through the delete icon are
        // visible to the caller through that same list.
        this.list = beans;
        this.llSel = llsel;
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.RecyclerHolder holder, final TeamPeopleBean bean, int positon) {
        TextView tv_name = holder.obtainView(R.id.tv_name);
        ImageView iv_del = holder.obtainView(R.id.iv_del);

        tv_name.setText(bean.getEmplname());

        iv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes by the position captured when this row was bound. The full refresh below
                // rebinds every row so their handlers capture the shifted positions; with three
                // picks, deleting index 0 makes the former index 1 rebind as 0.
                list.remove(positon);
                // Removing the last pick hides the whole container that holds this list.
                if (list.size() == 0) {
                    llSel.setVisibility(View.GONE);
                }
                notifyDataSetChanged();
            }
        });

    }


    @Override
    public int bindView(int viewType) {
        return R.layout.item_loc_sel;
    }

}
