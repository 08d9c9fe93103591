/*
 * Lists learning or notice items, chosen by the type string given at construction. Type "0" marks
 * learning items, which also show publisher and read count and open LearnDetailActivity; any other
 * type opens NoticeDetailActivity. Both screens receive the item id under the key "id".
 */
package com.belrero.jiangxirescuejava.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenlenix.base.BaseArrayRecyclerAdapter;
import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.bean.LearnOrNoticeBean;
import com.belrero.jiangxirescuejava.mvp.ui.activity.LearnDetailActivity;
import com.belrero.jiangxirescuejava.mvp.ui.activity.NoticeDetailActivity;

import java.util.List;

public class NoticeListAdapter extends BaseArrayRecyclerAdapter<LearnOrNoticeBean> {

    private Context context;
    /**
     * Fixed for the adapter's lifetime, so every row takes the same branch; it must be non-null
     * because it is compared with equals on each bind and each tap.
     */
    private String type;

    public NoticeListAdapter(Context context, String type, List<LearnOrNoticeBean> data) {
        super(data);
        this.context = context;
        this.type = type;
    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_notice_list;
    }

    @Override
    public void onBindHolder(RecyclerHolder holder, LearnOrNoticeBean bean, int position) {
        TextView tvTitle = (TextView) holder.obtainView(R.id.tv_title);
        TextView tvTime = (TextView) holder.obtainView(R.id.tv_time);
        TextView tvAnnouncer = (TextView) holder.obtainView(R.id.tv_announcer);
        TextView tvNum = (TextView) holder.obtainView(R.id.tv_num);

        // For other types the publisher and count views keep whatever visibility the item layout
        // gives them.
        if(type.equals("0")){
            tvAnnouncer.setVisibility(View.VISIBLE);
            tvNum.setVisibility(View.VISIBLE);
            String publisher = "发布者: "+bean.getPublisher();
            String readcount = "阅读数: "+bean.getReadcount();
            tvAnnouncer.setText(publisher);
            tvNum.setText(readcount);
        }

        tvTitle.setText(bean.getTitle());
        tvTime.setText(bean.getIntime());

        // The whole row is the tap target, and the id is forwarded exactly as the item holds it.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent;
                Bundle bundle = new Bundle();
                if(type.equals("0")){
                    intent = new Intent(context, LearnDetailActivity.class);
                }else{
                    intent = new Intent(context, NoticeDetailActivity.class);
                }
                bundle.putString("id",bean.getId());
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });

    }
}
