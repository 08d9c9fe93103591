package com.belrero.jiangxirescuejava.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zenlenix.base.listadapter.CommonAdapter;
import com.zenlenix.base.listadapter.ViewHolder;
import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.bean.RescueProjectBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Toggle grid of the rescue projects: a tap ticks or unticks the project and tells the listener.
 * An empty dictname is swapped for "", which changes the bean in the shared list.
 */
public class BuildWorkRecordAdapter extends CommonAdapter<RescueProjectBean> {
    OnCheckedSlectedListener listener;
    /** The projects ticked now. */
    private List<RescueProjectBean> checked = new ArrayList<>();

    public BuildWorkRecordAdapter(Context context, int layoutId, List<RescueProjectBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final RescueProjectBean item, int position) {
        if (TextUtils.isEmpty(item.getDictname())) {
            item.setDictname("");
        }
        holder.setText(R.id.tv_project, item.getDictname());
        TextView tv_project = holder.getView(R.id.tv_project);
        tv_project.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isChecked = !checked.contains(item);
                if (isChecked) {
                    checked.add(item);
                } else {
                    checked.remove(item);
                }
                if (listener != null) {
                    listener.onClick(isChecked, item);
                }
                notifyDataSetChanged();
            }
        });
        if (checked.contains(item)) {
            tv_project.setBackgroundResource(R.drawable.bg_greed);
            tv_project.setTextColor(Color.WHITE);
        } else {
            tv_project.setBackgroundResource(R.drawable.bg_border_gray);
            tv_project.setTextColor(ContextCompat.getColor(tv_project.getContext(), R.color.color_33));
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
     * Gets whether the item is now ticked, along with the bean it refers to.
     */
    public interface OnCheckedSlectedListener {
        void onClick(boolean isDeleted, RescueProjectBean bean);
    }
}
