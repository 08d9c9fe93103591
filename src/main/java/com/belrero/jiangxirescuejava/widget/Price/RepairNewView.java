/*
 * Inflates a repair price form that combines one picked item and its typed quantity with four
 * checkboxes, each of which adds a fixed item with value "1". Tapping tv_repair_1 toggles
 * repair1Checked and shows or hides the quantity section. The picker is fed the first three items
 * and stores its index in position. getMoney gathers whatever is selected into one PricePostBean
 * and returns null when nothing is selected or the input is incomplete. show and hide reset the
 * toggle, picker choice, checkboxes, vehicle checks and text fields before changing visibility.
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

public class RepairNewView extends FrameLayout {

    List<VehiclesBean> baseList;
    /**
     * First three entries of itemList in order, used as the picker rows, so a picker index doubles
     * as an itemList index.
     */
    List<PriceItemBean> btnList;

    GridView gv_repair;

    CheckBox cb__repair;
    CheckBox cb__repair1;
    CheckBox cb__repair2;
    CheckBox cb__repair3;
    TextView tv_repair_1;
    LinearLayout ll_repair_1;
    /**
     * Picker index, -1 until an item is picked.
     */
    int position = -1;
    EditText ed_input_total;
    TextView tv_rectangle_type;
    EditText ed_input_repair_1;
    TextView tv_item_name_repair;
    LinearLayout ll_accident_subclass_type;
    List<PriceItemBean> itemList;
    public PriceGridAdapter adapter;

    private OptionsPickerView pvCustomOptions;

    RecyclerView recyclerView;
    private String type;
    /**
     * Tracks whether the quantity section is open; taps on tv_repair_1 toggle it and clearAll
     * resets it.
     */
    boolean repair1Checked = false;
    Context context;

    public RepairNewView(Context context)

    {
        this(context, null);
    }

    public RepairNewView(Context context, AttributeSet attrs)

    {
        this(context, attrs, 0);
    }

    public RepairNewView(Context context, AttributeSet attrs, int defStyleAttr)

    {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        baseList = new ArrayList<>();
        btnList = new ArrayList<>();
        itemList = new ArrayList<>();


        adapter = new PriceGridAdapter(context, com.belrero.jiangxirescuejava.R.layout.item_work_gridview, baseList);

        View inflate = View.inflate(context, R.layout.activity_workrecord_repair, null);
        gv_repair = inflate.findViewById(R.id.gv_repair);

        cb__repair = inflate.findViewById(R.id.cb__repair);
        cb__repair1 = inflate.findViewById(R.id.cb__repair1);
        cb__repair2 = inflate.findViewById(R.id.cb__repair2);
        cb__repair3 = inflate.findViewById(R.id.cb__repair3);

        tv_repair_1 = inflate.findViewById(R.id.tv_repair_1);
        ll_repair_1 = inflate.findViewById(R.id.ll_repair_1);
        ed_input_total = inflate.findViewById(R.id.ed_input_total);
        tv_rectangle_type = inflate.findViewById(R.id.tv_rectangle_type);
        ed_input_repair_1 = inflate.findViewById(R.id.ed_input_repair_1);
        tv_item_name_repair = inflate.findViewById(R.id.tv_item_name_repair);
        ll_accident_subclass_type = inflate.findViewById(R.id.ll_accident_subclass_type);


        gv_repair.setVisibility(VISIBLE);
        gv_repair.setAdapter(adapter);

        this.addView(inflate);

        // Closing the section also clears the typed quantity, but position keeps its value;
        // getMoney then ignores the pick because repair1Checked is false.
        tv_repair_1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                repair1Checked = !repair1Checked;

                if (repair1Checked) {
                    tv_repair_1.setSelected(true);
                    ll_repair_1.setVisibility(VISIBLE);
                    ll_accident_subclass_type.setVisibility(VISIBLE);
                } else {
                    ed_input_repair_1.setText("");
                    tv_repair_1.setSelected(false);
                    ll_repair_1.setVisibility(GONE);
                    ll_accident_subclass_type.setVisibility(GONE);
                }
            }
        });

        // pvCustomOptions is assigned by showPop on the next line, before any click can be
        // delivered.
        tv_rectangle_type.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                pvCustomOptions.show();
            }
        });
        // btnList is still empty here; setData later fills it with the picker's rows.
        showPop(tv_rectangle_type, btnList);
    }

    public void setVehiclesList(List<VehiclesBean> baseList) {
        this.baseList.clear();

        for (VehiclesBean vehiclesBean : baseList) {

            this.baseList.add(vehiclesBean);
        }
        adapter.notifyDataSetChanged();
    }

    public void setData(PriceBean data, List<VehiclesBean> baseList) {

        List<PriceItemBean> list = data.getItem();
        type = data.getId();
        itemList.clear();
        itemList.addAll(list);
        btnList.clear();

        // Needs at least three items: get has no guard here, so fewer items throw
        // IndexOutOfBoundsException out of setData before the vehicles are replaced.
        for (int i = 0; i < 3; i++) {

            btnList.add(itemList.get(i));
        }

        // Vehicles replace the previous rows on each setData call.
        this.baseList.clear();
        this.baseList.addAll(baseList);
        adapter.notifyDataSetChanged();
    }

    public void show() {

        clearAll();
        setVisibility(VISIBLE);
    }

    public void hide() {

        clearAll();
        setVisibility(GONE);
    }

    /**
     * Clears the picked item, every input and repair1Checked, so after a reset the next click
     * shows the section.
     */
    private void clearAll() {

        position = -1;
        repair1Checked = false;


        for (VehiclesBean vehiclesBean : baseList) {

            vehiclesBean.setCheck(false);
        }

        // Each checkbox maps to a fixed item index in getMoney, so unchecking here drops those
        // items from the next request.
        cb__repair.setChecked(false);
        cb__repair1.setChecked(false);
        cb__repair2.setChecked(false);
        cb__repair3.setChecked(false);
        tv_repair_1.setSelected(false);
        adapter.notifyDataSetChanged();
        ed_input_repair_1.setText("");
        tv_rectangle_type.setText("");
        ed_input_total.setText("");

        ll_repair_1.setVisibility(GONE);
        ll_accident_subclass_type.setVisibility(GONE);
    }

    /**
     * Builds at most five items: first the picked item with its quantity, then the checkbox items
     * in the order cb__repair, cb__repair1, cb__repair2, cb__repair3, which map to itemList
     * indices 4, 3, 5 and 6. For example, the section open with pick 1 and "2", plus cb__repair2
     * checked, gives itemList[1] with "2" followed by itemList[5] with "1".
     */
    public PricePostBean getMoney() {


        String vol = "";
        PricePostBean postBean = null;
        vol = ed_input_repair_1.getText().toString().trim();


        // Any exception inside returns null without a toast, such as a non-integer quantity in
        // parseInt, or fewer than seven items when a checkbox is checked.
        try {


            PricePostBean.PriceItemsPostBean postItemBean = null;
            PricePostBean.PriceItemsPostBean postItemBean1 = null;
            PricePostBean.PriceItemsPostBean postItemBean2 = null;
            PricePostBean.PriceItemsPostBean postItemBean3 = null;
            PricePostBean.PriceItemsPostBean postItemBean4 = null;

            postBean = new PricePostBean();
            postItemBean = new PricePostBean.PriceItemsPostBean();
            postItemBean1 = new PricePostBean.PriceItemsPostBean();
            postItemBean2 = new PricePostBean.PriceItemsPostBean();
            postItemBean3 = new PricePostBean.PriceItemsPostBean();
            postItemBean4 = new PricePostBean.PriceItemsPostBean();
            List<PricePostBean.PriceItemsPostBean> items = new ArrayList<>();
            String order = "";
            postBean.setType(type);


            // With the section on and an item picked but no usable quantity, a toast is shown and
            // null is returned.
            if (repair1Checked && position != -1) {
                if (TextUtils.isEmpty(vol) || Integer.parseInt(vol) == 0) {
                    ToastUtil.showMsg("请补充完整内容");
                    return null;
                } else {

                    // The value sent is the trimmed text, so " 04 " passes the check as 4 and is
                    // sent as "04".
                    order = itemList.get(position).getId();
                    postItemBean.setId(order);
                    postItemBean.setVal(vol);
                    items.add(postItemBean);

                }

            }


            // Checkbox items are added whether or not the section is open or an item is picked;
            // when the section is open but nothing is picked, the typed quantity is not sent at
            // all.
            if (cb__repair.isChecked()) {

                // cb__repair maps to item index 4, ahead of cb__repair1 at index 3, so the list
                // follows the checkbox order rather than the item order.
                String order0 = itemList.get(4).getId();
                postItemBean2.setId(order0);
                postItemBean2.setVal("1");
                items.add(postItemBean2);

            }

            if (cb__repair1.isChecked()) {

                String order1 = itemList.get(3).getId();
                postItemBean1.setId(order1);
                postItemBean1.setVal("1");
                items.add(postItemBean1);

            }

            if (cb__repair2.isChecked()) {

                String order2 = itemList.get(5).getId();
                postItemBean3.setId(order2);
                postItemBean3.setVal("1");
                items.add(postItemBean3);

            }

            if (cb__repair3.isChecked()) {

                String order3 = itemList.get(6).getId();
                postItemBean4.setId(order3);
                postItemBean4.setVal("1");
                items.add(postItemBean4);

            }

            // Nothing selected gives null rather than an empty item list.
            if (items.isEmpty()) {
                return null;
            }


            postBean.setItems(items);
        } catch (Exception e) {
            return null;
        }

        return postBean;
    }

    /**
     * Only sets the displayed total; getMoney does not read it.
     */
    public void setTotal(String Total) {
        ed_input_total.setText(Total);
    }


    /**
     * Builds the picker once. Confirm calls returnData and then dismisses, while cancel only
     * dismisses and leaves position as it was.
     */
    private void showPop(TextView tv, final List<PriceItemBean> list) {

        pvCustomOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener()

        {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                position = options1;
                // list is btnList, so options1 runs from 0 to 2 and matches the itemList indices
                // used in getMoney.
                PriceItemBean tx = list.get(position);
                tv.setText(tx.getItem_name());

            }
        })
                .setLayoutRes(R.layout.item_bottom_pickview, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvSubmit = v.findViewById(R.id.tv_sure);
                        TextView ivCancel = v.findViewById(R.id.tv_hide);

                        tvSubmit.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                pvCustomOptions.returnData();
                                pvCustomOptions.dismiss();
                            }
                        });

                        ivCancel.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                pvCustomOptions.dismiss();
                            }
                        });

                    }
                })
                .isDialog(false)
                .setOutSideCancelable(false)

                .build();


        pvCustomOptions.setPicker(list);
        pvCustomOptions.setDialogOutSideCancelable();
    }

    /**
     * The vehicle selection is read through the adapter here; it is not part of getMoney's bean.
     */
    public String getCheckNums(String First) {

        return adapter.getCheck(First);
    }

    public String getIDs() {

        return adapter.getIDs();
    }
}
