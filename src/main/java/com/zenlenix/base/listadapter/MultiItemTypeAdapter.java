/*
 * Adapter for list widgets that chooses a delegate for each row by scanning the registered
 * delegates in order. getItemViewType and getView both call delegateFor, so a row's type index and
 * its layout come from the same match. ViewHolder.get then reuses or inflates the row view, and
 * convert binds the item into it. Delegates belong before the adapter is attached, since the list
 * reads getViewTypeCount at that point.
 */
package com.zenlenix.base.listadapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List/GridView adapter whose rows are drawn by ItemViewDelegates: the first delegate whose
 * isForViewType accepts an item gives its layout and binds it.
 */
public class MultiItemTypeAdapter<T> extends BaseAdapter {

    protected Context mContext;
    protected List<T> mDatas;
    private final List<ItemViewDelegate<T>> delegates = new ArrayList<>();

    public MultiItemTypeAdapter(Context context, List<T> datas) {
        this.mContext = context;
        this.mDatas = datas;
    }

    public MultiItemTypeAdapter<T> addItemViewDelegate(ItemViewDelegate<T> delegate) {
        delegates.add(delegate);
        return this;
    }

    @Override
    public int getViewTypeCount() {
        // At least 1, as BaseAdapter requires. Each type index from getItemViewType stays below
        // this value because it is a position in the same delegate list.
        return Math.max(1, delegates.size());
    }

    @Override
    public int getItemViewType(int position) {
        // The matched delegate's index in registration order; for example, with delegates [A, B]
        // and only B accepting the item, the type is 1.
        return delegates.indexOf(delegateFor(position));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewDelegate<T> delegate = delegateFor(position);
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, delegate.getItemViewLayoutId(), position);
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }

    /**
     * Binds the row through its delegate; subclasses may bind it themselves instead.
     */
    protected void convert(ViewHolder holder, T item, int position) {
        delegateFor(position).convert(holder, item, position);
    }

    /**
     * The first match wins, so a delegate that accepts everything must be added last. An item that
     * no delegate accepts throws instead of drawing an empty row.
     */
    private ItemViewDelegate<T> delegateFor(int position) {
        T item = mDatas.get(position);
        for (ItemViewDelegate<T> delegate : delegates) {
            if (delegate.isForViewType(item, position)) {
                return delegate;
            }
        }
        throw new IllegalArgumentException("No ItemViewDelegate matches the item at position " + position);
    }

    @Override
    public int getCount() {
        // A null list gives 0 rows, so the list never asks getView for one.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
