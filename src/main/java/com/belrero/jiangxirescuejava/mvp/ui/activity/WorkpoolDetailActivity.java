/*
 * Shows one work-pool rescue order and lets the user edit its road-section details and its
 * rescued-vehicle details, hold a timed lock on it, take or dispatch it, or cancel it. initData
 * reads the ids from the intent and asks the presenter for the detail. onSuccessDetail fills the
 * views and copies each value into a save* field (the current edit) and an old* field (the last
 * state the server confirmed). Pickers, the road dialog and text watchers update the save* fields,
 * and changeWork or changeBeWork compares them with the old* fields to show or hide the two save
 * buttons. After a successful update, the submitted values become the new old* values.
 * TimerHandler counts lockTime down once a second and calls lock() when it reaches zero.
 */
package com.belrero.jiangxirescuejava.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlenix.bean.BaseDataBean;
import com.zenlenix.utils.TimeUtils;
import com.zenlenix.view.widget.Toasty;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.belrero.jiangxirescuejava.JXApp;
import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.adapter.ProjectsAdapter;
import com.belrero.jiangxirescuejava.base.BaseActivity;
import com.belrero.jiangxirescuejava.bean.DictBean;
import com.belrero.jiangxirescuejava.bean.DirectionBean;
import com.belrero.jiangxirescuejava.bean.DutyUserBean;
import com.belrero.jiangxirescuejava.bean.HighRoadBean;
import com.belrero.jiangxirescuejava.bean.LocationBean;
import com.belrero.jiangxirescuejava.bean.WorkPoolDetailBean;
import com.belrero.jiangxirescuejava.daloig.CancelWorkDialog;
import com.belrero.jiangxirescuejava.daloig.ConfirmOrderDialog;
import com.belrero.jiangxirescuejava.daloig.DispatchDialog;
import com.belrero.jiangxirescuejava.daloig.NoWorkDialog;
import com.belrero.jiangxirescuejava.mvp.contract.WorkPoolDetailContract;
import com.belrero.jiangxirescuejava.mvp.model.WorkPoolDetailModel;
import com.belrero.jiangxirescuejava.mvp.presenter.WorkPoolDetailPresenter;
import com.belrero.jiangxirescuejava.widget.MyGridView;
import com.belrero.jiangxirescuejava.widget.dialog.ChooseHighRoadDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class WorkpoolDetailActivity extends BaseActivity<WorkPoolDetailModel, WorkPoolDetailPresenter> implements WorkPoolDetailContract.IWorkPoolDetailView {

    @BindView(R.id.tv_order_number)
    TextView tv_order_number;
    @BindView(R.id.tv_order_rescues_time)
    TextView tv_order_rescues_time;
    @BindView(R.id.tv_order_from)
    TextView tv_order_from;

    @BindView(R.id.tv_rescur_project)
    TextView tv_rescur_project;

    @BindView(R.id.tv_rescue_address)
    TextView tv_rescue_address;

    @BindView(R.id.tv_need_help_plate)
    TextView tv_need_help_plate;

    @BindView(R.id.tv_need_help_loc)
    TextView tv_need_help_loc;

    @BindView(R.id.tv_need_help_inways)
    TextView tv_need_help_inways;

    @BindView(R.id.tv_need_help_man)
    TextView tv_need_help_man;

    @BindView(R.id.tv_need_help_phone)
    TextView tv_need_help_phone;

    @BindView(R.id.tv_dispatch_man)
    TextView tv_dispatch_man;

    @BindView(R.id.tv_dispatch_teammate)
    TextView tv_dispatch_teammate;

    @BindView(R.id.tv_dispatch_car)
    TextView tv_dispatch_car;

    @BindView(R.id.tv_dispatch_hint)
    TextView tv_dispatch_hint;

    /**
     * ll_team_member is shown and ll_leader hidden in initData, so only the team-member actions
     * (take order, lock) are visible at first.
     */
    @BindView(R.id.ll_team_member)
    LinearLayout ll_team_member;
    @BindView(R.id.ll_leader)
    LinearLayout ll_leader;

    @BindView(R.id.tv_team_menber_order)
    TextView tv_team_menber_order;
    @BindView(R.id.tv_team_menber_lock)
    TextView tv_team_menber_lock;


    @BindView(R.id.tv_leader_order)
    TextView tv_leader_order;
    @BindView(R.id.tv_leader_lock)
    TextView tv_leader_lock;
    @BindView(R.id.tv_leader_cancel)
    TextView tv_leader_cancel;

    @BindView(R.id.tv_tip_save)
    TextView tv_tip_save;

    @BindView(R.id.tv_tip_save2)
    TextView tv_tip_save2;

    @BindView(R.id.grid_project)
    MyGridView gridProject;


    //重要参数
    String rescueid = "";
    /**
     * Replaced in the vehicle-save callback when the server returns a String id, so later vehicle
     * saves and order taking send the new id.
     */
    String berescuedid = "";
    /**
     * The key for the detail request and for the lock, cancel, dispatch and take-order requests.
     */
    String dispatchid = "";

    //定位信息
    LocationBean location;

    /**
     * Keeps the last detail payload; the "already locked" click listener reads the lock holder's
     * name from it after onSuccessDetail has returned.
     */
    WorkPoolDetailBean detailInfo;

    //选择路段
    private ChooseHighRoadDialog chooseHighRoadDialog;
    //车型选择
    private OptionsPickerView carTypePicker;


    /**
     * Current unsaved selections from the road dialog and the pickers. Plate, contact name, phone
     * and remark are not held here; they are read directly from their views.
     */
    private String saveDirectionname, saveDirectionno, saveMiles, saveRoadname, saveRoadno, saveCarType,
            saveRescueType, saveRescueTypeId, saveBerescuedvehkindid;

    /**
     * Values the server last confirmed. They stay null until onSuccessDetail runs, and
     * isEditWork/isEditBeWork call equals on them, so those checks rely on the detail having
     * arrived.
     */
    private String oldDirectionname, oldDirectionno, oldMiles, oldRoadname, oldRoadno, oldCarType,
            oldRescueType, oldRescueTypeId, oldBerescuedvehkindid;

    private String oldBerescuedvehicleplate, oldRemark;
    private String oldCallhelpphone, oldCallhelpname;

    //救援类型选择
    private OptionsPickerView rescueTypePicker;

    private ProjectsAdapter projectsAdapter;

    //保存选择的救援项目
    private List<DictBean> saveProject = new ArrayList<>();
    /**
     * isEditBeWork compares this list with saveProject using List.equals, which checks size and
     * then each element in order with equals. After the detail loads, both lists hold the same
     * DictBean objects.
     */
    private List<DictBean> oldProject = new ArrayList<>();

    //倒计时工具类
    private TimerHandler handler;

    /**
     * The only message code TimerHandler acts on.
     */
    private final int MSG_CODE = 100;

    /**
     * Seconds left on this user's lock. unlock sets it and each TimerHandler tick lowers it by
     * one.
     */
    private int lockTime = 0;

    //派工弹窗
    private DispatchDialog dispatchDialog;

    //接单弹窗
    private ConfirmOrderDialog confirmOrderDialog;
    //撤单
    private CancelWorkDialog cancelWorkDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workpool_detail);
        // Reuses the location already held by the app; a new location request starts only when
        // none is cached.
        location = JXApp.getInstance().getLocation();
        if (location == null)
            startLocation();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopLocation();
        // Drops any pending countdown tick so none is handled after the screen is gone. The
        // handler is created in initData.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void initView() {
        super.initView();
        // The title is set before initData sends the first requests.
        initTitle();
        initData();
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        // Without extras the three ids stay "" and no detail request is sent.
        if (bundle != null) {
            rescueid = bundle.getString("rescueid");
            berescuedid = bundle.getString("berescuedid");
            dispatchid = bundle.getString("dispatchid");
            //接口
            presenter.rescueAppRescueListInfo(dispatchid);
        }
        ll_team_member.setVisibility(View.VISIBLE);
        ll_leader.setVisibility(View.GONE);
        // Stays empty until onSuccessDetail puts the dispatch member ids on this tag.
        tv_dispatch_man.setTag("");

        // Every change to the remark text re-runs the road-section comparison, because the remark
        // is checked there against oldRemark.
        tv_dispatch_hint.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                changeWork();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // One shared watcher for plate, contact name and phone, since all three belong to the
        // vehicle group checked by isEditBeWork.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                changeBeWork();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        tv_need_help_plate.addTextChangedListener(watcher);
        tv_need_help_man.addTextChangedListener(watcher);
        tv_need_help_phone.addTextChangedListener(watcher);


        // Type "111" is requested right away; its result builds the project checkbox grid in
        // onSuccessRescueGlobalDictByType.
        presenter.rescueGlobalDictByType("111");
        // The car-type list is fetched again on every tap, and the picker is rebuilt from that
        // response each time.
        tv_need_help_inways.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //车型类型
                presenter.rescueGlobalDictByType("110");
            }
        });

        tv_rescur_project.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!havePermission())
                    return;
                //103-救援类型
                presenter.rescueGlobalDictByType("103");
            }
        });

        // Created last in initData; lock, unlock and onDestroy all use it.
        handler = new TimerHandler(this);
    }

    private void initTitle() {
        titlebarView.setTitle("救援详情");
    }

    @Override
    public void onSuccessDetail(WorkPoolDetailBean detailInfo1) {
        detailInfo = detailInfo1;
        tv_order_number.setText(detailInfo.getRescueno());
        tv_order_rescues_time.setText(detailInfo.getAlarmtime());
        tv_order_from.setText(String.valueOf(detailInfo.getSource()));
        tv_rescur_project.setText(detailInfo.getRescuetype());

        //保存路段信息
        saveDirectionname = detailInfo.getDirectionname();
        saveDirectionno = detailInfo.getDirectionno();
        saveRoadname = detailInfo.getRoadname();
        saveRoadno = detailInfo.getRoadno();
        saveRescueTypeId = detailInfo.getRescuetypeid();
        saveRescueType = detailInfo.getRescuetype();

        // Each save* value starts equal to its old* copy, so both save buttons stay hidden until
        // the user changes something.
        saveMiles = detailInfo.getMiles();

        oldDirectionname = detailInfo.getDirectionname();
        oldDirectionno = detailInfo.getDirectionno();
        oldRoadname = detailInfo.getRoadname();
        oldRoadno = detailInfo.getRoadno();
        // The server separates remark lines with "@@@". Replacing it with newlines makes oldRemark
        // match the text later read back from tv_dispatch_hint.
        oldRemark = detailInfo.getRemark().replace("@@@", "\n");
        oldMiles = detailInfo.getMiles();

        oldRescueTypeId = detailInfo.getRescuetypeid();
        oldRescueType = detailInfo.getRescuetype();


        try {
            // The mileage is split at the dot into kilometre and metre parts, so "12.345" shows as
            // "K12+345". The parts are shown as received, without padding. With no dot, or a null
            // value, the exception is caught and the address stays unset.
            String[] miles = saveMiles.split("\\.");
            tv_rescue_address.setText(saveRoadname + saveDirectionname + ",桩号:K" + miles[0] + "+" + miles[1]);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String projectIds, projectNames;

        projectIds = detailInfo.getProjectids();
        projectNames = detailInfo.getProjectnames();

        String berescuedvehkindid, carType;

        berescuedvehkindid = detailInfo.getBerescuedvehkindid();
        carType = detailInfo.getCarType();

        //保存救援项目
        try {
            // The ids and names are comma lists paired by index; for example ids "3,7" with names
            // "A,B" give two DictBeans. If names has fewer entries, the loop stops with a caught
            // exception and keeps the pairs already added.
            if (!projectIds.equals("") && !projectNames.equals("")) {
                String[] ids, names;
                ids = projectIds.split(",");
                names = projectNames.split(",");

                for (int i = 0; i < ids.length; i++) {
                    DictBean dictBean = new DictBean();
                    dictBean.setDictname(names[i]);
                    dictBean.setDictcode(ids[i]);
                    saveProject.add(dictBean);
                    // The same DictBean object goes into both lists, so they start equal.
                    oldProject.add(dictBean);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        saveBerescuedvehkindid = berescuedvehkindid;
        saveCarType = carType;

        oldBerescuedvehkindid = berescuedvehkindid;
        oldCarType = carType;

        oldBerescuedvehicleplate = detailInfo.getBerescuedvehicleplate();
        oldCallhelpphone = detailInfo.getCallhelpphone();
        oldCallhelpname = detailInfo.getCallhelpname();


        // The dispatcher and teammate fields both show the dispatch member names.
        tv_dispatch_man.setText(detailInfo.getDispatchmembernames());
        tv_dispatch_teammate.setText(detailInfo.getDispatchmembernames());
        tv_dispatch_car.setText(detailInfo.getDispatchvehiclename());
        tv_dispatch_hint.setText(detailInfo.getRemark().replace("@@@", "\n"));

        tv_need_help_plate.setText(detailInfo.getBerescuedvehicleplate());
        tv_need_help_loc.setText("");
        tv_need_help_inways.setText(detailInfo.getCarType());
        tv_need_help_man.setText(detailInfo.getCallhelpname());
        tv_need_help_phone.setText(detailInfo.getCallhelpphone());

        // The member ids are kept on the tag, not in the text.
        tv_dispatch_man.setTag(detailInfo.getDispatchmemberids());


        //锁定判断
        if (detailInfo.getLock_userId() == null || detailInfo.getLock_userId().equals("")) {
            //未被锁定
            lock();
        } else {
            //已被锁定
            if (detailInfo.getLock_userId().equals(JXApp.getInstance().getUserInfo().getUserid())) {
                //被自己锁定
                if (Integer.parseInt(detailInfo.getLock_surplus()) <= 0) {
                    // The lock is held by this user but has no time left (zero or less), so the
                    // screen shows the plain "lock" action.
                    lock();
                } else {
                    // The lock is held by this user with time left, so the countdown resumes from
                    // the remaining seconds, for example from 90.
                    unlock(Integer.parseInt(detailInfo.getLock_surplus()));
                }
            } else {
                // The lock is held by another user. Tapping only shows a warning with that user's
                // name.
                tv_team_menber_lock.setText("已锁定");
                tv_team_menber_lock.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toasty.warning(WorkpoolDetailActivity.this, "该工单已被" + detailInfo.getLock_userName() + "锁定").show();
                    }
                });
            }
        }


    }

    /**
     * Shows the screen in its unlocked state: the lock button asks the server to lock ("1"), and
     * the order button shows "接单" with no timer.
     */
    private void lock() {
        tv_team_menber_lock.setText("锁定");
        tv_team_menber_order.setText("接单");
        tv_team_menber_lock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!havePermission())
                    return;
                presenter.rescueAppRescueListOpLockZh(dispatchid, "1");
            }
        });
        // Removing pending messages ends the countdown; otherwise an earlier tick would keep
        // reducing lockTime.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Shows the screen while this user holds the lock: the button asks to release it ("0"), and
     * the order button shows the remaining time.
     */
    private void unlock(int lockSurple) {
        tv_team_menber_lock.setText("解除锁定");
        tv_team_menber_lock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!havePermission())
                    return;
                presenter.rescueAppRescueListOpLockZh(dispatchid, "0");
            }
        });
        this.lockTime = lockSurple;
        // The seconds are formatted by TimeUtils for display next to the order text.
        String str = TimeUtils.strToTimeSeconds(lockSurple);
        tv_team_menber_order.setText("接单\n(" + str + ")");
        // Schedules the first tick one second from now; each tick schedules the next.
        handler.sendEmptyMessageDelayed(MSG_CODE, 1000);
    }


    //判断是否已修改路段信息
    private boolean isEditWork() {
        // Returns true on the first road-section field that differs from its old value. The remark
        // is compared with the live view text, and the rescue type is compared by id only.
        if (!oldDirectionname.equals(saveDirectionname)) {
            return true;
        }
        if (!oldDirectionno.equals(saveDirectionno)) {
            return true;
        }
        if (!oldRoadname.equals(saveRoadname)) {
            return true;
        }
        if (!oldRoadno.equals(saveRoadno)) {
            return true;
        }
        if (!oldMiles.equals(saveMiles)) {
            return true;
        }
        if (!oldRemark.equals(tv_dispatch_hint.getText().toString())) {
            return true;
        }

        if (!oldRescueTypeId.equals(saveRescueTypeId)) {
            return true;
        }

        return false;
    }

    //检查是否需要显示保存按钮
    private void changeWork() {
        // The road-section save button is visible only while unsaved edits exist.
        if (isEditWork()) {
            tv_tip_save.setVisibility(View.VISIBLE);
        } else {
            tv_tip_save.setVisibility(View.GONE);
        }
    }

    //救援车信息
    private boolean isEditBeWork() {
        // The plate, contact name and phone come from the views; the vehicle kind id, car type and
        // projects come from the save* state.
        if (!oldBerescuedvehicleplate.equals(tv_need_help_plate.getText().toString())) {
            return true;
        }
        if (!oldBerescuedvehkindid.equals(saveBerescuedvehkindid)) {
            return true;
        }
        if (!oldCarType.equals(saveCarType)) {
            return true;
        }

        if (!oldCallhelpname.equals(tv_need_help_man.getText().toString())) {
            return true;
        }
        if (!oldCallhelpphone.equals(tv_need_help_phone.getText().toString())) {
            return true;
        }
        if (!oldProject.equals(saveProject)) {
            return true;
        }
        return false;
    }

    //检查是否需要显示保存按钮
    private void changeBeWork() {
        // The vehicle save button is visible only while unsaved vehicle edits exist.
        if (isEditBeWork()) {
            tv_tip_save2.setVisibility(View.VISIBLE);
        } else {
            tv_tip_save2.setVisibility(View.GONE);
        }
    }


    @OnClick({R.id.tv_team_menber_order, R.id.tv_leader_order, R.id.tv_leader_cancel, R.id.tv_place_edit, R.id.btn_save_work, R.id.btn_savecar, R.id.tv_rescur_project, R.id.btn_location})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_place_edit://选择路段
                // Fetches the road list; the selection dialog is opened in
                // onSuccessRescueGlobalListRoad.
                presenter.rescueGlobalListRoad();
                break;
            case R.id.btn_save_work://保存路段信息
                if (!havePermission())
                    return;
                // Sends the save* road values together with the live remark text; the success
                // callback gets them back and turns them into old* values.
                presenter.rescueAppRescueListUpdateArr(saveDirectionname, saveDirectionno, saveMiles,
                        tv_dispatch_hint.getText().toString(), dispatchid, rescueid, saveRoadname, saveRoadno,
                        saveRescueTypeId, saveRescueType);
                break;
            case R.id.btn_savecar://保存救援车信息
                if (!havePermission())
                    return;
                // Joins the selected projects in list order with commas, so codes 3 and 7 give
                // "3,7". An empty selection gives two empty strings.
                StringBuffer projectIds = new StringBuffer();
                StringBuffer projectnames = new StringBuffer();

                for (int i = 0; i < saveProject.size(); i++) {
                    projectIds.append(saveProject.get(i).getDictcode());
                    if (i != saveProject.size() - 1) {
                        projectIds.append(",");
                    }
                    projectnames.append(saveProject.get(i).getDictname());
                    if (i != saveProject.size() - 1) {
                        projectnames.append(",");
                    }
                }


                // saveProject is passed along with the joined strings; the success callback stores
                // the list it receives as oldProject.
                presenter.rescueAppRescueListUpdateRescueDvehicle(berescuedid,
                        tv_need_help_plate.getText().toString(), saveBerescuedvehkindid, tv_need_help_man.getText().toString(),
                        tv_need_help_phone.getText().toString(), projectIds.toString(), projectnames.toString(), rescueid, saveProject);
                break;
            case R.id.tv_leader_cancel://撤单
                if (!havePermission())
                    return;
                // A new cancel dialog is built on each tap. Confirming dismisses it and sends the
                // typed remark with an empty second argument.
                cancelWorkDialog = new CancelWorkDialog(this);
                cancelWorkDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                cancelWorkDialog.setConfirmDialogListener(new CancelWorkDialog.ConfirmDialogListener() {
                    @Override
                    public void doConfirm(CancelWorkDialog dialog, String remark) {
                        dialog.dismiss();
                        presenter.cancelWork(remark, "", dispatchid);
                    }
                });
                cancelWorkDialog.setData();
                cancelWorkDialog.show();
                break;
            case R.id.tv_rescur_project://103-救援类型
                if (!havePermission())
                    return;
                presenter.rescueGlobalDictByType("103");
                break;
            case R.id.tv_leader_order://派工
                if (!havePermission())
                    return;
                presenter.rescueAppRescueListGetDutyUser();
                break;
            case R.id.tv_team_menber_order://接单-队员
                if (!havePermission())
                    return;
                //提交接单
                confirmOrderDialog = new ConfirmOrderDialog(this);
                confirmOrderDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                confirmOrderDialog.setData();
                confirmOrderDialog.setOnClick(new ConfirmOrderDialog.OnClick() {
                    @Override
                    public void doConfirm() {
                        presenter.rescueAppRescueListUserIn(berescuedid, rescueid, dispatchid, JXApp.getInstance().getUserInfo().getUserid(),
                                JXApp.getInstance().getUserInfo().getUsername(), getSyncTime());
                    }
                });
                confirmOrderDialog.show();
                break;

            case R.id.btn_location://救援现场定位
                // Sends oldCallhelpphone, the last saved phone, so text typed into the phone field
                // but not saved is not used.
                if (!havePermission())
                    return;
                //送单-电话发送短信
                presenter.rescueAppMoreToPhoneMsg(oldCallhelpphone, rescueid);
                break;
            default:
                break;
        }
    }

    /**
     * Pads a whole number to three digits: "5" gives "005", "45" gives "045", and "123" is
     * unchanged. Parsing also removes any leading zeros first. Text that is not a number throws,
     * and the caller catches it.
     */
    private String getThreeString(String str) {
        int tmp = Integer.parseInt(str);
        if (tmp < 10) {
            return "00" + tmp;
        } else if (tmp < 100) {
            return "0" + tmp;
        }
        return tmp + "";
    }

    @Override
    public void onFailureDetail(String msg) {
        Toasty.error(WorkpoolDetailActivity.this, msg).show();
    }

    @Override
    public void onSuccessRescueGlobalListRoad(List<HighRoadBean> list) {
        // A new dialog is built on every road-list response, so earlier choices in a previous
        // dialog are not kept.
        chooseHighRoadDialog = new ChooseHighRoadDialog(this, list);
        chooseHighRoadDialog.setOnClick(new ChooseHighRoadDialog.OnClick() {
            @Override
            public void confirm(String roadName, String roadNo, String directionName, String directioNo, String miles) {
                // Confirming copies the chosen road, direction and mileage into the save* fields,
                // redraws the address with padded parts ("1.5" shows as "K001+005"), then rechecks
                // for edits.
                saveDirectionname = directionName;
                saveDirectionno = directioNo;

                saveMiles = miles;

                saveRoadname = roadName;
                saveRoadno = roadNo;
                try {
                    String[] miles2 = saveMiles.split("\\.");
                    tv_rescue_address.setText(saveRoadname + saveDirectionname + ",桩号:K" + getThreeString(miles2[0]) + "+" + getThreeString(miles2[1]));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                changeWork();
            }

            @Override
            public void checkHighRoad(HighRoadBean highRoadBean) {
                // Picking a road requests its directions; the answer is handed to this same dialog
                // in onSuccessRescueGlobalListGetDirectio.
                presenter.rescueGlobalListGetDirectio(highRoadBean.getId());
            }

            @Override
            public void cancel() {

            }
        });
        chooseHighRoadDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        chooseHighRoadDialog.setData();
        chooseHighRoadDialog.show();
    }

    @Override
    public void onFailureRescueGlobalListRoad(String msg) {

    }

    @Override
    public void onSuccessRescueGlobalListGetDirectio(DirectionBean directionBean) {
        // The single response holds both directions of the road. It is split into a two-entry
        // list, the form the dialog accepts. It does nothing if no dialog has been built.
        if (chooseHighRoadDialog != null) {
            List<DirectionBean> directionBeanList = new ArrayList<>();

            DirectionBean directionBean1 = new DirectionBean();
            directionBean1.setDirection(directionBean.getDirection1());
            directionBean1.setDirectionStr(directionBean.getDirection1Str());

            DirectionBean directionBean2 = new DirectionBean();
            directionBean2.setDirection(directionBean.getDirection2());
            directionBean2.setDirectionStr(directionBean.getDirection2Str());

            directionBeanList.add(directionBean1);
            directionBeanList.add(directionBean2);
            chooseHighRoadDialog.setDirectionBeanList(directionBeanList);
        }
    }

    @Override
    public void onFailureRescueGlobalListGetDirectio(String msg) {

    }

    @Override
    public void onSuccessRescueAppRescueListUpdateArr(String directionname, String directionno, String miles, String remark,
                                                      String dispatchid, String roadname, String roadno, String rescuetypeid, String rescuetype, BaseDataBean baseDataBean) {
        try {
            // The save only counts when the returned data equals this user's team id. Then the
            // submitted values become the old* values and the save button hides; otherwise a
            // NoWorkDialog is shown. Data that is not a String throws a caught exception. The
            // success toast shows in every case.
            if (((String) baseDataBean.getData()).equals(JXApp.getInstance().getUserInfo().getTeamid())) {
                oldDirectionname = directionname;
                oldDirectionno = directionno;
                oldRoadname = roadname;
                oldRoadno = roadno;
                // Turned into newlines the same way as on load, so the comparison with the view
                // text stays consistent.
                oldRemark = remark.replace("@@@", "\n");
                oldMiles = miles;

                oldRescueTypeId = rescuetypeid;
                oldRescueType = rescuetype;

                changeWork();
            } else {
                NoWorkDialog noWorkDialog = new NoWorkDialog(WorkpoolDetailActivity.this);
                noWorkDialog.setData();
                noWorkDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Toasty.success(WorkpoolDetailActivity.this, baseDataBean.getMsg()).show();
    }


    @Override
    public void onFailureRescueAppRescueListUpdateArr(String msg) {
        Toasty.error(WorkpoolDetailActivity.this, msg).show();
    }


    @Override
    public void onSuccessRescueGlobalDictByType(String type, List<DictBean> list) {
        // The dict type passed to the request decides what is built: the project grid, the
        // car-type picker, or the rescue-type picker.
        if (type.equals("111")) {
            // The adapter receives saveProject along with the full list, and its check listener
            // adds to or removes from saveProject directly.
            projectsAdapter = new ProjectsAdapter(this, R.layout.item_checkbox_project, list, saveProject);
            projectsAdapter.setListener(new ProjectsAdapter.OnCheckedSlectedListener() {
                @Override
                public void onClick(boolean isChecked, DictBean dictBean) {
                    if (isChecked) {
                        boolean isExits = false;
                        // Matching is by dictcode, so checking an item that is already selected
                        // does not add it twice.
                        for (int i = 0; i < saveProject.size(); i++) {
                            if (saveProject.get(i).getDictcode().equals(dictBean.getDictcode())) {
                                isExits = true;
                                break;
                            }
                        }
                        if (!isExits)
                            //将新选中的项目添加到list中(避免重复添加)
                            saveProject.add(dictBean);
                    } else {
                        //将前面已选中的从list中移除
                        saveProject.remove(dictBean);
                    }

                    // Every check change re-runs the vehicle comparison, which includes the
                    // project list.
                    changeBeWork();
                }
            });
            gridProject.setAdapter(projectsAdapter);
        } else if (type.equals("110")) {
            // options1 is the chosen row in list. Choosing sets the shown name and the saved kind
            // id and name, then rechecks the vehicle edits.
            carTypePicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    DictBean dictBean = list.get(options1);
                    tv_need_help_inways.setText(dictBean.getDictname());

                    saveCarType = dictBean.getDictname();
                    saveBerescuedvehkindid = dictBean.getDictcode();
                    changeBeWork();
                }
            }).setLayoutRes(R.layout.item_bottom_pickview, new CustomListener() {
                @Override
                public void customLayout(View v) {
                    final TextView tvSubmit = v.findViewById(R.id.tv_sure);
                    final TextView ivCancel = v.findViewById(R.id.tv_hide);
                    tvSubmit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The submit button passes the current selection to the select
                            // listener and then closes; the cancel button only closes.
                            carTypePicker.returnData();
                            carTypePicker.dismiss();
                        }
                    });
                    ivCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            carTypePicker.dismiss();
                        }
                    });
                }
            })
                    .isDialog(false)
                    .setOutSideCancelable(true)
                    .build().setDialogOutSideCancelable();
            carTypePicker.setPicker(list);
            carTypePicker.show();
        } else if (type.equals("131")) {

        } else if (type.equals("103")) {
            // The rescue type is part of the road-section group, so choosing one re-runs
            // changeWork, not changeBeWork.
            rescueTypePicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    DictBean dictBean = list.get(options1);
                    tv_rescur_project.setText(dictBean.getDictname());

                    saveRescueType = dictBean.getDictname();
                    saveRescueTypeId = dictBean.getDictcode();
                    changeWork();
                }
            }).setLayoutRes(R.layout.item_bottom_pickview, new CustomListener() {
                @Override
                public void customLayout(View v) {
                    final TextView tvSubmit = v.findViewById(R.id.tv_sure);
                    final TextView ivCancel = v.findViewById(R.id.tv_hide);
                    tvSubmit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Same submit and cancel handling as the car-type picker.
                            rescueTypePicker.returnData();
                            rescueTypePicker.dismiss();
                        }
                    });
                    ivCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            rescueTypePicker.dismiss();
                        }
                    });
                }
            })
                    .isDialog(false)
                    .setOutSideCancelable(true)
                    .build().setDialogOutSideCancelable();
            rescueTypePicker.setPicker(list);
            rescueTypePicker.show();
        }
    }

    @Override
    public void onFailureRescueGlobalDictByType(String msg) {
        Toasty.error(WorkpoolDetailActivity.this, msg).show();
    }


    @Override
    public void onSuccessRescueAppRescueListUpdateRescueDvehicle(String berescuedid, String berescuedvehicleplate, String berescuedvehkindid, String callhelpname, String callhelpphone, List<DictBean> projectlist, String rescueid, BaseDataBean dataBean) {
        // The submitted values become the confirmed ones. oldCarType is read from the view because
        // the callback carries only the kind id, not the name.
        oldProject = projectlist;

        oldBerescuedvehkindid = berescuedvehkindid;
        oldCarType = tv_need_help_inways.getText().toString();

        oldBerescuedvehicleplate = berescuedvehicleplate;

        oldCallhelpphone = callhelpphone;
        oldCallhelpname = callhelpname;
        // With old now equal to the current edits, this hides the vehicle save button.
        changeBeWork();

        Toasty.success(WorkpoolDetailActivity.this, dataBean.getMsg()).show();
        try {
            // A String in the data replaces berescuedid, so later saves and order taking use the
            // server's id.
            if (dataBean.getData() instanceof String && dataBean.getData() != null) {
                this.berescuedid = (String) dataBean.getData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailureRescueAppRescueListUpdateRescueDvehicle(String msg) {
        Toasty.error(WorkpoolDetailActivity.this, msg).show();
    }

    //锁定成功
    @Override
    public void onSuccessRescueAppRescueListOpLockZh(String type, BaseDataBean dataBean) {
        //0-为解除锁定 1-为锁定
        if (type.equals("0")) {
            // "0" means the lock was released: show the lock action and stop the countdown.
            lock();
        } else if (type.equals("1")) {
            // "1" means the lock was granted; the data holds the seconds to count down, for
            // example "300".
            unlock(Integer.parseInt((String) dataBean.getData()));
        }
        Toasty.success(WorkpoolDetailActivity.this, dataBean.getMsg()).show();
    }

    @Override
    public void onFailureRescueAppRescueListOpLockZh(String msg) {
        Toasty.error(WorkpoolDetailActivity.this, msg).show();
    }

    @Override
    public void onCancelSuccess(String msg) {
        Toasty.success(WorkpoolDetailActivity.this, msg).show();
        // A cancelled order has no detail left to show, so the screen closes.
        finish();
    }

    @Override
    public void onCancelFailure(String msg) {
        Toasty.error(WorkpoolDetailActivity.this, msg).show();
    }

    @Override
    public void onSuccessRescueAppRescueListGetDutyUser(List<DutyUserBean> list) {
        // A new dispatch dialog is built from the on-duty list each time it is requested.
        dispatchDialog = new DispatchDialog(this, list);
        dispatchDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dispatchDialog.setOnClick(new DispatchDialog.OnClick() {
            @Override
            public void doConfirm(DutyUserBean dutyUserBean) {
                // The on-duty ids and names come separated by "、" and are sent comma-separated, so
                // "a、b" becomes "a,b".
                String userIds = dutyUserBean.getUserIds().replace("、", ",");
                String userNames = dutyUserBean.getUserNames().replace("、", ",");
                presenter.rescueAppRescueListUserIn(berescuedid, rescueid, dispatchid, userIds, userNames, getSyncTime());
            }
        });
        dispatchDialog.setData();
        dispatchDialog.show();
    }

    @Override
    public void onFailureRescueAppRescueListGetDutyUser(String msg) {
        Toasty.error(WorkpoolDetailActivity.this, msg).show();
    }

    @Override
    public void onSuccessRescueAppRescueListUserIn(BaseDataBean dataBean) {
        Toasty.success(WorkpoolDetailActivity.this, dataBean.getMsg()).show();
        // Result code 100 is set before finishing so the calling screen receives it; the rescue
        // detail screen then opens with the dispatch id the server returned.
        setResult(100);
        finish();
        Intent intent = new Intent(WorkpoolDetailActivity.this, RescueDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("dispatchid", (String) dataBean.getData());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onFailureRescueAppRescueListUserIn(String msg) {
        Toasty.error(WorkpoolDetailActivity.this, msg).show();
    }

    @Override
    public void onSuccessRescueAppMoreToPhoneMsg(BaseDataBean dataBean) {
        Toasty.success(WorkpoolDetailActivity.this, dataBean.getMsg()).show();
    }

    @Override
    public void onFailureRescueAppMoreToPhoneMsg(String msg) {
        Toasty.error(WorkpoolDetailActivity.this, msg).show();
    }


    /**
     * Runs the one-second lock countdown. It holds the activity weakly, and it also reads and
     * writes lockTime and calls lock() on the enclosing activity.
     */
    private class TimerHandler extends Handler {

        private WeakReference<WorkpoolDetailActivity> weakReference;

        private TimerHandler(WorkpoolDetailActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // The activity has been collected, so the tick is dropped and nothing is rescheduled.
            if (weakReference.get() == null) {
                return;
            }
            WorkpoolDetailActivity activity = weakReference.get();

            if (msg.what == MSG_CODE) {
                try {
                    // Starting from 3, ticks show 2 and then 1. At 0 the order text resets, lock()
                    // clears the queue, and the return means no further tick is scheduled.
                    lockTime--;
                    String str = TimeUtils.strToTimeSeconds(lockTime);
                    if (lockTime <= 0) {
                        activity.tv_team_menber_order.setText("接单");
                        WorkpoolDetailActivity.this.lock();
                        //倒计时结束,停止计时
                        return;
                    } else {
                        activity.tv_team_menber_order.setText("接单\n(" + str + ")");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Every message except the final countdown tick reaches this line, so each tick
            // schedules the next one a second later.
            sendEmptyMessageDelayed(MSG_CODE, 1000);
        }
    }
}
