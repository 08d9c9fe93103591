/*
 * Presents one fee section where the user types an amount. The view inflates its layout, binds a
 * vehicle grid through a PriceGridAdapter, and reads the amount from edInputTruckage. setData
 * stores the section id and its price items, and getMoney posts the typed amount against the first
 * of those items. show and hide both empty the amount and total fields before changing visibility.
 */
package com.belrero.jiangxirescuejava.widget.Price;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlenix.utils.ToastUtil;
import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.adapter.PriceGridAdapter;
import com.belrero.jiangxirescuejava.bean.PriceBean;
import com.belrero.jiangxirescuejava.bean.PriceItemBean;
import com.belrero.jiangxirescuejava.bean.PricePostBean;
import com.belrero.jiangxirescuejava.bean.VehiclesBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 雇员费用
 */
public class HireView extends FrameLayout {
    Context context;
    /**
     * Shows the total written by setTotal; clear empties it.
     */
    TextView ed_input_total;
    public PriceGridAdapter adapter;
    private String type;
    List<PriceItemBean> itemList;
    List<VehiclesBean> baseList;

    GridView gvTruckage;
    EditText edInputTruckage;
    TextView tvItemNameTruckage;


    public HireView(@NonNull Context context) {
        this(context, null);
    }

    public HireView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HireView(@NonNull Context context, @Nullable AttributeSet attrs,
                    int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        baseList = new ArrayList<>();
        itemList = new ArrayList<>();
        // The adapter is given baseList itself, so clearing and refilling that list and then
        // calling notifyDataSetChanged updates the grid.
        adapter = new PriceGridAdapter(context, R.layout.item_work_gridview, baseList);

        View view = View.inflate(context, R.layout.activity_workrecord_5, null);
        tvItemNameTruckage = view.findViewById(R.id.tv_item_name_hire);
        ed_input_total = view.findViewById(R.id.ed_input_total);
        gvTruckage = view.findViewById(R.id.gv_hire);
        edInputTruckage = view.findViewById(R.id.ed_input_hire);

        gvTruckage.setVisibility(VISIBLE);
        gvTruckage.setAdapter(adapter);
        addView(view);
    }

    /**
     * 外部车辆数据
     *
     * @param vehiclesList
     */
    public void setVehiclesList(List<VehiclesBean> vehiclesList) {
        // Copies into the adapter-backed list rather than replacing the reference the adapter
        // holds.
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
        // getMoney reads only the first element; the rest are stored but not read in this view.
        itemList.clear();
        itemList.addAll(item);
        baseList.clear();
        baseList.addAll(vehiclesList);
        adapter.notifyDataSetChanged();
    }

    public void show() {
        clear();
        setVisibility(VISIBLE);
    }

    public void hide() {
        clear();
        setVisibility(GONE);
    }


    /**
     * Empties both fields, so reopening the section discards any amount typed earlier.
     */
    private void clear() {
        edInputTruckage.setText("");
        ed_input_total.setText("");
    }

    public PricePostBean getMoney() {
        String money = edInputTruckage.getText().toString().trim();
        // Blank, zero or non-integer input is rejected and returns null.
        boolean invalid;
        try {
            // Integer.parseInt accepts an optional sign, so "-5" passes this check, while "12.5",
            // "" and "abc" throw and are marked invalid.
            invalid = Integer.parseInt(money) == 0;
        } catch (NumberFormatException e) {
            invalid = true;
        }
        if (TextUtils.isEmpty(money) || invalid) {
            ToastUtil.showMsg("请补充完整内容");
            return null;
        }
        try {
            PricePostBean pricePostBean = new PricePostBean();
            PricePostBean.PriceItemsPostBean itemsBean = new PricePostBean.PriceItemsPostBean();
            List<PricePostBean.PriceItemsPostBean> items = new ArrayList<>();
            pricePostBean.setType(type);
            // An empty item list makes get(0) throw; the catch swallows it, and the method returns
            // null with no toast.
            itemsBean.setId(itemList.get(0).getId());
            // The trimmed text is posted as typed; for example, " 0120 " is sent as "0120", not
            // "120".
            itemsBean.setVal(money);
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
     * Delegates to the adapter; PriceView calls this once per vehicle ID when building its check
     * string.
     */
    public String getCheckNums(String IDs) {
        return adapter.getCheck(IDs);
    }

    public String getIDs() {
        return adapter.getIDs();
    }

}
