/*
 * Shows PeopleBean search results in item_loc_select rows, each with the name and time, a check
 * mark driven by ischeck, and row taps forwarded to an OnClickListener. setList appends the given
 * beans to the base adapter's backing list mDatas and refreshes, so each call adds to the rows
 * already held rather than replacing them. Selection state lives in the beans, so the owner flips
 * ischeck in the listener and refreshes to move the check mark.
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

public class SelectPeopleSearchAdapter extends BaseArrayRecyclerAdapter<PeopleBean> {
    String type = "";
    Context context;
    List<PeopleBean> checkList;
    private OnClickListener listener;

    /**
     * onBindHolder declares locals with these same names, so binding never reads or writes these
     * fields.
     */
    TextView tvName,tvUnbind;
    LinearLayout rlEtcSiftParent;

    public SelectPeopleSearchAdapter(Context context, List<PeopleBean> beans) {
        super(beans);
        this.context = context;
        this.checkList = new ArrayList<>();
    }

    public void setList(List<PeopleBean> beans) {
        // Appends in order after existing rows: with two rows held, passing three more leaves
        // five.
        mDatas.addAll(beans);
        // A full refresh rather than a range insert, so every visible row is rebound.
        notifyDataSetChanged();
    }
    public void setChoiceType(String type) {
        this.type = type;
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.RecyclerHolder holder, final PeopleBean bean, int positon) {
        // The name text is read from mDatas at the bound position, while the check mark and the
        // tap callback use the bean parameter.
        final PeopleBean selectpeopleBean = mDatas.get(positon);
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
        tvName.setText(selectpeopleBean.getName()+ "("+ selectpeopleBean.getTime() +")");
        rlEtcSiftParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens on tap until setListener has been called.
                if (listener != null) listener.onClick(bean);
            }
        });

    }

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
