/*
 * Shows members as name chips of which at most one is selected after any click. An unselected chip
 * is styled by the member's status through init, and a selected chip is filled green. A click
 * first clears every other member's selection through clear, then toggles the clicked one, records
 * its position, notifies the listener with the new state, restyles the chip and calls
 * notifyDataSetChanged to redraw the other chips.
 */
package com.belrero.jiangxirescuejava.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlenix.base.listadapter.CommonAdapter;
import com.zenlenix.base.listadapter.ViewHolder;
import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.bean.MembersUserBean;

import java.util.List;

/**
 * 评分 grid
 */

public class RatingGridAdapter extends CommonAdapter<MembersUserBean> {
    private Context mContext;
    private onItemClickListener listener;
    /**
     * Last member found selected during clear; only clear assigns it.
     */
    private MembersUserBean lastBean;

    public RatingGridAdapter(Context context, int layoutId, List<MembersUserBean> mData) {
        super(context, layoutId, mData);
        this.mContext = context;
    }

    @Override
    protected void convert(final ViewHolder holder, final MembersUserBean item, final int position) {
        TextView tvName = holder.getView(R.id.tv_name);
        final ImageView img_status = holder.getView(R.id.iv_status);
        final TextView tv_name1 = tvName;
        final int pos = position;
        tv_name1.setText(item.getName());
        // Applying the status style first resets a recycled view, and the selected style below
        // then overrides it.
        init(item, tv_name1, img_status);
        if (item.isCkick()) {
            tv_name1.setBackground(mContext.getDrawable(R.drawable.bg_halfroundretangle_green_shape2));
            tv_name1.setTextColor(Color.WHITE);
            img_status.setVisibility(View.GONE);

        }
        tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Others are cleared before toggling so that the clicked member keeps its own
                // flag; clicking the chip that is already selected deselects it and leaves none
                // selected.
                clear(item);
                boolean isCked = item.isCkick();
                item.setCkick(!isCked);
                item.setPosition(pos);
                if (listener != null) {
                    listener.onClick(item.isCkick(), position, item);
                }
                if (item.isCkick()) {
                    tv_name1.setBackground(mContext.getDrawable(R.drawable.bg_halfroundretangle_green_shape2));
                    tv_name1.setTextColor(Color.WHITE);
                    img_status.setVisibility(View.GONE);
                } else {
                    init(item, tv_name1, img_status);
                }


                // Redraws every chip so that the one deselected by clear loses its green fill.
                notifyDataSetChanged();
            }
        });

    }


    private void init(MembersUserBean bean, TextView tvName, ImageView img_status) {
        String status = bean.getStatus();
        // Status "0" gives a green outline with the status icon shown, "1" gives a filled green
        // chip, and any other value gives a grey outline; a null status throws
        // NullPointerException.
        if (status.equals("0")) {
            tvName.setBackground(mContext.getDrawable(R.drawable.bg_roundretangle_green_line_shape));
            tvName.setTextColor(Color.parseColor("#44BB59"));
            img_status.setVisibility(View.VISIBLE);
        } else if (status.equals("1")) {
            tvName.setBackground(mContext.getDrawable(R.drawable.bg_halfroundretangle_green_shape2));
            tvName.setTextColor(Color.WHITE);
            img_status.setVisibility(View.GONE);
        } else {
            tvName.setBackground(mContext.getDrawable(R.drawable.bg_roundretangle_gay_line_shape));
            tvName.setTextColor(Color.GRAY);
            img_status.setVisibility(View.GONE);
        }
    }

    private void clear(MembersUserBean bean) {
        for (int i = 0; i < mDatas.size(); i++) {
            MembersUserBean bean1 = mDatas.get(i);
            if (bean1.isCkick()) {
                                lastBean = bean1;
            }
            // Every member except the clicked one, as judged by equals, has its selection cleared.
            if (!bean1.equals(bean)) bean1.setCkick(false);
        }

    }


    public void setListener(onItemClickListener listener) {
        this.listener = listener;
    }

    public interface onItemClickListener {
        void onClick(boolean bl, int pos, MembersUserBean bean);
    }
}
