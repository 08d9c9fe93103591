/*
 * Runs the progress-report screen for one rescue dispatch. It reads the order from the launching
 * intent, asks the status view for the next node code, and turns each report, suspend/resume step
 * or empty run into a track record. A record is uploaded through the presenter only when the
 * network is up and no older unsent record for the dispatch exists; otherwise it is stored
 * locally. After either path the presenter callbacks store the record, may add a follow-up node,
 * and recompute the current code. A self-reposting handler refreshes two elapsed-time labels every
 * second from the order's total and current-node start times. Camera photos are saved to external
 * storage, recompressed, and sent by request code either to the status view or to the handle
 * dialog.
 */
package com.belrero.jiangxirescuejava.mvp.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlenix.bean.BaseDataBean;
import com.zenlenix.bean.UserBean;
import com.zenlenix.dao.RescueConfigureInfo;
import com.zenlenix.dao.RescueDetailInfo;
import com.zenlenix.dao.RescueTrackInfo;
import com.zenlenix.dao.gen.DaoSession;
import com.zenlenix.dao.gen.RescueDetailInfoDao;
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
import com.belrero.jiangxirescuejava.adapter.RescueStatuAdapter;
import com.belrero.jiangxirescuejava.base.BaseActivity;
import com.belrero.jiangxirescuejava.bean.LocationBean;
import com.belrero.jiangxirescuejava.bean.RescueVehicleBean;
import com.belrero.jiangxirescuejava.bean.RoadLineStatusBean;
import com.belrero.jiangxirescuejava.daloig.ConfirmEmplyDialog;
import com.belrero.jiangxirescuejava.daloig.NeedStandardDialog;
import com.belrero.jiangxirescuejava.mvp.contract.RescueProgressContract;
import com.belrero.jiangxirescuejava.mvp.model.RescueProgressModel;
import com.belrero.jiangxirescuejava.mvp.presenter.RescueProgressPresenter;
import com.belrero.jiangxirescuejava.utlis.DialogHelper;
import com.belrero.jiangxirescuejava.utlis.ImageUtil;
import com.belrero.jiangxirescuejava.widget.RescueProgressPopup;
import com.belrero.jiangxirescuejava.widget.RescueStatusView;
import com.belrero.jiangxirescuejava.widget.dialog.ComfirmDialog;
import com.belrero.jiangxirescuejava.widget.dialog.RescueHandleDialog;
import com.belrero.jiangxirescuejava.widget.dialog.RoadDialog;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Implements the progress view contract; the presenter reports network and database results back
 * through the onSuccess and onFailure methods further down.
 */
public class RescueProgressActivity extends BaseActivity<RescueProgressModel, RescueProgressPresenter> implements RescueProgressContract.IRescueProgressView {
    @BindView(R.id.tv_time)
    TextView tv_time;

    @BindView(R.id.btnReport)
    Button btnReport;

    @BindView(R.id.tv_totaltime)
    TextView tv_totaltime;

    @BindView(R.id.tv_durtime)
    TextView tv_durtime;

    @BindView(R.id.tv_content)
    TextView tv_content;

    @BindView(R.id.ll_recues_details)
    LinearLayout ll_recues_details;

    /**
     * Order passed in under the "detailInfo" extra. updataDao replaces it with the stored row so
     * later labels use the saved start times. Many methods dereference it without a null check, so
     * the launching intent must supply it.
     */
    private RescueDetailInfo detailInfo;
    /**
     * Drives the one-second refresh; it is stopped whenever reporting is disabled and again in
     * onDestroy.
     */
    private TimerHandler handler;

    private RescueStatusView rsv_view;
    /**
     * Tracks whether the report button is shown. initView and the dismiss listener keep the two in
     * step.
     */
    private boolean canDoNext = true;
    /**
     * Last known position used for a record's coordinates; when null, records get "0"/"0".
     */
    private LocationBean location;
    private DaoSession daoSession;
    private NeedStandardDialog needStandardDialog;

    /**
     * Node code last computed by getCurrCode. The popup menu reads it to refuse actions on a
     * cancelled order and to choose between the 102100 and 102110 branches.
     */
    private String specialCode = "";

    private Uri contentUri;

    /**
     * Request code for a photo that belongs to the main status view; DIALOG_TAKE_PICTURE is the
     * one for the handle dialog.
     */
    private static final int TAKE_PICTURE = 110;

    /**
     * Local paths of recompressed photos. The first list feeds the status view; the second feeds
     * the handle dialog.
     */
    private List<String> photosList;
    private List<String> photosListDailog;
    /**
     * True once the notice is confirmed, either from the "is_out" extra or from a RESULT_OK on
     * request 100. While it is false, reporting at node 102050 opens the confirmation dialog
     * instead.
     */
    private boolean quZheng = false;

    /**
     * Vehicle picker, built once in initPopupWindow; onRescueVehicleSuccess fills it from
     * vehicleList.
     */
    private OptionsPickerView oneMoreDragView;
    List<RescueVehicleBean> vehicleList;
    private RescueHandleDialog dialog;

    private FileInputStream inputStream;
    /**
     * Path the camera writes to; takePhoto sets it and onResult reads it back.
     */
    String filePath;
    private RescueProgressPopup progressPopup;

    private RoadDialog roadDialog;
    private RoadLineStatusBean roadLineStatusBean;

    /**
     * Remembers which capture was asked for, so a later permission grant resumes the right one. It
     * is static, so every instance shares it.
     */
    private static int LAST_CODE = TAKE_PICTURE;
    public static final int DIALOG_TAKE_PICTURE = 111;

    private String failuremsg;
    /**
     * Only message what-code that TimerHandler handles.
     */
    private final int MSG_CODE = 123;
    private String rescueid;
    /**
     * Upload time of the first stored track, set by getCurrCode; updataDao uses it as the order's
     * total start time.
     */
    private String allTime;
    /**
     * Set on each timer tick; it stamps new reports and the shown time, and stays empty until the
     * first tick.
     */
    private String currTime = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // check() below reads detailInfo right after the layout is set, so the extras must already
        // be read at that point.
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            detailInfo = bundle.getParcelable("detailInfo");
            rescueid = bundle.getString("rescueid");
            quZheng = bundle.getBoolean("is_out", false);
        }
        handler = new TimerHandler(this);
        setContentView(R.layout.activity_rescue_progress);
        check();

        if (canDoNext) {
            // Starts the tick loop only while reporting is allowed; each tick then posts the next
            // one.
            handler.sendEmptyMessageAtTime(MSG_CODE, 1000);
        }
    }

    @Override
    public void initView() {
        super.initView();
        titlebarView.setTitle("上报进展");
        vehicleList = new ArrayList<>();
        initPopupWindow();

        titlebarView.setRightBtnImage(R.mipmap.ic_title_more);

        rsv_view = findViewById(R.id.rsv_view);
        photosList = new ArrayList<>();
        photosListDailog = new ArrayList<>();
        daoSession = JXApp.getInstance().getDaoSession();
        rsv_view.setDaoSession(daoSession, this);

        // Besides returning the code, getCurrCode writes the last track's time and remark into the
        // labels and sets allTime.
        String currentStatus = getCurrCode();

        rsv_view.setCurrentStatus(currentStatus);
        specialCode = currentStatus;
        // Photo taps here always target the status view, so capture is requested with
        // dialog=false.
        rsv_view.getAdapter().setOnPhotoClickListener(new RescueStatuAdapter.OnPhotoClickListener() {
            @Override
            public void onClick() {
                takePhotoPermission(false);
            }

            @Override
            public void onDelete(int position) {
                // Ignores a stale position. With 2 photos, position 2 fails the check (1 >= 2 is
                // false) and nothing is removed.
                if ((photosList.size() - 1) >= position) {
                    photosList.remove(position);
                    rsv_view.getAdapter().notifyDataSetChanged();
                }
            }
        });

        titleRightClick();

        otherDialog();

        // Runs when the status view closes a stage. Code 8, or a track named suspend or cancel,
        // stops the timer and hides reporting; any other stage resumes both.
        rsv_view.setOnViewDismissListener(new RescueStatusView.OnViewDismissListener() {
            @Override
            public void onDismiss(int code, String trackname) {
                if (code != 8
                        && !trackname.equals("挂起")
                        && !trackname.equals("取消")) {
                    if (handler != null) {
                        handler.sendEmptyMessageAtTime(MSG_CODE, 1000);
                    }
                    btnReport.setVisibility(View.VISIBLE);
                    canDoNext = true;
                } else {
                    if (handler != null) {
                        handler.removeCallbacksAndMessages(null);
                    }
                    btnReport.setVisibility(View.GONE);
                    canDoNext = false;
                }
            }
        });

        // The initial reporting state follows whether the status view is visible.
        if (rsv_view.getVisibility() == View.VISIBLE) {
            btnReport.setVisibility(View.VISIBLE);
            canDoNext = true;
        } else {
            canDoNext = false;
            btnReport.setVisibility(View.GONE);
        }

        // Uses the app's cached location. Only when none is cached does it start locating, and
        // afterLocation stores the result.
        location = JXApp.getInstance().getLocation();
        if (location == null)
            startLocation();

        JXApp.getInstance().setDispatchid(detailInfo.getDispatchid());

        // If the notice is already confirmed, the label only shows a toast. Otherwise it opens
        // ChargingStandardActivity with request 100, whose RESULT_OK onActivityResult handles.
        if (quZheng) {
            rsv_view.getTvQuzheng().setText("告知书已确认");
            rsv_view.getTvQuzheng().setTextColor(Color.parseColor("#0378DC"));
            rsv_view.getTvQuzheng().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toasty.success(RescueProgressActivity.this, "已完成告知书确认").show();
                }
            });
        } else {
            rsv_view.getTvQuzheng().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(RescueProgressActivity.this, ChargingStandardActivity.class);
                    intent.putExtra("dispatchid", detailInfo.getDispatchid());
                    startActivityForResult(intent, 100);
                }
            });
        }
    }

    /**
     * 标题栏右边更多
     */
    private void titleRightClick() {
        // Popup items by position: 0 handles nodes 102100/102110, 1 handles node 102090, 2 opens
        // JCameraActivity, 3 opens LinkageActivity, 4 loads the road line status, 5 picks a
        // vehicle, 6 records an empty run.
        progressPopup = new RescueProgressPopup(this);
        titlebarView.setBtnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code is pushed just before showing, so the popup reflects the latest state.
                progressPopup.setCode(specialCode);
                progressPopup.show(titlebarView.getRightView());
            }
        });

        progressPopup.setOnItemClickListener(new RescueProgressPopup.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                String finishCode = rsv_view.getFinishCode();
                String lastCode = presenter.getLastCode(detailInfo.getDispatchid());
                // Every item is refused when the view's current code is 102090, or when the finish
                // code equals the last stored code for the dispatch.
                if ("102090".equals(rsv_view.getCurrentCode()) || finishCode.equals(lastCode)) {
                    Toasty.warning(RescueProgressActivity.this, "当前工单已完成").show();
                } else {
                    //取消点击
                    if ("102090".equals(specialCode)) {
                        Toasty.warning(RescueProgressActivity.this, "当前工单已取消").show();
                        return;
                    }
                    switch (position) {
                        case 0:
                            if (finishCode.equals(lastCode)) {
                                Toasty.warning(RescueProgressActivity.this, "当前工单已完成").show();
                                return;
                            }
                            if ("102090".equals(specialCode)) {
                                Toasty.warning(RescueProgressActivity.this, "当前工单已取消").show();
                                return;
                            }
                            // Case 0 toggles. When the current code is 102100, node 102110 is
                            // saved at once through suspend with an empty remark and no dialog.
                            // Otherwise the dialog is prepared for 102100 and shown.
                            if (specialCode.equals("102100")) {
                                dialog.setConfigureInfo(rsv_view.getSpecialNode("102110"));
                                dialog.setCode("102110");
                                suspend("", "102110");
                                return;
                            } else {
                                dialog.setConfigureInfo(rsv_view.getSpecialNode("102100"));
                                dialog.setCode("102100");
                            }
                            dialog.show();
                            break;
                        case 1:
                            // Case 1: user type 108000 gets a no-permission toast. Only type
                            // 108010 may open the 102090 dialog, and only when the finish code
                            // differs from specialCode; other types do nothing.
                            UserBean bean = JXApp.getInstance().getUserBean();
                            if (bean.getType().equals("108000")) {
                                Toasty.info(RescueProgressActivity.this, "当前账号没有权限").show();
                                return;
                            }

                            if (bean.getType().equals("108010")) {
                                if (finishCode.equals(specialCode)) {
                                    Toasty.warning(RescueProgressActivity.this, "当前工单已完成").show();
                                } else {
                                    dialog.setConfigureInfo(rsv_view.getSpecialNode("102090"));
                                    dialog.setCode("102090");
                                    dialog.show();
                                }
                            }
                            break;
                        case 2:
                            Bundle bundle = new Bundle();
                            bundle.putString("dispatchid", detailInfo.getDispatchid());
                            openActivity(JCameraActivity.class, bundle);
                            break;
                        case 3:
                            Bundle bundle1 = new Bundle();
                            bundle1.putString("dispatchid", detailInfo.getDispatchid());
                            openActivity(LinkageActivity.class, bundle1);
                            break;
                        case 4:
                            // Case 4: the answer arrives in
                            // onSuccessRescueAppWorkbenchGetRoadLineStatus.
                            presenter.rescueAppWorkbenchGetRoadLineStatus(rescueid);
                            break;
                        case 5:
                            // Case 5: vehicles are fetched only while the cached list is empty;
                            // later taps reopen the picker with the cached data.
                            if (vehicleList.size() == 0) {
                                if (havePermission()) {
                                    canDoNetWork();
                                    presenter.getRescueVehicle(rescueid);
                                }
                            } else {
                                oneMoreDragView.show();
                            }
                            break;
                        case 6:
                            if (!havePermission()) {
                                return;
                            }

                            // Case 6 is refused at node 102080. Otherwise the time chosen in
                            // ConfirmEmplyDialog goes to save, where "1" or "2" skip validation
                            // and become the empty flag.
                            if ("102080".equals(rsv_view.getCurrentCode())) {
                                Toasty.warning(RescueProgressActivity.this, "当前工单已撤离，无法空驶").show();
                            } else {
                                ConfirmEmplyDialog dialog = new ConfirmEmplyDialog(RescueProgressActivity.this);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setOnClick(new ConfirmEmplyDialog.OnClick() {
                                    @Override
                                    public void doConfirm(String time) {
                                        save(time);
                                    }
                                });
                                dialog.setData();
                                dialog.show();
                            }
                            break;
                    }
                }
            }
        });
    }

    @OnClick({R.id.ll_recues_details, R.id.btnReport})
    public void onClick(View view) {
        // The details row opens the process list. The report button acts only while the status
        // view is visible.
        switch (view.getId()) {
            case R.id.ll_recues_details:
                Intent intent = new Intent(RescueProgressActivity.this, ProcessListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("dispatchid", detailInfo.getDispatchid());
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.btnReport:
                if (rsv_view.getVisibility() == View.VISIBLE) {
                    // At node 102050 with no confirmed notice, reporting goes to the confirmation
                    // dialog instead. That dialog is created on first use and reused afterwards.
                    if ("102050".equals(rsv_view.getCurrentCode()) && !quZheng) {
                        if (needStandardDialog == null) {
                            needStandardDialog = new NeedStandardDialog(RescueProgressActivity.this);
                            needStandardDialog.setData();
                            needStandardDialog.setOnClick(new NeedStandardDialog.OnClick() {
                                @Override
                                public void onClick(Dialog dialog) {
                                    dialog.dismiss();
                                    Intent intent = new Intent(RescueProgressActivity.this, ChargingStandardActivity.class);
                                    intent.putExtra("dispatchid", detailInfo.getDispatchid());
                                    startActivityForResult(intent, 100);
                                }
                            });
                        }
                        needStandardDialog.show();
                    } else {
                        // Otherwise a confirm dialog calls save with an empty time, which means a
                        // normal, validated report.
                        DialogHelper.showComfirmDialog(RescueProgressActivity.this, "提示", "确定上报救援进展？", "取消", "确定", new ComfirmDialog.DialogOnclick() {
                            @Override
                            public void PerDialogclick(Dialog dialog) {
                                dialog.dismiss();
                            }
                        }, new ComfirmDialog.DialogOnclick() {
                            @Override
                            public void PerDialogclick(Dialog dialog) {
                                dialog.dismiss();
                                save("");
                            }
                        });
                    }
                }
                break;
        }
    }

    /**
     * Builds one track record from the status view's current node and routes it. The record is
     * uploaded when the network is up and no earlier unsent record exists, and stored locally
     * otherwise. A time of "1" or "2" comes from the empty-run dialog; any other value is a normal
     * report.
     */
    private void save(String time) {
        RescueConfigureInfo configureInfo;
        // doNext runs for empty runs too, but its result only gates normal reports. There a
        // non-empty node remark is shown as an error, and a false result aborts before any record
        // is built.
        boolean b = rsv_view.doNext();
        if (!time.equals("1") && !time.equals("2")) {
            String msg = rsv_view.getNoderemark(b);
            if (!TextUtils.isEmpty(msg))
                Toasty.error(RescueProgressActivity.this, msg).show();
            if (!b) {
                return;
            }
        }

        RescueTrackInfo rescueTrackInfo = new RescueTrackInfo();
        configureInfo = rsv_view.getConfigureInfo();
        rescueTrackInfo.setTimenode(configureInfo.getTimenode());
        // The upload time is currTime, the value from the latest timer tick.
        rescueTrackInfo.setUploadtime(currTime);
        rescueTrackInfo.setDispatchid(detailInfo.getDispatchid());
        rescueTrackInfo.setNodecode(rsv_view.getCurrentCode());
        rescueTrackInfo.setOperatid(JXApp.getInstance().getUserBean().getID());
        rescueTrackInfo.setOperatname(JXApp.getInstance().getUserBean().getEmplName());

        // Member ids and names are copied from the stored order row when one exists, and are empty
        // strings otherwise.
        if (presenter.getRescueDetailInfo(detailInfo.getDispatchid()) != null) {
            rescueTrackInfo.setDispatchmemberids(presenter.getRescueDetailInfo(detailInfo.getDispatchid()).getDispatchmemberids());
            rescueTrackInfo.setDispatchmembernames(presenter.getRescueDetailInfo(detailInfo.getDispatchid()).getDispatchmembernames());
        } else {
            rescueTrackInfo.setDispatchmemberids("");
            rescueTrackInfo.setDispatchmembernames("");
        }

        //设置预计所需时间
        String needminTime = "";
        // The estimated time, when the node asks for one, is both shown and saved as needmin.
        // Otherwise needmin is empty.
        if (rsv_view.needeStimateTime()) {
            needminTime = rsv_view.getStimateTime();
            tv_content.setText(needminTime);
        }
        rescueTrackInfo.setNeedmin(needminTime);

        //设置拖车起始里程
        rescueTrackInfo.setStartmile(rsv_view.getStartMiles());
        rescueTrackInfo.setCongestion(rsv_view.isCongestion() ? "1" : "0");

        boolean isempty = rsv_view.needEmpty();
        boolean isfree = rsv_view.isFree();
        boolean isPaid = rsv_view.isPaid();
        // Empty flag: the dialog's "1" or "2" wins. Otherwise, when the node needs the flag, it is
        // "1" for paid and "2" for free (free wins if both are set), or "0" for neither.
        if (time.equals("1") || time.equals("2")) {
            rescueTrackInfo.setEmpty(time);
        } else {
            if (isempty) {
                if (isPaid || isfree) {
                    if (isPaid)
                        rescueTrackInfo.setEmpty("1");
                    if (isfree)
                        rescueTrackInfo.setEmpty("2");
                } else {
                    rescueTrackInfo.setEmpty("0");
                }
            } else {
                if (rescueTrackInfo.getEmpty() == null) {
                } else {
                    rescueTrackInfo.setEmpty("");
                }
            }
        }

        String content = rsv_view.getContent();
        rescueTrackInfo.setPhotourls(rsv_view.getPhotosPath(this));
        rescueTrackInfo.setIsupload("0");
        rescueTrackInfo.setTrackname(rsv_view.getConfigureInfo().getTrackname());

        // Moves the stored order's node start to currTime before routing, which restarts the node
        // duration shown.
        updataDao(false);

        if (!TextUtils.isEmpty(content)) {
            tv_content.setText(content);
        } else {
            tv_content.setText("");
        }
        rescueTrackInfo.setRemark(content);
        tv_time.setText(currTime);

        // Coordinates come from the cached location, and the cache is then refreshed from the app
        // for the next record.
        if (location != null) {
            rescueTrackInfo.setLat(location.getLatitude());
            rescueTrackInfo.setLng(location.getLongitude());
            location = JXApp.getInstance().getLocation();
        } else {
            rescueTrackInfo.setLat("0");
            rescueTrackInfo.setLng("0");
        }

        boolean isNetworkAvailable = HttpStatus.isNetworkAvailable(this);
        // Looks for the oldest record of this dispatch still flagged "0" (not uploaded). Any match
        // keeps the new record queued locally behind it, so uploads keep their order.
        List<RescueTrackInfo> list = daoSession.getRescueTrackInfoDao().queryBuilder()
                .where(RescueTrackInfoDao.Properties.Dispatchid.eq(detailInfo.getDispatchid()))
                .where(RescueTrackInfoDao.Properties.Isupload.eq("0"))
                .orderAsc(RescueTrackInfoDao.Properties.Uploadtime)
                .limit(1)
                .list();
        if (isNetworkAvailable && list.size() <= 0) {
            // A record with photos uploads the files first. onSuccessRescueAppUserFile then adds
            // the track with the returned URLs.
            if (!rescueTrackInfo.getPhotourls().equals("")) {
                presenter.rescueAppUserFile(rescueTrackInfo, time, isPaid || isfree);
            } else {
                presenter.rescueAppWorkBenchAddRescueTrack(rescueTrackInfo, time, isPaid || isfree);
            }
        } else {
            // The local path repeats what the presenter callbacks do: store the record, add the
            // follow-up node for an empty run or a paid/free report, then recompute the current
            // code.
            presenter.saveTrack(rescueTrackInfo);
            if (time.equals("1") || time.equals("2")) {
                nodeJump();
            } else {
                if (isPaid || isfree) {
                    nodeJump();
                }
            }
            String currentStatus = getCurrCode();
            rsv_view.setCurrentStatus(currentStatus);
            specialCode = currentStatus;
        }
    }

    /**
     * Stores one special node locally, never uploading it directly. It uses the dialog's photos,
     * an empty needmin and the given remark. Callers pass 102110 from the popup and any non-102110
     * status from the handle dialog.
     */
    private void suspend(String remark, String code) {
        RescueTrackInfo rescueTrackInfo = new RescueTrackInfo();
        rescueTrackInfo.setTimenode(rsv_view.getSpecialNode(code).getTimenode());
        // Stamped with getSyncTime() at call time rather than with currTime.
        rescueTrackInfo.setUploadtime(getSyncTime());
        rescueTrackInfo.setDispatchid(detailInfo.getDispatchid());
        rescueTrackInfo.setNodecode(code);
        rescueTrackInfo.setOperatid(JXApp.getInstance().getUserBean().getID());
        rescueTrackInfo.setOperatname(JXApp.getInstance().getUserBean().getEmplName());
        if (presenter.getRescueDetailInfo(detailInfo.getDispatchid()) != null) {
            rescueTrackInfo.setDispatchmemberids(presenter.getRescueDetailInfo(detailInfo.getDispatchid()).getDispatchmemberids());
            rescueTrackInfo.setDispatchmembernames(presenter.getRescueDetailInfo(detailInfo.getDispatchid()).getDispatchmembernames());
        } else {
            rescueTrackInfo.setDispatchmemberids("");
            rescueTrackInfo.setDispatchmembernames("");
        }
        rescueTrackInfo.setNeedmin("");
        rescueTrackInfo.setPhotourls(dialog.getPhotosPath(this));
        rescueTrackInfo.setIsupload("0");
        rescueTrackInfo.setTrackname(rsv_view.getSpecialNode(code).getTrackname());

        if (!TextUtils.isEmpty(remark)) {
            tv_content.setText(remark);
            rescueTrackInfo.setRemark(remark);
        } else {
            tv_content.setText("");
            rescueTrackInfo.setRemark("");
        }
        tv_time.setText(currTime);

        // Only 102110 restarts the tick loop; every other special code stops it.
        if (code.equals("102110")) {
            handler.sendEmptyMessageAtTime(MSG_CODE, 1000);
        } else {
            handler.removeCallbacksAndMessages(null);
        }

        if (location != null) {
            rescueTrackInfo.setLat(location.getLatitude());
            rescueTrackInfo.setLng(location.getLongitude());
            location = JXApp.getInstance().getLocation();
        } else {
            rescueTrackInfo.setLat("0");
            rescueTrackInfo.setLng("0");
        }
        presenter.saveTrack(rescueTrackInfo);
        String currentStatus = getCurrCode();
        rsv_view.setCurrentStatus(currentStatus);
        specialCode = currentStatus;
    }

    /**
     * Adds the node returned by getBeforeFinshCode as an extra stored record with needmin "0". It
     * carries no coordinates, photos or remark. save and the presenter callbacks call it after an
     * empty run or a paid/free report.
     */
    private void nodeJump() {
        RescueConfigureInfo byFinshCode = rsv_view.getBeforeFinshCode();
        RescueTrackInfo rescueTrackInfo = new RescueTrackInfo();
        rescueTrackInfo.setTimenode(byFinshCode.getTimenode());
        rescueTrackInfo.setUploadtime(getSyncTime());
        rescueTrackInfo.setDispatchid(detailInfo.getDispatchid());
        rescueTrackInfo.setNodecode(byFinshCode.getTrackcode() + "");
        rescueTrackInfo.setOperatid(JXApp.getInstance().getUserBean().getID());
        rescueTrackInfo.setOperatname(JXApp.getInstance().getUserBean().getEmplName());
        if (presenter.getRescueDetailInfo(detailInfo.getDispatchid()) != null) {
            rescueTrackInfo.setDispatchmemberids(presenter.getRescueDetailInfo(detailInfo.getDispatchid()).getDispatchmemberids());
            rescueTrackInfo.setDispatchmembernames(presenter.getRescueDetailInfo(detailInfo.getDispatchid()).getDispatchmembernames());
        } else {
            rescueTrackInfo.setDispatchmemberids("");
            rescueTrackInfo.setDispatchmembernames("");
        }
        rescueTrackInfo.setNeedmin("0");
        rescueTrackInfo.setIsupload("0");
        rescueTrackInfo.setTrackname(byFinshCode.getTrackname());
        presenter.saveTrack(rescueTrackInfo);
    }

    private void takePhotoPermission(boolean dialog) {
        // Below API 23, permissions are granted at install, so capture starts at once. From 23 on,
        // any denied camera or storage permission triggers request 102, and
        // onRequestPermissionsResult resumes with LAST_CODE.
        if (Build.VERSION.SDK_INT >= 23) {//s手动申请权限
            int res1 = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            int res2 = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
            int res3 = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

            if (res1 == PackageManager.PERMISSION_DENIED
                    || res2 == PackageManager.PERMISSION_DENIED
                    || res3 == PackageManager.PERMISSION_DENIED) {
                // 不具有获取权限，需要进行权限申请
                requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 102);
            } else {
                if (!dialog) {
                    // LAST_CODE is set before capture so a later permission callback knows which
                    // list the photo belongs to.
                    LAST_CODE = TAKE_PICTURE;
                    takePhoto(TAKE_PICTURE);
                } else {
                    LAST_CODE = DIALOG_TAKE_PICTURE;
                    takePhoto(DIALOG_TAKE_PICTURE);
                }
            }
        } else {//这个说明系统版本在6.0之下，不需要动态获取权限。
            if (!dialog) {
                LAST_CODE = TAKE_PICTURE;
                takePhoto(TAKE_PICTURE);
            } else {
                LAST_CODE = DIALOG_TAKE_PICTURE;
                takePhoto(DIALOG_TAKE_PICTURE);
            }
        }
    }

    private void otherDialog() {
        // The handle dialog shares photosListDailog, so photos added in onResult appear in it. Its
        // callback sends every status except 102110 to suspend, then closes.
        dialog = new RescueHandleDialog(this, "挂起");
        dialog.setPhotos(photosListDailog);
        dialog.setReportCallBack(new RescueHandleDialog.ReportCallBack() {
            @Override
            public void callBack(String content, String username, String emplid, String statutecode) {
                if (!"102110".equals(statutecode)) {
                    suspend(content, statutecode);
                }
                dialog.dismiss();
            }

            @Override
            public void onPhotosItemClick() {
                takePhotoPermission(true);
            }
        });
    }

    /**
     * Capture timestamp used as the file name; a capture at millis 1234 writes 1234.jpg in
     * external storage.
     */
    long picTime = 0;

    private void takePhoto(int type) {
        picTime = System.currentTimeMillis();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= 24) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            filePath = Environment.getExternalStorageDirectory() + "/" + picTime + ".jpg";
            contentUri = FileProvider.getUriForFile(this, "com.belrero.jiangxirescuejava.provider", new File(filePath));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
        } else {
            filePath = Environment.getExternalStorageDirectory() + "/" + picTime + ".jpg";
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(filePath)));
        }
        startActivityForResult(intent, type);
    }

    private void check() {
        // Fills both elapsed labels from the passed order. A missing total or node start time
        // makes updataDao(true) fill both, from stored data or from now; it can run twice when
        // both are missing.
        String total_time = detailInfo.getTotal_time();
        String current_node_time = detailInfo.getCurrent_node_time();
        String curr = getSyncTime();
        if (TextUtils.isEmpty(total_time)) {
            updataDao(true);
        } else {
            String diffTime1 = TimeUtils.getDiffTime1(curr, detailInfo.getTotal_time());
            tv_totaltime.setText(diffTime1);
        }

        if (TextUtils.isEmpty(current_node_time)) {
            updataDao(true);
        } else {
            String diffTime1 = TimeUtils.getDiffTime1(curr, detailInfo.getCurrent_node_time());
            tv_durtime.setText(diffTime1);
        }
    }

    /**
     * Writes start times into the stored order row, then refreshes both labels. With isfirst=true
     * it sets the total and node start: to now when allTime is empty, else to allTime and the
     * shown time. With false it only moves the node start to currTime. Without a stored row
     * nothing is written and the labels use the current order.
     */
    private void updataDao(boolean isfirst) {
        String dispatchid = detailInfo.getDispatchid();
        RescueDetailInfo rescueDetailInfo = presenter.getRescueDetailInfo(dispatchid);

        RescueDetailInfoDao rescueDetailInfoDao = presenter.mDaoSession.getRescueDetailInfoDao();

        if (rescueDetailInfo != null) {

            if (isfirst) {
                if (TextUtils.isEmpty(allTime)) {
                    String curr = getSyncTime();
                    rescueDetailInfo.setTotal_time(curr);
                    rescueDetailInfo.setCurrent_node_time(getSyncTime());
                    allTime = curr;
                } else {
                    rescueDetailInfo.setTotal_time(allTime);
                    rescueDetailInfo.setCurrent_node_time(tv_time.getText().toString().trim());
                }

            } else {
                rescueDetailInfo.setCurrent_node_time(currTime);
            }

            rescueDetailInfoDao.update(rescueDetailInfo);
            // detailInfo now points at the stored row, so later ticks read the updated times.
            detailInfo = rescueDetailInfo;
        }

        String total_time = detailInfo.getTotal_time();
        String current_node_time = detailInfo.getCurrent_node_time();
        String curr = getSyncTime();

        if (!TextUtils.isEmpty(total_time)) {
            String diffTime1 = TimeUtils.getDiffTime1(curr, detailInfo.getTotal_time());
            tv_totaltime.setText(diffTime1);
        }

        if (!TextUtils.isEmpty(current_node_time)) {
            String diffTime1 = TimeUtils.getDiffTime1(curr, detailInfo.getCurrent_node_time());
            tv_durtime.setText(diffTime1);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera results are routed by request code to onResult(0) or onResult(1); cancelled
        // captures are ignored. Request 100 marks the notice confirmed and rewires the label just
        // as initView does.
        if (requestCode == TAKE_PICTURE && resultCode == RESULT_OK) {
            onResult(0);
        } else if (requestCode == DIALOG_TAKE_PICTURE && resultCode == RESULT_OK) {
            onResult(1);
        } else if (requestCode == 100 && resultCode == RESULT_OK) {
            rsv_view.getTvQuzheng().setText("告知书已确认");
            rsv_view.getTvQuzheng().setTextColor(Color.parseColor("#0378DC"));
            rsv_view.getTvQuzheng().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toasty.success(RescueProgressActivity.this, "已完成告知书确认").show();
                }
            });
            quZheng = true;
        }
    }

    /**
     * Decodes the captured file and recompresses it through ImageUtil into a new <millis>_1.jpg.
     * It then adds that path to the list picked by type: 0 for the status view, 1 for the dialog.
     * Any exception, for example a missing capture file, skips the add.
     */
    private void onResult(int type) {
        try {
            long currentTimeMillis = System.currentTimeMillis();
            String filePat1h = Environment.getExternalStorageDirectory() + "/" + currentTimeMillis + "_1.jpg";
            File file = new File(this.filePath);

            inputStream = new FileInputStream(file.getAbsolutePath());
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            if (bitmap != null) {
                Bitmap bitmap1 = ImageUtil.compressImage(bitmap);
                File f = new File(filePat1h);
                BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(f));
                bitmap1.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                bos.flush();
                bos.close();
            }
            if (type == 0) {
                photosList.add(filePat1h);
                rsv_view.setPhotos(photosList);
            } else {
                photosListDailog.add(filePat1h);
                dialog.setPhotos(photosListDailog);
            }
            contentUri = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 102) {
            // Capture resumes only if every permission is granted. An empty result array, which an
            // interrupted request produces, counts as not granted.
            boolean haveAll = grantResults.length > 0;
            for (int i : grantResults) {
                if (i == PackageManager.PERMISSION_DENIED) {
                    haveAll = false;
                    break;
                }
            }

            if (haveAll) {
                takePhoto(LAST_CODE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears pending ticks so the handler stops posting after the screen is gone.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Each tick recomputes both elapsed labels from a fresh currTime and the order's start times,
     * then posts the next tick one second later.
     */
    private class TimerHandler extends Handler {
        private WeakReference<RescueProgressActivity> weakReference;

        private TimerHandler(RescueProgressActivity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Returns without posting again once the activity has been collected, which ends the
            // loop.
            if (weakReference.get() == null)
                return;

            RescueProgressActivity activity = weakReference.get();

            switch (msg.what) {
                case MSG_CODE:
                    currTime = getSyncTime();
                    String total_time = TimeUtils.getDiffTime1(currTime, detailInfo.getTotal_time());
                    String duration = TimeUtils.getDiffTime1(currTime, detailInfo.getCurrent_node_time());

                    try {
                        activity.tv_totaltime.setText(total_time);
                        activity.tv_durtime.setText(duration);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
            // Clearing the queue before posting leaves at most one tick pending, even when several
            // places start the loop.
            removeCallbacksAndMessages(null);
            sendEmptyMessageDelayed(MSG_CODE, 1000);
        }
    }

    /**
     * 得到当前code
     */
    private String getCurrCode() {
        // Derives the next node from the stored tracks. No tracks, or a blank last code, gives the
        // first configured code. A last code of 102090 or 102100 is kept. 102110 resumes after the
        // latest ordinary track. Any other code gives the next configured code, e.g. configured
        // [A,B,C] with last track B returns C.
        List<String> rescueConfigureCodeList = rsv_view.getRescueConfigureCode();
        if (presenter != null && detailInfo != null) {
            List<RescueTrackInfo> rescueTrackInfo = presenter.getRescueTrackInfo(detailInfo.getDispatchid());
            if (rescueTrackInfo == null || rescueTrackInfo.size() == 0) {
                return rescueConfigureCodeList.get(0);
            } else {
                int index = -1;

                // The first stored track's upload time becomes allTime, the total start used by
                // updataDao.
                allTime = rescueTrackInfo.get(0).getUploadtime();
                RescueTrackInfo trackInfo = rescueTrackInfo.get(rescueTrackInfo.size() - 1);

                String nodecode = trackInfo.getNodecode();
                if (TextUtils.isEmpty(nodecode)) {
                    return rescueConfigureCodeList.get(0);
                }
                //检查是否有相同code
                for (int i = 0; i < rescueConfigureCodeList.size(); i++) {
                    if (rescueConfigureCodeList.get(i).equals(nodecode)) {
                        index = i;
                        break;
                    }
                }

                String needmin = trackInfo.getNeedmin();
                if (!TextUtils.isEmpty(needmin)) {
                    // The remark is written after needmin, so when both are present the label
                    // shows the remark.
                    tv_content.setText(needmin);
                }

                tv_time.setText(trackInfo.getUploadtime());

                String remark = trackInfo.getRemark();
                if (!TextUtils.isEmpty(remark)) {
                    tv_content.setText(remark);
                }
                //恢复后取最后一个普通节点的下一节点
                if (nodecode.equals("102110")) {
                    // If every stored track is a special node, this loop finds nothing, and the
                    // check below returns 102110 itself.
                    for (int j = rescueTrackInfo.size() - 1; j >= 0; j--) {
                        String scheducode = rescueTrackInfo.get(j).getNodecode();
                        if (!scheducode.equals("102090")
                                && !scheducode.equals("102100")
                                && !scheducode.equals("102110")) {
                            return rsv_view.getNextCode(scheducode);
                        }
                    }
                }


                if (nodecode.equals("102090")
                        || nodecode.equals("102100")
                        || nodecode.equals("102110")) {
                    return nodecode;
                } else {
                    // A last code missing from the configured list leaves index at -1, so the
                    // first code is returned.
                    return rescueConfigureCodeList.get(index + 1);
                }
            }
        } else {
            return rescueConfigureCodeList.get(0);
        }
    }

    @Override
    public void afterLocation(LocationBean locationBean) {
        super.afterLocation(locationBean);
        // Receives the fix requested by startLocation in initView.
        location = locationBean;
    }

    @Override
    public void onSuccessRescueAppWorkbenchGetRoadLineStatus(BaseDataBean baseResultType) {
        RoadLineStatusBean resultBean = baseResultType.getResultBean(RoadLineStatusBean.class);
        try {
            // The dialog is shown only when the detail list length equals the declared cdnum. A
            // mismatch, a null bean or an unparsable count all end in the same warning toast.
            if (resultBean.getCd_detail().size() != Integer.parseInt(resultBean.getCdnum())) {
                Toasty.warning(RescueProgressActivity.this, "匹配不到相应数据").show();
                return;
            }

            // The road dialog is created once and refreshed with new data afterwards. Its callback
            // saves the chosen ID and isfree, or empty strings when nothing is chosen.
            if (roadDialog == null) {
                roadDialog = new RoadDialog(this, resultBean);
            } else {
                roadDialog.setRoadLineStatusBean(resultBean);
            }

            roadDialog.setReportCallBack(new RoadDialog.ReportCallBack() {
                @Override
                public void onClick(Map map) {
                    if (map != null) {
                        presenter.rescueAppWorkbenchSaveRoadStatus(map.get("ID").toString(), map.get("isfree").toString(), rescueid);
                    } else {
                        presenter.rescueAppWorkbenchSaveRoadStatus("", "", rescueid);
                    }
                }
            });
            roadDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            Toasty.warning(RescueProgressActivity.this, "匹配不到相应数据").show();
        }
    }

    @Override
    public void onFailureRescueAppWorkbenchGetRoadLineStatus(String msg) {
        Toasty.error(RescueProgressActivity.this, msg).show();
    }

    @Override
    public void onSuccessRescueAppWorkbenchSaveRoadStatus(BaseDataBean baseResultType) {
        Toasty.success(RescueProgressActivity.this, baseResultType.getMsg()).show();
    }

    @Override
    public void onFailureRescueAppWorkbenchSaveRoadStatus(String msg) {
        Toasty.error(RescueProgressActivity.this, msg).show();
    }

    @Override
    public void onSuccessRescueAppWorkbenchGetRoadLineNum(BaseDataBean baseResultType) {
        Toasty.success(RescueProgressActivity.this, baseResultType.getMsg()).show();
    }

    @Override
    public void onFailureRescueAppWorkbenchGetRoadLineNum(String msg) {
        Toasty.error(RescueProgressActivity.this, msg).show();
    }

    @Override
    public void onRescueVehicleSuccess(List<RescueVehicleBean> beanList) {
        // Replaces the cached list before setting the picker, so picker positions match
        // vehicleList indexes.
        vehicleList.clear();
        vehicleList.addAll(beanList);
        oneMoreDragView.setPicker(beanList);
        if (beanList.size() > 0) {
            oneMoreDragView.show();
        } else {
            Toasty.warning(this, "暂无数据").show();
        }

    }

    @Override
    public void onFailure(String s) {
        Toasty.error(this, s).show();
    }

    @Override
    public void onSuccessRescueAppWorkbenchOneToMoreSave(BaseDataBean baseDataBean) {
        Toasty.success(this, baseDataBean.getMsg()).show();
        // Closes the screen after a successful one-to-many save.
        finish();
    }

    @Override
    public void onSuccessRescueAppUserFile(String urls, RescueTrackInfo rescueTrackInfo, String time, boolean isPaid) {
        // Swaps the local photo paths for the uploaded URLs, then continues with adding the track.
        rescueTrackInfo.setPhotourls(urls);
        presenter.rescueAppWorkBenchAddRescueTrack(rescueTrackInfo, time, isPaid);
    }

    @Override
    public void onFailureRescueAppUserFile(String msg, RescueTrackInfo rescueTrackInfo, String time, boolean isPaid) {
        // A failed file upload stores the record locally, still flagged "0" and with local paths,
        // then runs the same follow-up as the local path in save.
        presenter.saveTrack(rescueTrackInfo);
        if (time.equals("1") || time.equals("2")) {
            nodeJump();
        } else {
            if (isPaid) {
                nodeJump();
            }
        }
        String currentStatus = getCurrCode();
        rsv_view.setCurrentStatus(currentStatus);
        specialCode = currentStatus;
    }

    @Override
    public void onSuccessRescueAppWorkBenchAddRescueTrack(BaseDataBean baseDataBean, RescueTrackInfo rescueTrackInfo, String time, boolean isPaid) {
        // Flags the record uploaded ("1") before storing it, so the unsent-record query in save
        // skips it.
        rescueTrackInfo.setIsupload("1");
        presenter.saveTrack(rescueTrackInfo);
        if (time.equals("1") || time.equals("2")) {
            nodeJump();
        } else {
            if (isPaid) {
                nodeJump();
            }
        }
        String currentStatus = getCurrCode();
        rsv_view.setCurrentStatus(currentStatus);
        specialCode = currentStatus;
    }

    @Override
    public void onFailureRescueAppWorkBenchAddRescueTrack(String msg, RescueTrackInfo rescueTrackInfo, String time, boolean isPaid) {
        // On failure the record keeps isupload "0", so later reports queue behind it until it is
        // sent.
        presenter.saveTrack(rescueTrackInfo);
        if (time.equals("1") || time.equals("2")) {
            nodeJump();
        } else {
            if (isPaid) {
                nodeJump();
            }
        }
        String currentStatus = getCurrCode();
        rsv_view.setCurrentStatus(currentStatus);
        specialCode = currentStatus;
    }

    private void getRescueid() {
        // Falls back to the stored order's rescue id when the intent supplied none.
        RescueDetailInfo rescueDetailInfo = presenter.getRescueDetailInfo(detailInfo.getDispatchid());
        if (rescueDetailInfo != null) {
            rescueid = rescueDetailInfo.getRescueid() + "";
        }
    }

    private void initPopupWindow() {
        // Builds the vehicle picker with a custom bottom layout. options1 indexes vehicleList, and
        // the save uses rescueid, looked up first if it is empty. Confirm returns the selection
        // and dismisses; hide only dismisses; outside taps do not cancel.
        oneMoreDragView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                RescueVehicleBean vehicleBean = vehicleList.get(options1);
                if (TextUtils.isEmpty(rescueid)) {
                    getRescueid();
                }
                presenter.rescueAppWorkbenchOneToMoreSave(rescueid, detailInfo.getDispatchid(), vehicleBean.getDispatchid() + "");
            }
        }).setLayoutRes(R.layout.item_bottom_pickview, new CustomListener() {

            @Override
            public void customLayout(View v) {
                final TextView tvSure = v.findViewById(R.id.tv_sure);
                TextView tvHide = v.findViewById(R.id.tv_hide);
                tvSure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        oneMoreDragView.returnData();
                        oneMoreDragView.dismiss();
                    }
                });
                tvHide.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        oneMoreDragView.dismiss();
                    }
                });
            }
        }).isDialog(false).setOutSideCancelable(false).build();
        oneMoreDragView.setDialogOutSideCancelable();
    }
}
