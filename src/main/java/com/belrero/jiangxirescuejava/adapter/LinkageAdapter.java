/*
 * Shows linkage steps as rows with an icon, a finished marker, a title and an optional completion
 * time, and reports row taps to a listener the caller sets with setLisener. The adapter does
 * nothing else on a tap; it only forwards the row position.
 */
package com.belrero.jiangxirescuejava.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlenix.base.BaseArrayRecyclerAdapter;
import com.zenlenix.dao.LinkageInfo;
import com.belrero.glidev4.GlideApp;
import com.belrero.jiangxirescuejava.R;

import java.util.List;

public class LinkageAdapter extends BaseArrayRecyclerAdapter<LinkageInfo> {
    Context context;
    /**
     * Null until setLisener is called; taps before that are ignored.
     */
    OnItemClickLisener lisener;
    public LinkageAdapter(Context context, List<LinkageInfo> data) {
        super(data);
        this.context = context;
    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_linkage;
    }

    @Override
    public void onBindHolder(RecyclerHolder holder, LinkageInfo linkageInfo, int position) {
        ImageView ivIcon = holder.obtainView(R.id.iv_icon);
        ImageView ivBg = holder.obtainView(R.id.iv_big_bg);
        ImageView iv_finish = holder.obtainView(R.id.iv_finish);
        TextView tv_title = holder.obtainView(R.id.tv_title);
        TextView tv_time = holder.obtainView(R.id.tv_time);
        GlideApp.with(context).load(linkageInfo.getIcon()).into(ivIcon);
        // The same icon source is loaded into both the small icon and the large background view.
        GlideApp.with(context).load(linkageInfo.getIcon()).into(ivBg);
        // Status "1" shows the finished marker and any other value hides it; the status must be
        // non-null.
        if (linkageInfo.getStatus().equals("1")) {
            iv_finish.setVisibility(View.VISIBLE);
        } else {
            iv_finish.setVisibility(View.GONE);
        }

        tv_title.setText(linkageInfo.getLinkname());
        // A null or empty completion time hides the time view, and a present one re-shows it, so a
        // recycled row never keeps an older time.
        if (TextUtils.isEmpty(linkageInfo.getComplatetime())) {
            tv_time.setVisibility(View.GONE);
        } else {
            tv_time.setVisibility(View.VISIBLE);
            tv_time.setText(linkageInfo.getComplatetime());
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(lisener!=null){
                    // Passes the position captured when this row was bound.
                    lisener.onClick(position);
                }
            }
        });
    }

    public interface OnItemClickLisener{
        void onClick(int position);
    }

    /**
     * Replaces any earlier listener; passing null stops tap reports.
     */
    public void setLisener(OnItemClickLisener lisener) {
        this.lisener = lisener;
    }
}
