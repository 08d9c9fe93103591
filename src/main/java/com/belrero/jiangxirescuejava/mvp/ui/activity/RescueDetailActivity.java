/*
 * Shows one rescue dispatch, identified by the "dispatchid" intent extra, and lets the user edit
 * its task location, remark, rescue type and rescued-vehicle details, then send those edits
 * through the presenter. The presenter answers through the view callbacks below. Each callback
 * refreshes widgets or copies confirmed values back into the activity's state. Every editable item
 * keeps an "old" copy, set from the last load or the last successful save, and a "save" copy, set
 * by pickers and dialogs. Text watchers and pickers compare the two copies to show or hide the
 * unsaved-change hints. When workType is "3" and lock time remains, a TimerHandler counts the
 * accept button down once per second. People chosen in SelectPeopleActivity come back through an
 * EventBus subscriber.
 */
package com.belrero.jiangxirescuejava.mvp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlenix.App;
import com.zenlenix.bean.BaseDataBean;
import com.zenlenix.dao.RescueConfigureInfo;
import com.zenlenix.dao.RescueDetailInfo;
import com.zenlenix.dao.RescueTrackInfo;
import com.zenlenix.dao.UserInfo;
import com.zenlenix.dao.gen.RescueTrackInfoDao;
import com.zenlenix.utils.HttpStatus;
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
import com.belrero.jiangxirescuejava.bean.AddDvehicleBean;
import com.belrero.jiangxirescuejava.bean.DictBean;
import com.belrero.jiangxirescuejava.bean.DirectionBean;
import com.belrero.jiangxirescuejava.bean.HighRoadBean;
import com.belrero.jiangxirescuejava.bean.LocationBean;
import com.belrero.jiangxirescuejava.bean.RescueVehicleBean;
import com.belrero.jiangxirescuejava.bean.RoadLineStatusBean;
import com.belrero.jiangxirescuejava.bean.SamePointCarBean;
import com.belrero.jiangxirescuejava.bean.SelectPeopleBean;
import com.belrero.jiangxirescuejava.common.ApiConstant;
import com.belrero.jiangxirescuejava.daloig.AddCarDialog;
import com.belrero.jiangxirescuejava.daloig.CancelWorkDialog;
import com.belrero.jiangxirescuejava.daloig.NoWorkDialog;
import com.belrero.jiangxirescuejava.mvp.contract.RescueDetailContract;
import com.belrero.jiangxirescuejava.mvp.model.RescueDetailModel;
import com.belrero.jiangxirescuejava.mvp.presenter.RescueDetailPresenter;
import com.belrero.jiangxirescuejava.widget.MyGridView;
import com.belrero.jiangxirescuejava.widget.dialog.ChooseHighRoadDialog;
import com.belrero.jiangxirescuejava.widget.dialog.RoadDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RescueDetailActivity extends BaseActivity<RescueDetailModel,RescueDetailPresenter> implements RescueDetailContract.IRescueDetailView {
    @BindView(R.id.btn_back)
    Button btn_back;
    @BindView(R.id.tv_place_edit)
    TextView tv_place_edit;
    @BindView(R.id.tv_rescue_address)
    TextView tv_rescue_address;
    @BindView(R.id.btn_location)
    Button btn_location;
    @BindView(R.id.tv_dispatch_car)
    TextView tv_dispatch_car;
    @BindView(R.id.tv_dispatch_man)
    TextView tv_dispatch_man;
    @BindView(R.id.tv_dispatch_hint)
    EditText tv_dispatch_hint;
    @BindView(R.id.tv_need_help_loc)
    TextView tv_need_help_loc;
    @BindView(R.id.tv_need_help_man)
    EditText tv_need_help_man;
    @BindView(R.id.tv_need_help_inways)
    TextView tv_need_help_inways;
    @BindView(R.id.tv_need_help_phone)
    EditText tv_need_help_phone;
    @BindView(R.id.tv_need_help_plate)
    EditText tv_need_help_plate;
    @BindView(R.id.tv_order_number)
    TextView tv_order_number;
    @BindView(R.id.btn_selectcar)
    Button btn_selectcar;
    @BindView(R.id.btn_dispatch_teammate)
    Button btn_dispatch_teammate;
    @BindView(R.id.tv_dispatch_teammate)
    TextView tv_dispatch_teammate;

    @BindView(R.id.tv_order_rescues_time)
    TextView tv_order_rescues_time;
    @BindView(R.id.tv_order_from)
    TextView tv_order_from;

    @BindView(R.id.tv_rescur_project)
    TextView tv_rescur_project;

    @BindView(R.id.tv_tip_save)
    TextView tv_tip_save;
    @BindView(R.id.tv_tip_save2)
    TextView tv_tip_save2;
    @BindView(R.id.btn_addcar)
    Button btn_addcar;
    @BindView(R.id.btn_cancel)
    Button btn_cancel;
    @BindView(R.id.btn_jiedan)
    Button btn_jiedan;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;


    @BindView(R.id.grid_project)
    MyGridView gridProject;

    /**
     * Rescue id from the loaded detail. It is sent with every save request. When it is still empty
     * before a vehicle sync, getRescueid reloads it from the local database.
     */
    String rescueid="";

    /**
     * Set by onSuccess. Until then it is null, and changeWork and changeBeWork return early, so
     * watchers that fire before the first load never read the old/save fields.
     */
    RescueDetailInfo detailInfo;
    private View rootView;//缓存页面

    /**
     * Picker over the same-point cars held in list. The selected index is used directly as an
     * index into list.
     */
    private OptionsPickerView pvCustomOptions;//车辆选择下拉

    /**
     * Same-point cars. Filled once by onSamePointCarSuccess; btn_selectcar requests them again
     * only while this list is empty.
     */
    List<SamePointCarBean> list;
    /**
     * Rescue vehicles behind oneMoreDragView. The picker's selected index is read from this list.
     */
    List<RescueVehicleBean> vehicleList;
    /**
     * People chosen in the "people" mode of onResult. Each new result replaces the whole list.
     */
    List<SelectPeopleBean> selectPeopleList;

    /**
     * Picker over vehicleList. Choosing an entry syncs the dispatch with that vehicle's dispatch
     * id.
     */
    private OptionsPickerView oneMoreDragView;
    private String dispatchid;
    private OptionsPickerView carTypePicker;
    private OptionsPickerView rescueTypePicker;

    /**
     * Taken from the intent extras. Only the value "3" switches onSuccess into the lock-countdown
     * layout.
     */
    private String workType="";

    /**
     * Local track rows for this dispatch. In onSuccess, more than one row hides the dispatch and
     * cancel buttons.
     */
    private List<RescueTrackInfo> rescueTrackInfos;
    LocationBean location;
    /**
     * Selection mode recorded by selectPeople. onResult branches on it ("people", "slip" or
     * "dispatch"); any other value does nothing there.
     */
    String type="";
    private ProjectsAdapter projectsAdapter;
    /**
     * Dictionary lists stored by onSuccessRescueGlobalDictByType under the codes "111", "110",
     * "105" and "112". The add-car dialog opens only after all four are non-null.
     */
    private List<DictBean> projectList,carTypeList,carModelList,carUseList;
    /**
     * Working set of selected service projects. The same list object is handed to ProjectsAdapter,
     * so it is cleared in place and never replaced.
     */
    private List<DictBean> saveProject=new ArrayList<>();
    /**
     * Project list as last loaded or saved. isEditBeWork compares it with saveProject using
     * List.equals, which is order-sensitive.
     */
    private List<DictBean> oldProject=new ArrayList<>();

    /**
     * Location values the user has picked but not yet saved. The matching old* fields below hold
     * the last loaded or saved values, and every isEditWork comparison pairs one with the other.
     */
    private String saveDirectionname, saveDirectionno, saveRoadname, saveRoadno, saveMiles;
    private String oldDirectionname, oldDirectionno, oldRoadname, oldRoadno, oldMiles;
    private String saveRescueType,saveRescueTypeId,oldRescueType,oldRescueTypeId;
    private String saveBerescuedvehkindid,oldBerescuedvehkindid;
    private String saveCarType,oldCarType;
    private String oldRemark;
    private String oldBerescuedvehicleplate;
    private String oldCallhelpname;
    private String oldCallhelpphone;

    private SamePointCarBean samePointCarBean1;

    /**
     * Seconds left on the order lock. onSuccess sets it and each TimerHandler tick decrements it.
     */
    private int lockTime=0;
    private final int MSG_CODE=100;
    /**
     * Created at the start of initData, so it exists before any detail callback tries to schedule
     * the countdown.
     */
    private TimerHandler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootView=View.inflate(this,R.layout.activity_rescues_detail,null);
        setContentView(R.layout.activity_rescues_detail);
        // EventBus throws if the same subscriber registers twice, so registration is skipped when
        // this instance is already registered.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void initView() {
        super.initView();
        // initTitle runs first because it creates list, vehicleList and selectPeopleList, which
        // the presenter callbacks and pickers write into. The two pickers are built after
        // initData.
        initTitle();
        initData();
        initCustomOptionPicker();
        initPopupWindow();
    }

    /**
     * Reads the extras, requests the detail (local tracks first, then the remote detail), starts a
     * location fix when none is cached, and wires the watchers and click handlers that drive the
     * unsaved-change hints and dictionary pickers. Failures in the loading steps are printed and
     * the listener setup still runs.
     */
    private void initData() {
        try{
            handler=new TimerHandler(this);
            Bundle bundle=getIntent().getExtras();
            if(bundle!=null){
                dispatchid= bundle.getString("dispatchid", "");
                workType=bundle.getString("workType","");
                // Track rows are read before the detail request because onSuccess consults
                // rescueTrackInfos when it decides which buttons to hide.
                rescueTrackInfos=presenter.getRescueTrackInfoList(dispatchid);
                // The third argument is false on first load. onActivityResult passes true when
                // more than one track row exists.
                presenter.getRescueDetail(dispatchid, HttpStatus.isNetworkAvailable(this),false);
            }

            // hasNetWork comes from the base activity. Without extras, dispatchid is still null at
            // this point.
            if(hasNetWork){
                presenter.rescueAppWorkbenchGetRescueTrack(dispatchid);
            }

            // Uses the app-wide cached location if there is one. Otherwise startLocation is called
            // and the result arrives later in afterLocation.
            location=JXApp.getInstance().getLocation();
            if(location==null){
                startLocation();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // Every edit of the remark recomputes the task-info hint.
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

        // A single watcher serves plate, caller name and phone, because all three feed
        // isEditBeWork.
        TextWatcher beWorkWatcher=new TextWatcher() {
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

        tv_need_help_plate.addTextChangedListener(beWorkWatcher);
        tv_need_help_man.addTextChangedListener(beWorkWatcher);
        tv_need_help_phone.addTextChangedListener(beWorkWatcher);

        tv_need_help_inways.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isAddCar is cleared so that the "110" callback builds and shows the car-type
                // picker instead of only collecting the list for the add-car dialog.
                isAddCar=false;
                presenter.rescueGlobalDictByType(isAddCar,"110");
            }
        });

        tv_rescur_project.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern as above: with isAddCar false, the "103" response opens the
                // rescue-type picker.
                isAddCar=false;
                presenter.rescueGlobalDictByType(isAddCar,"103");
            }
        });
    }

    /**
     * 判断救援信息中的任务信息是否有修改
     * @return
     */
    private boolean isEditWork(){
        // Returns true as soon as any location field, the remark text or the rescue type id
        // differs from its old copy. Example: the user confirms a new road in the road dialog,
        // saveRoadname no longer equals oldRoadname, so the result is true and tv_tip_save is
        // shown. After a successful save the old copies are overwritten, the result becomes false,
        // and the hint hides. The old fields must be non-null; onSuccess assigns them before any
        // call can arrive here.
        if(!oldDirectionname.equals(saveDirectionname)){
            return true;
        }
        if(!oldDirectionno.equals(saveDirectionno)){
            return true;
        }
        if(!oldRoadname.equals(saveRoadname)){
            return true;
        }
        if(!oldRoadno.equals(saveRoadno)){
            return true;
        }
        if(!oldMiles.equals(saveMiles)){
            return true;
        }
        // The remark is compared with the live text. oldRemark already has "@@@" replaced by
        // newlines, matching how onSuccess fills the field.
        if(!oldRemark.equals(tv_dispatch_hint.getText().toString())){
            return true;
        }
        return !oldRescueTypeId.equals(saveRescueTypeId);
    }

    private void changeWork(){
        if(detailInfo==null)return;
        if(isEditWork()){
            tv_tip_save.setVisibility(View.VISIBLE);
        }else{
            tv_tip_save.setVisibility(View.GONE);
        }
    }

    /**
     * 判断待救援车辆是否有编辑
     * @return
     */
    private boolean isEditBeWork(){
        // Plate, caller name and phone are read from the edit fields. Vehicle kind id and car type
        // come from the picker. Projects are compared as whole lists.
        if(!oldBerescuedvehicleplate.equals(tv_need_help_plate.getText().toString())){
            return true;
        }
        if(!oldBerescuedvehkindid.equals(saveBerescuedvehkindid)){
            return true;
        }
        if(!oldCarType.equals(saveCarType)){
            return true;
        }
        if(!oldCallhelpname.equals(tv_need_help_man.getText().toString())){
            return true;
        }
        if(!oldCallhelpphone.equals(tv_need_help_phone.getText().toString())){
            return true;
        }
        return !oldProject.equals(saveProject);
    }

    private void changeBeWork(){
        if(detailInfo==null)return;
        if(isEditBeWork()){
            tv_tip_save2.setVisibility(View.VISIBLE);
        }else{
            tv_tip_save2.setVisibility(View.GONE);
        }
    }

    private void initTitle() {
        list=new ArrayList<>();
        vehicleList=new ArrayList<>();
        selectPeopleList=new ArrayList<>();
        titlebarView.setTitle("救援详情");
    }

    @Override
    public void onSuccess(RescueDetailInfo info) {
        // A null detail leaves all views and state unchanged.
        if(info==null)return;

        // With workType "3", a positive lock time shows only the accept button and hides the
        // dispatch buttons. Zero or less shows the normal bottom bar. Any other workType always
        // gets the bottom bar and no place editing.
        if(workType.equals("3")){
            if(Integer.valueOf(info.getLock_surplus())<=0){
                btn_jiedan.setVisibility(View.GONE);
                ll_bottom.setVisibility(View.VISIBLE);
            }else{
                btn_jiedan.setVisibility(View.VISIBLE);
                ll_bottom.setVisibility(View.GONE);
                btn_dispatch_teammate.setVisibility(View.GONE);
                btn_selectcar.setVisibility(View.GONE);
            }
        }else{
            btn_jiedan.setVisibility(View.GONE);
            ll_bottom.setVisibility(View.VISIBLE);
            tv_place_edit.setVisibility(View.GONE);
        }

        detailInfo=info;
        try{
            // lockTime is assigned inside the call. Example: a lock of 90 gives the button text
            // "接单(" + formatted 90 + ")" and schedules the first tick one second later.
            String lockTimeStr= TimeUtils.strToTimeSeconds(lockTime=Integer.valueOf(info.getLock_surplus()));
            if(lockTime<=0){
                btn_jiedan.setVisibility(View.GONE);
                tv_place_edit.setVisibility(View.GONE);
            }else{
                btn_jiedan.setText("接单("+lockTimeStr+")");
                // Pending ticks are removed first, so a reload does not start a second countdown
                // next to the running one.
                handler.removeMessages(MSG_CODE);
                handler.sendEmptyMessageDelayed(MSG_CODE,1000);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // The save and old copies start from the same values, so no unsaved-change hint shows
        // right after a load.
        saveDirectionname = info.getDirectionname();
        saveDirectionno = info.getDirectionno();
        saveRoadname = info.getRoadname();
        saveRoadno = info.getRoadno();
        saveMiles = info.getMiles();
        saveRescueTypeId = info.getRescuetypeid();
        saveRescueType = info.getRescuetype();

        oldDirectionname = info.getDirectionname();
        oldDirectionno = info.getDirectionno();
        oldRoadname = info.getRoadname();
        oldRoadno = info.getRoadno();
        // The server stores line breaks as "@@@". They are turned back into newlines so this copy
        // matches the text shown at the remark field.
        oldRemark = info.getRemark().replace("@@@","\n");
        oldMiles = info.getMiles();
        oldRescueTypeId = info.getRescuetypeid();
        oldRescueType = info.getRescuetype();

        try{
            // Miles are split on the dot into kilometre and metre parts. Example: "12.345" gives
            // "K12+345". A value without a dot throws inside the try and is only printed. The
            // address view is then set again from getPlace below.
            String []mile = saveMiles.split("\\.");
            tv_rescue_address.setText(saveRoadname+saveDirectionname+",桩号:K"+mile[0]+"+"+mile[1]);
        }catch (Exception e){
            e.printStackTrace();
        }
        String projectids = info.getProjectids();
        String projectnames = info.getProjectnames();
        String berescuedvehkindid = info.getBerescuedvehkindid();
        String carType = info.getCarType();
        saveProject.clear();
        // oldProject gets a new list while saveProject is cleared in place, because the adapter
        // holds a reference to saveProject.
        oldProject=new ArrayList<>();
        try{
            // Ids and names are parallel comma lists paired by index. Example: "1,2" and "A,B"
            // give two beans (1,A) and (2,B). The same bean objects go into both lists, so they
            // start out equal. If there are fewer names than ids, the index error is caught and
            // the lists stay partly filled.
            if(!projectids.equals("")&&!projectnames.equals("")){
                String []projectidArray = projectids.split(",");
                String []projectnameArray = projectnames.split(",");
                for (int i=0;i<projectidArray.length;i++){
                    DictBean bean=new DictBean();
                    bean.setDictname(projectnameArray[i]);
                    bean.setDictcode(projectidArray[i]);
                    saveProject.add(bean);
                    oldProject.add(bean);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        saveBerescuedvehkindid = berescuedvehkindid;
        saveCarType = carType;

        oldBerescuedvehkindid = berescuedvehkindid;
        oldCarType = carType;
        oldBerescuedvehicleplate = info.getBerescuedvehicleplate();
        oldCallhelpphone = info.getCallhelpphone();
        oldCallhelpname = info.getCallhelpname();

        // The old* fields are all set above, before these setText calls. Setting text fires the
        // watchers, and those call isEditWork and isEditBeWork, which dereference the old fields.
        tv_order_number.setText(info.getRescueno());
        tv_order_rescues_time.setText(info.getAlarmtime());
        tv_order_from.setText(info.getSource()+"");
        tv_rescur_project.setText(info.getRescuetype());
        tv_rescue_address.setText(info.getPlace());
        tv_dispatch_man.setText(info.getDispatchmembernames());
        tv_dispatch_teammate.setText(info.getDispatchmembernames());
        tv_dispatch_car.setText(info.getDispatchvehiclename());
        tv_dispatch_hint.setText(info.getRemark().replace("@@@","\n"));

        tv_need_help_plate.setText(info.getBerescuedvehicleplate());
        tv_need_help_loc.setText("");
        tv_need_help_inways.setText(info.getCarType());
        tv_need_help_man.setText(info.getCallhelpname());
        tv_need_help_phone.setText(info.getCallhelpphone());
        rescueid=info.getRescueid();
        // The member ids are kept as the view's tag. The people picker and the add-car dialog read
        // them from here.
        tv_dispatch_man.setTag(info.getDispatchmemberids());

        //状态不是102010时,隐藏调度员工、调度车辆和取消按钮
        if(!info.getStatuscode().equals("102010")){
            btn_dispatch_teammate.setVisibility(View.INVISIBLE);
            btn_selectcar.setVisibility(View.INVISIBLE);
            btn_cancel.setVisibility(View.GONE);
        }else{
            if(rescueTrackInfos!=null&&rescueTrackInfos.size()>1){
                btn_dispatch_teammate.setVisibility(View.INVISIBLE);
                btn_selectcar.setVisibility(View.INVISIBLE);
                btn_cancel.setVisibility(View.GONE);
            }
        }
        isAddCar=false;
        // Loads the "111" dictionary with isAddCar false, so its callback builds the project grid
        // with saveProject already holding the loaded selections.
        presenter.rescueGlobalDictByType(isAddCar,"111");
    }

    /**
     * isAddCar is true while the four dictionaries for the add-car dialog are being gathered.
     * isShowAddCar makes sure the dialog opens only once for each add-car click.
     */
    private boolean isAddCar=false,isShowAddCar=false;

    @Override
    public void onSamePointCarSuccess(List<SamePointCarBean> pointCarBeanList) {
        // The cache is refreshed before showing, so a later btn_selectcar click can show the
        // picker without a new request.
        list.clear();
        list.addAll(pointCarBeanList);
        pvCustomOptions.setPicker(pointCarBeanList);
        pvCustomOptions.show();
    }

    @Override
    public void onRescueVehicleSuccess(List<RescueVehicleBean> vehicleBeanList) {
        vehicleList.clear();
        vehicleList.addAll(vehicleBeanList);
        oneMoreDragView.setPicker(vehicleBeanList);
        // An empty vehicle list shows a warning instead of an empty picker.
        if(vehicleBeanList.size()>0)
            oneMoreDragView.show();
        else
            Toasty.warning(this,"暂无数据").show();
    }

    @Override
    public void onSynDispatchSuccess(String status, String msg) {
        // The status check ignores case. Any status other than "OK" keeps the page open and shows
        // the message as an error.
        if(status.toUpperCase().equals("OK")){
            Toasty.success(this,msg).show();
            finish();
        }else{
            Toasty.error(this,msg).show();
        }
    }

    @OnClick({R.id.btn_back,R.id.btn_save_work, R.id.btn_savecar, R.id.btn_location, R.id.btn_selectcar,
            R.id.btn_dispatch_teammate, R.id.tv_place_edit,R.id.btn_addcar,R.id.btn_cancel,R.id.btn_jiedan})
    public void onClick(View view){
        // Most actions check havePermission from the base activity first. The back button and
        // tv_place_edit do not.
        switch (view.getId()){
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_save_work://任务信息保存
                if(!havePermission()){
                    return;
                }
                // Sends the picked location and rescue type together with the current remark text.
                // onSuccessRescueAppRescueListUpdateArr copies the echoed values into the old
                // fields.
                presenter.rescueAppRescueListUpdateArr(saveDirectionname, saveDirectionno, saveMiles,
                        tv_dispatch_hint.getText().toString(), dispatchid,
                        rescueid, saveRoadname, saveRoadno,saveRescueTypeId,saveRescueType);
                break;
            case R.id.btn_savecar:
                if(!havePermission()){
                    return;
                }
                // Codes and names are joined with commas and no trailing separator. Example:
                // projects (1,A) and (2,B) give "1,2" and "A,B". An empty selection sends two
                // empty strings.
                StringBuffer stringBuffer=new StringBuffer();
                StringBuffer stringBuffer2=new StringBuffer();
                for (int i=0;i<saveProject.size();i++){
                    stringBuffer.append(saveProject.get(i).getDictcode());
                    if(i!=saveProject.size()-1){
                        stringBuffer.append(",");
                    }

                    stringBuffer2.append(saveProject.get(i).getDictname());
                    if(i!=saveProject.size()-1){
                        stringBuffer2.append(",");
                    }
                }
                presenter.rescueAppRescueListUpdateRescueDvehicle(detailInfo.getBerescuedid(),
                        tv_need_help_plate.getText().toString(),
                        saveBerescuedvehkindid,
                        tv_need_help_man.getText().toString(),
                        tv_need_help_phone.getText().toString(), stringBuffer.toString(),stringBuffer2.toString(),
                        rescueid,saveProject);
                break;
            case R.id.btn_location:
                if(!havePermission()){
                    return;
                }
                // Sends the last loaded or saved caller phone, not the text currently typed in the
                // phone field.
                presenter.rescueAppMoreToPhoneMsg(oldCallhelpphone,rescueid);
                break;
            case R.id.btn_selectcar:
                if(!havePermission()){
                    return;
                }
                if(list.size()==0){
                    presenter.getSamePointCar();
                }else{
                    pvCustomOptions.show();
                }
                break;
            case R.id.btn_dispatch_teammate:
                if(!havePermission()){
                    return;
                }
                selectPeople("people",ApiConstant.TYPE_PEOPLE_CODE,tv_dispatch_man.getTag() == null ? "" : tv_dispatch_man.getTag().toString());
                break;
            case R.id.tv_place_edit://点击修改道路等信息
                // In status "102010" or "102000" the road list opens directly. In other statuses
                // it opens only while no local track row has node "102010".
                if(detailInfo.getStatuscode().equals("102010")||detailInfo.getStatuscode().equals("102000")){
                    presenter.rescueGlobalListRoad();
                    return;
                }
                if(!isCanEditPlace()){
                    Toasty.warning(this,"接单后无法修改地址").show();
                    return;
                }
                presenter.rescueGlobalListRoad();
                return;
            case R.id.btn_addcar:
                if(!havePermission()){
                    return;
                }
                //新增车辆
                isAddCar=true;
                isShowAddCar=false;
                presenter.rescueGlobalDictByType(false,"111");
                presenter.rescueGlobalDictByType(false,"110");
                presenter.rescueGlobalDictByType(false,"105");
                presenter.rescueGlobalDictByType(false,"112");
                break;
            case R.id.btn_cancel:
                if(!havePermission()){
                    return;
                }
                // Cleared so that dictionary responses arriving while the cancel dialog is open do
                // not reopen the add-car dialog.
                isAddCar=false;
                //救援任务直接页面收工
                showCancelWork();
                break;
            case R.id.btn_jiedan:
                if(!havePermission()){
                    return;
                }
                //接单
                presenter.rescueAppRescueListOpLockZh(dispatchid,"0");
                break;
        }
    }

    /**
     * 轨迹中没有102010节点时可以修改地址
     * @return
     */
    private boolean isCanEditPlace(){
        // Scans this dispatch's local track rows and returns false as soon as one has node code
        // "102010". With no rows the result is true.
        boolean flag=true;
        List<RescueTrackInfo>items=getRescueTrackInfo(dispatchid);
        for(int i=0;i<items.size();i++){
            if(items.get(i).getNodecode().equals("102010")){
                flag=false;
                break;
            }
        }
        return flag;
    }

    public List<RescueTrackInfo> getRescueTrackInfo(String dispatch_id) {

        // greenDAO query for every track row of the given dispatch, oldest upload time first.
        List<RescueTrackInfo> result = App.mDaoSession.getRescueTrackInfoDao().queryBuilder()
                .where(RescueTrackInfoDao.Properties.Dispatchid.eq(dispatch_id))
                .orderAsc(RescueTrackInfoDao.Properties.Uploadtime).list();
        return result;
    }

    /**
     * Builds the same-point car picker. Choosing a car sends a dispatch-vehicle update. Its custom
     * layout wires "sure" to returnData, which fires onOptionsSelect, and "hide" to a plain
     * dismiss. Tapping outside does not close it.
     */
    private void initCustomOptionPicker() {//条件选择器初始化，自定义布局
        pvCustomOptions = new OptionsPickerBuilder(RescueDetailActivity.this, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                SamePointCarBean bean = list.get(options1);
                presenter.rescueAppWorkbenchUpdateDispatchVehicle(dispatchid,bean);
            }
        })

                .setLayoutRes(R.layout.item_bottom_pickview, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = v.findViewById(R.id.tv_sure);
                        TextView tvCancel = v.findViewById(R.id.tv_hide);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions.returnData();
                                pvCustomOptions.dismiss();
                            }
                        });

                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions.dismiss();
                            }
                        });
                    }
                })
                .isDialog(false)
                .setOutSideCancelable(false)
                .build()
                .setDialogOutSideCancelable();
    }

    /**
     * 待接单状态，选中车辆人员
     */
    private void toWork(){
        if(detailInfo==null){
            Toasty.warning(this,"数据异常").show();
            return;
        }
        if(JXApp.getInstance().getUserBean()!=null){
            if(JXApp.getInstance().getUserBean().getCanpickorder().equals("0")){
                Toasty.warning(this,"你当前暂无接单的权限").show();
                return;
            }
        }
        //正式接受任务
        List<RescueTrackInfo> infoList=presenter.getRescueTrackInfoList(dispatchid);
        if(detailInfo.getStatuscode().equals("102000")&&infoList.size()==0){
            if(TextUtils.isEmpty(detailInfo.getDispatchmemberids())||!detailInfo.getDispatchmemberids().contains(",")){//调度人员少于2人时,需已选够两人
                if(selectPeopleList.size()<=1){
                    Toasty.warning(this,"至少选择两名救援人员").show();
                    return;
                }
            }
            if(TextUtils.isEmpty(detailInfo.getDispatchvehicleid())){//调度车辆id为空
                if(samePointCarBean1==null){
                    Toasty.warning(this,"请选择车辆").show();
                    return;
                }
            }
            if(selectPeopleList.size()!=0){
                boolean isMine=true;
                for (int i=0;i<selectPeopleList.size();i++){
                    if(selectPeopleList.get(i).getId().equals(JXApp.getInstance().getUserBean().getUserid())){
                        isMine=false;
                        break;
                    }
                }
                if(isMine){
                    Toasty.warning(this,"非本人接受任务,接受失败!").show();
                    return;
                }
            }
            RescueConfigureInfo configureInfo=JXApp.getInstance().getFirstConfig();
            RescueTrackInfo info = new RescueTrackInfo();
            info.setTrackname(configureInfo.getTrackname()!=null?configureInfo.getTrackname():"接受");
            info.setTimenode(configureInfo.getTimenode()!=null?configureInfo.getTimenode():"accepttime");
            info.setUploadtime(getSyncTime());
            info.setDispatchid(dispatchid);
            info.setNodecode(configureInfo.getTrackcode().equals("0")?"102010":""+configureInfo.getTrackcode());
            info.setOperatid(JXApp.getInstance().getUserBean().getID());
            info.setOperatname(JXApp.getInstance().getUserBean().getEmplName());
            info.setPhotourls("");
            info.setRemark("接受任务");
            info.setEmpty("");
            info.setCongestion("");
            info.setNeedmin("1");
            info.setTeamid(JXApp.getInstance().getUserBean().getTeamid());
            info.setPointid(JXApp.getInstance().getUserBean().getPointid());
            info.setRescueid(rescueid);

            if(samePointCarBean1==null){
                info.setDispatchvehicleid(""+detailInfo.getDispatchvehicleid());
                info.setDispatchvehiclename(detailInfo.getDispatchvehiclename());
            }else{
                info.setDispatchvehicleid(""+samePointCarBean1.getVehicleid());
                info.setDispatchvehiclename(samePointCarBean1.getVehicleplate());
            }
            if(selectPeopleList.size()==0){
                //非选人的就是不用更新接受任务对象中的人信息
                info.setDispatchmemberids(detailInfo.getDispatchmemberids());
                info.setDispatchmembernames(detailInfo.getDispatchmembernames());
            }else{
                StringBuilder id=new StringBuilder();
                StringBuilder name=new StringBuilder();
                for (int i=0;i<selectPeopleList.size();i++){
                    id.append(selectPeopleList.get(i).getId());
                    id.append(",");
                    name.append(selectPeopleList.get(i).getNodeName());
                    name.append(",");
                }
                String name1=name.toString();
                String id1=id.toString();
                info.setDispatchmemberids(id1.substring(0,id1.length()-1));
                info.setDispatchmembernames(name1.substring(0,name1.length()-1));
            }
            detailInfo.setTotal_time(getSyncTime());
            detailInfo.setCurrent_node_time(getSyncTime());

            presenter.mDaoSession.getRescueDetailInfoDao().update(detailInfo);

            presenter.mDaoSession.getRescueTrackInfoDao().insert(info);

            if(location!=null){
                info.setLat(location.getLatitude());
                info.setLng(location.getLongitude());
            }else{
                info.setLat("0");
                info.setLng("0");
            }
            EventBus.getDefault().post(info);
        }

        infoList=presenter.getRescueTrackInfoList(dispatchid);
        if(infoList!=null&&infoList.size()!=0){
            RescueTrackInfo firstInfo=infoList.get(0);
            RescueTrackInfo lastInfo=infoList.get(infoList.size()-1);
            detailInfo.setTotal_time(firstInfo.getUploadtime());
            detailInfo.setCurrent_node_time(lastInfo.getUploadtime());
            presenter.mDaoSession.getRescueDetailInfoDao().update(detailInfo);
        }
        Bundle bundle=new Bundle();
        bundle.putParcelable("detailInfo", detailInfo);
        bundle.putString("rescueid",rescueid);
        bundle.putBoolean("is_out",!detailInfo.getIs_out().equals("0"));

        Intent intent=new Intent(RescueDetailActivity.this,RescueProgressActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);

        RescueDetailActivity.this.finish();
    }

    @Override
    public void onFailure(String msg) {
        Toasty.error(this,msg).show();
    }

    @Override
    public void changeOrderSuccess(String status, String msg) {
        if(status.toUpperCase().equals("OK")){
            Toasty.success(this,msg).show();
            finish();
        }else{
            Toasty.warning(this,msg).show();
        }
    }

    /*********************调用接口**********************/

    @Override
    public void onSuccessRescueAppWorkbenchUpdateDispatchVehicle(SamePointCarBean bean,String msg) {
        // Keeps the car confirmed by the server and shows its plate as the dispatched car.
        samePointCarBean1=bean;
        tv_dispatch_car.setText(bean.getVehicleplate());
        Toasty.success(this,msg).show();
    }

    @Override
    public void onFailureRescueAppWorkbenchUpdateDispatchVehicle(String msg) {
        Toasty.error(this,msg).show();
    }

    private CancelWorkDialog cancelWorkDialog;
    private AddCarDialog addCarDialog;

    /**
     * Routes each dictionary response by its code. Outside add-car mode, "111" rebuilds the
     * project grid, "110" opens the car-type picker and "103" opens the rescue-type picker. The
     * lists for "105" and "112" are only stored. In add-car mode every list is only stored, and
     * the block at the end opens the dialog.
     */
    @Override
    public void onSuccessRescueGlobalDictByType(String code, List<DictBean> list) {
        if(code.equals("111")){//服务项目
            projectList=list;
            if(!isAddCar){
                projectsAdapter=new ProjectsAdapter(this,R.layout.item_checkbox_project,list,saveProject);
                projectsAdapter.setListener(new ProjectsAdapter.OnCheckedSlectedListener() {
                    @Override
                    public void onClick(boolean isSelected, DictBean bean) {
                        // A checked project is added only if no saved entry has the same dict
                        // code, so checking one twice cannot duplicate it. An unchecked bean is
                        // removed by List.remove, which relies on DictBean equality.
                        if(isSelected){
                            boolean isAdd=false;
                            for (int i=0;i<saveProject.size();i++){
                                if(saveProject.get(i).getDictcode().equals(bean.getDictcode())){
                                    isAdd=true;
                                    break;
                                }
                            }
                            if(!isAdd){
                                saveProject.add(bean);
                            }
                        }else{
                            saveProject.remove(bean);
                        }
                        changeBeWork();
                    }
                });
                gridProject.setAdapter(projectsAdapter);
            }
        }else if(code.equals("110")){//更多车辆类型
            carTypeList=list;
            if(!isAddCar){
                // The picker is rebuilt on every response. Its listener reads the list captured
                // from this call, so the indexes always match the items it shows.
                carTypePicker = new OptionsPickerBuilder(RescueDetailActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        DictBean bean= list.get(options1);
                        tv_need_help_inways.setText(bean.getDictname());
                        // The displayed name and the kind code are both stored: the code is what
                        // the vehicle save sends, the name is what isEditBeWork compares.
                        saveCarType=bean.getDictname();
                        saveBerescuedvehkindid=bean.getDictcode();
                        changeBeWork();
                    }
                })

                        .setLayoutRes(R.layout.item_bottom_pickview, new CustomListener() {
                            @Override
                            public void customLayout(View v) {
                                final TextView tvSubmit = v.findViewById(R.id.tv_sure);
                                TextView tvCancel = v.findViewById(R.id.tv_hide);
                                tvSubmit.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        carTypePicker.returnData();
                                        carTypePicker.dismiss();
                                    }
                                });

                                tvCancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        carTypePicker.dismiss();
                                    }
                                });
                            }
                        })
                        .isDialog(false)
                        .setOutSideCancelable(true)
                        .build()
                        .setDialogOutSideCancelable();
                carTypePicker.setPicker(list);
                carTypePicker.show();
            }
        }else if(code.equals("105")){//车辆型号
            carModelList=list;
        }else if(code.equals("112")){//车辆用途
            carUseList=list;
        }else if(code.equals("103")){//救援类型
            if(!isAddCar){
                rescueTypePicker = new OptionsPickerBuilder(RescueDetailActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        DictBean bean= list.get(options1);
                        tv_rescur_project.setText(bean.getDictname());
                        saveRescueType=bean.getDictname();
                        // The id is what the task save sends and what isEditWork compares. The
                        // name travels with it.
                        saveRescueTypeId= bean.getDictcode();
                        changeWork();
                    }
                })
                        .setLayoutRes(R.layout.item_bottom_pickview, new CustomListener() {
                            @Override
                            public void customLayout(View v) {
                                final TextView tvSubmit = v.findViewById(R.id.tv_sure);
                                TextView tvCancel = v.findViewById(R.id.tv_hide);
                                tvSubmit.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        rescueTypePicker.returnData();
                                        rescueTypePicker.dismiss();
                                    }
                                });

                                tvCancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        rescueTypePicker.dismiss();
                                    }
                                });
                            }
                        })
                        .isDialog(false)
                        .setOutSideCancelable(true)
                        .build()
                        .setDialogOutSideCancelable();
                rescueTypePicker.setPicker(list);
                rescueTypePicker.show();
            }
        }
        // Lists stored by earlier loads count too. Example: "111" came with the detail and "110"
        // from an earlier car-type tap, so one add-car click shows the dialog as soon as the first
        // of its four responses arrives, and the later responses return here.
        if(isAddCar){
            if(isShowAddCar){
                return;
            }
            if(projectList!=null&&carTypeList!=null&&carModelList!=null&&carUseList!=null){
                isShowAddCar=true;
                dismissLoading();
                showAddCarDialog();
            }
        }
    }

    /**
     * The dialog is built once, from the lists present the first time. Later opens reuse it as it
     * is.
     */
    private void showAddCarDialog(){
        if(addCarDialog==null){
            addCarDialog=new AddCarDialog(this,carTypeList,carUseList,carModelList,projectList);
            addCarDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            addCarDialog.setData();
            addCarDialog.setOnClick(new AddCarDialog.OnClick() {
                @Override
                public void doConfirm(AddCarDialog dialog, AddDvehicleBean bean) {

                    // Before the add request goes out, the dialog's bean gets the dispatched
                    // members from the tag and text of tv_dispatch_man, the user's point and team,
                    // the rescue id and the rescued vehicle's id.
                    bean.setDispatchmemberids(tv_dispatch_man.getTag() == null ? "" : tv_dispatch_man.getTag().toString());
                    bean.setDispatchmembernames(tv_dispatch_man.getText().toString());

                    UserInfo userInfo=JXApp.getInstance().getUserInfo();
                    bean.setPointid(userInfo.getPointid());
                    bean.setRescueid(rescueid);
                    bean.setTeamid(userInfo.getTeamid());
                    bean.setInfo_berescuedid(detailInfo.getBerescuedid());
                    presenter.rescueAppWorkbenchAddDvehicle(dialog,bean);
                }
            });
        }
        addCarDialog.show();
    }

    /**
     * The cancel dialog is created once and reused. Confirming dismisses it and sends the entered
     * text with this dispatch id.
     */
    private void showCancelWork(){
        if(cancelWorkDialog==null){
            cancelWorkDialog=new CancelWorkDialog(this);
            cancelWorkDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            cancelWorkDialog.setConfirmDialogListener(new CancelWorkDialog.ConfirmDialogListener() {
                @Override
                public void doConfirm(CancelWorkDialog dialog, String content) {
                    dialog.dismiss();
                    presenter.rescueAppWorkbenchChargeRescue(dispatchid,content);
                }
            });
            cancelWorkDialog.setData();
            cancelWorkDialog.show();
        }
        cancelWorkDialog.show();
    }

    @Override
    public void onFailureRescueGlobalDictByType(String msg) {
        // Hides the loading state that the add-car path would otherwise close only on a complete
        // set of lists.
        dismissLoading();
        Toasty.error(this,msg).show();
    }

    @Override
    public void onRescueTrackSuccess(List<RescueTrackInfo> list) {
    }

    private RoadDialog roadDialog;
    @Override
    public void onSuccessRescueAppWorkbenchGetRoadLineStatus(BaseDataBean baseDataBean) {
        RoadLineStatusBean dataBean= baseDataBean.getResultBean(RoadLineStatusBean.class);
        // A null result or an empty detail list gives a warning and no dialog. Otherwise the
        // existing road dialog gets the new data, or one is created the first time.
        if(dataBean==null||dataBean.getCd_detail().size()<=0){
            Toasty.warning(this,"匹配不到相应数据").show();
            return;
        }
        if(dataBean!=null){
            if(roadDialog==null){
                roadDialog=new RoadDialog(this,dataBean);
            }else{
                roadDialog.setRoadLineStatusBean(dataBean);
            }
        }
        roadDialog.show();
    }

    @Override
    public void onFailureRescueAppWorkbenchGetRoadLineStatus(String msg) {
        Toasty.error(this,msg).show();
    }

    @Override
    public void onSuccessRescueAppWorkbenchSaveRoadStatus(BaseDataBean baseDataBean) {

    }

    @Override
    public void onFailureRescueAppWorkbenchSaveRoadStatus(String msg) {
        Toasty.error(this,msg).show();
    }

    @Override
    public void onSuccessRescueAppWorkbenchChargeRescue(BaseDataBean baseDataBean) {
        // A successful charge closes the page.
        Toasty.success(this,baseDataBean.getMsg()).show();
        finish();
    }

    @Override
    public void onFailureRescueAppWorkbenchChargeRescue(String msg) {
        Toasty.error(this,msg).show();
    }

    @Override
    public void onSuccessRescueAppWorkbenchAddDvehicle(Dialog dialog,BaseDataBean baseDataBean) {
        Toasty.success(this,baseDataBean.getMsg()).show();
        // Closes the add-car dialog that the presenter passed back with the result.
        dialog.dismiss();
    }

    @Override
    public void onFailureRescueAppWorkbenchAddDvehicle(String msg) {
        Toasty.error(this,msg).show();
    }

    /**
     * Left-pads a whole number to three digits. Example: "5" gives "005", "42" gives "042", "123"
     * gives "123". Four or more digits pass through unchanged. Non-numeric input throws
     * NumberFormatException, which every caller catches.
     */
    private String getThreeString(String num){
        String result="";
        int haundred=Integer.parseInt(num);
        if(haundred<10){
            result="00"+haundred;
        }else if(haundred<100){
            result="0"+haundred;
        }else{
            result=""+haundred;
        }
        return result;
    }

    private ChooseHighRoadDialog chooseHighRoadDialog;
    @Override
    public void onSuccessRescueGlobalListRoad(List<HighRoadBean> list) {
        // A fresh dialog is built for each road list. Choosing a road requests its directions,
        // which come back in onSuccessRescueGlobalListGetDirectio.
        chooseHighRoadDialog=new ChooseHighRoadDialog(this,list);
        chooseHighRoadDialog.setOnClick(new ChooseHighRoadDialog.OnClick() {
            @Override
            public void checkHighRoad(HighRoadBean highRoadBean) {
                presenter.rescueGlobalListGetDirectio(highRoadBean.getId());
            }

            @Override
            public void cancel() {

            }

            @Override
            public void confirm(String highroadName, String highroadNo, String directionName, String directionNo, String miles) {
                // The confirmed values are only picked values until a task save succeeds. Example:
                // miles "12.5" is shown as "K012+005". changeWork then shows the unsaved hint.
                saveDirectionname=directionName;
                saveDirectionno=directionNo;
                saveMiles=miles;
                saveRoadname=highroadName;
                saveRoadno=highroadNo;
                try{
                    String []mile = saveMiles.split("\\.");
                    tv_rescue_address.setText(saveRoadname+saveDirectionname+",桩号:K"+getThreeString(mile[0])+"+"+getThreeString(mile[1]));
                }catch (Exception e){
                    e.printStackTrace();
                }
                changeWork();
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
    public void onSuccessRescueAppRescueListUpdateArr(String direction_name,
                                                      String direction, String mile, String describe,
                                                      String dispatchId, String roadName, String roadno,String rescuetypeid,String rescuetype,
                                                      BaseDataBean baseDataBean) {
        // The old copies are updated only when the returned data equals the user's team id. Any
        // other value opens NoWorkDialog instead. Data that is not a String throws
        // ClassCastException, which is caught. The success toast appears in every case.
        try{
            if(((String)baseDataBean.getData()).equals(JXApp.getInstance().getUserInfo().getTeamid())){
                oldDirectionname = direction_name;
                oldDirectionno = direction;
                oldRoadname = roadName;
                oldRoadno = roadno;
                oldRemark = describe.replace("@@@","\n");
                oldMiles = mile;
                oldRescueType=rescuetype;
                oldRescueTypeId=rescuetypeid;
                changeWork();
            }else{
                NoWorkDialog dialog=new NoWorkDialog(this);
                dialog.setData();
                dialog.show();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        Toasty.success(this,baseDataBean.getMsg()).show();
    }

    @Override
    public void onFailureRescueAppRescueListUpdateArr(String msg) {
        Toasty.error(this,msg).show();
    }

    @Override
    public void onSuccessRescueGlobalListGetDirectio(DirectionBean directionBean) {
        // Packs the two directions of the chosen road into a two-item list for the open road
        // dialog. The response is ignored if no dialog exists.
        if(chooseHighRoadDialog!=null){
            List<DirectionBean>list=new ArrayList<>();
            DirectionBean bean = new DirectionBean();
            bean.setDirection(directionBean.getDirection1());
            bean.setDirectionStr(directionBean.getDirection1Str());
            DirectionBean bean1 = new DirectionBean();
            bean1.setDirection(directionBean.getDirection2());
            bean1.setDirectionStr(directionBean.getDirection2Str());
            list.add(bean);
            list.add(bean1);
            chooseHighRoadDialog.setDirectionBeanList(list);
        }
    }

    @Override
    public void onFailureRescueGlobalListGetDirectio(String msg) {

    }

    @Override
    public void onSuccessRescueAppRescueListOpLockZh(String optype,BaseDataBean baseDataBean) {
        Toasty.success(this,baseDataBean.getMsg()).show();
        // Accepting the order stops the countdown, because the accept button is no longer shown.
        handler.removeCallbacksAndMessages(null);
        btn_jiedan.setVisibility(View.GONE);
        ll_bottom.setVisibility(View.VISIBLE);

        btn_dispatch_teammate.setVisibility(View.VISIBLE);
        btn_selectcar.setVisibility(View.VISIBLE);
        tv_place_edit.setVisibility(View.GONE);

        // Picked location values are reset to the old copies, which drops any unsaved location
        // edit. The rescue type and remark keep their picked values.
        saveDirectionname =oldDirectionname;
        saveDirectionno=oldDirectionno;
        saveMiles=oldMiles;
        saveRoadname=oldRoadname;
        saveRoadno=oldRoadno;
        try{
            String []mile = saveMiles.split("\\.");
            tv_rescue_address.setText(saveRoadname+saveDirectionname+",桩号:K"+getThreeString(mile[0])+"+"+getThreeString(mile[1]));
        }catch (Exception e){
            e.printStackTrace();
        }
        changeWork();
    }

    @Override
    public void onFailureRescueAppRescueListOpLockZh(String msg) {
        Toasty.error(this,msg).show();
    }

    @Override
    public void onSuccessRescueAppMoreToPhoneMsg(BaseDataBean baseDataBean) {
        Toasty.success(this,baseDataBean.getMsg()).show();
    }

    @Override
    public void onFailureRescueAppMoreToPhoneMsg(String msg) {
        Toasty.error(this,msg).show();
    }

    @Override
    public void onSuccessRescueAppRescueListUpdateRescueDvehicle(String berescuedid,//id
                                                                 String oldberescuedvehicleplate,//车牌
                                                                 String berescuedvehkindid,//车辆类型,更多车型
                                                                 String callhelpname,//车主姓名
                                                                 String callhelpphone,//车主电话
                                                                 List<DictBean> dictBeanList,//服务项目
                                                                 String rescueid,//救援id
                                                                 BaseDataBean baseDataBean) {
        // The old copies take the values echoed back from the save. The car type name is read from
        // the text view, because only the kind id is passed back.
        oldProject=dictBeanList;
        oldBerescuedvehkindid=berescuedvehkindid;
        oldCarType=tv_need_help_inways.getText().toString();
        oldBerescuedvehicleplate=oldberescuedvehicleplate;
        oldCallhelpphone=callhelpphone;
        oldCallhelpname=callhelpname;
        changeBeWork();
        Toasty.success(this,baseDataBean.getMsg()).show();
        try{
            if((baseDataBean.getData() instanceof String)){
                String data= (String) baseDataBean.getData();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onFailureRescueAppRescueListUpdateRescueDvehicle(String msg) {
        Toasty.error(this,msg).show();
    }

    /**
     * 调度车辆
     */
    private void initPopupWindow() {
        oneMoreDragView = new OptionsPickerBuilder(RescueDetailActivity.this, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                RescueVehicleBean bean = vehicleList.get(options1);
                if(TextUtils.isEmpty(rescueid)){
                    getRescueid();
                }
                presenter.synDispatch(rescueid,dispatchid,bean.getDispatchid()+"");
            }
        })

                .setLayoutRes(R.layout.item_bottom_pickview, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit = v.findViewById(R.id.tv_sure);
                        TextView tvCancel = v.findViewById(R.id.tv_hide);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                oneMoreDragView.returnData();
                                oneMoreDragView.dismiss();
                            }
                        });

                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                oneMoreDragView.dismiss();
                            }
                        });
                    }
                })
                .isDialog(false)
                .setOutSideCancelable(false)
                .build()
                .setDialogOutSideCancelable();
    }

    /**
     * 选人
     */
    private void selectPeople(final String type, int reqCode, String ids) {
        // Records the mode for onResult. The "type" extra is always "people", while "type_choice"
        // carries the mode. The result code is handled in onActivityResult.
        this.type=type;
        Bundle bundle=new Bundle();
        Intent intent=new Intent(RescueDetailActivity.this,SelectPeopleActivity.class);
        bundle.putString("type","people");//传递参数people表示选人
        bundle.putString("type_choice",type);//选人类型
        bundle.putString("ids",ids);//已选人的id
        bundle.putString("dispatchid",dispatchid);
        intent.putExtras(bundle);
        startActivityForResult(intent,ApiConstant.TYPE_PEOPLE_CODE);
    }

    /**
     * Runs on the main thread. An empty list is ignored. Ids and names are joined with a trailing
     * comma that substring then cuts off. Example: ids 7 and 9 give "7,9," and then "7,9". The
     * self check against the user's ID runs only outside "people" mode and stops at the first
     * match.
     */
    @Subscribe(threadMode= ThreadMode.MAIN)
    public void onResult(List<SelectPeopleBean> list){
        if(list.size()==0){
            return;
        }
        boolean isMine=false;
        StringBuilder id=new StringBuilder();
        StringBuilder name=new StringBuilder();
        for (SelectPeopleBean bean:list){
            id.append(bean.getId());
            id.append(",");
            name.append(bean.getNodeName());
            name.append(",");

            //判断选择的人员中有没有自己
            if(!type.equals("people")){
                if(bean.getId().equals(
                        JXApp.getInstance().getUserBean().getID())){
                    isMine=true;
                    break;
                }
            }
        }
        String name1=name.toString();
        String id1=id.toString();
        if(type.equals("people")){
            selectPeopleList.clear();
            selectPeopleList.addAll(list);
            tv_dispatch_man.setText(name1.substring(0,name1.length()-1));
            tv_dispatch_man.setTag(id1.substring(0,id1.length()-1));
            //操作本机数据库
            RescueDetailInfo detailInfo=presenter.getRescueDetailInfo(dispatchid);
            if(detailInfo!=null){
                detailInfo.setDispatchmemberids(id1.substring(0,id1.length()-1));
                detailInfo.setDispatchmembernames(name1.substring(0,name1.length()-1));
                updateRescueDetailInfo(detailInfo);
            }
        }else if(type.equals("slip")){
            // Transfer and dispatch are both refused when the user picked themselves.
            if(isMine){
                Toasty.warning(this,"本人任务,转单失败!").show();
            }else{
                presenter.changeOrder(dispatchid,id1.substring(0,id1.length()-1),
                        name1.substring(0,name1.length()-1),
                        JXApp.getInstance().getUserBean().getEmplName());
            }
        }else if(type.equals("dispatch")){
            //调度人员
            if(isMine){
                Toasty.warning(this,"本人任务,调度失败!").show();
            }else{
                presenter.assignment(dispatchid,id1.substring(0,id1.length()-1),
                        name1.substring(0,name1.length()-1));
            }
        }
    }

    private void getRescueid(){
        // Leaves rescueid unchanged when no local record exists for this dispatch.
        RescueDetailInfo detailInfo=presenter.getRescueDetailInfo(dispatchid);
        if(detailInfo!=null){
            rescueid=""+detailInfo.getRescueid();
        }
    }

    /**
     * 更新本机数据库的state
     * @param info
     */
    private void updateRescueDetailInfo(RescueDetailInfo info){
        // Exceptions from the update are caught and not reported.
        try{
            presenter.mDaoSession.getRescueDetailInfoDao().update(info);
        }catch (Exception e){

        }
    }

    private void darkenBackground(Float bgcolor){
        Window window = this.getWindow();
        WindowManager.LayoutParams lp =
                window.getAttributes();
        lp.alpha = bgcolor;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(lp);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops location updates, leaves EventBus, and drops every pending tick so the countdown
        // ends with the page.
        stopLocation();
        EventBus.getDefault().unregister(this);
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void afterLocation(LocationBean bean) {
        super.afterLocation(bean);
        // Caches the fix from the location request started in initData.
        this.location=bean;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // After a successful selection, tracks and detail are reloaded. The detail request gets
        // true when more than one local track row exists.
        if (requestCode == ApiConstant.TYPE_PEOPLE_CODE&& resultCode==RESULT_OK) {//代表选择成功,更新最新数据
            rescueTrackInfos=presenter.getRescueTrackInfoList(dispatchid);
            if(rescueTrackInfos!=null&&rescueTrackInfos.size()>1){
                presenter.getRescueDetail(dispatchid, HttpStatus.isNetworkAvailable(this),true);
            }else{
                presenter.getRescueDetail(dispatchid, HttpStatus.isNetworkAvailable(this),false);
            }
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Drives the accept-button countdown. It uses the weak reference for some views and the outer
     * activity's fields directly for the rest, and it shares lockTime with onSuccess.
     */
    private class TimerHandler extends Handler{

        private WeakReference<RescueDetailActivity> weakReference;

        private TimerHandler(RescueDetailActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {

            // Returns without rescheduling once the activity has been collected.
            if(weakReference.get()==null) return;
            RescueDetailActivity activity=weakReference.get();

            if(msg.what==MSG_CODE){
                try{
                    // Example: lockTime 3 shows 2 and then 1 on the next two ticks. The tick that
                    // reaches 0 hides the accept button, shows the bottom bar and resets the
                    // picked location values to the old copies.
                    lockTime--;
                    String lockTimeStr= TimeUtils.strToTimeSeconds(lockTime);
                    if(lockTime<=0){
                        activity.btn_jiedan.setText("接单");
                        activity.btn_jiedan.setVisibility(View.GONE);
                        activity.ll_bottom.setVisibility(View.VISIBLE);
                        RescueDetailActivity.this.btn_dispatch_teammate.setVisibility(View.VISIBLE);
                        RescueDetailActivity.this.btn_selectcar.setVisibility(View.VISIBLE);
                        tv_place_edit.setVisibility(View.GONE);


                        saveDirectionname =oldDirectionname;
                        saveDirectionno=oldDirectionno;
                        saveMiles=oldMiles;
                        saveRoadname=oldRoadname;
                        saveRoadno=oldRoadno;
                        try{
                            String []mile = saveMiles.split("\\.");
                            RescueDetailActivity.this.tv_rescue_address.setText(saveRoadname+saveDirectionname+",桩号:K"+getThreeString(mile[0])+"+"+getThreeString(mile[1]));
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        changeWork();
                    }else{
                        activity.btn_jiedan.setText("接单("+lockTimeStr+")");
                        activity.btn_jiedan.setVisibility(View.VISIBLE);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            // Each handled message schedules the next one a second later, in either branch. The
            // chain is cleared by the lock success callback and by onDestroy, and onSuccess
            // replaces it on each detail load.
            sendEmptyMessageDelayed(MSG_CODE,1000);
        }
    }
}
