package com.belrero.jiangxirescuejava.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.zenlenix.base.listadapter.CommonAdapter;
import com.zenlenix.base.listadapter.ViewHolder;
import com.belrero.jiangxirescuejava.bean.RescueProjectBean;

import java.util.List;

/**
 * Binding draws no views here. It only swaps an empty dictname for "", which changes the bean in
 * the shared list.
 */
public class BuildWorkRecordAdapter extends CommonAdapter<RescueProjectBean> {
    OnCheckedSlectedListener listener;

    public BuildWorkRecordAdapter(Context context, int layoutId, List<RescueProjectBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, RescueProjectBean item, int position) {
        if (TextUtils.isEmpty(item.getDictname())) {
            item.setDictname("");
        }
    }

    /**
     * 回调选中
     *
     * @param listener
     */
    public void setListener(OnCheckedSlectedListener listener) {
        this.listener = listener;
    }

    /**
     * Gets whether the item was deleted, along with the bean it refers to.
     */
    public interface OnCheckedSlectedListener {
        void onClick(boolean isDeleted, RescueProjectBean bean);
    }
}
