/*
 * Lists each team with its name and total score, and nests a grid of that team's per-item scores
 * by handing the team's score items to RatingDetailGridAdapter with the item_rating_detail cell
 * layout.
 */
package com.belrero.jiangxirescuejava.adapter;

import android.content.Context;
import android.widget.TextView;

import com.zenlenix.base.BaseArrayRecyclerAdapter;
import com.zenlenix.base.BaseRecyclerAdapter;
import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.bean.SiteSupervisionDetailBean;
import com.belrero.jiangxirescuejava.widget.MyGridView;

import java.util.List;

public class RatingDetailAdapter extends BaseArrayRecyclerAdapter<SiteSupervisionDetailBean.TeamscoreBean> {
    Context context;

    public RatingDetailAdapter(Context context, List<SiteSupervisionDetailBean.TeamscoreBean> datas) {
        super(datas);
        this.context = context;
    }

    @Override
    public void onBindHolder(RecyclerHolder holder, SiteSupervisionDetailBean.TeamscoreBean bean, int position) {
        TextView tvName = (TextView) holder.obtainView(R.id.tv_name);
        MyGridView gvFraction = (MyGridView) holder.obtainView(R.id.gv_fraction);
        tvName.setText(bean.getTeamname() + "(" + bean.getScore() + "分)");
        // A fresh grid adapter is made on every bind, so a recycled row shows the current team's
        // items and not those of the team it showed before.
        gvFraction.setAdapter(new RatingDetailGridAdapter(context, R.layout.item_rating_detail, bean.getScoreitem()));
    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_rating_detail2;
    }
}
