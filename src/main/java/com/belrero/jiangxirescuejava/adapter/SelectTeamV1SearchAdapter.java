/*
 * Shows TeamPeopleBean search results in item_loc_select rows, each with the employee name, a
 * check mark driven by ischeck, and row taps forwarded to an OnClickListener. setList points the
 * base adapter's mDatas at the given list and refreshes. Later changes the caller makes to that
 * same list object appear at the next refresh. The owner flips ischeck in the listener and
 * refreshes to move the check mark.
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

public class SelectTeamV1SearchAdapter extends BaseArrayRecyclerAdapter<TeamPeopleBean> {
    String type = "";
    Context context;
    List<TeamPeopleBean> checkList;
    private OnClickListener listener;

    /**
     * onBindHolder declares locals with these same names, so binding never reads or writes these
     * fields.
     */
    TextView tvName,tvUnbind;
    LinearLayout rlEtcSiftParent;

    public SelectTeamV1SearchAdapter(Context context, List<TeamPeopleBean> beans) {
        super(beans);
        this.context = context;
        this.checkList = new ArrayList<>();
    }

    public void setList(List<TeamPeopleBean> beans) {
        // Replaces rather than appends: after passing a list of four, mDatas is that four-element
        // list object itself.
        mDatas = beans;
        // A full refresh, so every visible row is rebound against the new list.
        notifyDataSetChanged();
    }
    public void setChoiceType(String type) {
        this.type = type;
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.RecyclerHolder holder, final TeamPeopleBean bean, int positon) {
        // The name text is read from mDatas at the bound position, while the check mark and the
        // tap callback use the bean parameter.
        final TeamPeopleBean selectpeopleBean = mDatas.get(positon);
        TextView tvName = holder.obtainView(R.id.tv_name);
        TextView tvUnbind = holder.obtainView(R.id.tv_unbind);
        ImageView iv_check = holder.obtainView(R.id.iv_check);
        LinearLayout rlEtcSiftParent = holder.obtainView(R.id.rl_etc_sift_parent);

        // Hidden on every bind so a recycled row never shows the unbind label.
        tvUnbind.setVisibility(View.GONE);
        // Both branches are needed because holders are recycled and would otherwise keep the
        // previous row's check mark.
        if (bean.isIscheck()){
            iv_check.setVisibility(View.VISIBLE);
        }else {
            iv_check.setVisibility(View.GONE);
        }
        tvUnbind.setOnClickListener(v -> {

        });
        tvName.setText(selectpeopleBean.getEmplname());
        rlEtcSiftParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens on tap until setListener has been called.
                if (listener != null) listener.onClick(bean);
            }
        });

    }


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
