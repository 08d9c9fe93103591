/*
 * Shows the payment result screen, where the user signs, the signature is saved as a JPEG, and
 * that file is uploaded in two requests. initView reads the amount, order number and berescuedid
 * from the intent. It points both signature areas at a permission check that opens the signature
 * dialog, and points the confirm button at the upload. The dialog's confirm callback draws the
 * signature into tv_signa_area and stores the saved file's location in path, which the confirm
 * button requires. When onSuccess receives the uploaded file's url it calls saveSignImg, and
 * saveSuccess shows a toast and closes the screen.
 */
package com.belrero.jiangxirescuejava.mvp.ui.activity;

import android.Manifest;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.zenlenix.view.widget.Toasty;
import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.base.BaseActivity;
import com.belrero.jiangxirescuejava.mvp.contract.ChargeFinishContract;
import com.belrero.jiangxirescuejava.mvp.model.ChargeFinishModel;
import com.belrero.jiangxirescuejava.mvp.presenter.ChargeFinishPresenter;
import com.belrero.jiangxirescuejava.widget.dialog.SignaBottomDialog;
import com.belrero.jiangxirescuejava.widget.dialog.SignatureView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ChargeFinishActivity extends BaseActivity<ChargeFinishModel,ChargeFinishPresenter> implements ChargeFinishContract.ChargeFinishView {

  /**
   * Intent extras read in initView; money only shapes the displayed text, while orderNo and
   * berescuedid are sent with saveSignImg.
   */
  private String money;
  private String orderNo;
  private String berescuedid;
  @BindView(R.id.tv_signa_area) TextView tv_signa_area;
  @BindView(R.id.tv_resigna)    TextView tv_resigna;
  @BindView(R.id.btn_confirm_signe) Button btnConfirm;
  @BindView(R.id.tv_paymoney)   TextView payMoney;
  private SignaBottomDialog signaBottomDialog;
  /**
   * Stays "" until a signature file is written, and the confirm button refuses to upload while it
   * is ""; a failed save keeps the previous value.
   */
  private String path  =  "";
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_charge_finish);
  }
  /**
   * Below API 23 the dialog opens at once. From API 23 on, if any of the three permissions is
   * missing it requests all three with code 102 and shows nothing, leaving
   * onRequestPermissionsResult to open the dialog.
   */
  private void takeSignPermission() {
    if (Build.VERSION.SDK_INT >= 23) {
      int checkCallPhonePermission1 = ContextCompat.checkSelfPermission(this,Manifest.permission.CAMERA);
      int checkCallPhonePermission2 = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
      int checkCallPhonePermission3 = ContextCompat.checkSelfPermission(this,Manifest.permission.WRITE_EXTERNAL_STORAGE);
      // -1 is PackageManager.PERMISSION_DENIED.
      if (checkCallPhonePermission1 == -1 || checkCallPhonePermission2 == -1 || checkCallPhonePermission3 == -1) {
        requestPermissions(new String[]{Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, 102);
      }else{
        signaBottomDialog.showDialog();
      }
    }else {
      signaBottomDialog.showDialog();
    }
  }
  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    int checkCallPhonePermission1 = ContextCompat.checkSelfPermission(this,Manifest.permission.CAMERA);
    int checkCallPhonePermission2 = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
    int checkCallPhonePermission3 = ContextCompat.checkSelfPermission(this,Manifest.permission.WRITE_EXTERNAL_STORAGE);
    boolean bool = checkCallPhonePermission1 == -1 || checkCallPhonePermission2 == -1 || checkCallPhonePermission3 == -1;
    if ((requestCode == 102) && (!bool)) {
      signaBottomDialog.showDialog();
    }
  }
  @Override
  public void initView() {
    super.initView();
    titlebarView.setTitle("收款结果");
    money = getIntent().getStringExtra("money");
    orderNo = getIntent().getStringExtra("orderNo");
    berescuedid = getIntent().getStringExtra("berescuedid");
    if(!TextUtils.isEmpty(money)) {
      // For example, money "50" gives "￥50收款成功！"; a missing or empty extra leaves the layout's own
      // text.
      payMoney.setText("￥"+money+"收款成功！"); 
    }
    // Must run before the click listeners can fire, since takeSignPermission dereferences
    // signaBottomDialog.
    initDialog();
    tv_resigna.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        takeSignPermission();
      }
    });
    tv_signa_area.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        takeSignPermission();
      }
    });
    btnConfirm.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if(path.equals("")){
          Toasty.warning(ChargeFinishActivity.this,"请先签字").show();
          return;
        }
        // The upload has a text part "fileType" with value "IMG" plus one file part named
        // "multipartFiles" that carries the saved signature under its file name.
        Map<String, RequestBody> map = new HashMap<>();
        RequestBody fileType = RequestBody.create(MediaType.parse("multipart/form-data"), "IMG");
        map.put("fileType", fileType);
        List<MultipartBody.Part> mList = new ArrayList<>();
        File file = new File(path);
        RequestBody photo = RequestBody.create(MediaType.parse("multipart/form-data"),file);
        mList.add(MultipartBody.Part.createFormData("multipartFiles",file.getName(),photo));
        presenter.rescueAppUserFile(map,mList);
      }
    });
  }
  private void initDialog(){
    signaBottomDialog = new SignaBottomDialog(this, new SignaBottomDialog.onConfirmListener() {
      @Override
      public void onConfirm(SignatureView signatureView) {
        // Confirming an empty pad leaves the view and path untouched.
        if(signatureView.isSign()){
          BitmapDrawable bitmapDrawable=new BitmapDrawable(signatureView.getBitMap());
          tv_signa_area.setText("");
          tv_signa_area.setBackground(bitmapDrawable);
          // The signing area stops taking clicks after a signature, so the now visible tv_resigna
          // is the only way to sign again.
          tv_signa_area.setClickable(false);
          tv_resigna.setVisibility(View.VISIBLE);
          long time = System.currentTimeMillis();
          // The name comes from the current time in milliseconds, so each save writes a new file
          // in the external storage root.
          String savePath = Environment.getExternalStorageDirectory()+"/"+time+".jpg";
          try {
            signatureView.save(savePath);
            // Assigned only after save returns without throwing, so path never points to a file
            // that failed to write.
            path = savePath;
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
      }
    });
    signaBottomDialog.setPaintWidth(14);
  }

  @Override
  public void onSuccess(String url) {
    // The uploaded image's url is passed on to the second request, which ties it to berescuedid
    // and orderNo.
    presenter.saveSignImg(url,berescuedid,orderNo);
  }

  @Override
  public void onFailure() {

  }

  @Override
  public void saveSuccess() {
    Toasty.success(this,"操作成功").show();
    // Closing here ends the flow once the signature has been linked to the order.
    finish();
  }
}
