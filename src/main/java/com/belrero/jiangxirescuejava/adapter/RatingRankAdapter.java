/*
 * Ranks members as rows that show a name, a score label and a progress bar scaled against maxNum,
 * which defaults to 15. setMaxNum changes the scale and redraws every row.
 */
package com.belrero.jiangxirescuejava.adapter;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenlenix.base.BaseArrayRecyclerAdapter;
import com.zenlenix.base.BaseRecyclerAdapter;
import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.bean.MembersUserBean;

import java.util.List;

/**
 * 评分排名adapter
 */

public class RatingRankAdapter extends BaseArrayRecyclerAdapter<MembersUserBean> {
    int maxNum=15;
    public RatingRankAdapter( List<MembersUserBean> datas) {
        super(datas);
    }

    @Override
    public void onBindHolder(RecyclerHolder holder, MembersUserBean bean, int position) {
        TextView tvName = (TextView) holder.obtainView(R.id.tv_name);
        TextView tvFraction = (TextView) holder.obtainView(R.id.tv_fraction);
        ProgressBar progressBar=(ProgressBar)holder.obtainView(R.id.progress);

        //更改最大值允许progressbar滑动上最大值
        progressBar.setMax(maxNum);
        // ProgressBar clamps progress to its max, so a score of 20 with maxNum 15 shows a full bar
        // while the label still reads 20.
        progressBar.setProgress(bean.getFraction());

        tvName.setText(bean.getName());
        tvFraction.setText(bean.getFraction()+"分");
    }

    public void setMaxNum(int maxNum){
        this.maxNum=maxNum;
        notifyDataSetChanged();
    }



    @Override
    public int bindView(int viewtype) {
        return R.layout.item_personal_ranking;
    }
}
