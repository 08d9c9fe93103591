/*
 * Collects the fields of a self-created rescue work order and hands them to the presenter for
 * submission. On start it fills a checkbox grid of rescue projects from the local database, then
 * asks the presenter for roads, rescue types, dispatchable vehicles, rescued-vehicle categories
 * and project types. It also builds one bottom picker per selectable field. Each picker writes a
 * display name into its TextView's text and the matching code into that view's tag. The contract
 * getters read those texts, tags and the plain input fields back when presenter.buildWork()
 * assembles the order. Checked projects collect in datas and are joined into comma-separated code
 * and name strings, and the direction picker only has options after a road has been picked.
 */
package com.belrero.jiangxirescuejava.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenlenix.dao.buildwork.ResuceProjectInfo;
import com.zenlenix.dao.gen.ResuceProjectInfoDao;
import com.zenlenix.view.widget.Toasty;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.GsonBuilder;
import com.belrero.jiangxirescuejava.JXApp;
import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.adapter.BuildWorkRecordAdapter;
import com.belrero.jiangxirescuejava.base.BaseActivity;
import com.belrero.jiangxirescuejava.bean.RescueProjectBean;
import com.belrero.jiangxirescuejava.bean.ResuceCarTypeBean;
import com.belrero.jiangxirescuejava.bean.ResuceTypeBean;
import com.belrero.jiangxirescuejava.bean.RoadBean;
import com.belrero.jiangxirescuejava.bean.SamePointCarBean;
import com.belrero.jiangxirescuejava.mvp.contract.BuildWorkRecordContract;
import com.belrero.jiangxirescuejava.mvp.model.BuildWorkRecordModel;
import com.belrero.jiangxirescuejava.mvp.presenter.BuildWorkRecordPresenter;
import com.belrero.jiangxirescuejava.widget.MyGridView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BuildWorkRecordActivity extends BaseActivity<BuildWorkRecordModel, BuildWorkRecordPresenter> implements BuildWorkRecordContract.IBuildWorkRecordView {
    @BindView(R.id.ll_accident_subclass_type)
    LinearLayout llAccidentSubclassType;
    @BindView(R.id.tv_road_name)
    TextView tv_road_name;
    @BindView(R.id.tv_road_direction)
    TextView tv_road_direction;
    @BindView(R.id.grid_project)
    MyGridView gridProject;
    /**
     * Option lists behind the pickers. Each starts empty in initView and is replaced wholesale by
     * its matching success callback, and onClick treats an empty list as data not loaded yet.
     */
    List<RoadBean> roadList;
    /**
     * Empty until a road is picked; after that it holds exactly two entries, the chosen road's
     * first and second direction.
     */
    List<String> directionList;
    List<ResuceTypeBean> resuceTypeList;
    List<ResuceCarTypeBean> resuceCarTypeList;
    List<SamePointCarBean> resuceCarList;
    /**
     * The same list instance is given to the grid adapter, so clearing and refilling it and then
     * calling notifyDataSetChanged updates the grid without a new adapter.
     */
    List<RescueProjectBean> projectList;
    @BindView(R.id.tv_point_number)
    EditText tvPointNumber;
    @BindView(R.id.tv_point_number2)
    EditText tvPointNumber2;
    @BindView(R.id.tv_need_help_phone)
    EditText tvNeedHelpPhone;
    @BindView(R.id.tv_drive_name)
    EditText tvDriveName;
    @BindView(R.id.tv_accident_type)
    TextView tvAccidentType;
    @BindView(R.id.tv_car_number)
    EditText tvCarNumber;
    @BindView(R.id.tv_person_car_type)
    TextView tvPersonCarType;
    @BindView(R.id.tv_accident_subclass_type)
    TextView tvAccidentSubclassType;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.btn_work)
    Button btnWork;

    /**
     * Built in initOptionPicker; each picker's select listener looks up the chosen index in its
     * matching list.
     */
    private OptionsPickerView pvRoad, pvRoadDirection, pvResuceType, pvResuceCarType, pvResuceCar;
    BuildWorkRecordAdapter adapter;
    /**
     * Stays at -1 until the user confirms a choice in the matching picker, then holds the index of
     * the last confirmed option.
     */
    int directionPosition = -1;
    int resuceTypePosition = -1;
    int resuceCarPosition = -1;//派遣车辆
    int resuceCarTypePosition = -1;
    /**
     * Projects currently ticked in the grid, in the order they were ticked; that order becomes the
     * order of the joined id and name strings.
     */
    List<RescueProjectBean> datas;
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buildworkrecord);
        // Binding must follow setContentView, because the annotated fields are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        super.initView();
        titlebarView.setTitle("自建工单");
        roadList = new ArrayList<>();
        directionList = new ArrayList<>();
        resuceTypeList = new ArrayList<>();
        resuceCarTypeList = new ArrayList<>();
        resuceCarList = new ArrayList<>();
        projectList = new ArrayList<>();
        datas = new ArrayList<>();

        recyclerView = new RecyclerView(this);

        // Ordering by Id ascending makes the grid show locally stored projects in stored order
        // before any server list arrives.
        List<ResuceProjectInfo> temList = JXApp.getInstance().getDaoSession().getResuceProjectInfoDao().queryBuilder().orderAsc(ResuceProjectInfoDao.Properties.Id).list();
        new GsonBuilder().disableHtmlEscaping().create();
        // Only the code and name of each stored row are copied into the beans the adapter
        // displays.
        for (int i = 0; i < temList.size(); i++) {
            RescueProjectBean temProjectBean = new RescueProjectBean();
            temProjectBean.setDictcode(temList.get(i).getDictcode());
            temProjectBean.setDictname(temList.get(i).getDictname());
            projectList.add(temProjectBean);
        }

        adapter = new BuildWorkRecordAdapter(this, R.layout.item_checkbox_project, projectList);
        gridProject.setAdapter(adapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setBackgroundColor(ContextCompat.getColor(this, R.color.white));

        // Tags start as empty strings so that the getters calling getTag().toString() return ""
        // for fields never picked, instead of throwing a NullPointerException on a null tag.
        tv_road_name.setTag("");
        tv_road_direction.setTag("");
        tvAccidentType.setTag("");
        tvPersonCarType.setTag("");
        tvAccidentSubclassType.setTag("");
        adapter.notifyDataSetChanged();
        // The five requests return through the on*Success callbacks, which fill the lists and the
        // pickers created just below.
        presenter.getRoad();
        presenter.getResuceTypeList();
        presenter.getSamePointCar();
        presenter.getBeResuceCarTypeList();
        presenter.getRescueProjectTypeList();
        initOptionPicker();
    }

    private void initOptionPicker() {
        initRoadOption(tv_road_name);
        initRoadDirectionOption(tv_road_direction);
        initResuceTypeOption(tvAccidentType);
        initResuceCarOption(tvAccidentSubclassType);
        initResuceCarTypeOption(tvPersonCarType);

        // Ticking a project box adds that bean to datas, and unticking removes it; getProjectids
        // and getProjectnames read from datas.
        adapter.setListener(new BuildWorkRecordAdapter.OnCheckedSlectedListener() {
            @Override
            public void onClick(boolean checked, RescueProjectBean temBean) {
                if (checked) {
                    datas.add(temBean);
                } else {
                    datas.remove(temBean);
                }
            }
        });
    }

    /**
     * Time of the last accepted submit tap. It starts at 0, so the first tap is always accepted.
     */
    long lastClickTime = 0;

    @OnClick({R.id.tv_road_name, R.id.tv_road_direction, R.id.tv_accident_type, R.id.tv_person_car_type, R.id.tv_accident_subclass_type, R.id.btn_work})
    public void onClick(View view) {
        // For each picker field, an empty list triggers a new fetch instead of opening an empty
        // picker, and the user has to tap again once the data has arrived.
        switch (view.getId()) {
            case R.id.tv_road_name:
                if (roadList.size() == 0) {
                    presenter.getRoad();
                    return;
                }
                pvRoad.show();
                break;
            case R.id.tv_road_direction:
                // No fetch here, because direction options come only from a road selection, not
                // from the presenter.
                if (directionList.size() == 0) {
                    return;
                }
                pvRoadDirection.show();
                break;
            case R.id.tv_accident_type:
                if (resuceTypeList.size() == 0) {
                    presenter.getResuceTypeList();
                    return;
                }
                pvResuceType.show();
                break;
            case R.id.tv_person_car_type:
                if (resuceCarTypeList.size() == 0) {
                    presenter.getBeResuceCarTypeList();
                    return;
                }
                pvResuceCarType.show();
                break;
            case R.id.tv_accident_subclass_type:
                if (resuceCarList.size() == 0) {
                    presenter.getSamePointCar();
                    return;
                }
                pvResuceCar.show();
                break;
            case R.id.btn_work:
                long currentTimeMillis = System.currentTimeMillis();
                // Debounce example: an accepted tap at 1000 ms followed by a tap at 1400 ms gives
                // a gap of 400, so the second tap is rejected. A rejected tap does not update
                // lastClickTime, so a tap at 1600 is compared with 1000, gives 600 and is
                // accepted.
                if (currentTimeMillis - lastClickTime <= 500) {
                    Toasty.warning(this, "操作频繁").show();
                    return;
                }
                lastClickTime = currentTimeMillis;
                presenter.buildWork();
                break;
        }
    }

    @Override
    public void onFailure(String message) {
        Toasty.error(this, message).show();
    }

    @Override
    public void onbuildWorkFailure(String message) {
        EventBus.getDefault().post(presenter.getBuildWorkInfo());
        Toasty.success(this, "操作成功").show();
        finish();
    }

    @Override
    public void onRoadSuccess(List<RoadBean> bean) {
        // Clearing and refilling keeps the same list instance that the road select listener
        // indexes into, and setPicker reloads the wheel with the new options.
        roadList.clear();
        roadList.addAll(bean);
        pvRoad.setPicker(roadList);
    }

    @Override
    public void onResuceTypeSuccess(List<ResuceTypeBean> bean) {
        resuceTypeList.clear();
        resuceTypeList.addAll(bean);
        pvResuceType.setPicker(resuceTypeList);
    }

    @Override
    public void onResuceCarTypeSuccess(List<ResuceCarTypeBean> bean) {
        resuceCarTypeList.clear();
        resuceCarTypeList.addAll(bean);
        pvResuceCarType.setPicker(resuceCarTypeList);
    }

    @Override
    public void onSamePointCarSuccess(List<SamePointCarBean> bean) {
        resuceCarList.clear();
        resuceCarList.addAll(bean);
        pvResuceCar.setPicker(resuceCarList);
    }

    @Override
    public void onProjectSuccess(List<RescueProjectBean> bean) {
        // The server's project list replaces the rows loaded from the database in initView.
        projectList.clear();
        projectList.addAll(bean);
        adapter.notifyDataSetChanged();
    }

    @Override
    public String getMiles() {
        return tvPointNumber.getText().toString().trim();
    }

    @Override
    public String getMiles2() {
        return tvPointNumber2.getText().toString().trim();
    }

    @Override
    public String getRoadno() {
        // Holds the roadno set by the road picker, or "" if no road has been chosen.
        return tv_road_name.getTag().toString();
    }

    @Override
    public String getDirectionno() {
        // The direction tag holds an Integer, the picked position plus 1, so this returns "1" or
        // "2", or "" before any direction is picked.
        return tv_road_direction.getTag().toString();
    }

    @Override
    public String getDirectionname() {
        // Returns the direction text as shown, untrimmed. It is emptied whenever a new road is
        // chosen.
        return tv_road_direction.getText().toString();
    }

    @Override
    public String getCallhelpphone() {
        return tvNeedHelpPhone.getText().toString().trim();
    }

    @Override
    public String getCallhelpname() {
        return tvDriveName.getText().toString().trim();
    }

    @Override
    public String getRescuetypeid() {
        return tvAccidentType.getTag().toString();
    }

    @Override
    public String getBerescuedvehicleplate() {
        return tvCarNumber.getText().toString().trim();
    }

    @Override
    public String getBerescuedcategory() {
        return tvPersonCarType.getTag().toString();
    }

    @Override
    public String getDispatchvehicleid() {
        // Holds the vehicle id set by the dispatch-vehicle picker; getDispatchvehiclename returns
        // the plate number shown in the same view.
        return tvAccidentSubclassType.getTag().toString();
    }

    @Override
    public String getDispatchvehiclename() {
        return tvAccidentSubclassType.getText().toString();
    }

    @Override
    public String getRemark() {
        return etContent.getText().toString().trim();
    }

    @Override
    public String getProjectids() {
        // Joins dictcodes with commas and no trailing comma. For ticked codes A then B, the result
        // is "A,B"; with nothing ticked, the result is "".
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < datas.size(); i++)  {
            if (i == datas.size() - 1) {
                stringBuffer.append(datas.get(i).getDictcode());
            } else {
                stringBuffer.append(datas.get(i).getDictcode() + ",");
            }
        }
        return stringBuffer.toString();
    }

    @Override
    public String getProjectnames() {
        // Same joining as getProjectids but over dictnames, so both strings line up entry for
        // entry.
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < datas.size(); i++)  {
            if (i == datas.size() - 1) {
                stringBuffer.append(datas.get(i).getDictname());
            } else {
                stringBuffer.append(datas.get(i).getDictname() + ",");
            }
        }
        return stringBuffer.toString();
    }

    @Override
    public void onSuccess(String code, String message) {
        // The code check ignores case, so "ok" and "Ok" also count as success: the message is
        // shown and the screen closes. Any other code shows the message as an error and keeps the
        // form open.
        if (code.toUpperCase().equals("OK")) {
            Toasty.success(this, message).show();
            finish();
        } else {
            Toasty.error(this, message).show();
        }
    }

    private void initRoadOption(TextView tv) {
        // Road picker: confirming a choice sets the road name as text and the roadno as tag, then
        // rebuilds the direction options for that road.
        pvRoad = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                RoadBean bean = roadList.get(options1);
                // Only options1 is used, because the picker is given a single-level list; it
                // indexes roadList directly.
                tv.setText(bean.getRoadname());
                tv.setTag(bean.getRoadno());

                //重置方向
                tv_road_direction.setText("");
                tv_road_direction.setTag("");
                // The previous direction belongs to the old road, so the direction text and tag
                // are cleared. The list then gets this road's two directions, which makes indexes
                // 0 and 1 map to direction1 and direction2.
                directionList.clear();
                directionList.add(bean.getDirection1());
                directionList.add(bean.getDirection2());
                pvRoadDirection.setPicker(directionList);
            }
        }).setLayoutRes(R.layout.item_bottom_pickview, new CustomListener() {
            @Override
            public void customLayout(View v) {
                // The custom layout supplies its own confirm (tv_sure) and cancel (tv_hide) views.
                // returnData delivers the current wheel position to the select listener above
                // before the picker is dismissed.
                final TextView tvSubmit = v.findViewById(R.id.tv_sure);
                TextView ivCancel = v.findViewById(R.id.tv_hide);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvRoad.returnData();
                        pvRoad.dismiss();
                    }
                });
                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancelling closes the picker without returnData, so the field keeps
                        // whatever text and tag it had before.
                        pvRoad.dismiss();
                    }
                });
            }
        })
                .isDialog(false)
                .setOutSideCancelable(false)
                .build();
        pvRoad.setDialogOutSideCancelable();
    }

    private void initRoadDirectionOption(TextView tv) {
        pvRoadDirection = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                directionPosition = options1;
                // For example, options1 = 1 shows the second direction as text and stores tag 2;
                // getDirectionno turns that tag into "2".
                tv.setText(directionList.get(directionPosition));
                tv.setTag(directionPosition + 1);
            }
        }).setLayoutRes(R.layout.item_bottom_pickview, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvSubmit = v.findViewById(R.id.tv_sure);
                TextView ivCancel = v.findViewById(R.id.tv_hide);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvRoadDirection.returnData();
                        pvRoadDirection.dismiss();
                    }
                });
                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvRoadDirection.dismiss();
                    }
                });
            }
        })
                .isDialog(false)
                .setOutSideCancelable(false)
                .build();
        pvRoadDirection.setDialogOutSideCancelable();
    }

    private void initResuceTypeOption(TextView tv) {
        pvResuceType = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                resuceTypePosition = options1;
                // Shows the rescue type's dictname and stores its dictcode in the tag, which
                // getRescuetypeid returns.
                ResuceTypeBean bean = resuceTypeList.get(resuceTypePosition);
                tv.setText(bean.getDictname());
                tv.setTag(bean.getDictcode());
            }
        }).setLayoutRes(R.layout.item_bottom_pickview, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvSubmit = v.findViewById(R.id.tv_sure);
                TextView ivCancel = v.findViewById(R.id.tv_hide);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same confirm flow as the road picker: returnData fills the accident-type
                        // field and dismiss closes the sheet.
                        pvResuceType.returnData();
                        pvResuceType.dismiss();
                    }
                });
                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvResuceType.dismiss();
                    }
                });
            }
        })
                .isDialog(false)
                .setOutSideCancelable(false)
                .build();
        pvResuceType.setDialogOutSideCancelable();
    }

    private void initResuceCarOption(TextView tv) {
        pvResuceCar = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                resuceCarPosition = options1;
                SamePointCarBean bean = resuceCarList.get(resuceCarPosition);
                // Shows the vehicle plate and keeps the vehicle id in the tag, which
                // getDispatchvehicleid returns.
                tv.setText(bean.getVehicleplate());
                tv.setTag(bean.getVehicleid());
            }
        }).setLayoutRes(R.layout.item_bottom_pickview, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvSubmit = v.findViewById(R.id.tv_sure);
                TextView ivCancel = v.findViewById(R.id.tv_hide);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirming writes the chosen dispatch vehicle into its field before the
                        // picker closes.
                        pvResuceCar.returnData();
                        pvResuceCar.dismiss();
                    }
                });
                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvResuceCar.dismiss();
                    }
                });
            }
        })
                .isDialog(false)
                .setOutSideCancelable(false)
                .build();
        pvResuceCar.setDialogOutSideCancelable();
    }

    private void initResuceCarTypeOption(TextView tv) {
        pvResuceCarType = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                resuceCarTypePosition = options1;
                // Shows the rescued-vehicle category's dictname and stores its dictcode, which
                // getBerescuedcategory returns.
                ResuceCarTypeBean bean = resuceCarTypeList.get(resuceCarTypePosition);
                tv.setText(bean.getDictname());
                tv.setTag(bean.getDictcode());
            }
        }).setLayoutRes(R.layout.item_bottom_pickview, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvSubmit = v.findViewById(R.id.tv_sure);
                TextView ivCancel = v.findViewById(R.id.tv_hide);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirming writes the chosen category into the field before the picker
                        // closes; cancelling below leaves the field unchanged.
                        pvResuceCarType.returnData();
                        pvResuceCarType.dismiss();
                    }
                });
                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvResuceCarType.dismiss();
                    }
                });
            }
        })
                .isDialog(false)
                .setOutSideCancelable(false)
                .build();
        pvResuceCarType.setDialogOutSideCancelable();
    }
}
