/*
 * Shows one fixed-point supervision task and moves it through its work steps from a single action
 * button. onCreate reads the task id and the list item from the intent. initView sets the button
 * mode from the item's status code and asks the presenter for the task detail and for the
 * same-point cars; the answers come back through onDetailSuccess and onSamePointCarSuccess, which
 * fill the views and the picker's list. toWork combines that state with the last code stored
 * locally, records a step through create, and then either switches the buttons through the delayed
 * handler or opens a rating screen. Selected people arrive through EventBus, so the register in
 * onCreate must be matched by the unregister in onDestroy.
 */
package com.belrero.jiangxirescuejava.mvp.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlenix.bean.UserBean;
import com.zenlenix.dao.AcceptTaskInfo;
import com.zenlenix.dao.ScoreListInfo;
import com.zenlenix.utils.HttpStatus;
import com.zenlenix.utils.TimeUtils;
import com.zenlenix.view.widget.Toasty;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.belrero.jiangxirescuejava.JXApp;
import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.adapter.ScoreVehicleAdapter;
import com.belrero.jiangxirescuejava.base.BaseActivity;
import com.belrero.jiangxirescuejava.bean.SamePointCarBean;
import com.belrero.jiangxirescuejava.bean.ScoreVehicleBean;
import com.belrero.jiangxirescuejava.bean.SelectPeopleBean;
import com.belrero.jiangxirescuejava.bean.SiteSupervisionDetailBean;
import com.belrero.jiangxirescuejava.common.ApiConstant;
import com.belrero.jiangxirescuejava.mvp.contract.SiteSupervisionDetailContract;
import com.belrero.jiangxirescuejava.mvp.model.SiteSupervisionDetailModel;
import com.belrero.jiangxirescuejava.mvp.presenter.SiteSupervisionDetailPresenter;
import com.belrero.jiangxirescuejava.widget.MyGridView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 *@Describe 定点监督详情
 */
public class SiteSupervisionDetailsActivity extends BaseActivity<SiteSupervisionDetailModel, SiteSupervisionDetailPresenter> implements SiteSupervisionDetailContract.ISiteSupervisionDetailView {

    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_order_rescues_time)
    TextView tvOrderRescuesTime;
    @BindView(R.id.tv_order_from)
    TextView tvOrderFrom;
    @BindView(R.id.tv_rescur_project)
    TextView tvRescurProject;
    @BindView(R.id.tv_rescue_address)
    TextView tvRescueAddress;
    @BindView(R.id.tv_dispatch_man)
    TextView tvDispatchMan;
    @BindView(R.id.tv_dispatch_car)
    TextView tvDispatchCar;
    @BindView(R.id.btn_selectcar)
    Button btnSelectcar;
    @BindView(R.id.tv_dispatch_teammate)
    TextView tvDispatchTeammate;
    @BindView(R.id.btn_dispatch_teammate)
    Button btnDispatchTeammate;
    @BindView(R.id.tv_dispatch_hint)
    TextView tvDispatchHint;
    @BindView(R.id.tv_need_help_plate)
    TextView tvNeedHelpPlate;
    @BindView(R.id.tv_need_help_inways)
    TextView tvNeedHelpInways;
    @BindView(R.id.tv_need_help_man)
    TextView tvNeedHelpMan;
    @BindView(R.id.tv_need_help_phone)
    TextView tvNeedHelpPhone;
    @BindView(R.id.phone_line)
    LinearLayout phoneLine;
    @BindView(R.id.btn_work)
    Button btnWork;
    @BindView(R.id.tv_need_help_type)
    TextView tvNeedHelpType;
    @BindView(R.id.grid_vehicle)
    MyGridView gridVehicle;
    @BindView(R.id.btn_cancel)
    Button btnCancel;

    /**
     * List item passed in as the "bean" extra; its status code sets the button mode, and create
     * changes it to "1" after acceptance so a later press takes the other branch of toWork.
     */
    private ScoreListInfo scoreInfo;
    private ScoreVehicleAdapter adapter;
    private List<ScoreVehicleBean> scoreVehicleList;
    private SiteSupervisionDetailBean siteSupervisionDetailBean;
    /**
     * arrivetime comes only from the detail; when it is non-empty, toWork does not record 116020
     * and goes straight to rating.
     */
    private String superviseid, arrivetime;
    /**
     * Last reported network state; it is passed to getScoreDetail only in initView, so later
     * changes from the network callbacks do not trigger a refetch.
     */
    private boolean hasNetWork = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // superviseid falls back to an empty string when it is absent; with no extras at all, both
        // fields stay unset.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            superviseid = bundle.getString("superviseid", "");
            scoreInfo = bundle.getParcelable("bean");
        }
        setContentView(R.layout.activity_sitesuper_detail);
        // Registered so that onResult can receive the selected people; paired with the unregister
        // in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initView() {
        super.initView();
        titlebarView.setTitle("详情");
        // The list is created before the picker is built over it, and it is the same object that
        // onSamePointCarSuccess later refills.
        list = new ArrayList<>();
        // Status "0" means not yet accepted: the button accepts, and the car and teammate pickers
        // are shown. Any other status means acceptance is done, so the button records arrival and
        // the pickers are hidden.
        if (scoreInfo.getStatuscode().equals("0")) {
            btnWork.setText("接受");
            btnSelectcar.setVisibility(View.VISIBLE);
            btnDispatchTeammate.setVisibility(View.VISIBLE);
        } else {
            btnWork.setText("到达");
            btnSelectcar.setVisibility(View.GONE);
            btnDispatchTeammate.setVisibility(View.GONE);
        }
        // Both requests answer through callbacks; onDetailSuccess may later overwrite the button
        // text set above.
        presenter.getScoreDetail(superviseid, hasNetWork);
        presenter.getSamePointCar();
        initCustomOptionPicker(list);
        // Empty tags give selectPeople and toWork a non-null starting value until the detail or a
        // selection sets them.
        tvDispatchTeammate.setTag("");
        tvDispatchCar.setTag("");
    }

    @OnClick({R.id.btn_dispatch_teammate, R.id.btn_selectcar, R.id.ll_callphone, R.id.btn_work})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_dispatch_teammate:
                // Passes the current comma-separated member ids, from the detail or a prior
                // selection, so the selection screen starts from them.
                selectPeople(tvDispatchTeammate.getTag() == null ? "" : tvDispatchTeammate.getTag().toString());
                break;
            case R.id.btn_selectcar:
                // With no cars loaded, the press only refetches; the user must press again once
                // the list is filled.
                if (list.size() == 0) {
                    presenter.getSamePointCar();
                    return;
                }
                pvCustomOptions.show();
                break;
            case R.id.btn_work:
                toWork();
                break;
            case R.id.ll_callphone:
                try {
                    String PhoneNumber = tvNeedHelpPhone.getText().toString().trim();
                    // ACTION_DIAL only opens the dialer with the number filled in and does not
                    // place the call. Any failure to start it falls into the catch and shows the
                    // SIM warning.
                    Intent phoneIntent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + PhoneNumber));
                    phoneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(phoneIntent);

                } catch (Exception e) {
                    Toasty.warning(this, "请插入sim卡").show();
                }
                break;
        }
    }

    /**
     * Example outcomes: status "0" with nothing stored checks the car and the people, then records
     * 116010. Status "1" with no arrival time records 116020 and then opens rating. A non-"0"
     * status with an arrival time only opens rating. Status "0" with 116010 already stored does
     * nothing.
     */
    private void toWork() {
        String statuscode = scoreInfo.getStatuscode();
        String lastCode = presenter.getLastCode(superviseid);
        // TextUtils.isEmpty also accepts null, so a task with no stored record takes the accept
        // branch.
        if (statuscode.equals("0") && TextUtils.isEmpty(lastCode)) {
            // A car counts as chosen if the tag holds a vehicle id, from the detail or from the
            // picker, or if a car was picked in the picker.
            if (tvDispatchCar.getTag() == null || (TextUtils.isEmpty(tvDispatchCar.getTag().toString()) && samePointCarBean == null)) {
                Toasty.warning(this, "请选择出勤车辆").show();
                return;
            }
            // ids is seeded from the detail in onDetailSuccess and replaced by onResult, so
            // members already in the detail pass this check without a new selection.
            if (TextUtils.isEmpty(ids)) {
                Toasty.warning(this, "请选择出勤人员").show();
                return;
            }
            create("116010");
        } else {
            // statuscode is tested first, so lastCode.equals only runs when the status is "0"; in
            // that case lastCode was already found non-empty above.
            if (!(statuscode.equals("0") && lastCode.equals("116010"))) {
                // Arrival is recorded only after acceptance and only while no arrival time is
                // known; it is stored before the rating screen opens.
                if (!statuscode.equals("0") && TextUtils.isEmpty(arrivetime)) {
                    create("116020");
                    openActivity();
                } else if (!TextUtils.isEmpty(arrivetime)) {
                    openActivity();
                }
            }
        }
    }

    /**
     * @describe 增加工作状态数据库表记录
     */
    private void create(String code) {
        // Every record is inserted with isupload "0". Only code 116010 adds the car and member
        // fields; other codes store just the user, task, time and code.
        UserBean userBean = JXApp.getInstance().getUserBean();
        final AcceptTaskInfo info = new AcceptTaskInfo();
        info.setUserid(userBean.getID());
        info.setUsername(userBean.getEmplName());
        info.setSuperviseid(superviseid);
        info.setTime(TimeUtils.getCurrTime("yyyy-MM-dd HH:mm:ss"));
        info.setCode(code);
        info.setIsupload("0");
        if (code.equals("116010")) {
            // A car chosen in the picker takes priority over the one from the detail; the vehicle
            // id is concatenated with "" to store it as a string.
            if (samePointCarBean != null) {
                info.setDispatchvehicleid(samePointCarBean.getVehicleid() + "");
                info.setDispatchvehicleplate(samePointCarBean.getVehicleplate());
            } else {
                // no car picked: use the car already shown from the detail data
                info.setDispatchvehicleid(tvDispatchCar.getTag().toString());
                info.setDispatchvehicleplate(tvDispatchCar.getText().toString());
            }
            info.setDispatchmemberid(ids);
            info.setDispatchmembername(names);
            // The loading view shows for 1500 ms, until message 10 makes the handler switch the
            // buttons to arrival mode. Because the status is set to "1" here, a second press
            // before then already takes the arrival branch.
            showLoading("");
            scoreInfo.setStatuscode("1");
            handler.sendEmptyMessageDelayed(10, 1500);
        }
        // Stored in the local table through the presenter's DAO session for every code.
        presenter.mDaoSession.getAcceptTaskInfoDao().insert(info);
    }

    private void openActivity() {
        Bundle bundle = new Bundle();
        bundle.putString("superviseid", superviseid);
        // With no detail, or a task score of "0", the scoring screen opens; otherwise the
        // scored-detail screen opens. This screen then finishes, so Back does not return to it.
        if (null == siteSupervisionDetailBean || TextUtils.equals(siteSupervisionDetailBean.getTaskscore(), "0")) {
            openActivity(RatingActivity.class, bundle);
        } else {
            openActivity(RatingDetailActivity.class, bundle);
        }
        finish();
    }

    /**
     * Reacts to every message the same way. It is created with the no-argument constructor while
     * the activity is constructed, so it runs on the main looper and may touch views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            dismissLoading();
            btnWork.setText("到达");
            btnSelectcar.setVisibility(View.GONE);
            btnDispatchTeammate.setVisibility(View.GONE);
        }
    };

    @Override
    public void onDetailSuccess(SiteSupervisionDetailBean siteSupervisionDetailBean) {
        // A null detail leaves the shown values and the button state unchanged.
        if (null == siteSupervisionDetailBean) return;
        this.siteSupervisionDetailBean = siteSupervisionDetailBean;
        tvOrderNumber.setText(siteSupervisionDetailBean.getRescueno());
        tvOrderRescuesTime.setText(siteSupervisionDetailBean.getAlarmtime());
        tvOrderFrom.setText(siteSupervisionDetailBean.getSourcename());
        tvNeedHelpPlate.setText(siteSupervisionDetailBean.getBerescuedvehicleplate());
        tvNeedHelpInways.setText(siteSupervisionDetailBean.getCartype());
        tvNeedHelpMan.setText(siteSupervisionDetailBean.getCallhelpname());
        tvNeedHelpPhone.setText(siteSupervisionDetailBean.getCallhelpphone());
        tvNeedHelpType.setText(siteSupervisionDetailBean.getProjectnames());
        tvRescurProject.setText(siteSupervisionDetailBean.getTypename());
        tvRescueAddress.setText(siteSupervisionDetailBean.getPlace());
        tvDispatchMan.setText(siteSupervisionDetailBean.getDispatchmembernames());
        tvDispatchCar.setText(siteSupervisionDetailBean.getDispatchvehicleplate());
        // The tag carries the vehicle id that toWork and create use when no car was picked; text
        // and tag are set together so that both describe the same car.
        tvDispatchCar.setTag(siteSupervisionDetailBean.getDispatchvehicleid());
        tvDispatchTeammate.setText(siteSupervisionDetailBean.getDispatchmembername());
        tvDispatchTeammate.setTag(siteSupervisionDetailBean.getDispatchmemberid());
        // Seeds ids and names so acceptance can proceed with the members already assigned in the
        // detail.
        ids = siteSupervisionDetailBean.getDispatchmemberid();
        names = siteSupervisionDetailBean.getDispatchmembername();
        tvDispatchHint.setText(siteSupervisionDetailBean.getRemark());
        scoreVehicleList = siteSupervisionDetailBean.getScoreVehicleBeans();
        arrivetime = siteSupervisionDetailBean.getArrivetime();
        // Overrides the label only when arrival is known; otherwise the label set by initView or
        // by the handler stays.
        if (!TextUtils.isEmpty(arrivetime)) {
            btnWork.setText("进入工作台");
        }
        adapter = new ScoreVehicleAdapter(this, R.layout.item_track_grid, scoreVehicleList);
        gridVehicle.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(String msg) {
        Toasty.error(this, msg).show();
    }

    /**
     * Same-point cars; the picker's select listener reads from this object by index.
     */
    List<SamePointCarBean> list;

    @Override
    public void onSamePointCarSuccess(List<SamePointCarBean> data) {
        // Refilled in place rather than replaced, because the picker listener captured this same
        // list in initCustomOptionPicker; a new list would leave the listener indexing the old
        // one.
        list.clear();
        list.addAll(data);
    }

    @Override
    public void onNetDisConnect() {
        super.onNetDisConnect();
        hasNetWork = false;
    }

    @Override
    public void onNetConnected(HttpStatus.NetType type) {
        super.onNetConnected(type);
        hasNetWork = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending message 10 so the handler does not touch views after destroy.
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Comma-separated member ids and names, in matching order.
     */
    private String ids, names;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResult(List<SelectPeopleBean> mlist) {
        StringBuilder ids = new StringBuilder();
        StringBuilder names = new StringBuilder();
        // An empty selection leaves the previous ids, names and teammate text unchanged.
        if (mlist.size() != 0) {
            for (SelectPeopleBean bean : mlist) {
                ids.append(bean.getId()).append(",");
                names.append(bean.getNodeName()).append(",");
            }
            String idsStr = ids.toString();
            String namesStr = names.toString();
            // Trims the final comma: ids 12 and 34 build "12,34,", which becomes "12,34".
            idsStr = idsStr.substring(0, idsStr.length() - 1);
            namesStr = namesStr.substring(0, namesStr.length() - 1);
            SiteSupervisionDetailsActivity.this.ids = idsStr;
            SiteSupervisionDetailsActivity.this.names = namesStr;
            tvDispatchTeammate.setText(SiteSupervisionDetailsActivity.this.names);
            tvDispatchTeammate.setTag(SiteSupervisionDetailsActivity.this.ids);
        }
    }

    private OptionsPickerView pvCustomOptions;
    private SamePointCarBean samePointCarBean;

    private void initCustomOptionPicker(final List<SamePointCarBean> list) {
        //条件选择器初始化
        pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                samePointCarBean = list.get(options1);
                tvDispatchCar.setText(samePointCarBean.getVehicleplate());
                tvDispatchCar.setTag(samePointCarBean.getVehicleid());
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
                                // returnData fires onOptionsSelect with the current position.
                                // Cancel only dismisses, which leaves samePointCarBean and the car
                                // view unchanged.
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
                .build();

        pvCustomOptions.setPicker(list);//添加数据源
        pvCustomOptions.setDialogOutSideCancelable();
    }

    private void selectPeople(String ids) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(this, SelectThingsActivity.class);
        bundle.putString("type", "people");
        bundle.putString("type_choice", "site");
        bundle.putString("ids", ids);
        intent.putExtras(bundle);
        // Opens the selection screen with request code TYPE_PEOPLE_CODE; in this class the chosen
        // people are applied only in onResult.
        startActivityForResult(intent, ApiConstant.TYPE_PEOPLE_CODE);
    }
}
