/*
 * Presents one fee section as a choice made in a picker. The view inflates its layout, binds a
 * grid of vehicles through a PriceGridAdapter, and lets the user pick one price item from a bottom
 * options picker. setData loads the section id and its items, and the picker's selection index is
 * kept in position. getMoney turns that index into a one-item PricePostBean. show and hide both
 * reset the selection and the total field, so a pick only lasts until the next visibility change
 * made through them.
 */
package com.belrero.jiangxirescuejava.widget.Price;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlenix.utils.ToastUtil;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.adapter.PriceGridAdapter;
import com.belrero.jiangxirescuejava.bean.PriceBean;
import com.belrero.jiangxirescuejava.bean.PriceItemBean;
import com.belrero.jiangxirescuejava.bean.PricePostBean;
import com.belrero.jiangxirescuejava.bean.VehiclesBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 空车费用
 */
public class EmptyView extends FrameLayout {
    Context context;
    EditText ed_input_total;
    public PriceGridAdapter adapter;
    /**
     * Index of the picked item in itemList and btnList; -1 means nothing has been picked, which
     * getMoney treats as incomplete input.
     */
    int position = -1;
    private String type;
    List<PriceItemBean> itemList;
    List<VehiclesBean> baseList;
    /**
     * Holds the same items in the same order as itemList, so one picker index addresses both
     * lists.
     */
    List<PriceItemBean> btnList;

    /**
     * Built once in initView by showPop and opened by tapping tv_rectangle_type.
     */
    private OptionsPickerView pvCustomOptions;
    GridView gvEmpty;
    TextView tvItemNameEmpty, tv_rectangle_type;
    RecyclerView recyclerView;

    public EmptyView(@NonNull Context context) {
        this(context, null);
    }

    public EmptyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyView(@NonNull Context context, @Nullable AttributeSet attrs,
                     int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        baseList = new ArrayList<>();
        btnList = new ArrayList<>();
        itemList = new ArrayList<>();

        // The adapter is given baseList itself, so later clear and add calls on that list,
        // followed by notifyDataSetChanged, refresh the grid without a new adapter.
        adapter = new PriceGridAdapter(context, R.layout.item_work_gridview, baseList);

        View view = View.inflate(context, R.layout.activity_workrecord_6, null);
        tvItemNameEmpty = view.findViewById(R.id.tv_item_name_empty);
        tv_rectangle_type = view.findViewById(R.id.tv_rectangle_type);
        gvEmpty = view.findViewById(R.id.gv_empty);
        ed_input_total = view.findViewById(R.id.ed_input_total);

        gvEmpty.setVisibility(VISIBLE);
        gvEmpty.setAdapter(adapter);
        tv_rectangle_type.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                pvCustomOptions.show();
            }
        });
        // The picker is built here against btnList while it is still empty; setData later fills
        // that same list object instead of replacing it.
        showPop(tv_rectangle_type, btnList);
        addView(view);
    }

    /**
     * 外部车辆数据
     *
     * @param vehiclesList
     */
    public void setVehiclesList(List<VehiclesBean> vehiclesList) {
        // Copies into the adapter-backed list rather than swapping the reference, which the
        // adapter would not see.
        baseList.clear();
        for (VehiclesBean vehiclesBean : vehiclesList) {
            baseList.add(vehiclesBean);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 初始化
     */
    public void setData(PriceBean priceBean, List<VehiclesBean> vehiclesList) {
        List<PriceItemBean> item = priceBean.getItem();
        //数据设置
        type = priceBean.getId();
        itemList.clear();
        itemList.addAll(item);
        //弹出的item
        btnList.clear();
        // Bounded by itemList but reads from item; both hold the same elements after the addAll
        // above.
        for (int i = 0; i < itemList.size(); i++) {
            PriceItemBean itemBean = item.get(i);
            btnList.add(itemBean);
        }
        baseList.clear();
        baseList.addAll(vehiclesList);
        adapter.notifyDataSetChanged();
    }

    /**
     * clear runs before the visibility change, so a section shown again starts with no picked item
     * and an empty total.
     */
    public void show() {
        clear();
        setVisibility(VISIBLE);
    }

    public void hide() {
        clear();
        setVisibility(GONE);
    }


    private void clear() {
        position = -1;
        tv_rectangle_type.setText("");
        ed_input_total.setText("");
    }

    public PricePostBean getMoney() {
        // Only a confirmed picker selection sets position; before any pick or after clear, the
        // user sees a toast and the caller gets null.
        if (position == -1) {
            ToastUtil.showMsg("请补充完整内容");
            return null;
        }
        try {
            PricePostBean pricePostBean = new PricePostBean();
            PricePostBean.PriceItemsPostBean itemsBean = new PricePostBean.PriceItemsPostBean();
            List<PricePostBean.PriceItemsPostBean> items = new ArrayList<>();
            pricePostBean.setType(type);
            // If itemList shrank after the pick, get throws, the catch below swallows it, and null
            // is returned without a toast.
            itemsBean.setId(itemList.get(position).getId());
            // The value is fixed at "1", so this section posts which item was chosen rather than
            // an amount.
            itemsBean.setVal("1");
            items.add(itemsBean);
            pricePostBean.setItems(items);
            return pricePostBean;
        } catch (Exception e) {
        }
        return null;
    }

    public String getType() {
        return type;
    }

    public void setTotal(String total) {
        ed_input_total.setText(total);
    }

    /**
     * Configures the bottom picker with a custom layout: the sure button delivers the wheel's
     * current index through returnData to the select listener, the hide button closes without
     * selecting, and taps outside do not cancel.
     */
    private void showPop(final TextView tv, final List<PriceItemBean> list) {
        //条件选择器
        pvCustomOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 is the first-wheel index; for example, picking the third entry stores
                // 2, and getMoney later posts itemList.get(2).getId().
                position = options1;
                PriceItemBean bean = list.get(options1);
                tv.setText(bean.getItem_name());
            }
        }).setLayoutRes(R.layout.item_bottom_pickview, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvSure = v.findViewById(R.id.tv_sure);
                final TextView tvHide = v.findViewById(R.id.tv_hide);

                tvSure.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvCustomOptions.returnData();
                        pvCustomOptions.dismiss();
                    }
                });

                tvHide.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvCustomOptions.dismiss();
                    }
                });
            }
        }).isDialog(false).setOutSideCancelable(false).build();
        pvCustomOptions.setPicker(list);//添加数据源
    }

    /**
     * Delegates to the adapter; PriceView calls this once per vehicle ID to gather check values.
     */
    public String getCheckNums(String IDs) {
        return adapter.getCheck(IDs);
    }

    public String getIDs() {
        return adapter.getIDs();
    }

}
