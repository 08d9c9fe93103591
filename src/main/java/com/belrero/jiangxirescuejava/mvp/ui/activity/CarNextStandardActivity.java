/*
 * Runs a vehicle-owner registration screen with two tabs. The first tab shows four photo slots and
 * a form that can be filled in automatically. Tapping a slot opens LicenseCameraActivity, and the
 * file path it returns is uploaded through the presenter together with the slot index. When an
 * upload succeeds, the slot shows the local photo and stores the server's reply. It then asks the
 * presenter for OCR on that reply: slots 1–2 ask for type "0" and slots 3–4 for type "1". Only
 * type "0" results fill the nine form fields. The presenter reports back through the four success
 * and failure callbacks.
 */
package com.belrero.jiangxirescuejava.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlenix.view.widget.Toasty;
import com.bumptech.glide.Glide;
import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.base.BaseActivity;
import com.belrero.jiangxirescuejava.bean.OcrBean;
import com.belrero.jiangxirescuejava.mvp.contract.CarStandardContract;
import com.belrero.jiangxirescuejava.mvp.model.CarStandardModel;
import com.belrero.jiangxirescuejava.mvp.presenter.CarStandardPresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Serves as the view side of the car-standard contract. The presenter from BaseActivity drives
 * uploads and OCR, then calls the on* methods below.
 */
public class CarNextStandardActivity extends BaseActivity<CarStandardModel, CarStandardPresenter> implements CarStandardContract.ICarStandardView {
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tv_one)
    TextView tv_one;
    @BindView(R.id.tv_two)
    TextView tv_two;
    @BindView(R.id.ll_select_one)
    LinearLayout ll_select_one;
    @BindView(R.id.ll_select_two)
    LinearLayout ll_select_two;
    @BindView(R.id.ll_one)
    LinearLayout ll_one;
    @BindView(R.id.ll_two)
    LinearLayout ll_two;
    @BindView(R.id.ll_no_scan)
    LinearLayout ll_no_scan;

    @BindView(R.id.iv_take1)
    ImageView iv_take1;
    @BindView(R.id.iv_take2)
    ImageView iv_take2;
    @BindView(R.id.iv_take3)
    ImageView iv_take3;
    @BindView(R.id.iv_take4)
    ImageView iv_take4;

    @BindView(R.id.ll_button1)
    LinearLayout ll_button1;
    @BindView(R.id.tv_replace1)
    TextView tv_replace1;
    @BindView(R.id.tv_clean1)
    TextView tv_clean1;

    @BindView(R.id.ll_button2)
    LinearLayout ll_button2;
    @BindView(R.id.tv_replace2)
    TextView tv_replace2;
    @BindView(R.id.tv_clean2)
    TextView tv_clean2;

    @BindView(R.id.ll_button3)
    LinearLayout ll_button3;
    @BindView(R.id.tv_replace3)
    TextView tv_replace3;
    @BindView(R.id.tv_clean3)
    TextView tv_clean3;

    @BindView(R.id.ll_button4)
    LinearLayout ll_button4;
    @BindView(R.id.tv_replace4)
    TextView tv_replace4;
    @BindView(R.id.tv_clean4)
    TextView tv_clean4;


    @BindView(R.id.iv_code1)
    ImageView iv_code1;
    @BindView(R.id.iv_code2)
    ImageView iv_code2;
    @BindView(R.id.iv_code3)
    ImageView iv_code3;
    @BindView(R.id.iv_code4)
    ImageView iv_code4;

    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.ed_content1_1)
    EditText ed_content1_1;
    @BindView(R.id.ed_content1_2)
    EditText ed_content1_2;
    @BindView(R.id.ed_content1_3)
    EditText ed_content1_3;
    @BindView(R.id.ed_content1_4)
    EditText ed_content1_4;
    @BindView(R.id.ed_content1_5)
    EditText ed_content1_5;
    @BindView(R.id.ed_content1_6)
    EditText ed_content1_6;
    @BindView(R.id.ed_content1_7)
    EditText ed_content1_7;
    @BindView(R.id.ed_content1_8)
    EditText ed_content1_8;
    @BindView(R.id.ed_content1_9)
    EditText ed_content1_9;

    /**
     * Each photo slot has its own request code, which onActivityResult uses to tell which slot the
     * camera result belongs to. The four values must stay distinct.
     */
    private int requestCode1 = 100;
    private int requestCode2 = 101;
    private int requestCode3 = 102;
    private int requestCode4 = 103;

    /**
     * Holds the local file path from the camera for each slot. The photo is shown only after its
     * upload succeeds, and a cleared slot goes back to "".
     */
    private String localImage1 = "";
    private String localImage2 = "";
    private String localImage3 = "";
    private String localImage4 = "";

    /**
     * Holds the string the upload returned for each slot, which is then used as the OCR input. ""
     * marks a slot with no uploaded image.
     */
    private String netImage1 = "";
    private String netImage2 = "";
    private String netImage3 = "";
    private String netImage4 = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain every id bound above and every id listed in the @OnClick set.
        setContentView(R.layout.activity_car_next_standard);
    }

    @Override
    public void initView() {
        super.initView();
        // Calls super first, since titlebarView comes from the base class and is used right after.
        titlebarView.setTitle("车主信息登记");
    }

    @OnClick({R.id.iv_take1,R.id.iv_take2,R.id.iv_take3,R.id.iv_take4,R.id.tv_clean1,R.id.tv_clean2,R.id.tv_clean3,R.id.tv_clean4
            ,R.id.tv_replace1,R.id.tv_replace2,R.id.tv_replace3,R.id.tv_replace4,R.id.ll_select_one,R.id.ll_select_two,
            R.id.btn_cancel,R.id.btn_submit,R.id.btn_cancel2,R.id.btn_submit2})
    public void onClick(View v) {
        // One handler serves every id in the @OnClick list. Ids not handled in a case, if any are
        // added, do nothing.
        switch (v.getId()) {
            // Selects the first tab. It highlights tv_one and shows the photo and form area inside
            // scrollView.
            case R.id.ll_select_one:
                tv_one.setTextColor(Color.parseColor("#3BAD4F"));
                tv_two.setTextColor(Color.parseColor("#333333"));
                ll_one.setVisibility(View.VISIBLE);
                ll_two.setVisibility(View.GONE);
                scrollView.setVisibility(View.VISIBLE);
                ll_no_scan.setVisibility(View.GONE);
                break;
            // Selects the second tab. This hides the whole scroll area, including the four photo
            // slots, and shows ll_no_scan instead.
            case R.id.ll_select_two:
                tv_one.setTextColor(Color.parseColor("#333333"));
                tv_two.setTextColor(Color.parseColor("#3BAD4F"));
                ll_one.setVisibility(View.GONE);
                ll_two.setVisibility(View.VISIBLE);
                scrollView.setVisibility(View.GONE);
                ll_no_scan.setVisibility(View.VISIBLE);
                break;
            // Take and replace do the same thing: they open the camera for slot 1. Slots 1 to 4
            // pass types "0" to "3" and use request codes 100 to 103.
            case R.id.iv_take1:
            case R.id.tv_replace1:
                Intent intentTake1=new Intent(CarNextStandardActivity.this,LicenseCameraActivity.class);
                intentTake1.putExtra("type","0");
                startActivityForResult(intentTake1, requestCode1);
                break;
            // Resets slot 1 to empty. It hides the replace/clean buttons, shows the take button
            // again, puts back the placeholder image and clears both stored paths. Any form fields
            // OCR has already filled keep their text.
            case R.id.tv_clean1:
                ll_button1.setVisibility(View.GONE);
                iv_take1.setVisibility(View.VISIBLE);
                localImage1 = "";
                Glide.with(this).load(R.mipmap.license_positive).into(iv_code1);
                netImage1 = "";
                break;
            case R.id.iv_take2:
            case R.id.tv_replace2:
                Intent intentTake2=new Intent(CarNextStandardActivity.this,LicenseCameraActivity.class);
                intentTake2.putExtra("type","1");
                startActivityForResult(intentTake2, requestCode2);
                break;
            case R.id.tv_clean2:
                ll_button2.setVisibility(View.GONE);
                iv_take2.setVisibility(View.VISIBLE);
                localImage2 = "";
                Glide.with(this).load(R.mipmap.license_positive).into(iv_code2);
                netImage2 = "";
                break;
            case R.id.iv_take3:
            case R.id.tv_replace3:
                Intent intentTake3=new Intent(CarNextStandardActivity.this,LicenseCameraActivity.class);
                intentTake3.putExtra("type","2");
                startActivityForResult(intentTake3, requestCode3);
                break;
            case R.id.tv_clean3:
                ll_button3.setVisibility(View.GONE);
                iv_take3.setVisibility(View.VISIBLE);
                localImage3 = "";
                Glide.with(this).load(R.mipmap.license_positive).into(iv_code3);
                netImage3 = "";
                break;
            case R.id.iv_take4:
            case R.id.tv_replace4:
                Intent intentTake4=new Intent(CarNextStandardActivity.this,LicenseCameraActivity.class);
                intentTake4.putExtra("type","3");
                startActivityForResult(intentTake4, requestCode4);
                break;
            case R.id.tv_clean4:
                ll_button4.setVisibility(View.GONE);
                iv_take4.setVisibility(View.VISIBLE);
                localImage4 = "";
                Glide.with(this).load(R.mipmap.license_positive).into(iv_code4);
                netImage4 = "";
                break;
            // Both cancel buttons simply close the screen.
            case R.id.btn_cancel:
            case R.id.btn_cancel2:
                finish();
                break;
            // Both submit buttons show a saved toast and close the screen. Nothing here reads the
            // form fields or the stored image strings.
            case R.id.btn_submit:
            case R.id.btn_submit2:
                Toasty.success(this,"保存成功").show();
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled camera result, or any result other than OK, leaves the slot unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if(requestCode == requestCode1){
                // A null intent brings no file path, so no upload starts.
                if(intent!=null) {
                    localImage1 = intent.getStringExtra("filePath");
                    // Builds a multipart request with a "fileType" part set to "IMG" and one file
                    // part named "multipartFiles" that uses the file's own name. The first
                    // argument, "1", is the slot index that onSuccessRescueAppUserFile checks for.
                    Map<String, RequestBody> params = new HashMap<>();
                    RequestBody fileType = RequestBody.create(MediaType.parse("multipart/form-data"), "IMG");
                    params.put("fileType", fileType);
                    List<MultipartBody.Part> parts = new ArrayList<>();
                    File icon = new File(localImage1);
                    RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), icon);
                    MultipartBody.Part imagePart = MultipartBody.Part.createFormData("multipartFiles", icon.getName(), imageBody);
                    parts.add(imagePart);
                    presenter.rescueAppUserFile("1", params, parts);
                }
            }else if(requestCode == requestCode2){
                if(intent!=null) {
                    localImage2 = intent.getStringExtra("filePath");
                    Map<String, RequestBody> params = new HashMap<>();
                    RequestBody fileType = RequestBody.create(MediaType.parse("multipart/form-data"), "IMG");
                    params.put("fileType", fileType);
                    List<MultipartBody.Part> parts = new ArrayList<>();
                    File icon = new File(localImage2);
                    RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), icon);
                    MultipartBody.Part imagePart = MultipartBody.Part.createFormData("multipartFiles", icon.getName(), imageBody);
                    parts.add(imagePart);
                    presenter.rescueAppUserFile("2", params, parts);
                }
            }else if(requestCode == requestCode3){
                if(intent!=null) {
                    localImage3 = intent.getStringExtra("filePath");
                    Map<String, RequestBody> params = new HashMap<>();
                    RequestBody fileType = RequestBody.create(MediaType.parse("multipart/form-data"), "IMG");
                    params.put("fileType", fileType);
                    List<MultipartBody.Part> parts = new ArrayList<>();
                    File icon = new File(localImage3);
                    RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), icon);
                    MultipartBody.Part imagePart = MultipartBody.Part.createFormData("multipartFiles", icon.getName(), imageBody);
                    parts.add(imagePart);
                    presenter.rescueAppUserFile("3", params, parts);
                }
            }else if(requestCode == requestCode4){
                if(intent!=null) {
                    localImage4 = intent.getStringExtra("filePath");
                    Map<String, RequestBody> params = new HashMap<>();
                    RequestBody fileType = RequestBody.create(MediaType.parse("multipart/form-data"), "IMG");
                    params.put("fileType", fileType);
                    List<MultipartBody.Part> parts = new ArrayList<>();
                    File icon = new File(localImage4);
                    RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), icon);
                    MultipartBody.Part imagePart = MultipartBody.Part.createFormData("multipartFiles", icon.getName(), imageBody);
                    parts.add(imagePart);
                    presenter.rescueAppUserFile("4", params, parts);
                }
            }
        }
    }

    /**
     * Picks the slot by matching index against "1" to "4". Any other value changes nothing. The
     * image shown is the local file, not the uploaded copy.
     */
    @Override
    public void onSuccessRescueAppUserFile(String index, String images) {
        if(index.equals("1")){
            Glide.with(this).load(localImage1).into(iv_code1);
            netImage1=images;
            iv_take1.setVisibility(View.GONE);
            // Slots 1 and 2 ask for OCR type "0". That is the only type
            // onSuccessRescueAppWorkbenchGetOCRInfo uses to fill the form.
            presenter.rescueAppWorkbenchGetOCRInfo(netImage1,"0");
            ll_button1.setVisibility(View.VISIBLE);
        }else if(index.equals("2")){
            Glide.with(this).load(localImage2).into(iv_code2);
            netImage2=images;
            iv_take2.setVisibility(View.GONE);
            presenter.rescueAppWorkbenchGetOCRInfo(netImage2,"0");
            ll_button2.setVisibility(View.VISIBLE);
        }else if(index.equals("3")){
            Glide.with(this).load(localImage3).into(iv_code3);
            netImage3=images;
            iv_take3.setVisibility(View.GONE);
            // Slots 3 and 4 ask for OCR type "1". The success callback ignores that type, so these
            // photos are uploaded but never fill any field.
            presenter.rescueAppWorkbenchGetOCRInfo(netImage3,"1");
            ll_button3.setVisibility(View.VISIBLE);
        }else if(index.equals("4")){
            Glide.with(this).load(localImage4).into(iv_code4);
            netImage4=images;
            iv_take4.setVisibility(View.GONE);
            presenter.rescueAppWorkbenchGetOCRInfo(netImage4,"1");
            ll_button4.setVisibility(View.VISIBLE);
        }


    }

    /**
     * On upload failure the message is shown as a toast. netImage and the slot's buttons stay as
     * they were, but localImage has already been set to the new path.
     */
    @Override
    public void onFailureRescueAppUserFile(String msg) {
        Toasty.error(this,msg).show();
    }

    /**
     * Only type "0" is handled. It shows the form and copies each non-empty OCR value into its
     * field. For example, an empty VIN code leaves ed_content1_5 holding whatever it had before,
     * so manual edits survive a partial read.
     */
    @Override
    public void onSuccessRescueAppWorkbenchGetOCRInfo(OcrBean data, String type) {
        if(type.equals("0")){
            ll_content.setVisibility(View.VISIBLE);
            if(!data.getTotalWeight().equals("")){
                ed_content1_1.setText(data.getTotalWeight());
            }
            if(!data.getCurbWeight().equals("")){
                ed_content1_2.setText(data.getCurbWeight());
            }
            if(!data.getPermittedWeight().equals("")){
                ed_content1_3.setText(data.getPermittedWeight());
            }
            if(!data.getUseNature().equals("")){
                ed_content1_4.setText(data.getUseNature());
            }
            if(!data.getVinCode().equals("")){
                ed_content1_5.setText(data.getVinCode());
            }
            if(!data.getLicensePlateNumber().equals("")){
                ed_content1_6.setText(data.getLicensePlateNumber());
            }
            if(!data.getVehicleType().equals("")){
                ed_content1_7.setText(data.getVehicleType());
            }
            if(!data.getModel().equals("")){
                ed_content1_8.setText(data.getModel());
            }
            if(!data.getLicenseNumber().equals("")){
                ed_content1_9.setText(data.getLicenseNumber());
            }
        }
    }

    /**
     * On OCR failure only a toast is shown, and the form keeps its current contents.
     */
    @Override
    public void onFailureRescueAppWorkbenchGetOCRInfo(String msg) {
        Toasty.error(this,msg).show();
    }
}
