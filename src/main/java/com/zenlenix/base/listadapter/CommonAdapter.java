/*
 * Adapts MultiItemTypeAdapter to lists with one layout: the constructor registers a single
 * delegate that claims every item and forwards binding to the subclass's convert.
 */
package com.zenlenix.base.listadapter;

import android.content.Context;

import java.util.List;

public abstract class CommonAdapter<T> extends MultiItemTypeAdapter<T> {

    public CommonAdapter(Context context, final int layoutId, List<T> datas) {
        super(context, datas);

        addItemViewDelegate(new ItemViewDelegate<T>() {
            @Override
            public int getItemViewLayoutId() {
                return layoutId;
            }

            @Override
            public boolean isForViewType(T item, int position) {
                return true;
            }

            @Override
            public void convert(ViewHolder holder, T t, int position) {
                CommonAdapter.this.convert(holder, t, position);
            }
        });
    }

    /**
     * Subclasses fill the holder's views for item t at position; every row uses the layoutId given
     * to the constructor.
     */
    @Override
    protected abstract void convert(ViewHolder holder, T t, int position);

}
