/*
 * Shows PriceBean projects as toggle buttons in a list-style grid. Selection is stored in each
 * bean's isselect flag. Each tap flips the flag, redraws the grid, updates checkData and reports
 * the new state and position to an optional listener.
 */
package com.belrero.jiangxirescuejava.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.zenlenix.base.listadapter.CommonAdapter;
import com.zenlenix.base.listadapter.ViewHolder;
import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.bean.PriceBean;

import java.util.ArrayList;
import java.util.List;

public class WorkRecordGridAdapter extends CommonAdapter<PriceBean> {
    List<PriceBean> datas;
    /**
     * Holds the beans selected by taps, with no duplicates. Beans that already had isselect true
     * when they were bound are not added until they are tapped.
     */
    List<PriceBean> checkData;
    OnItemClickListener listener;

    public WorkRecordGridAdapter(Context context, int layoutId, List<PriceBean> datas) {
        super(context, layoutId, datas);
        this.datas = datas;
        checkData = new ArrayList<>();
    }

    public List<PriceBean> getDatas() {
        return datas;
    }

    public void setDatas(List<PriceBean> datas) {
        // Swaps both the local reference and the list the base adapter binds from.
        this.datas = datas;
        mDatas = datas;
    }

    @Override
    protected void convert(ViewHolder holder, PriceBean info, final int position) {
        // A null or empty project is replaced with "" on the bean itself, so the stored value
        // changes too.
        if(TextUtils.isEmpty(info.getProject())){
            info.setProject("");
        }
        holder.setText(R.id.rb,info.getProject());
        // The selected state of rb comes from the bean's flag at this position on every bind, so
        // notifyDataSetChanged is enough to refresh it.
        if (datas.get(position).isIsselect()){
            holder.getView(R.id.rb).setSelected(true);
        }else {
            holder.getView(R.id.rb).setSelected(false);
        }

        holder.getView(R.id.rb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean is read from mDatas by position when tapped. After setDatas this is the
                // new list.
                PriceBean data = mDatas.get(position);
                data.setIsselect(!data.isIsselect());
                notifyDataSetChanged();
                if (data.isIsselect()){
                    // The contains checks keep checkData free of duplicates when a bean is toggled
                    // several times.
                    if(!checkData.contains(data)){
                        checkData.add(data);
                    }
                }else {
                    if(checkData.contains(data)){
                        checkData.remove(data);
                    }

                }
                if(listener!=null){
                    listener.onClick(data.isIsselect(),position);
                }


            }
        });
    }


    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onClick(boolean isSelected, int position);
    }
}
