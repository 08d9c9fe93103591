/*
 * Lists items of any type with the item_case_sharing layout. Only items that are CaseSharingBean
 * get a click listener on ll_view, which hands the item to the callback set by setOnClick. Rows of
 * other types are laid out but react to no tap.
 */
package com.belrero.jiangxirescuejava.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.zenlenix.base.BaseArrayRecyclerAdapter;
import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.bean.CaseSharingBean;

import java.util.List;

public class CaseSharingAdapter extends BaseArrayRecyclerAdapter<Object> {
    Context context;
    /**
     * Overwritten on each bind, so it only ever holds the ll_view of the row bound last.
     */
    LinearLayout ll_view;
    private CaseSharingAdapter.OnClick onClick;

    public CaseSharingAdapter(Context context, List<Object> data) {
        super(data);
        this.context = context;

    }

    @Override
    public void onBindHolder(RecyclerHolder holder, final Object base, int position) {
        if (base instanceof CaseSharingBean) {

            ll_view = (LinearLayout) holder.obtainView(R.id.ll_view);

            // The listener captures this bind's item, so a tap reports the bean the row currently
            // shows.
            ll_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The callback is called without a null check, so setOnClick must be called
                    // before any row can be tapped.
                    CaseSharingAdapter.this.onClick.onClick(base);
                }
            });
        }
    }

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    @Override
    public int bindView(int position) {
        return R.layout.item_case_sharing;
    }

    public interface OnClick {
        public abstract void onClick(Object base);
    }
}
