/*
 * Builds a crane pricing form inside a FrameLayout, fills it from a PriceBean and turns the user's
 * choices into a PricePostBean. setData copies the first five price items into btnList, which is
 * the option list of a bottom wheel picker, and binds items 5 to 9 to check boxes. Choosing an
 * option in the picker stores its index in position. getMoney then reads position, the two text
 * inputs and the boxes to build the post items. The vehicle grid shows baseList through one
 * adapter, and show and hide reset the inputs each time the form is switched.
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

// CraneNewView含有inflate！
public class CraneNewView extends FrameLayout {
    /**
     * The first five price items, used as the picker's options. The same list object is handed to
     * showPop, so the selection listener reads whatever the latest setData put in it.
     */
    List<PriceItemBean> btnList;
    /**
     * All items from the last setData. getMoney indexes it by position and by the fixed indexes 5
     * to 9, which match the check box tags.
     */
    List<PriceItemBean> itemList;
    private String type;
    GridView gvCrane;
    EditText edInputCrane;

    public PriceGridAdapter adapter;
    List<VehiclesBean> baseList;
    CheckBox cbCrane1;
    CheckBox cbCrane2;
    CheckBox cbCrane3;
    CheckBox cbCrane4;
    CheckBox cbCrane5;
    LinearLayout llCrane;
    LinearLayout llCrane2;
    TextView tvItemNameCrane;
    RecyclerView recyclerView;
    Context context;
    EditText ed_input_total;
    /**
     * Index of the picker choice in btnList and itemList, or -1 while nothing is chosen. Choice 4
     * is the one that shows llCrane and takes a typed value.
     */
    int position=-1;
    private OptionsPickerView pvCustomOptions;
    TextView tv_rectangle_type;

    EditText edInputCrane2;
    public CraneNewView(Context context) {
        this(context,null);
    }

    public CraneNewView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * The two shorter constructors both end here, so initView runs once per instance.
     */
    public CraneNewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }


    private void initView() {
        baseList = new ArrayList<>();
        btnList = new ArrayList<>();
        itemList = new ArrayList<>();
        // The adapter wraps baseList itself. Later clear/add calls followed by
        // notifyDataSetChanged refresh the grid without building a new adapter.
        adapter = new PriceGridAdapter(context,R.layout.item_work_gridview,baseList);

        // Inflated with no parent; addView below attaches it as this layout's child.
        View view = inflate(context,R.layout.activity_workrecord_crane,null);
        tvItemNameCrane = view.findViewById(R.id.tv_item_name_crane);
        gvCrane = view.findViewById(R.id.gv_crane);
        edInputCrane = view.findViewById(R.id.ed_input_crane);
        edInputCrane2 = view.findViewById(R.id.ed_input_crane2);
        tv_rectangle_type = view.findViewById(R.id.tv_rectangle_type);
        llCrane = view.findViewById(R.id.ll_crane);
        llCrane2 = view.findViewById(R.id.ll_crane2);
        cbCrane1 = view.findViewById(R.id.cb_crane_1);
        cbCrane2 = view.findViewById(R.id.cb_crane_2);
        cbCrane3 = view.findViewById(R.id.cb_crane_3);
        cbCrane4 = view.findViewById(R.id.cb_crane_4);
        cbCrane5 = view.findViewById(R.id.cb_crane_5);
        ed_input_total = view.findViewById(R.id.ed_input_total);

        gvCrane.setVisibility(VISIBLE);
        gvCrane.setAdapter(adapter);
        addView(view);
        // The lambda reads pvCustomOptions only when clicked, and showPop on the next line assigns
        // it first.
        tv_rectangle_type.setOnClickListener(v -> pvCustomOptions.show());
        // btnList is still empty here; setData fills the same list object later.
        showPop(tv_rectangle_type,btnList);
    }

    /**
     * Copies each vehicle into the existing baseList, so the adapter keeps the list it was built
     * with.
     */
    public void setVehiclesList(List<VehiclesBean> blist){
        baseList.clear();
        for (VehiclesBean bean:blist){
            baseList.add(bean);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * getItem() must return at least five items: the loop below throws for fewer, and that loop is
     * outside the try. For example, with ten items, btnList gets items 0 to 4 and the boxes get
     * items 5 to 9.
     */
    public void setData(PriceBean data,List<VehiclesBean> blist){
        List<PriceItemBean> ilist = data.getItem();
        this.type = data.getId();
        itemList.clear();
        itemList.addAll(ilist);
        btnList.clear();
        for (int i=0; i<5;i++){
            btnList.add(itemList.get(i));
        }

        // If an index from 5 to 9 is missing, the boxes after that point keep no text, tag or
        // listener, and the boxes whose index is missing are hidden.
        try {
            PriceItemBean bean2 = ilist.get(5);
            cbCrane1.setText(bean2.getItem_name());
            cbCrane1.setTag(5);
            PriceItemBean bean3 = ilist.get(6);
            cbCrane2.setText(bean3.getItem_name());
            cbCrane2.setTag(6);
            // llCrane2, which holds the second input, is shown only while cbCrane2 is checked.
            cbCrane2.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    llCrane2.setVisibility(View.VISIBLE);
                }else {
                    llCrane2.setVisibility(View.GONE);
                }
            });
            PriceItemBean bean6 = ilist.get(9);
            cbCrane5.setText(bean6.getItem_name());
            cbCrane5.setTag(9);
            PriceItemBean bean4 = ilist.get(7);
            cbCrane3.setText(bean4.getItem_name());
            cbCrane3.setTag(7);
            // cbCrane3 and cbCrane4 exclude each other: checking one unchecks the other, and
            // unchecking needs no action.
            cbCrane3.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    cbCrane4.setChecked(false);
                }
            });
            PriceItemBean bean5 = ilist.get(8);
            cbCrane4.setText(bean5.getItem_name());
            cbCrane4.setTag(8);
            cbCrane4.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    cbCrane3.setChecked(false);
                }
            });
        }catch (Exception e){
            cbCrane1.setVisibility(ilist.size() > 5 ? VISIBLE : GONE);
            cbCrane3.setVisibility(ilist.size() > 7 ? VISIBLE : GONE);
            cbCrane4.setVisibility(ilist.size() > 8 ? VISIBLE : GONE);
            cbCrane5.setVisibility(ilist.size() > 9 ? VISIBLE : GONE);
        }

       // Like setVehiclesList, this replaces the grid contents in place, keeping the same list
       // object.
       baseList.clear();
       baseList.addAll(blist);
         adapter.notifyDataSetChanged();

    }

    /**
     * Clears before showing, so an earlier choice never carries into a new display.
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
     * Resets the picker choice and inputs but leaves cbCrane5 and edInputCrane2 as they were.
     */
    private void clear() {
        position = -1;
        llCrane.setVisibility(GONE);
        edInputCrane.setText("");
        ed_input_total.setText("");
        tv_rectangle_type.setText("");
        cbCrane1.setChecked(false);
        cbCrane2.setChecked(false);
        cbCrane3.setChecked(false);
        cbCrane4.setChecked(false);
    }

    /**
     * Returns null when nothing is chosen, when a needed input is empty, or when an index lookup
     * fails. For example, with position 4, input "3", and cbCrane2 checked with "2", the items are
     * itemList[4] with value "3" and itemList[6] with value "2".
     */
    public PricePostBean getMoney() {
        String input = edInputCrane.getText().toString().trim();
        String input2 = edInputCrane2.getText().toString().trim();
        // This check comes first, so if both inputs are empty with cbCrane2 checked, the toast is
        // shown once here and the method returns.
        if (position==4 && cbCrane2.isChecked() && TextUtils.isEmpty(input2)){
            ToastUtil.showMsg("请补充完整内容");
            return null;
        }
        if (position==-1) return null;
        if (position==4 && TextUtils.isEmpty(input)) {
            ToastUtil.showMsg("请补充完整内容");
            return null;
        }
        // Any exception in here, such as itemList being shorter than 10 while cbCrane5 is checked,
        // yields null rather than a partial result.
        try {
            PricePostBean all = new PricePostBean();

            PricePostBean.PriceItemsPostBean item = new PricePostBean.PriceItemsPostBean();
            PricePostBean.PriceItemsPostBean item2 = new PricePostBean.PriceItemsPostBean();
            PricePostBean.PriceItemsPostBean item3 = new PricePostBean.PriceItemsPostBean();
            PricePostBean.PriceItemsPostBean item4 = new PricePostBean.PriceItemsPostBean();
            PricePostBean.PriceItemsPostBean item5 = new PricePostBean.PriceItemsPostBean();
            PricePostBean.PriceItemsPostBean item6 = new PricePostBean.PriceItemsPostBean();
            List<PricePostBean.PriceItemsPostBean> list = new ArrayList<>();

            all.setType(type);
            // The chosen item always comes first. Its value is the trimmed typed amount for choice
            // 4 and "1" for any other choice.
            item.setId(itemList.get(position).getId());
            if (position==4) {
                item.setVal(input);
            }else item.setVal("1");
            list.add(item);
            if (cbCrane1.isChecked()){
                item2.setId(itemList.get(5).getId());
                item2.setVal("1");
                list.add(item2);
            }
            if (cbCrane2.isChecked()){
                item3.setId(itemList.get(6).getId());
                // For choice 4 the raw, untrimmed text of edInputCrane2 is sent; otherwise "1".
                item3.setVal(position==4?edInputCrane2.getText().toString():"1");
                list.add(item3);
            }
            // Items are added in the order 6, 9, 7, 8 after item 5, not in index order.
            if (cbCrane5.isChecked()){
                item6.setId(itemList.get(9).getId());
                item6.setVal("1");
                list.add(item6);
            }
            if (cbCrane3.isChecked()){
                item4.setId(itemList.get(7).getId());
                item4.setVal("1");
                list.add(item4);
            }
            if (cbCrane4.isChecked()){
                item5.setId(itemList.get(8).getId());
                item5.setVal("1");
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
    public void setTotal(String total) {
        ed_input_total.setText(total);
    }
    /**
     * Builds the bottom picker once over the given list. The select listener updates position, the
     * label and which extra boxes are visible.
     */
    private void showPop(TextView tv, List<PriceItemBean> list) {

        //条件选择器
        pvCustomOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                position = options1;
                PriceItemBean toll = list.get(position);

                tv.setText(toll.getItem_name());
                // Choice 4 swaps cbCrane5 for cbCrane2 and shows the input row. Any other choice
                // does the reverse and also hides llCrane2. Both branches uncheck both boxes so
                // nothing hidden stays selected.
                if (position == 4) {
                    llCrane.setVisibility(VISIBLE);
                    cbCrane2.setVisibility(VISIBLE);
                    cbCrane5.setVisibility(GONE);
                    cbCrane5.setChecked(false);
                    cbCrane2.setChecked(false);
                } else {
                    llCrane.setVisibility(GONE);
                    llCrane2.setVisibility(GONE);
                    cbCrane2.setVisibility(GONE);
                    cbCrane5.setVisibility(VISIBLE);
                    cbCrane2.setChecked(false);
                    cbCrane5.setChecked(false);
                }
            }
        })
                .setLayoutRes(R.layout.item_bottom_pickview, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        //自定义布局中的控件初始化及事件处理
                        final TextView tv_sure = v.findViewById(R.id.tv_sure);
                        final TextView tv_hide = v.findViewById(R.id.tv_hide);
                        tv_sure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // returnData passes the current wheel selection to the select
                                // listener above, which sets position; dismiss then closes the
                                // picker.
                                pvCustomOptions.returnData();
                                pvCustomOptions.dismiss();
                            }
                        });
                        tv_hide.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Cancel closes the picker without calling the listener, so
                                // position keeps its previous value.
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
     * Delegates to the grid adapter over baseList, passing the flag through unchanged.
     */
    public String getCheckNums(String single_vehicleflg) {
        return adapter.getCheck(single_vehicleflg);
    }

    public String getIDs() {
        return adapter.getIDs();
    }
}
