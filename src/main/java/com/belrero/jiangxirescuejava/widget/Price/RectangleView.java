/*
 * Inflates a price-entry form with five radio buttons for priced items, a vehicle grid and a
 * quantity field, and turns the checked button and quantity into a PricePostBean. setData labels
 * the buttons from the PriceBean's items in order and replaces the vehicle rows. getMoney finds
 * the first checked button and uses its index to look up the matching item id. show and hide clear
 * the buttons, vehicle checks and quantity before changing visibility.
 */
package com.belrero.jiangxirescuejava.widget.Price;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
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

public class RectangleView extends FrameLayout {

    List<VehiclesBean> baseList;
    /**
     * The five radio buttons in layout order; button i stands for itemList entry i.
     */
    List<RadioButton> btnList;

    TextView tvItemNameTrailer;
    EditText edInputTrailer;
    GridView gvTrailer;
    RadioButton rbTrailer1;
    RadioButton rbTrailer2;
    RadioButton rbTrailer3;
    RadioButton rbTrailer4;
    RadioButton rbTrailer5;


    List<PriceItemBean> itemList;
    public PriceGridAdapter adapter;

    /**
     * Id of the PriceBean from setData, sent as the request type; null before setData runs.
     */
    private String type;

    Context context;

    public RectangleView(Context context)

    {
        this(context, null);
    }

    public RectangleView(Context context, AttributeSet attrs)

    {
        this(context, attrs, 0);
    }

    public RectangleView(Context context, AttributeSet attrs, int defStyleAttr)

    {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    /**
     * The lists and adapter come first because the adapter is constructed around baseList.
     */
    private void init() {
        baseList = new ArrayList<>();
        btnList = new ArrayList<>();
        itemList = new ArrayList<>();


        adapter = new PriceGridAdapter(context, com.belrero.jiangxirescuejava.R.layout.item_work_gridview, baseList);

        View inflate = View.inflate(context, R.layout.activity_workrecord_1, null);
        tvItemNameTrailer = inflate.findViewById(R.id.tv_item_name_trailer);
        gvTrailer = inflate.findViewById(R.id.gv_trailer);
        edInputTrailer = inflate.findViewById(R.id.ed_input_trailer);


        rbTrailer1 = inflate.findViewById(R.id.rb_trailer_1);
        rbTrailer2 = inflate.findViewById(R.id.rb_trailer_2);
        rbTrailer3 = inflate.findViewById(R.id.rb_trailer_3);
        rbTrailer4 = inflate.findViewById(R.id.rb_trailer_4);
        rbTrailer5 = inflate.findViewById(R.id.rb_trailer_5);

        gvTrailer.setVisibility(VISIBLE);
        gvTrailer.setAdapter(adapter);

        // The order here fixes which item each button maps to in setData and getMoney.
        btnList.add(rbTrailer1);
        btnList.add(rbTrailer2);
        btnList.add(rbTrailer3);
        btnList.add(rbTrailer4);
        btnList.add(rbTrailer5);
        this.addView(inflate);
    }

    public void setVehiclesList(List<VehiclesBean> baseList) {

        this.baseList.clear();

        this.baseList.addAll(baseList);
        adapter.notifyDataSetChanged();
    }

    public void setData(PriceBean data, List<VehiclesBean> baseList) {


        List<PriceItemBean> list = data.getItem();
        type = data.getId();
        itemList.clear();
        itemList.addAll(list);
        // Loops over every item, but only five buttons exist; from the sixth item on, btnList.get
        // throws and the catch skips it. With fewer than five items, the remaining buttons keep
        // whatever text they had.
        for (int i = 0; i < list.size(); i++) {
            try {
                PriceItemBean bean = itemList.get(i);
                RadioButton btn = btnList.get(i);
                btn.setText(bean.getItem_name());

                // getMoney takes the index from the button's position in btnList, not from this
                // tag.
                btn.setTag(i);
            } catch (Exception ee) {

            }
        }
        this.baseList.clear();

        this.baseList.addAll(baseList);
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
     * Unchecks each button and each vehicle and empties the quantity; type and itemList stay
     * loaded.
     */
    private void clear() {

        for (RadioButton rb : btnList) {

            rb.setChecked(false);
        }

        for (VehiclesBean vehiclesBean : baseList) {

            vehiclesBean.setCheck(false);
        }

        adapter.notifyDataSetChanged();

        edInputTrailer.setText("");
    }

    /**
     * Returns null, with no message, when no button is checked or the quantity is empty; the
     * trimmed text is sent as typed, without numeric checks. For example, the third button checked
     * and "2" give one item carrying itemList.get(2)'s id and val "2".
     */
    public PricePostBean getMoney() {
        int checkedPostion = -1;
        String vol = "";
        PricePostBean postBean = null;
        vol = edInputTrailer.getText().toString().trim();
        // Takes the lowest checked index; break stops at the first match.
        for (int i = 0; i < btnList.size(); i++) {

            if (btnList.get(i).isChecked()) {
                checkedPostion = i;
                break;
            }
        }

        if (checkedPostion == -1) {

            return postBean;
        }

        if (TextUtils.isEmpty(vol)) {

            return postBean;
        }

        // A checked button with no matching item, such as the fifth button when only four items
        // were loaded, throws in get and gives null.
        try {

            String order = itemList.get(checkedPostion).getId();

            PricePostBean.PriceItemsPostBean postItemBean = null;
            postBean = new PricePostBean();

            postItemBean = new PricePostBean.PriceItemsPostBean();
            List<PricePostBean.PriceItemsPostBean> items = new ArrayList<>();
            postItemBean.setVal(vol);
            postItemBean.setId(order);

            items.add(postItemBean);
            postBean.setType(type);
            postBean.setItems(items);
        } catch (Exception e) {
            return null;
        }

        return postBean;
    }

    public String getType() {
        return type;
    }
}
