/*
 * Builds two popup lists from one layout, one for rescue vehicles and one for same-point cars, and
 * forwards their item clicks and dismissals to one OnClickAndDismissListener. The constructor
 * creates both windows and adapters once, over list instances that setData and setCarList later
 * refill. Callers show the windows through the two window getters. An item click notifies the
 * listener before dismissing, so onClick or onPeoPouClick comes before onDismiss.
 */
package com.belrero.jiangxirescuejava.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.adapter.PopupPeopleRecyclerAdapter;
import com.belrero.jiangxirescuejava.adapter.PopupRecyclerAdapter;
import com.belrero.jiangxirescuejava.bean.RescueVehicleBean;
import com.belrero.jiangxirescuejava.bean.SamePointCarBean;

import java.util.ArrayList;
import java.util.List;

public class PopupWindowRescueDetail {
    Context context;
    PopupWindow popupWindow;
    private PopupWindow peoplePopupWindow;
    PopupRecyclerAdapter adapter;
    private PopupPeopleRecyclerAdapter carAdapter;
    /**
     * Created once in the constructor and passed to the adapters; setData and setCarList refill
     * these same instances rather than replacing them.
     */
    List<RescueVehicleBean> list;
    List<SamePointCarBean> carList;
    /**
     * Shared by both popups and may be null, so every callback checks it first.
     */
    private OnClickAndDismissListener listener;

    /**
     * The lists must exist before initView and initPeoplePop run, because both hand them to their
     * adapters.
     */
    public PopupWindowRescueDetail(Context context) {
        this.context = context;
        list = new ArrayList<>();
        carList = new ArrayList<>();
        initView();
        initPeoplePop();
    }

    private void initView() {
        View contentView = View.inflate(context, R.layout.item_bottom_view, null);
        // Full width and a fixed height of 600 pixels, however many rows the list holds.
        popupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, 600);
        popupWindow.setContentView(contentView);
        // A transparent background, together with the outside-touchable and focusable settings,
        // lets a tap outside the window close it.
        ColorDrawable dw = new ColorDrawable(0);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);

        RecyclerView rv_content = contentView.findViewById(R.id.rv_content);
        TextView tv_hide = contentView.findViewById(R.id.tv_hide);
        tv_hide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        // Fires however the window closes, such as through the hide button, an outside tap or an
        // item click.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (listener != null) {
                    listener.onDismiss();
                }
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        adapter = new PopupRecyclerAdapter(context, list);
        rv_content.setLayoutManager(layoutManager);
        rv_content.setAdapter(adapter);

        adapter.setOnClickListener(new PopupRecyclerAdapter.OnClickListener() {
            @Override
            public void onClick(RescueVehicleBean bean, int position) {
                if (listener != null) {
                    listener.onClick(bean, position);
                }
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Mirrors initView for the car list; besides the adapter type and the onPeoPouClick callback,
     * the only difference is the title set on tv_top.
     */
    private void initPeoplePop() {
        View contentView = View.inflate(context, R.layout.item_bottom_view, null);
        peoplePopupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, 600);
        peoplePopupWindow.setContentView(contentView);
        ColorDrawable dw = new ColorDrawable(0);
        peoplePopupWindow.setBackgroundDrawable(dw);
        peoplePopupWindow.setOutsideTouchable(true);
        peoplePopupWindow.setFocusable(true);

        RecyclerView rv_content = contentView.findViewById(R.id.rv_content);
        TextView tv_hide = contentView.findViewById(R.id.tv_hide);
        TextView tv_top = contentView.findViewById(R.id.tv_top);
        tv_top.setText("选择车辆");
        tv_hide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                peoplePopupWindow.dismiss();
            }
        });
        // Calls the same listener.onDismiss as the vehicle popup, so the listener cannot tell
        // which window closed.
        peoplePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (listener != null) {
                    listener.onDismiss();
                }
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        carAdapter = new PopupPeopleRecyclerAdapter(context, carList);
        rv_content.setLayoutManager(layoutManager);
        rv_content.setAdapter(carAdapter);

        carAdapter.setOnClickListener(new PopupPeopleRecyclerAdapter.OnClickListener() {
            @Override
            public void onClick(SamePointCarBean bean, int position) {
                if (listener != null) {
                    listener.onPeoPouClick(bean, position);
                }
                peoplePopupWindow.dismiss();
            }
        });
    }

    /**
     * The list is cleared first, so a null argument throws at addAll after the old items are
     * already gone; no adapter notification happens here.
     */
    public void setData(List<RescueVehicleBean> list) {
        this.list.clear();
        this.list.addAll(list);
    }

    /**
     * Same in-place refill for the car popup's list.
     */
    public void setCarList(List<SamePointCarBean> list) {
        this.carList.clear();
        this.carList.addAll(list);
    }

    public PopupRecyclerAdapter getAdapter() {
        return adapter;
    }

    public PopupPeopleRecyclerAdapter getCarAdapter() {
        return carAdapter;
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public PopupWindow getPeoplePopupWindow() {
        return peoplePopupWindow;
    }

    public void setOnClickAndDismissListener(OnClickAndDismissListener listener) {
        this.listener = listener;
    }

    /**
     * onClick and onPeoPouClick receive the clicked bean and its adapter position from their
     * popup; onDismiss carries no argument.
     */
    public interface OnClickAndDismissListener {
        void onClick(RescueVehicleBean bean, int position);

        void onPeoPouClick(SamePointCarBean bean, int position);

        void onDismiss();
    }
}
