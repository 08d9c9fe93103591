/*
 * Renders one score question per row as a radio group whose buttons count down from the item's
 * maximum score by its interval, and keeps a running total over all rows. onBindHolder titles the
 * row, rebuilds the buttons through create and re-checks the button id saved in the bean. Each
 * button's listener writes the chosen score and id back into its bean and then calls add, which
 * sums every bean's num into the total and notifies the listener; the listener reads the total
 * through getNum.
 */
package com.belrero.jiangxirescuejava.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zenlenix.base.BaseArrayRecyclerAdapter;
import com.zenlenix.base.BaseRecyclerAdapter;
import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.bean.SiteSupervisionDetailBean;

import java.util.List;

/**
 * 评分adapter
 */

public class RatingAdapter extends BaseArrayRecyclerAdapter<SiteSupervisionDetailBean.ScoreitemsBean> {


    private onItemClickListener listener;
    /**
     * Total of all rows' chosen scores; only add recomputes it, so getNum returns 0 until some
     * button's checked state changes.
     */
    private int num;//合计
    /**
     * Base offset added to every generated button id; set once by the constructor.
     */
    private int id=0 ;

    public RatingAdapter(int id, List<SiteSupervisionDetailBean.ScoreitemsBean> datas) {
        super(datas);
        this.id=id;

    }


    @Override
    public void onBindHolder(RecyclerHolder holder, SiteSupervisionDetailBean.ScoreitemsBean bean, int position) {

        TextView tv_title = (TextView) holder.obtainView(R.id.tv_title);
        RadioGroup radioGroup=(RadioGroup)holder.obtainView(R.id.radio_group);
        tv_title.setText((position + 1) + "、" + bean.getItemname() + "?");

        String maxScore = bean.getMaxsorce();
        String intervalScore = bean.getIntervalscore();


        // Integer.parseInt throws NumberFormatException here if either field is empty or not a
        // whole number, before any button is built.
        int max = Integer.parseInt(maxScore);
        int interval = Integer.parseInt(intervalScore);
        String clickNum=bean.getClickNum();


        create(radioGroup, bean, position);
        // Restores the saved choice only when the bean already holds a clicked score. findViewById
        // finds it only if the id recorded by the listener is produced again by create. Checking
        // it fires the listener, which recomputes the total.
        if (!TextUtils.isEmpty(clickNum) &&radioGroup.getChildCount()!=0){
            RadioButton radioButton=radioGroup.findViewById(bean.getClickId());
            if (radioButton!=null){
                if (!radioButton.isChecked()) radioButton.setChecked(true);
            }
        }
    }

    /**
     * 创建radiobutton
     */
    private void create(RadioGroup radioGroup, final SiteSupervisionDetailBean.ScoreitemsBean bean, int pos) {
        /**
         * //因为有滑动复用问题，每次绑定都先清空旧按钮再绑新数据
         */
        radioGroup.removeAllViews();
        radioGroup.clearCheck();
        int max = Integer.parseInt(bean.getMaxsorce());
        int interval = Integer.parseInt(bean.getIntervalscore());
        // Example: max 10 and interval 3 give buttons 10, 7, 4 and 1; the loop stops once max
        // drops to 0 or below, so the interval must be positive for the loop to end.
        while (max > 0) {
            Context context = radioGroup.getContext();
            final RadioButton checkbox = new RadioButton(context);
            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.rightMargin = 20;
            checkbox.setChecked(false);
            checkbox.setPadding(10, 10, 10, 10);
            checkbox.setTextSize(14);
            checkbox.setTextColor(Color.parseColor("#A0A0A0"));
            checkbox.setButtonDrawable(R.drawable.rb_check_selector);
            // Id is the base id plus the score plus ten times the row position; for example base
            // 0, row 1 and score 8 give id 18.
            checkbox.setId(id +max + pos * 10);
            checkbox.setText(max + "分");
            // The tag holds the score as an Integer, which the listener casts back with (int).
            checkbox.setTag(max);
            checkbox.setLayoutParams(layoutParams);
            radioGroup.addView(checkbox);
            max = max - interval;

            checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The listener also fires when a button is unchecked, so switching the choice
                    // in a group calls add twice; only the checked call updates the bean.
                    if (isChecked) {
                        bean.setClickNum(checkbox.getTag() + "");
                        bean.setNum((int) checkbox.getTag());
                        bean.setClickId(checkbox.getId());
                    }
                    add();
                }
            });

        }
    }

    /**
     * 每次点击都会算分
     */
    private void add() {
        // Reset before summing so that repeated calls rebuild the total instead of adding onto the
        // old one.
        num = 0;
        for (int i = 0; i < mDatas.size(); i++) {
            SiteSupervisionDetailBean.ScoreitemsBean bean = mDatas.get(i);
            num += bean.getNum();
        }
        if (listener != null) {
            listener.onClick();
        }
    }

    public int getNum() {
        return num;
    }



    public void setListener(onItemClickListener listener) {
        this.listener = listener;
    }

    public interface onItemClickListener {
        void onClick();
    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_task_rating;
    }
}
