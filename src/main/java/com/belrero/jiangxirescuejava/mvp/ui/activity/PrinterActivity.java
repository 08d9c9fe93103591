/*
 * Shows an electronic rescue work order loaded by berescuedid and prints it on the device printer.
 * initView asks the presenter for the ticket; onSuccess fills labelled TextViews, hides those with
 * an empty or "0" value and collects the rest in viewList in fill order. The handler then builds
 * and shows a QR code of the order's url. The confirm button checks that a device service package
 * is installed, then print sends one PrintTask: a title, a line per visible view in viewList, a
 * signature label and, when url is set, a QR code. onDestroy recycles the bitmap, releases the
 * device factory and drops pending handler messages.
 */
package com.belrero.jiangxirescuejava.mvp.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlenix.bean.BaseDataBean;
import com.zenlenix.utils.CheckApkExist;
import com.zenlenix.utils.QrCodeUtil;
import com.zenlenix.utils.SystemUtil;
import com.zenlenix.view.widget.Toasty;
import com.dralero.cpay.midsdk.dev.DeviceFactory;
import com.dralero.cpay.midsdk.dev.define.IPrinterDev;
import com.dralero.cpay.midsdk.dev.define.printer.PrintListener;
import com.dralero.cpay.midsdk.dev.define.printer.PrinterDataItem;
import com.dralero.cpay.midsdk.dev.define.printer.task.PrintTask;
import com.dralero.cpay.midsdk.dev.define.printer.task.QrCodeTask;
import com.dralero.cpay.midsdk.dev.define.printer.task.StringTask;
import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.bean.PrinterBean;
import com.belrero.jiangxirescuejava.base.BaseActivity;
import com.belrero.jiangxirescuejava.mvp.contract.InterchangeableContract;
import com.belrero.jiangxirescuejava.mvp.model.InterchangeableModel;
import com.belrero.jiangxirescuejava.mvp.presenter.InterchangeablePresenter;

import java.util.ArrayList;
import java.util.List;

public class PrinterActivity extends BaseActivity<InterchangeableModel, InterchangeablePresenter> implements InterchangeableContract.IInterchangeableView {

    @BindView(R.id.tv_savetime)
    TextView tvSavetime;
    @BindView(R.id.tv_rescueno)
    TextView tvRescueno;
    @BindView(R.id.tv_typename)
    TextView tvTypename;
    @BindView(R.id.tv_roadname)
    TextView tvRoadname;
    @BindView(R.id.tv_directionname)
    TextView tvDirectionname;
    @BindView(R.id.tv_byremark)
    TextView tvByremark;
    @BindView(R.id.tv_miles)
    TextView tvMiles;
    @BindView(R.id.tv_berescuedvehicleplate)
    TextView tvBerescuedvehicleplate;
    @BindView(R.id.tv_carownphone)
    TextView tvCarownphone;
    @BindView(R.id.tv_dispatchvehiclename)
    TextView tvDispatchvehiclename;
    @BindView(R.id.tv_dispatchmembernames)
    TextView tvDispatchmembernames;
    @BindView(R.id.tv_tuomoney)
    TextView tvTuomoney;
    @BindView(R.id.tv_byton)
    TextView tvByton;
    @BindView(R.id.tv_chaizhou)
    TextView tvChaizhou;
    @BindView(R.id.tv_tuomiles)
    TextView tvTuomiles;
    @BindView(R.id.tv_rentmiles)
    TextView tvRentmiles;
    @BindView(R.id.tv_tuodiaomoney)
    TextView tvTuodiaomoney;
    @BindView(R.id.tv_paynopay)
    TextView tvPaynopay;
    @BindView(R.id.tv_qiangqgcount)
    TextView tvQiangqgcount;
    @BindView(R.id.tv_basepay)
    TextView tvBasepay;
    @BindView(R.id.tv_diaoton)
    TextView tvDiaoton;
    @BindView(R.id.tv_diaomoney)
    TextView tvDiaomoney;
    @BindView(R.id.tv_diaoother)
    TextView tvDiaoother;
    @BindView(R.id.tv_qiangmoney1)
    TextView tvQiangmoney1;
    @BindView(R.id.tv_qiangltcount)
    TextView tvQiangltcount;
    @BindView(R.id.tv_qiangxsmoney)
    TextView tvQiangxsmoney;
    @BindView(R.id.tv_qiangqgmoney)
    TextView tvQiangqgmoney;
    @BindView(R.id.tv_isnightwork)
    TextView tvIsnightwork;
    @BindView(R.id.tv_emptymoney)
    TextView tvEmptymoney;
    @BindView(R.id.tv_bymoney)
    TextView tvBymoney;
    @BindView(R.id.tv_jieshache)
    TextView tvJieshache;
    @BindView(R.id.tv_ccpay)
    TextView tvCcpay;
    @BindView(R.id.tv_rentmoney)
    TextView tvRentmoney;
    @BindView(R.id.tv_berescuedvehowner)
    TextView tvBerescuedvehowner;
    @BindView(R.id.tv_qrcode_text)
    TextView tvQrcodeText;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrcode;
    @BindView(R.id.fl_qrcode)
    FrameLayout flQrcode;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_signature_parties)
    TextView tvSignatureParties;
    @BindView(R.id.pb_tips)
    ProgressBar pbTips;

    /**
     * Built by handler message 1, put on screen by the next message, and recycled in onDestroy.
     */
    Bitmap bitmap;
    private int width;//屏幕宽度
    private String url;
    /**
     * Holds the views whose values passed check, in the order show was called. print walks it in
     * that order, so the paper matches the screen.
     */
    List<TextView> viewList;
    private String berescuedid;

    /**
     * Message 1 either hides the QR frame (empty url, bitmap stays null) or builds the bitmap. Any
     * other message sets the image only if a bitmap exists, so with an empty url the second
     * message changes nothing.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            try {
                if (msg.what == 1) {
                    if (TextUtils.isEmpty(url)) {
                        flQrcode.setVisibility(View.GONE);
                    } else {
                        // The QR side is half the screen width minus 100: a width of 1080 gives
                        // 1080 / 2 - 100 = 440 pixels.
                        bitmap = QrCodeUtil.createQRCodeWithLogo(url, width / 2 - 100, BitmapFactory.decodeResource(getResources(), R.mipmap.icon_logo));
                    }
                } else {
                    if (bitmap != null && ivQrcode != null) {
                        ivQrcode.setImageBitmap(bitmap);
                        // The progress indicator is hidden only once the image is actually set.
                        pbTips.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without extras berescuedid stays null and is passed on as null to getTicketInfo.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            berescuedid = bundle.getString("berescuedid");
        }
        setContentView(R.layout.activity_qrcode);
    }

    @Override
    public void initView() {
        super.initView();
        titlebarView.setTitle("电子工单预览");
        viewList = new ArrayList<>();
        width = SystemUtil.getScreenWidth(this);
        // binds the device service now, so its printer is connected when print is pressed
        DeviceFactory.getInstance();
        // The reply arrives in onSuccess or onFailure.
        presenter.getTicketInfo(berescuedid);
    }

    /**
     * The ticket's fields in print order; a money or count of "0" stays hidden. Then the QR code
     * of the electronic work order: message 1 builds it from url, the next one shows it.
     */
    @Override
    public void onSuccess(BaseDataBean baseDataBean, int responseType) {
        PrinterBean bean = baseDataBean.getResultBean(PrinterBean.class);
        // Cleared first so a repeated success doesn't put every line on paper twice.
        viewList.clear();
        show(tvRescueno, "救援单号：", bean.getRescueno());
        show(tvSavetime, "时间：", bean.getSavetime());
        show(tvTypename, "救援类型：", bean.getTypename());
        show(tvRoadname, "路段：", bean.getRoadname());
        show(tvDirectionname, "方向：", bean.getDirectionname());
        show(tvMiles, "桩号：", bean.getMiles());
        show(tvBerescuedvehicleplate, "被救车辆：", bean.getBerescuedvehicleplate());
        show(tvDispatchvehiclename, "救援车辆：", bean.getDispatchvehiclename());
        show(tvDispatchmembernames, "救援人员：", bean.getDispatchmembernames());
        show(tvCarownphone, "联系电话：", bean.getCarownphone());
        show(tvBerescuedvehowner, "车主：", bean.getBerescuedvehowner());
        show(tvTuomiles, "拖车里程(公里)：", bean.getTuomiles());
        show(tvTuomoney, "拖车费(元)：", bean.getTuomoney());
        show(tvTuodiaomoney, "拖吊吨位(吨)：", bean.getDiaotfdton());
        show(tvQiangmoney1, "抢修费(元)：", bean.getQiangmoney1());
        show(tvQiangltcount, "换胎数量：", bean.getQiangltcount());
        show(tvQiangqgmoney, "切割费(元)：", bean.getQiangqgmoney());
        show(tvQiangqgcount, "切割次数：", bean.getQiangqgcount());
        show(tvIsnightwork, "夜间作业：", bean.getIsnightwork());
        show(tvQiangxsmoney, "小修费(元)：", bean.getQiangxsmoney());
        show(tvJieshache, "接送车费(元)：", bean.getQiangjscmoney());
        show(tvChaizhou, "拆车定责费(元)：", bean.getQiangccdzmoney());
        show(tvDiaoton, "吊车吨位(吨)：", bean.getDiaoton());
        show(tvDiaomoney, "吊车费(元)：", bean.getDiaomoney());
        show(tvDiaoother, "吊车其他：", bean.getDiaoother());
        show(tvBymoney, "搬运费(元)：", bean.getBymoney());
        show(tvByton, "搬运吨位(吨)：", bean.getByton());
        show(tvByremark, "备注：", bean.getByremark());
        show(tvRentmoney, "租车费(元)：", bean.getRentmoney());
        show(tvRentmiles, "租车里程(公里)：", bean.getRentmiles());
        show(tvEmptymoney, "空车费(元)：", bean.getEmptymoney());
        show(tvBasepay, "救援费(元)：", bean.getBase_money());
        show(tvCcpay, "存储费(元)：", bean.getCc_money());
        show(tvPaynopay, "未付金额(元)：", bean.getPaynopay());
        url = bean.getUrl();
        // Neither message runs inside onSuccess. Both are queued and run in send order after it
        // returns, so the build always precedes the display.
        handler.sendEmptyMessage(1);
        handler.sendEmptyMessage(2);
    }

    /**
     * Visibility is decided before the text is set. ("吊车吨位(吨)：", "25") shows "吊车吨位(吨)：25". A value
     * of "0" still gets its text, but the view is hidden, so get returns "" and it isn't printed.
     * A null value is hidden the same way, so the "null" that append writes is never seen.
     */
    private void show(TextView view, String label, String value) {
        check(view, value);
        view.setText(text(label, value));
    }

    /**
     * Contract callbacks this screen doesn't use. Only onSuccess and onFailure act here.
     */
    @Override
    public void setSignImg(String signImg) {

    }

    @Override
    public void onSaveSuccess() {

    }

    @Override
    protected void onDestroy() {
        // release pairs with the getInstance call in initView. Removing all messages keeps a
        // queued QR step from touching views after destroy.
        super.onDestroy();
        if (bitmap != null) {
            bitmap.recycle();
        }
        DeviceFactory.getInstance().release();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onSuccessRescueAppWorkbenchGetBookMark(BaseDataBean baseDataBean) {

    }

    @Override
    public void onFailureRescueAppWorkbenchGetBookMark(String errorMsg) {

    }

    @Override
    public void onSuccessRescueAppCapitalResend(BaseDataBean baseDataBean) {

    }

    @Override
    public void onFailureRescueAppCapitalResend(String errorMsg) {

    }

    @Override
    public void onSuccessRescueAppCapitalGetSupplementDetail(BaseDataBean baseDataBean) {

    }

    @Override
    public void onFailureRescueAppCapitalGetSupplementDetail(String errorMsg) {

    }

    @Override
    public void onFailure(String errorMsg, int responseType) {
        // Only a toast is shown. The fields keep their layout defaults and no QR is built.
        Toasty.error(this, errorMsg).show();
    }

    /**
     * Only an empty string or exactly "0" hides the view. "0.0" or "00" count as values and are
     * shown and printed.
     */
    private void check(TextView view, String s) {
        if (TextUtils.isEmpty(s) || s.equals("0")) {
            view.setVisibility(View.GONE);
        } else {
            viewList.add(view);
        }
    }

    private String text(String s1, String s2) {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(s1).append(s2);
        return stringBuffer.toString();
    }

    /**
     * A hidden view yields "", which getPrintText turns into null, so print leaves it out.
     */
    private String get(TextView view) {
        if (view.getVisibility() == View.VISIBLE) {
            return view.getText().toString();
        } else {
            return "";
        }
    }

    @OnClick({R.id.btn_cancel, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_confirm:
                // Printing starts only if pay finds the device service.
                if (pay()) {
                    print();
                }
                break;
        }
    }

    /**
     * Printing is allowed only when the package com.meldenix.deviceservice is installed. Otherwise
     * a warning is shown and nothing prints.
     */
    private boolean pay() {
        if ((CheckApkExist.checkApkExist(this, "com.meldenix.deviceservice"))) {
            return true;
        } else {
            Toasty.warning(this, "该设备没有预装PAY应用").show();
            return false;
        }
    }

    /**
     * Prints only the url's QR code, 300 in size and centered. Returns false if getting the
     * printer or starting the print throws.
     */
    private boolean printQrCode() {
        try {
            IPrinterDev printerDev = DeviceFactory.getInstance().getPrinterDev();
            printerDev.printQrCode(url, 300, PrinterDataItem.Align.CENTER, listener);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The same callback is passed to both print calls. onError and onFinish show nothing to the
     * user.
     */
    private PrintListener listener = new PrintListener() {
        @Override
        public void onError(int errorCode, String errorString) {

        }

        @Override
        public void onFinish() {
            long currentTimeMillis = System.currentTimeMillis();
        }
    };

    /**
     * Paper order: the bold centered title, one left-aligned line per visible entry of viewList,
     * the signature label, and the QR code last if url is set. Any exception, including one from
     * getPrinterDev, is printed and nothing is sent to the printer, with no message shown.
     */
    private void print() {
        try {
            IPrinterDev printerDev = DeviceFactory.getInstance().getPrinterDev();
            PrintTask printTask = new PrintTask();

            List<PrinterDataItem> list = new ArrayList<>();
            PrinterDataItem title = new PrinterDataItem("高速救援业务");
            title.setAlign(PrinterDataItem.Align.CENTER);
            title.setFontSize(-2);
            title.setLineSpace(30);
            title.setBold(true);
            list.add(title);
            for (TextView textView : viewList) {
                PrinterDataItem item = getPrintText(textView);
                if (item != null) {
                    list.add(item);
                }
            }
            PrinterDataItem signature = new PrinterDataItem("当事人签名:");
            signature.setAlign(PrinterDataItem.Align.LEFT);
            signature.setLineSpace(15);
            list.add(signature);
            StringTask stringTask = new StringTask(list);
            printTask.addTask(stringTask);
            // As on screen, where an empty url hides the QR frame, an empty url adds no QR task.
            if (!TextUtils.isEmpty(url)) {
                QrCodeTask qrCodeTask = new QrCodeTask(url, 300);
                printTask.addTask(qrCodeTask);
            }
            printerDev.print(printTask, listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null for a hidden view or empty text so print can skip it. Every other line gets the
     * same left alignment and line space of 15 as the signature label.
     */
    private PrinterDataItem getPrintText(TextView view) {
        String temp = get(view);
        if (TextUtils.isEmpty(temp)) {
            return null;
        }
        PrinterDataItem dataItem = new PrinterDataItem(temp);
        dataItem.setAlign(PrinterDataItem.Align.LEFT);
        dataItem.setLineSpace(15);
        return dataItem;
    }

    @Override
    public void NopaySuccess(BaseDataBean baseDataBean) {

    }
}
