/*
 * Records the fee-collection step for one rescue job: it shows the job details, lets the user pick
 * priced work items, calculates the amount due through the presenter, then uploads photos and
 * saves a supplement record. initView builds the price grid from rows stored in the local database
 * and starts the lookups for payment types, storage yards, storage vehicle types and job details;
 * each result arrives in an on...Success callback that fills shared lists or header fields. The
 * fee button (btn_cancel) must run before confirm, because confirm needs money and
 * priceView.getType1(). Confirm counts pending uploads in uploadindex and calls onSave only when
 * that count returns to zero. Payment results come back through onActivityResult, doNextPay and
 * paymentCallbackSuccess.
 */
package com.belrero.jiangxirescuejava.mvp.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlenix.bean.BaseDataBean;
import com.zenlenix.dao.PriceInfo;
import com.zenlenix.dao.UserInfo;
import com.zenlenix.dao.gen.PriceInfoDao;
import com.zenlenix.utils.HttpStatus;
import com.zenlenix.utils.SystemUtil;
import com.zenlenix.view.widget.Toasty;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.belrero.jiangxirescuejava.JXApp;
import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.adapter.WorkRecordGridAdapter;
import com.belrero.jiangxirescuejava.adapter.WorkRecordPhotoAdapter;
import com.belrero.jiangxirescuejava.adapter.decoration.GridSpacingItemDecoration;
import com.belrero.jiangxirescuejava.base.BaseActivity;
import com.belrero.jiangxirescuejava.bean.CcAddressBean;
import com.belrero.jiangxirescuejava.bean.CcCarTypeBean;
import com.belrero.jiangxirescuejava.bean.PayResultBean;
import com.belrero.jiangxirescuejava.bean.PayTypeBean;
import com.belrero.jiangxirescuejava.bean.PriceBean;
import com.belrero.jiangxirescuejava.bean.PriceResultBean;
import com.belrero.jiangxirescuejava.bean.ResuceCarTypeBean;
import com.belrero.jiangxirescuejava.bean.SupplementBean;
import com.belrero.jiangxirescuejava.bean.VehiclesBean;
import com.belrero.jiangxirescuejava.bean.WorkRecordBean;
import com.belrero.jiangxirescuejava.common.ApiConstant;
import com.belrero.jiangxirescuejava.mvp.contract.WorkRecordContract;
import com.belrero.jiangxirescuejava.mvp.model.WorkRecordModel;
import com.belrero.jiangxirescuejava.mvp.presenter.WorkRecordPresenter;
import com.belrero.jiangxirescuejava.utlis.DialogHelper;
import com.belrero.jiangxirescuejava.widget.MyGridView;
import com.belrero.jiangxirescuejava.widget.Price.PriceView;
import com.belrero.jiangxirescuejava.widget.dialog.ComfirmDialog;
import com.belrero.jiangxirescuejava.widget.dialog.DateDialog;

import java.io.File;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Serves as the view side of WorkRecordContract: the presenter drives network work, and the
 * results come back through the overridden on..., doNextPay and paymentCallbackSuccess methods,
 * all of which read and write the fields declared here.
 */
public class WorkRecordActivity extends BaseActivity<WorkRecordModel, WorkRecordPresenter> implements WorkRecordContract.IWorkRecordView {

    /**
     * ButterKnife injects each annotated field with the view whose id it names, so every id must
     * exist in R.layout.activity_workrecord1, which onCreate sets as the content view.
     */
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_order_rescues_time)
    TextView tvOrderRescuesTime;
    @BindView(R.id.tv_order_from)
    TextView tvOrderFrom;
    @BindView(R.id.tv_dispatch_teammate)
    TextView tvDispatchTeammate;
    @BindView(R.id.tv_dispatch_car)
    TextView tvDispatchCar;
    @BindView(R.id.tv_freewayname)
    TextView tvFreewayname;
    @BindView(R.id.tv_freewaydirection)
    TextView tvFreewaydirection;
    @BindView(R.id.tv_rescuetype)
    TextView tvRescuetype;
    @BindView(R.id.tv_driverphone)
    TextView tvDriverphone;
    @BindView(R.id.tv_drivername)
    TextView tvDrivername;
    /**
     * Bound to tv_drivercartype1. Its text is the damage-assessment vehicle type name, and its tag
     * is the code that onSave sends as berescuedcategory; the tag comes from the picker or from
     * the job detail.
     */
    @BindView(R.id.tv_drivercartype1)
    TextView tvDrivercartype;
    @BindView(R.id.tv_point_number)
    TextView tvPointnumber;
    @BindView(R.id.tv_driverberescuedvehplate)
    TextView tvDriverberescuedvehplate;
    /**
     * Holds the per-item price inputs. Its getType1, getIds and getCheckNum results feed calPrice
     * and the saved record, and each item index matches the row index used when the grid was built
     * in initView.
     */
    @BindView(R.id.priceView)
    PriceView priceView;
    /**
     * Holds the part of the mileage after the separator; onSave joins it back to tvPointnumber
     * with a dot.
     */
    @BindView(R.id.tv_point_number2)
    TextView tvPointnumber2;
    @BindView(R.id.et_number_plate)
    EditText etNumberPlate;
    @BindView(R.id.tv_vehicle_storage)
    TextView tvVehicleStorage;
    @BindView(R.id.tv_pay_measure)
    TextView tvPayMeasure;
    @BindView(R.id.tv_field)
    TextView tvField;
    @BindView(R.id.tv_drivercartype_store)
    TextView tvDrivercartypeStore;
    @BindView(R.id.tv_warehousing_time)
    TextView tvWarehousingTime;
    /**
     * Filled by onSuccess with the calculated total. Confirm refuses to proceed while it is empty,
     * and onSave sends its text as paytotal.
     */
    @BindView(R.id.tv_need_money)
    EditText tvNeedMoney;
    @BindView(R.id.et_arrears_m)
    EditText etArrearsM;
    /**
     * Reset to "0" after each fee calculation and each successful pay step; onSave always sends
     * paynopay as "0".
     */
    @BindView(R.id.tv_pay_arrears)
    EditText tvPayArrears;
    /**
     * Holds an extra amount typed by the user; it is copied into discusspay on the fee button and
     * added to the summed item prices.
     */
    @BindView(R.id.et_discusspay)
    EditText etDiscusspay;
    @BindView(R.id.grid_work_type)
    MyGridView gridWorkType;
    /**
     * The storage section, shown or hidden together with the isShowVehicleView flag.
     */
    @BindView(R.id.ll_vehicle_storage)
    LinearLayout llVehicleStorage;
    @BindView(R.id.et_reason)
    EditText etReason;
    /**
     * When checked, shows llGoodsView. On confirm it also makes the goods volume field required,
     * and in other() it decides the hasgoods, cubenum and hazard flags.
     */
    @BindView(R.id.rb_goods_1)
    RadioButton rbGoods1;
    @BindView(R.id.rb_goods_2)
    RadioButton rbGoods2;
    @BindView(R.id.et_goods_cube)
    EditText etGoodsCube;
    @BindView(R.id.et_goods_long)
    EditText etGoodsLong;
    @BindView(R.id.rb_explosive_1)
    RadioButton rbExplosive1;
    @BindView(R.id.rb_explosive_2)
    RadioButton rbExplosive2;
    @BindView(R.id.rb_intact_1)
    RadioButton rbIntact1;
    @BindView(R.id.rb_intact_2)
    RadioButton rbIntact2;
    /**
     * Grid of storage photos: entries come from photosList, camera request code 2 and upload
     * action "cc".
     */
    @BindView(R.id.rv_photos)
    RecyclerView rv_photos;
    /**
     * Grid of work pictures: entries come from picsList, camera request code 1 and upload action
     * "work".
     */
    @BindView(R.id.rv_pic)
    RecyclerView rv_pic;
    /**
     * Despite its id, this button triggers the fee calculation (see the btn_cancel case in
     * onViewClicked); what "2" hides it.
     */
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.ll_goods_view)
    LinearLayout llGoodsView;
    /**
     * ll_1 to ll_5 are shown or hidden as groups in initView according to the what extra.
     */
    @BindView(R.id.ll_1)
    LinearLayout ll_1;
    @BindView(R.id.ll_2)
    LinearLayout ll_2;
    @BindView(R.id.ll_3)
    LinearLayout ll_3;
    @BindView(R.id.ll_4)
    LinearLayout ll_4;
    @BindView(R.id.ll_5)
    LinearLayout ll_5;


    /**
     * Created only once because addItemDecoration adds a new spacing pass each time it is called;
     * assembly reuses this instance.
     */
    private GridSpacingItemDecoration decoration;

    /**
     * adapter lists the priced work items; photoAdapter and picAdapter each show one of the two
     * photo path lists.
     */
    WorkRecordGridAdapter adapter;
    WorkRecordPhotoAdapter photoAdapter;
    WorkRecordPhotoAdapter picAdapter;

    //车辆定损类型
    List<ResuceCarTypeBean> resuceCarTypeList;
    //收费方式
    List<PayTypeBean> payTypeList;
    //拍照的图片
    List<String> photosList;

    /**
     * Local file paths of work pictures, uploaded under action "work" and saved as pic.
     */
    List<String> picsList;

    //车辆存场
    List<CcAddressBean> ccAddressList;
    /**
     * Storage vehicle types, refilled in place by onCcCarTypeListSuccess and indexed by the
     * carStoreTypeView listener.
     */
    List<CcCarTypeBean> ccCarTypeList;

    /**
     * Path of the storage photo the camera is writing to. takePhoto sets it, and onActivityResult
     * adds it to photosList and clears it.
     */
    String filePath;

    /**
     * Last payment result sent to the server. showPostPayDialog resends it, and a cancelled
     * payment sets it to null.
     */
    PayResultBean payBean;

    /**
     * Job id from the launching intent; it is sent with the detail request, the saved record and
     * the payment result.
     */
    String berescuedid = "";

    final int TAKE_PICTURE = 321;
    final int WORD_PIC = 1;
    final int WORD_PHOTO = 2;

    /**
     * Each picker keeps its chosen index in the int next to it; -1 means nothing has been chosen
     * yet.
     */
    private OptionsPickerView carTypeView;
    int resuceCarTypePosition = -1;

    private OptionsPickerView payTypeView;
    int payTypePosition = -1;

    private OptionsPickerView addressView;
    int ccAddressPosition = -1;

    private OptionsPickerView carStoreTypeView;

    /**
     * Set by onSave from orderNo() and later passed to the pay component and ChargeActivity in
     * doNextPay.
     */
    private String order_no;

    /**
     * True while the storage section is open. It decides whether storage photos are uploaded,
     * whether storage fields are checked, and whether the record is saved with iscc "1".
     */
    boolean isShowVehicleView = false;

    /**
     * Captured from etDiscusspay on each fee calculation; onSuccess turns an empty value into "0"
     * before parsing it.
     */
    String discusspay = "";

    RecyclerView recyclerView;

    /**
     * Copied into every PayResultBean built in onActivityResult.
     */
    String scene = "0";

    /**
     * Launch extra that picks which ll_ groups initView shows; any value other than "1", "2" or
     * "3" leaves the layout's own visibility.
     */
    String what = "";//来源标识，决定显示哪些布局

    private GridSpacingItemDecoration pic_decoration;

    /**
     * Passed on to WorkOrderDetailsActivity after a successful save.
     */
    private String dispatchid;

    String photourl;
    String picurl;

    /**
     * Calculated total as a string with two decimals ("0" when no items came back). Confirm checks
     * it and doNextPay formats it.
     */
    String money;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            pic_filePath = savedInstanceState.getString("pic_filePath");
            filePath = savedInstanceState.getString("filePath");
        }
        // Extras are read before the layout is set so that what and berescuedid hold their values
        // when initView uses them; when extras are missing, the fields keep "" and no layout
        // branch matches.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            berescuedid = bundle.getString("berescuedid", "");
            what = bundle.getString("what", "");
            dispatchid = bundle.getString("dispatchid", "");
        }

        setContentView(R.layout.activity_workrecord1);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("pic_filePath", pic_filePath);
        outState.putString("filePath", filePath);
    }

    @Override
    public void initView() {
        super.initView();

        titlebarView.setTitle("收费");

        // The lists are created before the pickers are built, and they are never replaced
        // afterwards. The on...Success callbacks refill them in place with clear and addAll, so
        // the picker listeners, which call list.get on these same objects, see the fetched items.
        resuceCarTypeList = new ArrayList<>();
        payTypeList = new ArrayList<>();
        photosList = new ArrayList<>();
        picsList = new ArrayList<>();

        ccAddressList = new ArrayList<>();
        ccCarTypeList = new ArrayList<>();
        //展示收费单价
        List<PriceBean> datas = new ArrayList<>();
        // Rows are ordered by Id, and each row's JSON is parsed into a PriceBean; the loop index i
        // passed to createView is the same position the grid adapter later reports, so a grid
        // click toggles the matching priceView entry.
        List<PriceInfo> list = JXApp.getInstance().getDaoSession().getPriceInfoDao().queryBuilder().orderAsc(PriceInfoDao.Properties.Id).list();
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        for (int i = 0; i < list.size(); i++) {
            PriceBean bean = gson.fromJson(list.get(i).getPriceJson(), PriceBean.class);
            // Every item starts unselected, whatever its stored JSON says.
            bean.setIsselect(false);
            datas.add(bean);

            priceView.createView(bean, true, i);
        }
        assembly(datas);

        //车辆存放场选择
        showCcAddressTypePop(tvField, ccAddressList);
        //支付方式选择
        showPayTypePop(tvPayMeasure, payTypeList);

        //车辆定损类型选择
        showResuceCarTypePop(tvDrivercartype, resuceCarTypeList);

        //存场车辆类型
        initCcCarTypePop(tvDrivercartypeStore, ccCarTypeList);

        // Users of type "108010" never see the storage toggle; the pay type picker and doNextPay
        // repeat the same check.
        String type = JXApp.getInstance().getUserBean().getType();
        if (!TextUtils.isEmpty(type) && type.equals("108010")) {
            tvVehicleStorage.setVisibility(View.GONE);
        }

        // "1" shows only ll_1; "2" shows ll_4 and ll_5 and hides the fee button; "3" shows ll_2,
        // ll_3 and ll_5.
        if (what.equals("1")) {
            ll_1.setVisibility(View.VISIBLE);
            ll_2.setVisibility(View.GONE);
            ll_3.setVisibility(View.GONE);
            ll_4.setVisibility(View.GONE);
            ll_5.setVisibility(View.GONE);
        } else if (what.equals("2")) {
            ll_1.setVisibility(View.GONE);
            ll_2.setVisibility(View.GONE);
            ll_3.setVisibility(View.GONE);
            ll_4.setVisibility(View.VISIBLE);
            ll_5.setVisibility(View.VISIBLE);
            btnCancel.setVisibility(View.GONE);
        } else if (what.equals("3")) {
            ll_1.setVisibility(View.GONE);
            ll_2.setVisibility(View.VISIBLE);
            ll_3.setVisibility(View.VISIBLE);
            ll_4.setVisibility(View.GONE);
            ll_5.setVisibility(View.VISIBLE);

        }

    }


    /**
     * Attaches the grid and the two photo adapters, starts the lookup requests, and wires the
     * click listeners. It runs once from initView, after the price data is parsed.
     */
    private void assembly(List<PriceBean> datas) {
        adapter = new WorkRecordGridAdapter(this, R.layout.item_work_gridview, datas);
        gridWorkType.setAdapter(adapter);

        photoAdapter = new WorkRecordPhotoAdapter(this, photosList);
        // Each photo grid uses two columns with 20 spacing units; the false argument is passed
        // unchanged to GridSpacingItemDecoration.
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 2);
        if (decoration == null) {
            decoration = new GridSpacingItemDecoration(2, 20, false);
        }
        rv_photos.setLayoutManager(mLayoutManager);
        rv_photos.setAdapter(photoAdapter);
        rv_photos.addItemDecoration(decoration);

        picAdapter = new WorkRecordPhotoAdapter(this, picsList);
        GridLayoutManager picLayoutManager = new GridLayoutManager(this, 2);
        if (pic_decoration == null) {
            pic_decoration = new GridSpacingItemDecoration(2, 20, false);
        }
        rv_pic.setLayoutManager(picLayoutManager);
        rv_pic.setAdapter(picAdapter);
        rv_pic.addItemDecoration(pic_decoration);


        adapter.notifyDataSetChanged();

        recyclerView = new RecyclerView(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        // The three lookups fill payTypeList, ccAddressList and ccCarTypeList through their
        // success callbacks. Until they arrive, tapping a picker field only re-requests the list.
        presenter.getPayType();
        presenter.getCcAddress();
        presenter.getCcCarTypeList();

        // The detail result fills the header fields and workRecordBean, and confirm refuses to
        // continue while workRecordBean is null.
        presenter.rescueAppCapitalGetSupplementDetail(berescuedid);


        adapter.setListener(new WorkRecordGridAdapter.OnItemClickListener() {
            @Override
            public void onClick(boolean isselect, int pos) {
                // isselect is the item's state as reported by the adapter; priceView receives its
                // negation at the same index.
                priceView.isShow(!isselect, pos);
            }
        });

        photoAdapter.setOnPhotoClickListener(new WorkRecordPhotoAdapter.OnPhotoClickListener() {
            @Override
            public void onClick() {
                // pictype 1 sends the camera result to request code 2, which adds the path to
                // photosList.
                takePhotoPermission(1);
            }

            @Override
            public void onDelete(int pos) {
                // The bounds check ignores stale positions. The photo file is deleted from disk
                // first, and then its path is removed from the list.
                if (pos < photosList.size()) {
                    new File(photosList.get(pos)).delete();
                    photosList.remove(pos);
                    photoAdapter.notifyDataSetChanged();
                }
            }
        });

        picAdapter.setOnPhotoClickListener(new WorkRecordPhotoAdapter.OnPhotoClickListener() {
            @Override
            public void onClick() {
                // pictype 0 sends the camera result to request code 1, which adds the path to
                // picsList.
                takePhotoPermission(0);
            }

            @Override
            public void onDelete(int pos) {
                if (pos < picsList.size()) {
                    new File(picsList.get(pos)).delete();
                    picsList.remove(pos);
                    picAdapter.notifyDataSetChanged();
                }

            }
        });

        rbGoods1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    llGoodsView.setVisibility(View.VISIBLE);
                } else {
                    llGoodsView.setVisibility(View.GONE);
                }
            }
        });

        // Empty-string tags mean "not chosen". They keep getTag().toString() in onSave and
        // other(), and the TextUtils.isEmpty checks on confirm, from hitting null before any
        // picker is used.
        tvPayMeasure.setTag("");
        tvDrivercartype.setTag("");
        tvField.setTag("");
        tvDrivercartypeStore.setTag("");
    }


    /**
     * Returns the value captured at the last fee-button tap; a "0" set in onSuccess is also seen
     * here.
     */
    @Override
    public String getDiscusspay() {
        return discusspay;
    }

    @Override
    public void onSuccessRescueAppCapitalGetSupplementDetail(BaseDataBean base) {
        // Fills the same header fields as onWorkRecordDetailSuccess, but splits the mileage at a
        // dot instead of a plus sign.
        WorkRecordBean workRecordBean = base.getResultBean(WorkRecordBean.class);
        if (workRecordBean != null) {
            this.workRecordBean = workRecordBean;
            List<VehiclesBean> vehicles = workRecordBean.getVehicles();
            // Six separate copies are made, so each priceView slot tracks its own check marks;
            // createList starts every copy unchecked.
            List<VehiclesBean> vehiclesList = createList(vehicles);
            List<VehiclesBean> vehiclesList2 = createList(vehicles);
            List<VehiclesBean> vehiclesList3 = createList(vehicles);
            List<VehiclesBean> vehiclesList4 = createList(vehicles);
            List<VehiclesBean> vehiclesList5 = createList(vehicles);
            List<VehiclesBean> vehiclesList6 = createList(vehicles);
            priceView.setVehiclesList1(vehiclesList);
            priceView.setVehiclesList2(vehiclesList2);
            priceView.setVehiclesList3(vehiclesList3);
            priceView.setVehiclesList4(vehiclesList4);
            priceView.setVehiclesList5(vehiclesList5);
            priceView.setVehiclesList6(vehiclesList6);

            tvOrderNumber.setText(workRecordBean.getRescueno());
            tvOrderRescuesTime.setText(workRecordBean.getOrderrescuestime());
            tvOrderFrom.setText(workRecordBean.getOrderfrom());
            tvDispatchTeammate.setText(workRecordBean.getDispatchteammate());
            tvDispatchCar.setText(workRecordBean.getDispatchcar());

            tvFreewayname.setText(workRecordBean.getRoadname());
            tvFreewaydirection.setText(workRecordBean.getDirectionname());
            tvRescuetype.setText(workRecordBean.getTypename());
            tvDriverphone.setText(workRecordBean.getCarownphone());
            tvDrivername.setText(workRecordBean.getBerescuedvehowner());
            tvDrivercartype.setText(workRecordBean.getCartypename());
            tvDrivercartype.setTag(workRecordBean.getBerescuedcategory());

            String berescued = workRecordBean.getBerescuedvehicleplate();

            String miles = workRecordBean.getMiles();
            //截取字符串
            int index = miles.indexOf(".");
            String pointNumber = index < 0 ? miles : miles.substring(0, index);
            String pointNumber2 = index < 0 ? "" : miles.substring(index + 1, miles.length());
            tvPointnumber.setText(pointNumber);
            tvPointnumber2.setText(pointNumber2);

            // An empty plate is shown as a fixed one-character default, and onSave then sends that
            // text as the plate.
            if (TextUtils.isEmpty(berescued)) {
                tvDriverberescuedvehplate.setText("赣");
            } else {
                tvDriverberescuedvehplate.setText(berescued);
            }

        }
    }

    @Override
    public void onFailureRescueAppCapitalGetSupplementDetail(String msg) {
        Toasty.error(this, msg).show();
    }

    @Override
    public void onSuccessRescueAppCapitalBuluSave(BaseDataBean base) {
        Toasty.success(this, base.getMsg()).show();
        // finish only schedules the close, so the code below still runs and opens the order detail
        // screen for the same dispatch and job.
        finish();

        //跳转到工单详情页
        Intent intent = new Intent(this, WorkOrderDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("dispatchid", dispatchid);
        bundle.putString("berescuedid", berescuedid);
        intent.putExtras(bundle);

        startActivity(intent);

    }

    @Override
    public void onFailureRescueAppCapitalBuluSave(String msg) {
        Toasty.error(this, msg).show();
    }

    /**
     * Number of upload requests still waiting. Confirm adds one per request sent, and each
     * successful reply subtracts one.
     */
    int uploadindex = 0;


    String pic_filePath;

    String photo_tempurl;
    String pic_tempurl;

    /**
     * The tempurl is kept by action: "cc" becomes the storage photo URL and "work" becomes the
     * work picture URL. When both lists were uploaded, the first reply brings the count from 2 to
     * 1 and the second from 1 to 0, and only then is onSave called with both URLs. onFailure does
     * not change the count.
     */
    @Override
    public void onSuccessRescueAppUserFile(String action, String tempurl) {
        if (action.equals("cc")) {
            uploadindex--;
            photo_tempurl = tempurl;
        } else if (action.equals("work")) {
            uploadindex--;
            pic_tempurl = tempurl;
        }

        if (uploadindex == 0) {
            //所有图片上传完成后，用返回的图片地址保存
            onSave(pic_tempurl, photo_tempurl);
        }

    }

    @Override
    public void onFailure(String msg) {
        Toasty.error(this, msg).show();
    }

    //计算费用成功
    @Override
    public void onSuccess(List<PriceResultBean> priceList) {
        // Flattens the price of every item of every result into one list, then sums them with
        // BigDecimal so that decimals add without float error.
        List<String> priceSum = new ArrayList<>();
        // discusspay is set to "0" when empty because new BigDecimal("") throws; any text that is
        // not a plain decimal would also throw.
        if (TextUtils.isEmpty(discusspay)) {
            discusspay = "0";
        }
        if (priceList.size() != 0) {
            for (int i = 0; i < priceList.size(); i++) {
                List<PriceResultBean.PriceItemsResultBean> items = priceList.get(i).getItems();
                for (PriceResultBean.PriceItemsResultBean bean : items) {
                    priceSum.add(bean.getPrice());
                }
            }

            BigDecimal sum = new BigDecimal("0");
            for (int i = 0; i < priceSum.size(); i++) {
                String result = priceSum.get(i);
                // The sum is rounded to two places, half up, after each addition. For example,
                // "10.005" then "20" with discusspay "5" gives 10.01, then 30.01, then 35.01, so
                // money is "35.01".
                sum = sum.add(new BigDecimal(result)).setScale(2, BigDecimal.ROUND_HALF_UP);
            }

            sum = sum.add(new BigDecimal(discusspay)).setScale(2, BigDecimal.ROUND_HALF_UP);
            money = sum.toString();

        } else {
            // An empty result list gives "0", and discusspay is not added in that case.
            money = "0";
        }
        priceView.setMoney(priceList);

        tvNeedMoney.setText(money);
        tvPayArrears.setText("0");

    }


    /**
     * 拍照及支付回调
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        数据intent
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code REQ_PAY is treated as a payment result and every other code as a camera result.
        // RESULT_OK with extras builds a PayResultBean, stores it in payBean for a possible retry,
        // and reports it to the presenter; a cancelled payment drops payBean and closes the
        // screen.
        if (ApiConstant.REQ_PAY == requestCode) {

            switch (resultCode) {
                case RESULT_OK: {
                    if (data != null) {
                        Bundle extras = data.getExtras();
                        if (extras != null) {
                            PayResultBean bean = new PayResultBean();
                            bean.onResult(extras);
                            bean.setBerescuedid(berescuedid);
                            bean.setScene(scene);

                            payBean = bean;
                            presenter.paymentCallback(bean);

                        }
                    }
                }
                break;
                case RESULT_CANCELED:
                    payBean = null;
                    finish();
                    break;
                default:
                    break;
            }

        } else {
            // Only a successful capture adds a path. Code 1 goes to picsList and code 2 to
            // photosList, and both pending paths are cleared afterwards whichever one was used.
            if (resultCode == RESULT_OK) {
                if (requestCode == 1) {
                    picsList.add(pic_filePath);
                    picAdapter.setPhotosList(picsList);
                } else if (requestCode == 2) {
                    photosList.add(filePath);
                    photoAdapter.setPhotosList(photosList);
                }

                pic_filePath = null;
                filePath = null;


            }
        }
    }

    /**
     * Remembers which list the pending capture targets, so onRequestPermissionsResult can resume
     * with it after the permission prompt.
     */
    int pictype;

    private void takePhotoPermission(int pictype) {
        this.pictype = pictype;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // A result other than -1 (PERMISSION_DENIED) counts as granted. All three permissions
            // must pass, or all three are requested together under code 102.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != -1 && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != -1 &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != -1) {
                //有了访问权限
                takePhoto(pictype);
            } else {
                //没有权限，申请相机和SD卡读写权限
                requestPermissions(new String[]{
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                }, 102);
            }
        } else {
            //版本M以下，直接打开摄像头
            takePhoto(pictype);
        }
    }

    /**
     * Both fields take the same millisecond value, and it becomes the image file name, so each
     * capture goes to a new file.
     */
    long picTime = 0;
    long photoTime = 0;

    private void takePhoto(int pictype) {

        picTime = System.currentTimeMillis();
        photoTime = picTime;

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= 24) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            if (pictype == 0) {
                pic_filePath = Environment.getExternalStorageDirectory() + "/" + picTime + ".jpg";
                intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "com.belrero.jiangxirescuejava.provider", new File(pic_filePath)));
                startActivityForResult(intent, 1);
            } else {
                filePath = Environment.getExternalStorageDirectory() + "/" + photoTime + ".jpg";
                intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "com.belrero.jiangxirescuejava.provider", new File(filePath)));
                startActivityForResult(intent, 2);
            }
        } else {
            // Below API 24 a plain file Uri is passed; the file name and request code work the
            // same way as in the branch above.
            if (pictype == 0) {
                pic_filePath = Environment.getExternalStorageDirectory() + "/" + picTime + ".jpg";
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(pic_filePath)));
                startActivityForResult(intent, 1);
            } else {
                filePath = Environment.getExternalStorageDirectory() + "/" + photoTime + ".jpg";
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(filePath)));
                startActivityForResult(intent, 2);
            }

        }
    }


    //========================================================车辆存场======================================================================

    @Override
    public void onResuceCarTypeSuccess(List<ResuceCarTypeBean> list) {
        // The list is refilled in place rather than replaced, because the picker listener captured
        // this exact list object.
        resuceCarTypeList.clear();
        resuceCarTypeList.addAll(list);
    }

    @Override
    public void onPayTypeSuccess(List<PayTypeBean> list) {
        payTypeList.clear();
        payTypeList.addAll(list);
    }

    @Override
    public void doNextPay(String status, String resultMsg) {

        // The status is compared without regard to case. On "OK" the loading dialog is shown and
        // the pay type id is read from the picker tag.
        if (status.toUpperCase().equals("OK")) {

            showLoadingDialog();

            Toasty.success(this, resultMsg).show();

            String payId = (String) tvPayMeasure.getTag();

            if (payId.equals("117040") || JXApp.getInstance().getUserBean().getType().equals("108010")) {
                finish();
                return;

            }

            if (payId.equals("117041") || JXApp.getInstance().getUserBean().getType().equals("108010")) {
                finish();
                return;

            }

            if (payId.equals("117042")) {
                // Money is reformatted to two decimals for ChargeActivity; for example, "35.5"
                // becomes "35.50". The order number comes from the last onSave.
                String value = money;
                float price = Float.parseFloat(value);
                DecimalFormat fnum = new DecimalFormat("0.00");
                String r_value = fnum.format(price);

                startActivity(new Intent(this, ChargeActivity.class)
                        .putExtra("money", r_value)
                        .putExtra("orderNo", order_no)
                        .putExtra("scene", "0")
                        .putExtra("berescuedid",berescuedid));

                finish();
                return;
            }


            presenter.onCallPayComponent(payId, order_no, money);

            tvPayArrears.setText("0");

        } else {
            Toasty.error(this, resultMsg).show();
        }

    }

    @Override
    public void paymentCallbackSuccess(String status, String resultMsg) {
        // On "OK" the flow moves to print(); otherwise the user is asked whether to resend payBean
        // or leave.
        if (status.toUpperCase().equals("OK")) {
            Toasty.success(this, resultMsg).show();
            print();
        } else {
            Toasty.error(this, resultMsg).show();

            showPostPayDialog();
        }
    }

    @Override
    public void onCcAddressSuccess(List<CcAddressBean> list) {
        ccAddressList.clear();
        ccAddressList.addAll(list);
    }


    @Override
    public void onCcCarTypeListSuccess(List<CcCarTypeBean> list) {
        ccCarTypeList.clear();
        ccCarTypeList.addAll(list);
    }


    @Override
    public void onPostPayMessageFailure(String message) {
        // The same retry dialog as a failed payment callback, so a payment result is not silently
        // lost.
        Toasty.error(this, message).show();

        showPostPayDialog();
    }


    /**************************************************施救详情***********************************************************/

    WorkRecordBean workRecordBean;

    @Override
    public void onWorkRecordDetailSuccess(WorkRecordBean workRecordBean) {
        if (workRecordBean != null) {
            this.workRecordBean = workRecordBean;
            List<VehiclesBean> vehicles = workRecordBean.getVehicles();
            List<VehiclesBean> vehiclesList = createList(vehicles);
            List<VehiclesBean> vehiclesList2 = createList(vehicles);
            List<VehiclesBean> vehiclesList3 = createList(vehicles);
            List<VehiclesBean> vehiclesList4 = createList(vehicles);
            List<VehiclesBean> vehiclesList5 = createList(vehicles);
            List<VehiclesBean> vehiclesList6 = createList(vehicles);
            priceView.setVehiclesList1(vehiclesList);
            priceView.setVehiclesList2(vehiclesList2);
            priceView.setVehiclesList3(vehiclesList3);
            priceView.setVehiclesList4(vehiclesList4);
            priceView.setVehiclesList5(vehiclesList5);
            priceView.setVehiclesList6(vehiclesList6);


            tvOrderNumber.setText(workRecordBean.getRescueno());
            tvOrderRescuesTime.setText(workRecordBean.getOrderrescuestime());
            tvOrderFrom.setText(workRecordBean.getOrderfrom());
            tvDispatchTeammate.setText(workRecordBean.getDispatchteammate());
            tvDispatchCar.setText(workRecordBean.getDispatchcar());

            tvFreewayname.setText(workRecordBean.getRoadname());
            tvFreewaydirection.setText(workRecordBean.getDirectionname());
            tvRescuetype.setText(workRecordBean.getTypename());
            tvDriverphone.setText(workRecordBean.getCarownphone());
            tvDrivername.setText(workRecordBean.getBerescuedvehowner());
            tvDrivercartype.setText(workRecordBean.getCartypename());
            tvDrivercartype.setTag(workRecordBean.getBerescuedcategory());

            String berescued = workRecordBean.getBerescuedvehicleplate();

            String miles = workRecordBean.getMiles();
            //截取字符串
            int index = miles.indexOf("+");
            String pointNumber = miles.substring(1, index);
            String pointNumber2 = miles.substring(index + 1, miles.length());
            tvPointnumber.setText(pointNumber);
            tvPointnumber2.setText(pointNumber2);

            if (TextUtils.isEmpty(berescued)) {
                tvDriverberescuedvehplate.setText("赣");
            } else {
                tvDriverberescuedvehplate.setText(berescued);
            }

        }
    }

    /**
     * Copies only the dispatch id and the vehicle name, with check set to false, so the copies do
     * not share check state with each other or with the source. vehicles must not be null, since
     * the for-each loop dereferences it.
     */
    private List<VehiclesBean> createList(List<VehiclesBean> vehicles) {
        ArrayList<VehiclesBean> datas = new ArrayList<>();
        for (VehiclesBean bean : vehicles) {
            VehiclesBean vehicle = new VehiclesBean();
            vehicle.setDispatchid(bean.getDispatchid());
            vehicle.setDispatchvehiclename(bean.getDispatchvehiclename());
            vehicle.setCheck(false);
            datas.add(vehicle);
        }
        return datas;
    }

    /**
     * 车辆定损类型选择
     *
     * @param tvDrivercartype
     * @param list
     */
    private void showResuceCarTypePop(TextView tvDrivercartype, List<ResuceCarTypeBean> list) {
        // Builds the picker once against the caller's list reference. Selecting an item stores its
        // index, shows its dictname and puts its dictcode in the tag that onSave sends as
        // berescuedcategory.
        carTypeView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                resuceCarTypePosition = options1;
                ResuceCarTypeBean carType = list.get(resuceCarTypePosition);
                tvDrivercartype.setText(carType.getDictname());
                tvDrivercartype.setTag(carType.getDictcode());
            }
        })
                .setLayoutRes(R.layout.item_bottom_pickview, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The custom layout replaces the default buttons. "Sure" calls returnData,
                        // which fires the select listener above, and then dismisses the picker;
                        // "hide" only dismisses it, leaving text and tag unchanged.
                        final TextView tvSure = v.findViewById(R.id.tv_sure);
                        TextView tvHide = v.findViewById(R.id.tv_hide);
                        //给确认和关闭按钮设置监听
                        tvSure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                carTypeView.returnData();
                                carTypeView.dismiss();
                            }
                        });
                        tvHide.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                carTypeView.dismiss();
                            }
                        });
                    }
                }).isDialog(false).setOutSideCancelable(false).build();
        // The picker is given the list while it may still be empty; onViewClicked shows the
        // pickers only after the list has items.
        carTypeView.setPicker(list);
        carTypeView.setDialogOutSideCancelable();

    }

    /**
     * 车辆存放场选择
     *
     * @param tvField
     * @param list
     */
    private void showCcAddressTypePop(TextView tvField, List<CcAddressBean> list) {
        // Selecting a yard shows its name and puts its id in tvField's tag, which confirm checks
        // and other() sends as ccparkaddressID.
        addressView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                ccAddressPosition = options1;
                CcAddressBean address = list.get(ccAddressPosition);
                tvField.setText(address.getName());
                tvField.setTag(address.getId());
            }
        })
                .setLayoutRes(R.layout.item_bottom_pickview, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSure = v.findViewById(R.id.tv_sure);
                        TextView tvHide = v.findViewById(R.id.tv_hide);
                        //给确认和关闭按钮设置监听
                        tvSure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                addressView.returnData();
                                addressView.dismiss();
                            }
                        });
                        tvHide.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                addressView.dismiss();
                            }
                        });
                    }
                }).isDialog(false).setOutSideCancelable(false).build();
        addressView.setPicker(list);
        addressView.setDialogOutSideCancelable();
    }

    /**
     * 支付方式选择
     *
     * @param tvPayMeasure
     * @param list
     */
    private void showPayTypePop(TextView tvPayMeasure, List<PayTypeBean> list) {
        // Choosing a pay type puts its id in tvPayMeasure's tag; confirm requires that id, and
        // onSave sends it as paymethod.
        payTypeView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                payTypePosition = options1;
                PayTypeBean payType = list.get(payTypePosition);
                tvPayMeasure.setText(payType.getName());
                tvPayMeasure.setTag(payType.getId());

                // The user type check comes first, so a "108010" user never gets the storage
                // section from this picker. For other users, pay id "117040" opens it and sets
                // isShowVehicleView, and any other id closes it.
                if (JXApp.getInstance().getUserBean().getType().equals("108010")) {
                    tvVehicleStorage.setVisibility(View.GONE);
                } else if (payType.getId().equals("117040")) {
                    tvVehicleStorage.setVisibility(View.VISIBLE);
                    isShowVehicleView = true;

                    // 10 dp converted to pixels, used as the padding between the text and its
                    // icons.
                    int gap = SystemUtil.dip2px(WorkRecordActivity.this, 10);
                    llVehicleStorage.setVisibility(View.VISIBLE);
                    setLeftAndRightDrawable(tvVehicleStorage, R.mipmap.ic_rescue_detail_car_bule, R.mipmap.ic_down_arrow, gap);


                } else {
                    isShowVehicleView = false;
                    int gap = SystemUtil.dip2px(WorkRecordActivity.this, 10);
                    setLeftAndRightDrawable(tvVehicleStorage, R.mipmap.ic_rescue_detail_car_bule, R.mipmap.ic_arr_right, gap);
                    llVehicleStorage.setVisibility(View.GONE);
                }
            }
        })
                .setLayoutRes(R.layout.item_bottom_pickview, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSure = v.findViewById(R.id.tv_sure);
                        TextView tvHide = v.findViewById(R.id.tv_hide);
                        //给确认和关闭按钮设置监听
                        tvSure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                payTypeView.returnData();
                                payTypeView.dismiss();
                            }
                        });
                        tvHide.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                payTypeView.dismiss();
                            }
                        });
                    }
                }).isDialog(false).setOutSideCancelable(false).build();
        payTypeView.setPicker(list);
        payTypeView.setDialogOutSideCancelable();
    }

    /**
     * 存场车辆类型
     *
     * @param tvDrivercartypeStore
     * @param list
     */
    private void initCcCarTypePop(TextView tvDrivercartypeStore, List<CcCarTypeBean> list) {
        // Selecting a type shows its item_name and puts its id in the tag; other() sends that id
        // as goodlength.
        carStoreTypeView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                CcCarTypeBean address = list.get(options1);
                tvDrivercartypeStore.setText(address.getItem_name());
                tvDrivercartypeStore.setTag(address.getId());
            }
        })
                .setLayoutRes(R.layout.item_bottom_pickview, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvSure = v.findViewById(R.id.tv_sure);
                        TextView tvHide = v.findViewById(R.id.tv_hide);
                        //给确认和关闭按钮设置监听
                        tvSure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                carStoreTypeView.returnData();
                                carStoreTypeView.dismiss();
                            }
                        });
                        tvHide.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                carStoreTypeView.dismiss();
                            }
                        });
                    }
                }).isDialog(false).setOutSideCancelable(false).build();
        carStoreTypeView.setPicker(list);
        carStoreTypeView.setDialogOutSideCancelable();
    }

    /**
     * 选择日期
     *
     * @param tvWarehousingTime
     */
    private void showDate(TextView tvWarehousingTime) {
        DateDialog dialog = new DateDialog(WorkRecordActivity.this, new DateDialog.DialogOnclick() {
            @Override
            public void PerDialogclick(Dialog dialog, int year, int month, int day) {
                // DateDialog's month is treated as one-based and Calendar's month as zero-based,
                // so month 3 becomes Calendar index 2. The formatted date is what confirm checks
                // as the storage entry time.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                Calendar calendar = Calendar.getInstance();
                calendar.set(year, month - 1, day);
                String date = sdf.format(calendar.getTime());
                tvWarehousingTime.setText(date);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @OnClick({R.id.tv_vehicle_storage, R.id.btn_cancel, R.id.btn_confirm, R.id.tv_pay_measure, R.id.tv_field, R.id.tv_drivercartype_store, R.id.tv_warehousing_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_pay_measure:
                // Each picker field shows its picker only when its list is loaded; otherwise it
                // requests the list again, and the user taps again once the data has arrived.
                if (payTypeList.size() == 0) {
                    presenter.getPayType();
                } else {
                    payTypeView.show();
                }
                break;
            case R.id.tv_field:
                if (ccAddressList.size() != 0) {
                    addressView.show();
                } else {
                    presenter.getCcAddress();
                }
                break;
            case R.id.tv_drivercartype_store:
                if (ccCarTypeList.size() == 0) {
                    presenter.getCcCarTypeList();
                } else {
                    carStoreTypeView.show();
                }
                break;
            case R.id.tv_warehousing_time:
                showDate(tvWarehousingTime);
                break;
            case R.id.tv_vehicle_storage:
                // Flips the storage section and swaps the right-hand arrow icon to match, using
                // the same 10 dp gap as the pay type picker.
                isShowVehicleView = !isShowVehicleView;
                int gap = SystemUtil.dip2px(this, 10);

                if (isShowVehicleView) {
                    llVehicleStorage.setVisibility(View.VISIBLE);
                    setLeftAndRightDrawable(tvVehicleStorage, R.mipmap.ic_rescue_detail_car_bule, R.mipmap.ic_down_arrow, gap);
                } else {
                    setLeftAndRightDrawable(tvVehicleStorage, R.mipmap.ic_rescue_detail_car_bule, R.mipmap.ic_arr_right, gap);
                    llVehicleStorage.setVisibility(View.GONE);
                }

                break;
            case R.id.btn_cancel:
                //计算费用
                discusspay = etDiscusspay.getText().toString().trim();
                String type1 = priceView.getType1();
                String trailerMileage = priceView.getRectangleView().getEd_input_trailer().getText().toString();


                boolean has = false;
                // Stops at the first selected item whose project equals the fixed tow label while
                // the trailer mileage field is empty, and then only a warning is shown.
                for (int i = 0; i < adapter.getDatas().size(); i++) {
                    boolean isselect = adapter.getDatas().get(i).isIsselect();
                    if (isselect) {
                        String projectName = adapter.getDatas().get(i).getProject();
                        if (projectName.equals("拖车") && TextUtils.isEmpty(trailerMileage)) {
                            has = true;
                            break;
                        }

                    }
                }

                if (has) {
                    Toasty.warning(this, "请输入拖车里程").show();
                } else {
                    // calPrice is sent only when priceView reports a non-empty type1; otherwise
                    // the tap does nothing.
                    if (!TextUtils.isEmpty(type1))
                        presenter.calPrice(type1);
                }

                break;
            case R.id.btn_confirm://操作
                String m = tvNeedMoney.getText().toString().trim();
                // The checks run in order: amount shown, detail loaded, money valid, vehicle
                // chosen, type1 present, pay type chosen, then storage fields. The first one that
                // fails shows a warning and stops.
                if (TextUtils.isEmpty(m)) {
                    Toasty.warning(WorkRecordActivity.this, "请补充完整页面内容").show();
                    return;
                }


                String ids = priceView.getIds();
                String s = priceView.getCheckNum();

                String resuceCarType = tvDrivercartype.getText().toString().trim();

                Object tag = tvDrivercartype.getTag();

                String payType = (String) tvPayMeasure.getTag();

                String payNeedMoney = tvNeedMoney.getText().toString().trim();
                Object field = tvField.getTag();

                String storeCarType = tvDrivercartypeStore.getTag().toString();
                String warehousingTime = tvWarehousingTime.getText().toString().trim();


                String pointNumber = tvPointnumber.getText().toString().trim();
                String pointNumber2 = tvPointnumber2.getText().toString().trim();
                if (workRecordBean == null) {
                    Toasty.warning(WorkRecordActivity.this, "请补充完整页面内容").show();
                } else {
                    //金额是否匹配
                    if (TextUtils.isEmpty(money) || money.equals("0") || money.equals("0.00") || money.contains("-")) {
                        Toasty.warning(WorkRecordActivity.this, "应收金额错误，请重新选择").show();
                        return;
                    }

                    if (TextUtils.isEmpty(ids)) {
                        Toasty.warning(WorkRecordActivity.this, "请选择救援车").show();
                        return;
                    }

                    if (TextUtils.isEmpty(priceView.getType1())) {
                        Toasty.warning(this, "请计算费用").show();
                        return;
                    }

                    //完善内容的合法性
                    //1.判断 收费方式是否填写
                    if (TextUtils.isEmpty(payType)) {
                        Toasty.warning(WorkRecordActivity.this, "请补充完整页面内容").show();
                        return;
                    }

                    //2. 判断 应收金额空
                    if (TextUtils.isEmpty(payNeedMoney)) {
                        Toasty.warning(WorkRecordActivity.this, "请补充完整页面内容").show();
                        return;
                    }

                    //3. 展开存场信息时校验存场参数
                    if (isShowVehicleView) {
                        // With the section open, the yard, storage vehicle type and entry time are
                        // all required, and the goods volume is also required when rbGoods1 is
                        // checked.
                        boolean checked = rbGoods1.isChecked();//1-有货物 0-无货物
                        if (!TextUtils.isEmpty(field.toString()) && !TextUtils.isEmpty(storeCarType)
                                && !TextUtils.isEmpty(warehousingTime)) {//车辆类型,入场时间
                            if (checked && TextUtils.isEmpty(etGoodsCube.getText().toString().trim())) {
                                Toasty.warning(WorkRecordActivity.this, "请补充完整页面内容").show();
                                return;
                            }
                        } else {
                            Toasty.warning(WorkRecordActivity.this, "请补充完整页面内容").show();
                            return;
                        }
                    }

                    //上传拍照的图片
                    uploadindex = 0;

                    if (isShowVehicleView && photosList.size() != 0) {

                        Map<String, RequestBody> params = new HashMap<>();
                        RequestBody description =
                                RequestBody.create(
                                        MediaType.parse("multipart/form-data"), "IMG");
                        params.put("fileType", description);// 文件类型
                        List<MultipartBody.Part> parts = new ArrayList<>();
                        for (int i = 0; i < photosList.size(); i++) {
                            File file = new File(photosList.get(i));
                            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);//把文件与类型放入请求体
                            parts.add(MultipartBody.Part.createFormData("multipartFiles", file.getName(), requestBody));//多文件
                        }
                        uploadindex++;
                        photo_tempurl = "";
                        presenter.rescueAppUserFile("cc", params, parts, photosList);

                    }

                    // Work pictures are uploaded whenever there are any, regardless of the storage
                    // section.
                    if (picsList.size() != 0) {
                        Map<String, RequestBody> params = new HashMap<>();
                        RequestBody description =
                                RequestBody.create(
                                        MediaType.parse("multipart/form-data"), "IMG");
                        params.put("fileType", description);// 文件类型
                        List<MultipartBody.Part> parts = new ArrayList<>();
                        for (int i = 0; i < picsList.size(); i++) {
                            File file = new File(picsList.get(i));
                            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);//把文件与类型放入请求体
                            parts.add(MultipartBody.Part.createFormData("multipartFiles", file.getName(), requestBody));//多文件
                        }
                        uploadindex++;
                        pic_tempurl = "";
                        presenter.rescueAppUserFile("work", params, parts, picsList);
                    }

                    // With no photos to upload, nothing is uploaded and the record is saved
                    // at once with empty URLs.
                    if ((!isShowVehicleView || photosList.size() == 0) && picsList.size() == 0) {
                        onSave("", "");
                    }
                }

                break;
        }
    }

    /**
     * Called either directly from confirm or after the last upload reply. It re-reads the form at
     * that moment, so edits made during the upload are included. pic becomes the record's pic
     * field, and photo goes to other() as photos.
     */
    private void onSave(String pic, String photo) {


        //1.获取信息
        String ids = priceView.getIds();
        String s = priceView.getCheckNum();

        String resuceCarType = tvDrivercartype.getText().toString().trim();
        Object tag = tvDrivercartype.getTag();
        String payType = (String) tvPayMeasure.getTag();


        String payNeedMoney = tvNeedMoney.getText().toString().trim();
        String money1 = payNeedMoney;
        Object field = tvField.getTag();
        String storeCarType = tvDrivercartypeStore.getTag().toString();
        String warehousingTime = tvWarehousingTime.getText().toString().trim();

        String pointNumber = tvPointnumber.getText().toString().trim();
        String pointNumber2 = tvPointnumber2.getText().toString().trim();
        String type1 = priceView.getType1();
        // Rejoins the split mileage with a dot when there is a fractional part, whichever
        // separator the detail callback split it on.
        String value = TextUtils.isEmpty(pointNumber2) ? pointNumber : pointNumber + "." + pointNumber2;
        String phone = tvDriverphone.getText().toString().trim();
        String owner = tvDrivername.getText().toString().trim();

        String discuss = etDiscusspay.getText().toString().trim();

        //1.1. 组合参数
        SupplementBean bean = new SupplementBean();
        bean.setBerescuedid(berescuedid);

        // An empty owner or phone field falls back to the value from the loaded job detail.
        if (TextUtils.isEmpty(owner)) {
            bean.setBerescuedvehowner(workRecordBean.getBerescuedvehowner());
        } else {
            bean.setBerescuedvehowner(owner);
        }

        if (TextUtils.isEmpty(phone)) {
            bean.setCarownphone(workRecordBean.getCarownphone());
        } else {
            bean.setCarownphone(phone);
        }

        if (TextUtils.isEmpty(value)) {
            bean.setMiles(workRecordBean.getMiles());
        } else {
            bean.setMiles(value);
        }

        bean.setBerescuedvehicleplate(tvDriverberescuedvehplate.getText().toString().trim());

        if (tag == null) {
            bean.setBerescuedcategory("");
        } else {
            bean.setBerescuedcategory(tag.toString());
        }

        //咨询金额
        if (TextUtils.isEmpty(discuss)) {
            bean.setConsult_money("0");
        } else {
            bean.setConsult_money(discuss);
        }

        bean.setPic(pic);
        bean.setPaymethod(payType);
        bean.setPaytotal(money1);
        bean.setPaynopay("0");

        // A new order number is made on every save attempt, so a retried save gets a different
        // order_no.
        order_no = orderNo();

        bean.setOrder_no(order_no);


        // Pay id "117040" needs the storage section to be open; otherwise only a warning is shown
        // and the presenter's save is not called.
        if (tvPayMeasure.getTag().equals("117040") && !isShowVehicleView) {
            Toasty.warning(WorkRecordActivity.this, "请补充存场信息").show();
        } else {
            // iscc is "1" only with the section open, and only then are the storage fields and
            // photo URLs added by other().
            if (isShowVehicleView) {
                bean.setIscc("1");
                other(bean, photo);
            } else {
                bean.setIscc("0");
            }

            bean.setPriceitem(type1);
            bean.setDispatchids(ids);
            bean.setDispatchtype(s);
            presenter.onSave(bean);
        }

    }

    /**
     * Copies the storage fields into bean. The volume and both hazard flags are taken from the
     * form only when the goods radio is checked and are otherwise sent as "" or "0"; instorage is
     * "0" in both cases.
     */
    private void other(SupplementBean bean, String photos) {
        String field = (String) tvField.getTag();
        String warehousingTime = tvWarehousingTime.getText().toString().trim();
        String reason = etReason.getText().toString().trim();
        String storeCarType = tvDrivercartypeStore.getTag().toString();

        String cube = etGoodsCube.getText().toString().trim();
        boolean checked = rbGoods1.isChecked();

        boolean checked2 = rbExplosive1.isChecked();
        boolean checked3 = rbIntact1.isChecked();

        //组合其他信息===============================================================
        bean.setCcparkaddressID(field);
        bean.setInstoragetime(warehousingTime);
        bean.setCcreason(reason);
        bean.setGoodlength(storeCarType);
        bean.setCubenum(checked ? cube : "");
        bean.setHasgoods(checked ? "1" : "0");

        if (checked) {
            bean.setHasyrybw(checked2 ? "1" : "0");
            bean.setHasbzsfwh(checked3 ? "1" : "0");
            bean.setInstorage("0");

        } else {
            bean.setHasyrybw("0");
            bean.setHasbzsfwh("0");
            bean.setInstorage("0");
        }

        bean.setPhotos(photos);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Resumes the capture with the remembered pictype only if grantResults is non-empty and no
        // entry is PERMISSION_DENIED; otherwise nothing happens.
        if (requestCode == 102) {
            boolean result = grantResults.length > 0;
            for (int grantResult : grantResults) {
                if (grantResult == PackageManager.PERMISSION_DENIED) {
                    //有权限被拒绝
                    result = false;
                    break;
                }
            }
            if (result) {
                //打开摄像头拍照
                takePhoto(pictype);
            }
        }
    }

    @Override
    public void onNetConnected(HttpStatus.NetType type) {
        super.onNetConnected(type);
    }


    /**
     * The first callback closes the screen and leaves the payment result unsent. The second
     * callback resends the stored payBean through paymentCallback.
     */
    private void showPostPayDialog() {
        DialogHelper.showComfirmDialog(this, "提示", "你有一条支付信息待提交", "取消", "确定", new ComfirmDialog.DialogOnclick() {
            @Override
            public void PerDialogclick(Dialog dialog) {
                dialog.dismiss();
                finish();
            }
        }, new ComfirmDialog.DialogOnclick() {
            @Override
            public void PerDialogclick(Dialog dialog) {
                dialog.dismiss();
                presenter.paymentCallback(payBean);
            }
        });

    }

    private void print() {
        // Reached only after the payment callback reports "OK"; it prepares the job id for the
        // print screen and then closes this one.
        Intent intent = new Intent(WorkRecordActivity.this, PrinterActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("berescuedid", berescuedid);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    /**
     * Builds the order number as the current milliseconds, then the last five characters of the
     * user id, then the user's status. For example, user id 1234567 contributes "34567". The user
     * id must have at least five digits, because substring throws on a shorter string.
     */
    private String orderNo() {
        UserInfo userInfo = JXApp.getInstance().getUserInfo();

        String userid = String.valueOf(userInfo.getUserid());

        int len = userid.length();

        String id = userid.substring(len - 5, len);

        StringBuilder sb = new StringBuilder();

        sb.append(System.currentTimeMillis()).append(id).append(userInfo.getStatus());

        return sb.toString();
    }
}
