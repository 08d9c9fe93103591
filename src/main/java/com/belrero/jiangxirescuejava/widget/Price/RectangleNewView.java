/*
 * Inflates a price-entry form with a vehicle grid and a picker of priced items, then turns the
 * picked item and the typed quantity into a PricePostBean. setData loads the item list, copies its
 * first five entries into the list behind the picker, and replaces the vehicle rows. The picker's
 * select callback stores the chosen index in position and shows the item name. getMoney reads
 * position and the quantity field to build a one-item request, and show and hide reset this state
 * before changing visibility. Vehicle checks live on the VehiclesBean objects and are read back
 * through the adapter by getCheckNums and getIDs.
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

public class RectangleNewView extends FrameLayout {

    /**
     * Filled in place and never reassigned, because this same list object is handed to the adapter
     * in init.
     */
    List<VehiclesBean> baseList;
    /**
     * Holds at most the first five entries of itemList, in the same order, and is the list given
     * to the picker, so a picker index is also a valid index into itemList.
     */
    List<PriceItemBean> btnList;

    GridView gvTrailer;


    /**
     * Full item list from the last setData; getMoney looks up the picked item's id here.
     */
    List<PriceItemBean> itemList;
    public PriceGridAdapter adapter;

    private OptionsPickerView pvCustomOptions;

    RecyclerView recyclerView;

    /**
     * Id of the PriceBean from setData, sent back as the request type; stays empty until setData
     * runs.
     */
    String type = "";
    EditText ed_input_trailer;
    EditText ed_input_total;
    /**
     * Index picked in the picker, or -1 when nothing is picked; clear sets it back to -1.
     */
    int position = -1;
    Context context;
    TextView tv_rectangle_type;

    List<ItemSelected> IsList;

    public RectangleNewView(Context context, AttributeSet attrs, int defStyleAttr)

    {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    public RectangleNewView(Context context)

    {
        this(context, null);
    }

    public RectangleNewView(Context context, AttributeSet attrs)

    {
        this(context, attrs, 0);
    }

    /**
     * The lists and adapter are created before inflating because the adapter and the picker are
     * built around these list objects.
     */
    private void init() {
        baseList = new ArrayList<>();
        btnList = new ArrayList<>();
        itemList = new ArrayList<>();
        IsList = new ArrayList<>();

        adapter = new PriceGridAdapter(context, com.belrero.jiangxirescuejava.R.layout.item_work_gridview, baseList);

        View inflate = View.inflate(context, R.layout.activity_workrecord_rectangle, null);
        gvTrailer = inflate.findViewById(R.id.gv_trailer);

        tv_rectangle_type = inflate.findViewById(R.id.tv_rectangle_type);
        ed_input_trailer = inflate.findViewById(R.id.ed_input_trailer);
        ed_input_total = inflate.findViewById(R.id.ed_input_total);

        gvTrailer.setVisibility(VISIBLE);
        gvTrailer.setAdapter(adapter);
        // pvCustomOptions is only assigned by showPop further down, but that runs before init
        // returns, so it is set by the time a click arrives.
        tv_rectangle_type.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                pvCustomOptions.show();
            }
        });

        // The picker is handed btnList while it is still empty; setData fills that list later.
        showPop(tv_rectangle_type, btnList);

        this.addView(inflate);
    }

    /**
     * Copies the given vehicles into the adapter's list one by one; a null argument makes the
     * for-each throw.
     */
    public void setVehiclesList(List<VehiclesBean> baseList) {
        this.baseList.clear();

        for (VehiclesBean vehiclesBean : baseList) {

            this.baseList.add(vehiclesBean);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * data.getItem() must not be null, since addAll on null throws before the vehicle rows are
     * replaced.
     */
    public void setData(PriceBean data, List<VehiclesBean> baseList) {


        List<PriceItemBean> list = data.getItem();
        type = data.getId();
        itemList.clear();
        itemList.addAll(list);
        btnList.clear();
        // Takes up to five items; with fewer, get throws IndexOutOfBoundsException and the catch
        // skips that index, so three items leave btnList with three entries.
        for (int i = 0; i < 5; i++) {
            try {
                btnList.add(itemList.get(i));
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
     * Unchecks every vehicle, empties the quantity, total and picked-type text, and sets position
     * back to -1, so a reopened form starts with nothing picked.
     */
    private void clear() {

        for (VehiclesBean vehiclesBean : baseList) {

            vehiclesBean.setCheck(false);
        }

        adapter.notifyDataSetChanged();

        ed_input_trailer.setText("");
        ed_input_total.setText("");
        tv_rectangle_type.setText("");
        position = -1;
    }

    public EditText getEd_input_trailer() {
        return ed_input_trailer;
    }

    /**
     * Returns null with a toast message when no item is picked or the quantity is empty, zero or
     * not an integer. For example, position 2 and "3" give one item carrying itemList.get(2)'s id
     * and val "3"; the trimmed text is sent, not the parsed number.
     */
    public PricePostBean getMoney() {


        String vol = ed_input_trailer.getText().toString().trim();
        // parseInt throws on non-numeric input such as "1.5"; such input is treated like a
        // missing quantity.
        boolean invalid;
        try {
            invalid = position == -1 || TextUtils.isEmpty(vol) || Integer.parseInt(vol) == 0;
        } catch (NumberFormatException e) {
            invalid = true;
        }
        if (invalid) {

            ToastUtil.showMsg("请补充完整内容");
            return null;
        }

        // Any failure while building, such as a position past the end of itemList, gives null
        // without a toast.
        PricePostBean postBean = null;
        try {

            PricePostBean.PriceItemsPostBean postItemBean = null;
            postBean = new PricePostBean();

            postItemBean = new PricePostBean.PriceItemsPostBean();
            List<PricePostBean.PriceItemsPostBean> items = new ArrayList<>();
            postItemBean.setVal(vol);
            postItemBean.setId(itemList.get(position).getId());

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

    /**
     * Only fills the displayed total; getMoney does not read it.
     */
    public void setTotal(String Total) {
        ed_input_total.setText(Total);
    }

    /**
     * Builds the bottom picker once. The custom layout's confirm button calls returnData and then
     * dismisses, while cancel only dismisses and leaves position as it was.
     */
    private void showPop(TextView tv, final List<PriceItemBean> list) {

        pvCustomOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener()

        {


            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                position = options1;
                // list is btnList, so options1 also indexes itemList in getMoney.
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
     * This method and getIDs read the vehicle rows through the adapter; clear resets those rows'
     * check flags.
     */
    public String getCheckNums(String First) {

        return adapter.getCheck(First);
    }

    public String getIDs() {

        return adapter.getIDs();
    }

    /**
     * Holds an id, mile text and item name; the constructor leaves item_name null until
     * setItem_name is called.
     */
    class ItemSelected {

        private int id;
        private String mile;
        private String item_name;

        ItemSelected(int id, String mile) {

            this.id = id;
            this.mile = mile;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getMile() {
            return mile;
        }

        public void setMile(String mile) {
            this.mile = mile;
        }

        public String getItem_name() {
            return item_name;
        }

        public void setItem_name(String item_name) {
            this.item_name = item_name;
        }
    }
}
