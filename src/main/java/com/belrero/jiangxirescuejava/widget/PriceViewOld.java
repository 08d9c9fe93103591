/*
 * Renders price-setting rows from stored PriceInfo records. Each record's JSON is parsed into a
 * PriceBean, a grid of project toggles is added at the top, and below it one block per PriceBean
 * lists its items. Each item appears either as a single-choice row with an amount field or as a
 * plain labeled input. Nothing is built until setDaoSession supplies a session, and each call
 * rebuilds the whole layout. baseList drives the grid, the blocks and rootItemList in the same
 * order, so index i refers to the same PriceBean in all three.
 */
package com.belrero.jiangxirescuejava.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zenlenix.base.listadapter.CommonAdapter;
import com.zenlenix.base.listadapter.ViewHolder;
import com.zenlenix.dao.PriceInfo;
import com.zenlenix.dao.gen.DaoSession;
import com.zenlenix.dao.gen.PriceInfoDao;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.bean.PriceBean;
import com.belrero.jiangxirescuejava.bean.PriceItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 计价单元自定义控件
 */

public class PriceViewOld extends LinearLayout {
    Context context;
    DaoSession daoSession;
    List<PriceBean> baseList;//价格体系列表数据
    List<View> rootItemList;//每个价格项目的根布局

    public PriceViewOld(Context context) {
        this(context, null);
    }

    public PriceViewOld(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PriceViewOld(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        this.setOrientation(VERTICAL);
    }

    /**
     * The lists are recreated on every call, and the query returns all PriceInfo rows in ascending
     * Id order. An empty result returns before clear(), so views added by an earlier call stay
     * attached.
     */
    private void initView() {
        if (daoSession == null) {
            return;
        }
        baseList = new ArrayList<>();
        rootItemList = new ArrayList<>();
        List<PriceInfo> list = daoSession.getPriceInfoDao().queryBuilder().orderAsc(PriceInfoDao.Properties.Id).list();
        if (list == null || list.size() == 0) {
            return;
        }
        // Order matters: initdata fills baseList before the grid adapter and createItem read it,
        // and the grid is added before the item blocks so it sits first in this vertical layout.
        clear();
        initdata(list);
        createGridView();
        createItem();
    }

    private void clear() {
        removeAllViews();
        baseList.clear();
        rootItemList.clear();
    }

    /**
     * Builds one block per PriceBean. Items whose param_name equals "base" become single-choice
     * rows collected in viewList; all others become label, input and unit rows; both kinds go into
     * ll_edit.
     */
    private void createItem() {
        for (int i = 0; i < baseList.size(); i++) {
            PriceBean priceBean = baseList.get(i);
            final List<PriceItemBean> item = priceBean.getItem();

            LinearLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            View root = View.inflate(context, R.layout.item_price_content_1, null);
            root.setLayoutParams(layoutParams);
            rootItemList.add(root);//添加根目录的根布局
            TextView tv_item_name = root.findViewById(R.id.tv_item_name);
            final RadioGroup ll_child = root.findViewById(R.id.ll_child);
            final LinearLayout ll_edit = root.findViewById(R.id.ll_edit);

            tv_item_name.setText(priceBean.getProject());
            final List<View> viewList = new ArrayList<>();
            for (int j = 0; j < item.size(); j++) {
                PriceItemBean itemBean = item.get(j);
                if (itemBean.getParam_name().equals("base")) {//单选按钮
                    RadioGroup.LayoutParams childLayoutParams = new RadioGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                    View item_radio_button = View.inflate(context, R.layout.item_radio_button, null);
                    RadioButton radioButton = item_radio_button.findViewById(R.id.rb);
                    EditText et_input = item_radio_button.findViewById(R.id.et_input);
                    TextView tv_unit = item_radio_button.findViewById(R.id.tv_unit);
                    et_input.setText(itemBean.getMile_money());
                    // A "+" in the unit is shown as "/", so "yuan+km" becomes "yuan/km"; a unit
                    // without "+" is left unchanged.
                    String secondUnit = itemBean.getUnit().replace("+", "/");
                    tv_unit.setText(secondUnit);
                    radioButton.setText(itemBean.getItem_name());
                    ll_edit.addView(item_radio_button);
                    viewList.add(item_radio_button);
                } else {//非单选按钮
                    LayoutParams childLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                    View view = View.inflate(context, R.layout.item_price_content_2, null);
                    view.setLayoutParams(childLayoutParams);
                    TextView text_name = view.findViewById(R.id.text_name);
                    TextView tv_unit = view.findViewById(R.id.tv_unit);
                    EditText ed_input = view.findViewById(R.id.ed_input);
                    String secondUnit = itemBean.getUnit();
                    if (secondUnit.contains("+")) {
                        secondUnit = secondUnit.replace("+", "/");
                    }
                    tv_unit.setText(secondUnit);
                    text_name.setText(itemBean.getItem_name());
                    ll_edit.addView(view);
                }
            }
            // The rows sit in ll_edit rather than in the RadioGroup, so these listeners supply the
            // one-choice behavior. Each tag is the row's index within viewList, which counts only
            // "base" items.
            for (int j = 0; j < viewList.size(); j++) {
                View childView = viewList.get(j);
                childView.setTag(j);
                childView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The clicked row toggles and every other row is cleared, so at most one
                        // row is checked and a second tap leaves none. With row 1 checked, tapping
                        // row 2 leaves only row 2 checked; tapping row 2 again leaves none.
                        int clickId = (int) view.getTag();
                        for (View childView : viewList) {
                            int childViewTagId = (int) (childView.getTag());
                            RadioButton radioButton = childView.findViewById(R.id.rb);
                            if (clickId == childViewTagId) {
                                boolean checked = radioButton.isChecked();
                                radioButton.setChecked(!checked);
                            } else {
                                radioButton.setChecked(false);
                            }
                        }
                    }
                });
            }
            this.addView(root);
        }
    }

    private void createView(PriceBean bean, int position) {
    }

    private Gson gson;

    /**
     * Each record's priceJson becomes one PriceBean, in record order. Malformed JSON makes Gson
     * throw, which aborts the rebuild after clear() has already emptied the view.
     */
    private void initdata(List<PriceInfo> list) {
        gson = new GsonBuilder().disableHtmlEscaping().create();
        for (PriceInfo info : list) {
            String priceJson = info.getPriceJson();
            PriceBean bean = gson.fromJson(priceJson, PriceBean.class);
            baseList.add(bean);
        }
    }

    /**
     * The grid items share baseList with the rest of the view, so toggling a project in
     * GridAdapter changes the same PriceBean objects.
     */
    private void createGridView() {
        View view = View.inflate(context, R.layout.item_price_top, null);
        MyGridView grid_work_type = view.findViewById(R.id.grid_work_type);
        GridAdapter gridAdapter = new GridAdapter(context, R.layout.item_work_gridview, baseList);
        grid_work_type.setAdapter(gridAdapter);
        grid_work_type.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                PriceBean priceBean = baseList.get(i);
            }
        });
        this.addView(view);
    }

    /**
     * Public entry point that stores the session and rebuilds at once; passing null leaves the
     * current views untouched.
     */
    public void setDaoSession(DaoSession ds) {
        daoSession = ds;
        initView();
    }

    /**
     * checkData holds the currently selected beans without duplicates and is updated on each click
     * along with the bean's isselect flag.
     */
    private class GridAdapter extends CommonAdapter<PriceBean> {
        List<PriceBean> datas;
        List<PriceBean> checkData;

        public GridAdapter(Context context, int layoutId, List<PriceBean> datas) {
            super(context, layoutId, datas);
            this.datas = datas;
            checkData = new ArrayList<>();
        }

        @Override
        protected void convert(ViewHolder viewHolder, final PriceBean item, final int position) {
            if (TextUtils.isEmpty(item.getProject())) {
                item.setProject("");
            }
            viewHolder.setText(R.id.rb, item.getProject());
            // The view's selected state is the inverse of the bean's flag: a bean with isIsselect
            // true is drawn unselected.
            if (datas.get(position).isIsselect()) {
                viewHolder.getView(R.id.rb).setSelected(false);
            } else {
                viewHolder.getView(R.id.rb).setSelected(true);
            }
            viewHolder.getView(R.id.rb).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Toggles the bean at this position in mDatas, re-runs convert for the visible
                    // cells through notifyDataSetChanged so their state follows the new flag, then
                    // brings checkData in line.
                    PriceBean bean1 = mDatas.get(position);
                    bean1.setIsselect(!bean1.isIsselect());
                    notifyDataSetChanged();
                    if (bean1.isIsselect()) {
                        if (!checkData.contains(bean1)) {
                            checkData.add(bean1);
                        }
                    } else {
                        if (checkData.contains(bean1)) {
                            checkData.remove(bean1);
                        }
                    }
                    createView(bean1, position);
                }
            });
        }
    }

    /**
     * setCompoundDrawables uses the drawable's bounds as given, so the bounds are set to its
     * minimum size first; the icon goes on the left with 10 px of padding.
     */
    private void setTextDrawable(TextView textView) {
        Resources resources = getResources();
        Drawable drawable = resources.getDrawable(R.mipmap.ic_rectangle_green);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(drawable, null, null, null);//放在左边
        textView.setCompoundDrawablePadding(10);
    }
}
