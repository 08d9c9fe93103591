/*
 * Dialog that collects one rescued vehicle: type, model and use from three bottom option pickers,
 * owner details, plate, weight, remark, an in-vehicle flag and a multi-select grid of rescue
 * projects. The caller passes the four dictionary lists to the constructor, calls setData to
 * inflate and wire the views, and calls setOnClick before the user can confirm. Picker callbacks
 * and the toggle rows write the user's choices into fields. On confirm those fields are checked
 * and copied, with the text inputs, into an AddDvehicleBean, which is handed to the callback
 * together with the dialog.
 */
package com.belrero.jiangxirescuejava.daloig;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlenix.view.widget.Toasty;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.adapter.ProjectsAdapter;
import com.belrero.jiangxirescuejava.bean.AddDvehicleBean;
import com.belrero.jiangxirescuejava.bean.DictBean;
import com.belrero.jiangxirescuejava.widget.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class AddCarDialog extends Dialog {
    private List<DictBean> carTypeList;
    private List<DictBean> carUseList;
    private List<DictBean> carModelList;
    private List<DictBean> projectList;
    private Context context;
    private OptionsPickerView carTypePicker;
    private OptionsPickerView carModelPicker;
    private OptionsPickerView carUsePicker;
    private OnClick onClick;

    /**
     * The projects currently ticked. The same list instance is handed to ProjectsAdapter, and only
     * the adapter's listener below adds or removes entries.
     */
    private List<DictBean> saveProject = new ArrayList<>();

    /**
     * These stay null until the matching picker is confirmed. Only the type is required on
     * confirm, so the model and use ids can reach the bean as null.
     */
    private String selectCarTypeName;
    private String selectCarModelName;
    private String selectCarUseName;
    private String selectCarTypeId;
    private String selectCarModelId;
    private String selectCarUseId;
    /**
     * Starts at "1" and changes only when one of the two option rows is tapped.
     */
    private String is_in = "1";//是否车内救援 1是 0否
    public interface OnClick{
        void doConfirm(AddCarDialog dialog,AddDvehicleBean bean);
    }
    public AddCarDialog(Context context, List<DictBean> carTypeList,
                        List<DictBean> carUseList, List<DictBean> carModelList, List<DictBean> projectList) {
        super(context);
        this.context = context;
        this.carTypeList = carTypeList;
        this.carUseList = carUseList;
        this.carModelList = carModelList;
        this.projectList = projectList;

    }

    /**
     * Builds nothing here; the layout is created in setData, so setData must run before show or
     * the dialog has no content.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Each call inflates a new layout and new pickers. saveProject and the selected ids persist
     * across calls, but the new text views start empty.
     */
    public void setData() {
        initView();
    }

    private void initView() {
        //去掉系统黑框背景
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Inflated with no parent, so the dialog width is set explicitly on the window further
        // down.
        View view = LayoutInflater.from(context).inflate(R.layout.add_car_dialog, null, false);
        setContentView(view);
        Button btn_cancel = view.findViewById(R.id.btn_cancel);
        Button btn_confirm = view.findViewById(R.id.btn_confirm);
        MyGridView gridView = view.findViewById(R.id.myGridView);
        TextView tv_car_type = view.findViewById(R.id.tv_car_type);
        TextView tv_car_model = view.findViewById(R.id.tv_car_model);
        TextView tv_car_use = view.findViewById(R.id.tv_car_use);
        LinearLayout ll_select_one = view.findViewById(R.id.ll_select_one);
        LinearLayout ll_select_two = view.findViewById(R.id.ll_select_two);

        EditText tv_car_total = view.findViewById(R.id.tv_car_total);
        EditText ed_owner_name = view.findViewById(R.id.ed_owner_name);
        EditText ed_owner_phone = view.findViewById(R.id.ed_owner_phone);
        EditText ed_license = view.findViewById(R.id.ed_license);
        EditText ed_description = view.findViewById(R.id.ed_description);
        ImageView iv_select_one = view.findViewById(R.id.iv_select_one);
        ImageView iv_select_two = view.findViewById(R.id.iv_select_two);


        // The pickers are built after the text views are found, because each picker's select
        // listener writes the chosen name into its own text view.
        initCarTypePicker(tv_car_type);
        initCarModelPicker(tv_car_model);
        initCarUsePicker(tv_car_use);
        initProjectList(gridView);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the vehicle type and at least one project are validated. Owner name, phone,
                // plate, weight and remark may all be empty strings.
                if (selectCarTypeId == null || selectCarTypeName == null) {
                    Toasty.warning(context, "车辆类型不能为空").show();
                    return;
                }
                if (saveProject.size() <= 0){
                    Toasty.warning(context, "救援项目不能为空").show();
                    return;
                }
                String ownerName = ed_owner_name.getText().toString();
                String ownerPhone = ed_owner_phone.getText().toString();
                String license = ed_license.getText().toString();
                String remark = ed_description.getText().toString();
                String car_total = tv_car_total.getText().toString();

                AddDvehicleBean bean = new AddDvehicleBean();
                // The model code goes to berescuedcategory, the use code to berescueduserid and
                // the type code to berescuedvehkindid.
                bean.setBerescuedcategory(selectCarModelId);
                bean.setBerescueduserid(selectCarUseId);
                bean.setBerescuedvehicleplate(license);

                bean.setBerescuedvehkindid(selectCarTypeId);
                bean.setBerescuedvehowner(ownerName);
                bean.setCarownphone(ownerPhone);

                // Joins codes and names in the same order, adding the separator only before the
                // last index. For example, projects with codes "A" and "B" and names "X" and "Y"
                // give "A,B" and "X,Y".
                StringBuffer projectIds = new StringBuffer();
                StringBuffer pointid = new StringBuffer();
                for (int i = 0;i<saveProject.size();i++){
                    projectIds.append(saveProject.get(i).getDictcode());
                    pointid.append(saveProject.get(i).getDictname());
                    if (i != saveProject.size() - 1){
                        projectIds.append(",");
                        pointid.append(",");
                    }
                }
                bean.setIs_in(is_in);
                bean.setProjectids(projectIds.toString());
                bean.setProjectnames(pointid.toString());
                bean.setRemark(remark);
                bean.setWeigth(car_total);
                // Throws NullPointerException if setOnClick was never called. The dialog stays
                // open; the callback gets the dialog so it can dismiss it.
                onClick.doConfirm(AddCarDialog.this,bean);
            }
        });

        // The two rows act as a radio pair: each marks its own icon checked, marks the other
        // unchecked and sets is_in.
        ll_select_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_select_one.setImageResource(R.mipmap.add_car_checked);
                iv_select_two.setImageResource(R.mipmap.add_car_unchecked);
                is_in = "1";
            }
        });
        ll_select_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_select_two.setImageResource(R.mipmap.add_car_checked);
                iv_select_one.setImageResource(R.mipmap.add_car_unchecked);
                is_in = "0";
            }
        });
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        // The window width becomes 90% of the screen width, for example 972 px on a 1080 px
        // screen. It is applied after setContentView so that it acts on the real window.
        layoutParams.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.9);
        dialogWindow.setAttributes(layoutParams);

    }

    public void setOnClick(OnClick onClick){
        this.onClick = onClick;
    }

    private void initProjectList(MyGridView gridView) {
        ProjectsAdapter adapter = new ProjectsAdapter(context, R.layout.item_checkbox_project, projectList,saveProject);
        adapter.setListener(new ProjectsAdapter.OnCheckedSlectedListener() {
            @Override
            public void onClick(boolean isSelected,DictBean bean) {
                if (isSelected){
                    // On select, the bean is added only if no entry already has the same dictcode,
                    // so repeated select events don't duplicate it.
                    boolean isExits = false;
                    for (int i = 0; i<saveProject.size();i++){
                        if (saveProject.get(i).getDictcode().equals(bean.getDictcode())){
                            isExits = true;
                            break;
                        }
                    }
                    if (!isExits)
                    saveProject.add(bean);
                }else {
                    // Removal uses List.remove(Object), which matches by DictBean.equals, not by
                    // dictcode as the add check does.
                    saveProject.remove(bean);
                }
            }
        });
        gridView.setAdapter(adapter);
    }

    private void initCarTypePicker(TextView tv_car_type) {
        // The select listener fires only through returnData. It reads carTypeList at the first
        // wheel index and stores that entry's name and code.
        carTypePicker = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                DictBean bean = carTypeList.get(options1);
                tv_car_type.setText(bean.getDictname());
                selectCarTypeName = bean.getDictname();
                selectCarTypeId = bean.getDictcode();
            }
        }).setLayoutRes(R.layout.item_bottom_pickview, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tvSure = v.findViewById(R.id.tv_sure);
                TextView tvHide = v.findViewById(R.id.tv_hide);
                tvSure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData sends the wheel's current position to the select listener
                        // before the picker closes. tv_hide closes without it, so the previous
                        // selection is kept.
                        carTypePicker.returnData();
                        carTypePicker.dismiss();
                    }
                });
                tvHide.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        carTypePicker.dismiss();
                    }
                });
            }
        }).isDialog(true).setOutSideCancelable(true)
                .build();
        // Lets a tap outside the picker dialog close it, which keeps the earlier selection just
        // like tv_hide.
        carTypePicker.setDialogOutSideCancelable();
        carTypePicker.setPicker(carTypeList);

        tv_car_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                carTypePicker.show();
            }
        });
    }

    private void initCarModelPicker(TextView tv_car_model) {
        // Same flow as the type picker, but for carModelList; its result only fills the model
        // fields.
        carModelPicker = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                DictBean bean = carModelList.get(options1);
                tv_car_model.setText(bean.getDictname());
                selectCarModelName = bean.getDictname();
                selectCarModelId = bean.getDictcode();
            }
        }).setLayoutRes(R.layout.item_bottom_pickview, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tvSure = v.findViewById(R.id.tv_sure);
                TextView tvHide = v.findViewById(R.id.tv_hide);
                tvSure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        carModelPicker.returnData();
                        carModelPicker.dismiss();
                    }
                });
                tvHide.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        carModelPicker.dismiss();
                    }
                });
            }
        }).isDialog(true).setOutSideCancelable(true)
                .build();
        carModelPicker.setDialogOutSideCancelable();
        carModelPicker.setPicker(carModelList);

        tv_car_model.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                carModelPicker.show();
            }
        });
    }

    private void initCarUsePicker(TextView tv_car_use) {
        // Same flow again, for carUseList; its result only fills the use fields.
        carUsePicker = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                DictBean bean = carUseList.get(options1);
                tv_car_use.setText(bean.getDictname());
                selectCarUseName = bean.getDictname();
                selectCarUseId = bean.getDictcode();
            }
        }).setLayoutRes(R.layout.item_bottom_pickview, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tvSure = v.findViewById(R.id.tv_sure);
                TextView tvHide = v.findViewById(R.id.tv_hide);
                tvSure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        carUsePicker.returnData();
                        carUsePicker.dismiss();
                    }
                });
                tvHide.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        carUsePicker.dismiss();
                    }
                });
            }
        }).isDialog(true).setOutSideCancelable(true)
                .build();
        carUsePicker.setDialogOutSideCancelable();
        carUsePicker.setPicker(carUseList);

        tv_car_use.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                carUsePicker.show();
            }
        });
    }

}
