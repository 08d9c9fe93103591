/*
 * Lists training entries by title and creation time. Tapping a row opens the training detail
 * screen and passes only that entry's ID, under the key "id".
 */
package com.belrero.jiangxirescuejava.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenlenix.base.BaseArrayRecyclerAdapter;
import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.bean.TrainListBean;
import com.belrero.jiangxirescuejava.mvp.ui.activity.TrainDetailActivity;

import java.util.List;

public class TrainListAdapter extends BaseArrayRecyclerAdapter<TrainListBean> {

    private Context context;

    public TrainListAdapter(Context context, List<TrainListBean> datas) {
        super(datas);
        this.context = context;
    }

    @Override
    public int bindView(int viewType) {
        return R.layout.item_notice_list;
    }

    @Override
    public void onBindHolder(RecyclerHolder holder, TrainListBean trainBean, int i) {

        TextView tvTitle = holder.obtainView(R.id.tv_title);
        TextView tvTime = holder.obtainView(R.id.tv_time);
        tvTitle.setText(trainBean.getTitle());
        tvTime.setText(trainBean.getCreated());
        // The listener is replaced on every bind and captures this bind's bean, so a recycled row
        // opens the entry it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the ID goes into the extras; the title and time shown in the row are not
                // passed.
                Bundle bundle = new Bundle();
                Intent intent = new Intent(context, TrainDetailActivity.class);
                bundle.putString("id", trainBean.getID());
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
    }

}
