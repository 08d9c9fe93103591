/*
 * Builds the repair pricing panel and turns what the user enters into a PricePostBean. The panel
 * has two levels, each opened and closed by tapping its header, plus a checkbox, a
 * negotiation-cost field and a grid of vehicles. setData must run before getMoney, because
 * getMoney picks item ids from itemList by position. show and hide reset every input and the level
 * flags, so each time the panel appears it starts empty. getMoney checks only the levels that are
 * open and returns null when a required entry is missing or when building the bean throws.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.adapter.PriceGridAdapter;
import com.belrero.jiangxirescuejava.bean.PriceBean;
import com.belrero.jiangxirescuejava.bean.PriceItemBean;
import com.belrero.jiangxirescuejava.bean.PricePostBean;
import com.belrero.jiangxirescuejava.bean.VehiclesBean;

import java.util.ArrayList;
import java.util.List;

public class RepairView extends FrameLayout {

    Context context;
    public PriceGridAdapter adapter;

    List<VehiclesBean> baseList;
    /**
     * Holds the three level-one radio buttons in order, and a button's position is the index of
     * the price item it stands for.
     */
    List<RadioButton> btnList;

    GridView gv_repair;
    RadioButton rb_repair_1, rb_repair_2, rb_repair_3;
    RadioGroup rg_repair;
    TextView tv_repair_1, tv_repair_2, tv_item_name_repair;
    EditText ed_input_repair_1, ed_input_repair_2, ed_input_repair_3;
    LinearLayout ll_repair_1, ll_repair_2;
    CheckBox cb__repair;
    private String type;

    /**
     * Price items in the order setData got them: indices 0 to 2 are the level-one options, 3 is
     * level two, 4 is the checkbox item, and the last entry is negotiation cost.
     */
    List<PriceItemBean> itemList;

    /**
     * Toggle state for the two repair-level headers. clearAll resets their selected look and
     * these flags, so after show or hide the next click turns a level on.
     */
    boolean repairOneChecked = false;
    boolean repairTwoChecked = false;

    public RepairView(Context context) {
        this(context, null);
    }

    public RepairView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RepairView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }


    private void initView() {

        baseList = new ArrayList<>();
        btnList = new ArrayList<>();
        itemList = new ArrayList<>();
        // The adapter is built on baseList itself, so clearing or refilling that list followed by
        // notifyDataSetChanged is how the grid changes.
        adapter = new PriceGridAdapter(context, R.layout.item_work_gridview, baseList);

        View workview = View.inflate(context, R.layout.activity_workrecord_repair, null);

        tv_item_name_repair = workview.findViewById(R.id.tv_item_name_repair);
        gv_repair = workview.findViewById(R.id.gv_repair);
        tv_repair_1 = workview.findViewById(R.id.tv_repair_1);
        tv_repair_2 = workview.findViewById(R.id.tv_repair_2);
        rg_repair = workview.findViewById(R.id.rg_repair);
        rb_repair_1 = workview.findViewById(R.id.rb_repair_1);
        rb_repair_2 = workview.findViewById(R.id.rb_repair_2);
        rb_repair_3 = workview.findViewById(R.id.rb_repair_3);
        ll_repair_1 = workview.findViewById(R.id.ll_repair_1);
        ed_input_repair_1 = workview.findViewById(R.id.ed_input_repair_1);
        ll_repair_2 = workview.findViewById(R.id.ll_repair_2);
        ed_input_repair_2 = workview.findViewById(R.id.ed_input_repair_2);
        ed_input_repair_3 = workview.findViewById(R.id.ed_input_repair_3);
        cb__repair = workview.findViewById(R.id.cb__repair);

        // This order must match itemList, since setData labels the buttons by index and getMoney
        // turns the checked index straight into itemList.get(index).
        btnList.add(rb_repair_1);
        btnList.add(rb_repair_2);
        btnList.add(rb_repair_3);

        gv_repair.setVisibility(View.VISIBLE);
        gv_repair.setAdapter(adapter);

        addView(workview);

        tv_repair_1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                repairOneChecked = !repairOneChecked;
                if (repairOneChecked) {
                    tv_repair_1.setSelected(true);
                    rg_repair.setVisibility(VISIBLE);
                    ll_repair_1.setVisibility(VISIBLE);
                } else {
                    // Closing level one also unchecks the options and empties its input, so
                    // reopening it starts blank.
                    for (RadioButton btn : btnList) {
                        btn.setChecked(false);
                    }
                    ed_input_repair_1.setText("");
                    tv_repair_1.setSelected(false);
                    rg_repair.setVisibility(GONE);
                    ll_repair_1.setVisibility(GONE);
                }
            }
        });

        tv_repair_2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                repairTwoChecked = !repairTwoChecked;
                if (repairTwoChecked) {
                    tv_repair_2.setSelected(true);
                    ll_repair_2.setVisibility(VISIBLE);
                } else {
                    ed_input_repair_2.setText("");
                    tv_repair_2.setSelected(false);
                    ll_repair_2.setVisibility(GONE);
                }
            }
        });

    }


    /**
     * Replaces the grid's vehicles with a copy of list in the shared baseList; passing an empty
     * list empties the grid.
     */
    public void setVehiclesList(List<VehiclesBean> list) {
        baseList.clear();
        baseList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    public void setData(PriceBean priceBean, List<VehiclesBean> list) {
        List<PriceItemBean> priceitems = priceBean.getItem();
        type = priceBean.getId();
        itemList.clear();
        itemList.addAll(priceitems);
        // Needs at least three price items, or priceitems.get throws IndexOutOfBoundsException and
        // setData stops.
        for (int i = 0; i < btnList.size(); i++) {
            PriceItemBean item = priceitems.get(i);
            RadioButton btn = btnList.get(i);
            btn.setTag(i);
            btn.setText(item.getItem_name());
        }
        // Clears first, so calling setData again replaces the vehicles in the grid.
        baseList.clear();
        baseList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * Resets all input before showing, so no earlier entry shows up again.
     */
    public void show() {
        clearAll();
        setVisibility(VISIBLE);
    }

    public void hide() {
        clearAll();
        setVisibility(GONE);
    }
    
    /**
     * Resets the inputs, checks, grid selection and level flags, and hides rg_repair,
     * ll_repair_1 and ll_repair_2.
     */
    private void clearAll() {
        //清空一堆东西
        for (int i = 0; i < btnList.size(); i++) {
            btnList.get(i).setChecked(false);
        }
        // Clears the check flag on each vehicle, and the notifyDataSetChanged further down redraws
        // the grid unchecked.
        for (VehiclesBean bean : baseList) {
            bean.setCheck(false);
        }
        cb__repair.setChecked(false);
        tv_repair_1.setSelected(false);
        tv_repair_2.setSelected(false);
        repairOneChecked = false;
        repairTwoChecked = false;
        rg_repair.setVisibility(GONE);
        ll_repair_1.setVisibility(GONE);
        ll_repair_2.setVisibility(GONE);
        adapter.notifyDataSetChanged();
        ed_input_repair_1.setText("");
        ed_input_repair_2.setText("");
        ed_input_repair_3.setText("");
    }

    /**
     * Returns null when level one is open without a checked option or an input, or when level two
     * is open without an input. Otherwise the bean always ends with the negotiation-cost entry,
     * even if both levels are closed.
     */
    public PricePostBean getMoney() {
        String input_1 = ed_input_repair_1.getText().toString().trim();
        String input_2 = ed_input_repair_2.getText().toString().trim();
        int index = -1;
        // Takes the first checked button; index stays -1 when none is checked.
        for (int i = 0; i < btnList.size(); i++) {
            if (btnList.get(i).isChecked()) {
                index = i;
                break;
            }
        }

        if (repairOneChecked) {
            //勾选了第一级维修
            //判断是否选择了具体的维修价格
            if (index == -1) {
                //没有选择具体的价钱
                return null;
            }
            //判断是否输入时间
            if (TextUtils.isEmpty(input_1)) {
                return null;
            }
        }

        //判断是否快速救援
        if (repairTwoChecked) {
            //勾选了第二级维修
            if (TextUtils.isEmpty(input_2)) {
                return null;
            }
        }

        // An index past the end of itemList, for example index 4 with only four items, throws here
        // and makes the method return null.
        try {
            PricePostBean postBean = new PricePostBean();
            PricePostBean.PriceItemsPostBean onepostBean = new PricePostBean.PriceItemsPostBean();
            PricePostBean.PriceItemsPostBean twopostBean = new PricePostBean.PriceItemsPostBean();
            PricePostBean.PriceItemsPostBean costbean = new PricePostBean.PriceItemsPostBean();
            PricePostBean.PriceItemsPostBean negotiationCostBean = new PricePostBean.PriceItemsPostBean();
            List<PricePostBean.PriceItemsPostBean> postList = new ArrayList<>();
            postBean.setType(type);
            if (repairOneChecked){
                // Example: with rb_repair_2 checked and input_1 "2", index is 1, so
                // itemList.get(1) gets the value "2".
                onepostBean.setId(itemList.get(index).getId());
                onepostBean.setVal(input_1);
                postList.add(onepostBean);
            }
            if (repairTwoChecked){
                twopostBean.setId(itemList.get(3).getId());
                twopostBean.setVal(input_2);
                postList.add(twopostBean);
            }


            if (cb__repair.isChecked()) {
                // This entry sends the item's discount value rather than anything the user typed.
                PriceItemBean item = itemList.get(4);
                costbean.setId(item.getId());
                costbean.setVal(item.getDiscount());
                postList.add(costbean);
            }
            //协商成本
            negotiationCostBean.setId(itemList.get(itemList.size() - 1).getId());
            negotiationCostBean.setVal(getNegotiationCosts() + "");
            postList.add(negotiationCostBean);

            postBean.setItems(postList);
            return postBean;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 获取协商成本
     */
    public int getNegotiationCosts() {
        // Empty text gives 0, and text that is not an int, such as "12.5", is caught and also
        // gives 0.
        try {
            String input_3 = ed_input_repair_3.getText().toString().trim();
            if (TextUtils.isEmpty(input_3)) {
                return 0;
            } else {
                return Integer.parseInt(input_3);
            }
        } catch (Exception e) {
            return 0;
        }
    }

    public String getType() {
        return type;
    }
}
