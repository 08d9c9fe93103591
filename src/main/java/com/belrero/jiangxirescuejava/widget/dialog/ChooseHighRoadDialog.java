/*
 * Collects an expressway, a travel direction and a two-part stake number in a dialog, then hands
 * them to the caller through OnClick.confirm. The caller must call setData to inflate the layout
 * and build the road picker. Choosing a road clears any direction and fires checkHighRoad, after
 * which the caller supplies that road's directions through setDirectionBeanList. The chosen names
 * and ids live in fields shared by the picker listeners and the confirm button, which checks them
 * in order before reporting.
 */
package com.belrero.jiangxirescuejava.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zenlenix.view.widget.Toasty;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.bean.DirectionBean;
import com.belrero.jiangxirescuejava.bean.HighRoadBean;

import java.util.ArrayList;
import java.util.List;

public class ChooseHighRoadDialog extends Dialog {
    private Context context;
    /**
     * Road options shown by the road picker, replaced by the constructor argument; the select
     * listener indexes it by the first wheel position.
     */
    private List<HighRoadBean> highRoadBeanList = new ArrayList<>();
    private OptionsPickerView highRoadPicker ;

    private List<DirectionBean> directionBeanList = new ArrayList<>();
    private OptionsPickerView directionPicker;
    /**
     * Current selection, where null means not chosen yet, which the confirm button checks. Picking
     * a new road resets the two direction fields to null.
     */
    private String roadname,roadno,directionname,directionno;
    /**
     * Kept as a field because setDirectionBeanList, called after initView, writes the chosen
     * direction into it and attaches the picker opener to it.
     */
    private TextView tv_road_direction;

    public ChooseHighRoadDialog(Context context,List<HighRoadBean> highRoadBeanList) {
        super(context);
        this.context = context;
        this.highRoadBeanList = highRoadBeanList;
    }

    /**
     * Adds nothing here; the content view is only set in initView, reached through setData.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Must run before setDirectionBeanList, since it inflates the views and assigns
     * tv_road_direction.
     */
    public void setData(){
        initView();
    }

    /**
     * Rebuilds the direction picker on each call, so a later list fully replaces the earlier one,
     * and the select listener reads from this call's list. tv_road_direction must already be
     * assigned by setData, or the click-listener line has no view to work on.
     */
    public void setDirectionBeanList(List<DirectionBean> directionBeanList){

        (directionPicker = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Single-level picker, so only options1 matters; picking the second of two entries
                // stores the second bean's text and code.
                DirectionBean directionBean = directionBeanList.get(options1);
                tv_road_direction.setText(directionBean.getDirectionStr());
                directionname = directionBean.getDirectionStr();
                directionno = directionBean.getDirection();
            }
        }).setLayoutRes(R.layout.item_bottom_pickview, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tv_sure = v.findViewById(R.id.tv_sure);
                TextView tv_hide = v.findViewById(R.id.tv_hide);
                tv_sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData passes the wheel's current position to the select listener
                        // above, so a direction is stored only when the confirm view is tapped;
                        // the hide view just closes.
                        directionPicker.returnData();
                        directionPicker.dismiss();
                    }
                });
                tv_hide.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        directionPicker.dismiss();
                    }
                });
            }
        }).isDialog(true).setOutSideCancelable(true).build())
                .setDialogOutSideCancelable();
        directionPicker.setPicker(directionBeanList);
        tv_road_direction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                directionPicker.show();
            }
        });
    }

    private void initView() {
        // Transparent window background so only the inflated layout's own background shows.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_choose_high_road, null, false);
        setContentView(view);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Sizes the dialog to 95% of the screen width, e.g. a 1080 px screen gives (int)(1080 *
        // 0.95) = 1026 px.
        lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.95);
        dialogWindow.setAttributes(lp);

        Button btnCancel = view.findViewById(R.id.btn_cancel);
        Button btnConfirm = view.findViewById(R.id.btn_confirm);
        TextView tv_road_name = view.findViewById(R.id.tv_road_name);
        tv_road_direction = view.findViewById(R.id.tv_road_direction);
        EditText tv_point_number = view.findViewById(R.id.tv_point_number);
        EditText tv_point_number2 = view.findViewById(R.id.tv_point_number2);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        (highRoadPicker = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    HighRoadBean highRoadBean = highRoadBeanList.get(options1);
                    tv_road_name.setText(highRoadBean.getName());
                    roadname = highRoadBean.getName();
                    roadno = highRoadBean.getId();
                    // A direction belongs to the previous road, so it is cleared here and must be
                    // picked again from the list the caller supplies after checkHighRoad.
                    directionname = null;
                    directionno = null;
                    tv_road_direction.setText("");
                    if (onClick != null){
                        onClick.checkHighRoad(highRoadBean);
                    }
            }
        }).setLayoutRes(R.layout.item_bottom_pickview, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tv_sure = v.findViewById(R.id.tv_sure);
                TextView tv_hide = v.findViewById(R.id.tv_hide);
                tv_sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        highRoadPicker.returnData();
                        highRoadPicker.dismiss();
                    }
                });
                tv_hide.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        highRoadPicker.dismiss();
                    }
                });
            }
        }).isDialog(true).setOutSideCancelable(true).build())
                .setDialogOutSideCancelable();
        highRoadPicker.setPicker(highRoadBeanList);
        tv_road_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                highRoadPicker.show();
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, the confirm button does nothing and the dialog stays open.
                if (onClick != null){
                    // Checks run in the order road, direction, stake number, and only the first
                    // failing one shows its warning toast.
                    if (roadname == null || roadno == null){
                        Toasty.warning(getContext(),"请选择高速公路").show();
                    }else {
                        if(directionname == null || directionno == null){
                            Toasty.warning(getContext(),"请选择行驶方向").show();
                        }else {
                            if(tv_point_number.getText().toString().equals("") || tv_point_number2.getText().toString().equals("")){
                                Toasty.warning(getContext(),"请填写所在桩号").show();
                            }else {
                                // Joins the integer and decimal parts with a dot, e.g. 123 and 45
                                // become "123.45"; both parts are non-empty by this point.
                                String pointNumber = tv_point_number.getText().toString()+"."+tv_point_number2.getText().toString();
                                onClick.confirm(roadname,roadno,directionname,directionno,pointNumber);
                                dismiss();
                            }
                        }
                    }
                }
            }
        });
    }

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    private OnClick onClick;
    /**
     * Callbacks to the owner: confirm receives the validated selection, and checkHighRoad fires on
     * every road pick so the owner can load that road's directions.
     */
    public interface OnClick{
        void cancel();
        void confirm(String roadname,String roadno,String directionname,String directionno,String pointNumber);
        void checkHighRoad(HighRoadBean highRoadBean);
    }
}
