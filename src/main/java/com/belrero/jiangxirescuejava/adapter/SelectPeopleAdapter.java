/*
 * Renders PeopleBean rows in the item_loc_select layout, each showing the person's name with their
 * time in parentheses and a check mark that follows the bean's ischeck flag. Tapping a row changes
 * no state here. It only passes the bean to the OnClickListener set through setListener, so the
 * owner must flip ischeck and rebind the rows before the check mark moves.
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
import com.belrero.jiangxirescuejava.bean.PeopleBean;

import java.util.ArrayList;
import java.util.List;

public class SelectPeopleAdapter extends BaseArrayRecyclerAdapter<PeopleBean> {
    String type = "";
    Context context;
    List<PeopleBean> checkList;
    private OnClickListener listener;

    public SelectPeopleAdapter(Context context, List<PeopleBean> beans) {
        super(beans);
        this.context = context;
        this.checkList = new ArrayList<>();

    }

    public void setChoiceType(String type) {
        this.type = type;
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.RecyclerHolder holder, final PeopleBean bean, int positon) {
        LinearLayout rl_parent = holder.obtainView(R.id.rl_etc_sift_parent);
        TextView tvName = holder.obtainView(R.id.tv_name);
        ImageView iv_check = holder.obtainView(R.id.iv_check);
        TextView tv_unbind = holder.obtainView(R.id.tv_unbind);
        // The shared row layout also has an unbind label, and it is hidden on every bind so a
        // recycled row never shows it.
        tv_unbind.setVisibility(View.GONE);
        // A bean with name "X" and time "T" is shown as "X(T)".
        tvName.setText(bean.getName() + "("+ bean.getTime() +")");
        // Both branches set visibility because holders are recycled: without the else, a row
        // reused from a checked bean would keep its check mark.
        if (bean.isIscheck()) {
            iv_check.setVisibility(View.VISIBLE);
        } else {
            iv_check.setVisibility(View.GONE);
        }


        rl_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean captured at bind time is passed on, and taps are ignored until a
                // listener is set.
                if (listener != null) listener.onClick(bean);
            }
        });

    }

    /**
     * Returns the same list instance on every call; it starts empty in the constructor and this
     * class never adds to it.
     */
    public List<PeopleBean> getCheckList() {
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
        void onClick(PeopleBean userBean);
    }

}
