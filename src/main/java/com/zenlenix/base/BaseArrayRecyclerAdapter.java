/*
 * Adapter that keeps its items in a list and sends the matching RecyclerView notification for each
 * change. Every add, update and remove method checks its arguments, changes mDatas and then
 * signals the affected positions, so animations match the change. Binding looks up the item for a
 * position and passes it to the abstract onBindHolder, together with the holder and the position.
 * The row count is always the size of mDatas.
 */
package com.zenlenix.base;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseArrayRecyclerAdapter<T> extends BaseRecyclerAdapter {

    public List<T> mDatas = new ArrayList<>();

    public BaseArrayRecyclerAdapter(List<T> datas) {
        super();
        // The caller's list is used as-is, not copied, so changes the caller makes to it later
        // reach the adapter without any notification.
        mDatas = datas;
        notifyDataSetChanged();
    }

    public void setData(List<T> datas) {
        // The copy comes first so that setData(getData()) keeps its items: clearing mDatas would
        // otherwise empty the source before addAll reads it.
        List<T> copy = new ArrayList<>(datas);
        mDatas.clear();
        mDatas.addAll(copy);
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return mDatas;
    }

    public T getData(int position) {
        if (position < 0 || position >= mDatas.size()) {
            return null;
        }
        return mDatas.get(position);
    }

    public boolean bindData(boolean isNew, List<T> data) {
        if (null == data) {
            return false;
        }

        if (isNew) {
            // Copies for the same reason as setData, so bindData(true, getData()) does not clear
            // its own input.
            data = new ArrayList<>(data);
            mDatas.clear();
        }

        // Returns false when data is empty, since addAll then changes nothing.
        boolean modify = mDatas.addAll(data);
        notifyDataSetChanged();
        return modify;
    }


    public void clearData() {
        mDatas.clear();
        notifyDataSetChanged();
    }


    @Override
    public T getItem(int position) {
        if (position >= 0 && position < mDatas.size()) {
            return mDatas.get(position);
        }
        return null;
    }

    public boolean addItem(int position, T item) {
        if (null == item) {
            return false;
        }
        if (position >= 0 && position <= mDatas.size()) {
            // Duplicates are found with equals; an item already in the list is rejected and
            // nothing is inserted.
            if (mDatas.contains(item)) {
                return false;
            }
            mDatas.add(position, item);
            this.notifyItemInserted(position);
            return true;
        }
        return false;
    }

    public boolean addItems(int poition, List<? extends T> items) {
        if (null == items) {
            return false;
        }
        if (items.contains(items)) {
            return false;
        }

        mDatas.addAll(poition, items);
        this.notifyItemRangeInserted(poition, items.size());
        return true;
    }

    public boolean addItems(List<? extends T> items) {
        if (null == items) {
            return false;
        }
        if (items.contains(items)) {
            return false;
        }
        mDatas.addAll(items);
        // The start is the old size: with 5 items, adding 3 makes the count 8, so positions 5 to 7
        // are signalled.
        this.notifyItemRangeInserted(this.getItemCount() - items.size() >= 0 ? this.getItemCount() - items.size() : 0, items.size());
        return true;
    }

    public boolean addItem(T item) {
        if (null == item) {
            return false;
        }
        if (mDatas.contains(item)) {
            return false;
        }
        boolean flag = mDatas.add(item);
        this.notifyItemInserted(mDatas.size() - 1);
        return flag;
    }

    public boolean updateItem(int position) {
        if (position < 0 || position >= mDatas.size()) {
            return false;
        }
        this.notifyItemChanged(position);
        return true;
    }


    public boolean updateItem(T item) {
        if (null == item) {
            return false;
        }
        // indexOf matches by equals, so an equal new instance replaces the first stored match in
        // place.
        int index = mDatas.indexOf(item);
        if (index >= 0) {
            mDatas.set(index, item);
            this.notifyItemChanged(index);
            return true;
        }
        return false;
    }


    public boolean updateItem(int position, T item) {
        if (position < 0 || position >= mDatas.size()) {
            return false;
        }
        if (null == item) {
            return false;
        }
        mDatas.set(position, item);
        this.notifyItemChanged(position);
        return true;
    }


    public boolean removeItem(int position) {
        if (position < 0 || position >= mDatas.size()) {
            return false;
        }
        mDatas.remove(position);
        this.notifyItemRemoved(position);
        return true;
    }


    public boolean removeItem(T item) {
        if (null == item) {
            return false;
        }
        int index = mDatas.indexOf(item);
        if (index >= 0) {
            mDatas.remove(index);
            this.notifyItemRemoved(index);
            return true;
        }
        return false;
    }


    @Override
    public void onBindViewHolder(BaseRecyclerAdapter.RecyclerHolder holder, int position) {
        // getData(position) gives null for an out-of-range position, so onBindHolder must accept a
        // null item.
        onBindHolder(holder, getData(position), position);
    }

    public abstract void onBindHolder(RecyclerHolder holder, T t, int position);


    @Override
    public int getItemCount() {
        return mDatas.size();
    }
}
