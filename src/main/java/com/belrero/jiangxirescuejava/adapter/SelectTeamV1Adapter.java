/*
 * Renders TeamPeopleBean rows in item_loc_select, each showing the employee name and a check mark
 * that follows the bean's ischeck flag. A row tap changes nothing here. It only hands the bean to
 * the OnClickListener set through setListener, so the owner must update ischeck and rebind for the
 * check mark to change.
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

import java.util.ArrayList;
import java.util.List;

public class SelectTeamV1Adapter extends BaseArrayRecyclerAdapter<TeamPeopleBean> {
    String type = "";
    Context context;
    List<TeamPeopleBean> checkList;
    private OnClickListener listener;

    public SelectTeamV1Adapter(Context context, List<TeamPeopleBean> beans) {
        super(beans);
        this.context = context;
        this.checkList = new ArrayList<>();


    }

    public void setChoiceType(String type) {
        this.type = type;
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.RecyclerHolder holder, final TeamPeopleBean bean, int positon) {
        LinearLayout rl_parent = holder.obtainView(R.id.rl_etc_sift_parent);
        TextView tvName = holder.obtainView(R.id.tv_name);
        ImageView iv_check = holder.obtainView(R.id.iv_check);
        TextView tv_unbind = holder.obtainView(R.id.tv_unbind);
        // The unbind label in the shared layout is hidden on every bind so a recycled row never
        // shows it.
        tv_unbind.setVisibility(View.GONE);
        // Unlike the people list, the label is only the employee name, with no time in
        // parentheses.
        tvName.setText(bean.getEmplname());
        // Both branches are required because holders are recycled and would otherwise keep a stale
        // check mark.
        if (bean.isIscheck()) {
            iv_check.setVisibility(View.VISIBLE);
        } else {
            iv_check.setVisibility(View.GONE);
        }

        rl_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the bean captured at bind time, and taps are ignored while no listener is
                // set.
                if (listener != null) listener.onClick(bean);
            }
        });

    }

    /**
     * Returns the same list instance each time; it starts empty in the constructor and this class
     * never adds to it.
     */
    public List<TeamPeopleBean> getCheckList() {
        return checkList;
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int bindView(int viewType) {
        return R.layout.item_loc_select;
    }

    public interface OnClickListener {
        void onClick(TeamPeopleBean userBean);
    }

}
