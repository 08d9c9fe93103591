/*
 * Lists policy-advice items with the case-sharing item layout and forwards a tap on an item's
 * container to a callback set by the caller. Only elements that are PolicyAdviceBean instances get
 * a click handler; other objects in the list are bound with nothing set.
 */
package com.belrero.jiangxirescuejava.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.zenlenix.base.BaseArrayRecyclerAdapter;
import com.zenlenix.base.BaseRecyclerAdapter;
import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.bean.PolicyAdviceBean;

import java.util.List;

public class PolicyAdviceAdapter extends BaseArrayRecyclerAdapter<Object> {
    Context context;
    LinearLayout ll_view;

    public PolicyAdviceAdapter(Context context, List<Object> list) {
        super(list);
        this.context = context;
    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_case_sharing;
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.RecyclerHolder holder, Object o, int position) {
            if(o instanceof PolicyAdviceBean){
                PolicyAdviceBean bean = (PolicyAdviceBean) o;
                // This field holds whichever row was bound last; it is overwritten on each bind.
                ll_view = (LinearLayout) holder.obtainView(R.id.ll_view);
                ll_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The callback receives the bean as a plain Object, so the receiver has to
                        // cast it back.
                        onClick.onClick(bean);
                    }
                });
            }
    }
    public interface OnClick{
        void onClick(Object object);
    }
    private OnClick onClick;
    public void setOnClick(OnClick onClick){
        this.onClick = onClick;
    }
}
