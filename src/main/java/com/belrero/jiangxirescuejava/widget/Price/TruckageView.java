/*
 * Builds the towing pricing panel: a distance field, a checkbox for one extra item, a vehicle grid
 * and a total field that the caller fills in. setData stores the price items whose positions
 * getMoney uses, and it also fills the grid. getMoney turns the distance and the checkbox into a
 * PricePostBean, and the grid's selection is read through the adapter by getCheckNums and getIDs.
 * show and hide clear the checkbox, the distance and the total but leave the grid's vehicle
 * selections as they are.
 */
package com.belrero.jiangxirescuejava.widget.Price;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlenix.utils.ToastUtil;
import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.adapter.PriceGridAdapter;
import com.belrero.jiangxirescuejava.bean.PriceBean;
import com.belrero.jiangxirescuejava.bean.PriceItemBean;
import com.belrero.jiangxirescuejava.bean.PricePostBean;
import com.belrero.jiangxirescuejava.bean.VehiclesBean;

import java.util.ArrayList;
import java.util.List;

public class TruckageView extends FrameLayout {

    Context context;

    List<VehiclesBean> baseList;
    public PriceGridAdapter adapter;
    GridView gvTruckage;

    TextView tvItemNameTruckage;
    EditText edInputTruckage;
    LinearLayout llTruckage;

    CheckBox cb_move;
    EditText ed_input_total;

    /**
     * Index 0 is the distance item and index 1 is the checkbox item, as getMoney reads them.
     */
    List<PriceItemBean> itemList;
    private String type;

    public TruckageView(Context context) {
        this(context, null);
    }

    public TruckageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TruckageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        baseList = new ArrayList<>();
        itemList = new ArrayList<>();
        adapter = new PriceGridAdapter(context, R.layout.item_work_gridview, baseList);

        View workview = View.inflate(context, R.layout.activity_workrecord_4, null);
        cb_move = workview.findViewById(R.id.cb_move);
        gvTruckage = workview.findViewById(R.id.gv_truckage);
        tvItemNameTruckage = workview.findViewById(R.id.tv_item_name_truckage);
        edInputTruckage = workview.findViewById(R.id.ed_input_truckage);
        ed_input_total = workview.findViewById(R.id.ed_input_total);
        llTruckage = workview.findViewById(R.id.ll_truckage);

        gvTruckage.setVisibility(View.VISIBLE);
        gvTruckage.setAdapter(adapter);
        addView(workview);
    }

    /**
     * Copies list into the shared baseList one element at a time and then refreshes the grid; the
     * caller's list is not kept.
     */
    public void setVehiclesList(List<VehiclesBean> list) {
        baseList.clear();
        for (VehiclesBean vl : list) {
            baseList.add(vl);
        }
        adapter.notifyDataSetChanged();
    }

    public void setData(PriceBean priceBean, List<VehiclesBean> vehiclesList) {
        List<PriceItemBean> priceitems = priceBean.getItem();
        type = priceBean.getId();
        itemList.clear();
        itemList.addAll(priceitems);
        // Clears first, so repeated setData calls replace the vehicles.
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

    private void clear() {
        cb_move.setChecked(false);
        edInputTruckage.setText("");
        ed_input_total.setText("");
    }

    public PricePostBean getMoney() {
        String distance = edInputTruckage.getText().toString().trim();
        // Non-numeric input such as "1.5" is treated like an empty entry and returns null.
        boolean invalid;
        try {
            // Only empty, zero or non-integer text counts as invalid; for example "0" and "abc"
            // are rejected, while "12" goes through as the string "12".
            invalid = TextUtils.isEmpty(distance) || Integer.parseInt(distance) == 0;
        } catch (NumberFormatException e) {
            invalid = true;
        }
        if (invalid) {
            // Shows a toast before returning null, so the caller gets the message and does not
            // need to show its own.
            ToastUtil.showMsg("请补充完整内容");
            return null;
        }
        try {
            PricePostBean postBean = new PricePostBean();
            PricePostBean.PriceItemsPostBean distancebean = new PricePostBean.PriceItemsPostBean();
            PricePostBean.PriceItemsPostBean inbean = new PricePostBean.PriceItemsPostBean();
            List<PricePostBean.PriceItemsPostBean> postList = new ArrayList<>();
            postBean.setType(type);

            // The distance entry is always added and holds the trimmed text exactly as the user
            // typed it.
            distancebean.setId(itemList.get(0).getId());
            distancebean.setVal(distance);
            postList.add(distancebean);

            if (cb_move.isChecked()) {
                // With the checkbox ticked, the second item is sent with the fixed value "1". If
                // itemList has fewer than two entries, the catch returns null.
                inbean.setId(itemList.get(1).getId());
                inbean.setVal("1");
                postList.add(inbean);
            }
            postBean.setItems(postList);
            return postBean;
        } catch (Exception e) {
            return null;
        }
    }

    public String getType() {
        return type;
    }

    /**
     * Overwrites the total field with the caller's text; clear empties it again on show or hide.
     */
    public void setTotal(String number){
        ed_input_total.setText(number);
    }

    /**
     * Hands the type string to the adapter and returns its answer about the checked grid vehicles.
     */
    public String getCheckNums(String type) {
        return adapter.getCheck(type);
    }

    public String getIDs() {
        return adapter.getIDs();
    }
}
