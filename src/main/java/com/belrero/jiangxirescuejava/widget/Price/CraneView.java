/*
 * Builds a crane pricing form in which five radio buttons pick the main price item and four check
 * boxes add items 5 to 8. setData labels the buttons and boxes from a PriceBean and loads the
 * vehicle grid. getMoney maps the first checked button and each checked box to a post item, using
 * the item's discount as the value, or the typed amount for the fifth button. show and hide reset
 * every control before changing visibility.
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
import android.widget.TextView;

import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.adapter.PriceGridAdapter;
import com.belrero.jiangxirescuejava.bean.PriceBean;
import com.belrero.jiangxirescuejava.bean.PriceItemBean;
import com.belrero.jiangxirescuejava.bean.PricePostBean;
import com.belrero.jiangxirescuejava.bean.VehiclesBean;

import java.util.ArrayList;
import java.util.List;

public class CraneView extends FrameLayout {
    /**
     * The five radio buttons in item order: a button's index in this list is its index in
     * itemList.
     */
    List<RadioButton> btnList;
    /**
     * The items from the last setData; getMoney reads the main item by button index and the extras
     * at indexes 5 to 8.
     */
    List<PriceItemBean> itemList;
    private String type;
    GridView gvCrane;
    TextView tvItemNameCrane;
    RadioButton rbCrane1;
    RadioButton rbCrane2;
    RadioButton rbCrane3;
    RadioButton rbCrane4;
    RadioButton rbCrane5;
    EditText edInputCrane;
    public PriceGridAdapter adapter;
    List<VehiclesBean> baseList;
    CheckBox cbCrane1;
    CheckBox cbCrane2;
    CheckBox cbCrane3;
    CheckBox cbCrane4;
    LinearLayout llCrane;
    Context context;

    public CraneView(Context context) {
        this(context,null);
    }

    public CraneView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CraneView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }


    private void initView() {
        baseList = new ArrayList<>();
        btnList = new ArrayList<>();
        itemList = new ArrayList<>();
        // Built over baseList itself, so later in-place changes plus notifyDataSetChanged update
        // the grid.
        adapter = new PriceGridAdapter(context,R.layout.item_work_gridview,baseList);
        View view = inflate(context,R.layout.activity_workrecord_3,null);
        tvItemNameCrane = view.findViewById(R.id.tv_item_name_crane);
        gvCrane = view.findViewById(R.id.gv_crane);
        rbCrane1 = view.findViewById(R.id.rb_crane_1);
        rbCrane2 = view.findViewById(R.id.rb_crane_2);
        rbCrane3 = view.findViewById(R.id.rb_crane_3);
        rbCrane4 = view.findViewById(R.id.rb_crane_4);
        rbCrane5 = view.findViewById(R.id.rb_crane_5);
        edInputCrane = view.findViewById(R.id.ed_input_crane);
        llCrane = view.findViewById(R.id.ll_crane);
        cbCrane1 = view.findViewById(R.id.cb_crane_1);
        cbCrane2 = view.findViewById(R.id.cb_crane_2);
        cbCrane3 = view.findViewById(R.id.cb_crane_3);
        cbCrane4 = view.findViewById(R.id.cb_crane_4);


        btnList.add(rbCrane1);
        btnList.add(rbCrane2);
        btnList.add(rbCrane3);
        btnList.add(rbCrane4);
        btnList.add(rbCrane5);

        // Only the fifth button (index 4) reveals llCrane, the row with the typed amount.
        rbCrane5.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked){
                llCrane.setVisibility(VISIBLE);
            }else {
                llCrane.setVisibility(GONE);
            }
        });

        gvCrane.setVisibility(VISIBLE);
        gvCrane.setAdapter(adapter);
        addView(view);



    }
    /**
     * Replaces the vehicles in place and refreshes the grid through the same adapter.
     */
    public void setVehiclesList(List<VehiclesBean> blist){
        baseList.clear();
        baseList.addAll(blist);
        adapter.notifyDataSetChanged();
    }

    /**
     * Needs at least five items: the loop labels one button per item and throws for fewer, outside
     * the try. Each button is tagged with its index.
     */
    public void setData(PriceBean data,List<VehiclesBean> blist){
        List<PriceItemBean> ilist = data.getItem();
        this.type = data.getId();
        itemList.clear();
        itemList.addAll(ilist);
        for (int i=0; i<btnList.size();i++){
            PriceItemBean bean = ilist.get(i);
            RadioButton button = btnList.get(i);
            button.setTag(i);
            button.setText(bean.getItem_name());
        }
        // If index 5 to 8 is missing, the boxes before it keep their labels, the boxes for missing
        // indexes are hidden, and the boxes after the missing index keep no label or tag.
        try {
            PriceItemBean bean2 = ilist.get(5);
            cbCrane1.setText(bean2.getItem_name());
            cbCrane1.setTag(5);
            PriceItemBean bean3 = ilist.get(6);
            cbCrane2.setText(bean3.getItem_name());
            cbCrane2.setTag(6);
            PriceItemBean bean4 = ilist.get(7);
            cbCrane3.setText(bean4.getItem_name());
            cbCrane3.setTag(7);
            PriceItemBean bean5 = ilist.get(8);
            cbCrane4.setText(bean5.getItem_name());
            cbCrane4.setTag(8);
        }catch (Exception e){
            cbCrane1.setVisibility(ilist.size() > 5 ? VISIBLE : GONE);
            cbCrane2.setVisibility(ilist.size() > 6 ? VISIBLE : GONE);
            cbCrane3.setVisibility(ilist.size() > 7 ? VISIBLE : GONE);
            cbCrane4.setVisibility(ilist.size() > 8 ? VISIBLE : GONE);
        }

       // Clears baseList first, so repeated calls replace the vehicles instead of piling them up.
       baseList.clear();
       baseList.addAll(blist);
         adapter.notifyDataSetChanged();

    }
    /**
     * Clears first, so each display starts with no button, box or amount selected.
     */
    public void show(){
        clear();
        setVisibility(VISIBLE);
    }

    public void hide(){
        clear();
        setVisibility(GONE);
    }

    /**
     * Resets the radio buttons, the typed amount and all four check boxes.
     */
    private void clear() {
        for (RadioButton button : btnList) {
            button.setChecked(false);
        }
        llCrane.setVisibility(GONE);
        edInputCrane.setText("");
        cbCrane1.setChecked(false);
        cbCrane2.setChecked(false);
        cbCrane3.setChecked(false);
        cbCrane4.setChecked(false);
    }

    /**
     * Picks the first checked radio button. For example, with button 2, cbCrane1 and cbCrane3
     * checked, the items are itemList[2], [5] and [7], each with its own discount as the value.
     */
    public PricePostBean getMoney() {

        String input = edInputCrane.getText().toString().trim();
        int select = -1;
        for (int i=0;i<btnList.size();i++){
            RadioButton button = btnList.get(i);
            if (button.isChecked()){
                select = i;
                break;
            }
        }
        if (select==-1) return null;
        // The fifth button needs a typed amount; without one the method returns null with no
        // message.
        if (select==4 && TextUtils.isEmpty(input)) return null;
        try {
            PricePostBean all = new PricePostBean();
            PricePostBean.PriceItemsPostBean item = new PricePostBean.PriceItemsPostBean();
            PricePostBean.PriceItemsPostBean item2 = new PricePostBean.PriceItemsPostBean();
            PricePostBean.PriceItemsPostBean item3 = new PricePostBean.PriceItemsPostBean();
            PricePostBean.PriceItemsPostBean item4 = new PricePostBean.PriceItemsPostBean();
            PricePostBean.PriceItemsPostBean item5 = new PricePostBean.PriceItemsPostBean();
            List<PricePostBean.PriceItemsPostBean> list = new ArrayList<>();
            all.setType(type);
            PriceItemBean jsonBean = itemList.get(select);
            item.setId(jsonBean.getId());
            if (select==4) {
                item.setVal(input);
            }else item.setVal(jsonBean.getDiscount());
            list.add(item);
            if (cbCrane1.isChecked()){
                jsonBean =itemList.get(5);
                item2.setId(jsonBean.getId());
                item2.setVal(jsonBean.getDiscount());
                list.add(item2);
            }
            if (cbCrane2.isChecked()){
                jsonBean =itemList.get(6);
                item3.setId(jsonBean.getId());
                item3.setVal(jsonBean.getDiscount());
                list.add(item3);
            }
            if (cbCrane3.isChecked()){
                jsonBean =itemList.get(7);
                item4.setId(jsonBean.getId());
                item4.setVal(jsonBean.getDiscount());
                list.add(item4);
            }
            if (cbCrane4.isChecked()){
                jsonBean =itemList.get(8);
                item5.setId(jsonBean.getId());
                item5.setVal(jsonBean.getDiscount());
                list.add(item5);
            }
            all.setItems(list);

            return all;
        }catch (Exception e){
            return null;
        }
    }

    public String getType(){
        return  type;
    }

    /**
     * Reports cbCrane1, which holds item 5, as the string "1" or "0".
     */
    public String isExplosive() {
        if (cbCrane1.isChecked()){
            return "1";
        }
        return "0";
    }
}
