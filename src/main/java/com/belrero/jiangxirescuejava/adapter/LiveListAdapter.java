/*
 * Lists live streams by title, status name and remark, and starts LiveActivity with the stream's
 * play URL and id when a row's play icon is tapped. getLineMaxNumber measures how many characters
 * of a string fit on the first line at a given pixel width using a StaticLayout.
 */
package com.belrero.jiangxirescuejava.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;
import android.widget.TextView;

import com.zenlenix.base.BaseArrayRecyclerAdapter;
import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.bean.LiveListBean;
import com.belrero.jiangxirescuejava.mvp.ui.activity.LiveActivity;

import java.util.List;

public class LiveListAdapter extends BaseArrayRecyclerAdapter<LiveListBean> {


    Context context;

    public LiveListAdapter(Context context, List<LiveListBean> data) {
        super(data);
        this.context = context;
    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_live_list;
    }

    @Override
    public void onBindHolder(RecyclerHolder holder, LiveListBean liveListBean, int position) {
        // The count view is cleared on every bind so a recycled row never shows another stream's
        // number.
        holder.setText(R.id.tv_live_num, "");
        holder.setText(R.id.tv_title, liveListBean.getTitle());
        holder.setText(R.id.tv_stutus, liveListBean.getLivestatusname());
        String premark = liveListBean.getRemark();
        TextView tvContent = holder.obtainView(R.id.tv_content);
        tvContent.setText(premark);
        // Only the play icon starts playback; the rest of the row has no tap handler here.
        holder.obtainView(R.id.iv_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, LiveActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", liveListBean.getPlayurl());
                bundle.putString("id", liveListBean.getID());
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });


    }


    private int getLineMaxNumber(String str, TextPaint tp, int width) {
        // Null or empty text returns 0 without building a layout.
        if (str == null || "".equals(str)) {
            return 0;
        }
        //返回在指定宽度下第一行能容纳的字符数
        StaticLayout staticLayout = new StaticLayout(str, tp, width, Layout.Alignment.ALIGN_NORMAL, 1, 0, false);
        // getLineEnd(0) is the offset where the first wrapped line ends, which is also how many
        // characters it holds; if 12 characters fit in the width, it returns 12.
        return staticLayout.getLineEnd(0);
    }
}
