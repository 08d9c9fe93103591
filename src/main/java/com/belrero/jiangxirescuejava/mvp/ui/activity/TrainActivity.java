/*
 * Form for uploading training material: title, content, duration, a picked training date and
 * camera photos. On confirm the presenter validates first; then the record is posted directly when
 * fileurls already holds uploaded URLs, otherwise photos are uploaded and uploadPicSuccess stores
 * the URLs and posts, and without photos the record is posted with empty fileurls. onPostSuccess
 * closes the screen when the code is "OK". Camera output goes to a file in external storage whose
 * path is kept in filePath, which survives recreation through the saved state.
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
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenlenix.utils.TimeUtils;
import com.zenlenix.view.widget.Toasty;
import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.adapter.WorkRecordPhotoAdapter;
import com.belrero.jiangxirescuejava.adapter.decoration.GridSpacingItemDecoration;
import com.belrero.jiangxirescuejava.base.BaseActivity;
import com.belrero.jiangxirescuejava.bean.TrainBean;
import com.belrero.jiangxirescuejava.bean.TrainListBean;
import com.belrero.jiangxirescuejava.mvp.contract.TrainContract;
import com.belrero.jiangxirescuejava.mvp.model.TrainModel;
import com.belrero.jiangxirescuejava.mvp.presenter.TrainPresenter;
import com.belrero.jiangxirescuejava.widget.dialog.DateDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 培训资料上传: date, title, content, duration and photos. Photos are uploaded first as base64 and
 * the record is posted with the returned URLs; without photos it is posted at once.
 */
public class TrainActivity extends BaseActivity<TrainModel, TrainPresenter> implements TrainContract.ITrainView {
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_transfer_time)
    TextView tvTransferTime;
    @BindView(R.id.tv_title)
    EditText tvTitle;
    @BindView(R.id.et_reason)
    EditText etReason;
    @BindView(R.id.rv_photos)
    RecyclerView rvPhotos;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.tv_howlong)
    EditText tvHowlong;

    /**
     * Request code matched in onActivityResult.
     */
    private final int TAKE_PICTURE = 123;
    /**
     * Path of the pending camera output; it is saved in the instance state because the activity
     * can be recreated while the camera app is in front, and cleared once the photo is accepted.
     */
    private String filePath;
    private List<String> photosList;
    private WorkRecordPhotoAdapter photoAdapter;
    private GridSpacingItemDecoration decoration;
    /**
     * URLs returned by the photo upload, sent as fileurls.
     */
    private String fileurls = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the pending camera path so onActivityResult can still add the photo after
        // recreation.
        if (savedInstanceState != null) {
            filePath = savedInstanceState.getString("filePath");
        }
        setContentView(R.layout.activity_train);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("filePath", filePath);
    }

    @Override
    public void initView() {
        super.initView();
        titlebarView.setTitle("资料上传");
        // Shown only as the time of writing; the training date is picked in tvTransferTime.
        tvTime.setText(TimeUtils.getCurrTime("yyyy-MM-dd HH:mm:ss"));

        photosList = new ArrayList<>();
        photoAdapter = new WorkRecordPhotoAdapter(this, photosList);
        if (decoration == null)
            decoration = new GridSpacingItemDecoration(3, 20, false);
        // Three columns, matching the span count given to the spacing decoration.
        rvPhotos.setLayoutManager(new GridLayoutManager(this, 3));
        rvPhotos.setAdapter(photoAdapter);
        rvPhotos.addItemDecoration(decoration);
        photoAdapter.setOnPhotoClickListener(new WorkRecordPhotoAdapter.OnPhotoClickListener() {
            @Override
            public void onClick() {
                takePhotoPermission();
            }

            @Override
            public void onDelete(int position) {
                // Out-of-range positions are ignored; otherwise the image file is deleted from
                // storage before its path is removed from the list.
                if (position < photosList.size()) {
                    new File(photosList.get(position)).delete();
                    photosList.remove(position);
                    photoAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @OnClick({R.id.tv_transfer_time, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_transfer_time:
                showDate(tvTransferTime);
                break;
            case R.id.btn_confirm:
                if (!presenter.check()) {
                    return;
                }
                // fileurls is only set by a successful photo upload, so a retry after a failed
                // post sends the record again without re-uploading.
                if (!TextUtils.isEmpty(fileurls)) {
                    presenter.postCultivate();
                } else if (photosList.size() != 0) {
                    // The presenter uploads the photos at these paths and deletes them once sent.
                    presenter.uploadPic(TextUtils.join(",", photosList));
                } else {
                    fileurls = "";
                    presenter.postCultivate();
                }
                break;
        }
    }

    private void showDate(TextView textView) {
        new DateDialog(this, new DateDialog.DialogOnclick() {
            @Override
            public void PerDialogclick(Dialog alertDialog, int year1, int month1, int day1) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                Calendar c = Calendar.getInstance();
                // The dialog's month is 1-based and Calendar's is 0-based, so picking month 3 sets
                // Calendar.MARCH (2).
                c.set(year1, month1 - 1, day1);
                textView.setText(sdf.format(c.getTime()));
                alertDialog.dismiss();
            }
        }).show();
    }

    private void takePhotoPermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            // If any one of the three permissions is missing, all three are requested under code
            // 102.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED ||
                    ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED ||
                    ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 102);
            } else {
                takePhoto();
            }
        } else {
            takePhoto();
        }
    }

    private void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Named by the current millis in the external storage root, e.g.
        // "<root>/1700000000000.jpg".
        filePath = Environment.getExternalStorageDirectory() + "/" + System.currentTimeMillis() + ".jpg";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri uri = FileProvider.getUriForFile(this, "com.belrero.jiangxirescuejava.provider", new File(filePath));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(filePath)));
        }
        startActivityForResult(intent, TAKE_PICTURE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 102) {
            if (grantResults.length == 0) {
                return;
            }
            for (int result : grantResults) {
                if (result == PackageManager.PERMISSION_DENIED) {
                    Toasty.warning(this, "请设置手机权限").show();
                    return;
                }
            }
            takePhoto();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A photo is added only when the camera returned OK and a path is pending.
        if (requestCode == TAKE_PICTURE && resultCode == RESULT_OK && filePath != null) {
            photosList.add(filePath);
            photoAdapter.setPhotosList(photosList);
            // Clearing the path stops a later result from adding the same file twice.
            filePath = null;
        }
    }

    @Override
    public void uploadPicSuccess(String url) {
        // An empty URL counts as a failed upload and the record is not posted.
        if (TextUtils.isEmpty(url)) {
            Toasty.error(this, "图片上传失败").show();
            return;
        }
        fileurls = url;
        presenter.postCultivate();
    }

    @Override
    public void onPostSuccess(String code, String msg) {
        // The code is compared ignoring case, so "ok" also closes the screen; any other code shows
        // the server message through onFailure.
        if (code.toUpperCase().equals("OK")) {
            Toasty.success(this, msg).show();
            finish();
        } else {
            onFailure(msg);
        }
    }

    @Override
    public void onFailure(String msg) {
        Toasty.error(this, msg).show();
    }

    @Override
    public void onListSuccess(List<TrainListBean> list) {

    }

    @Override
    public void onDetailSuccess(TrainBean data) {

    }

    @Override
    public String getTitleText() {
        // Each getter trims its field, so input of only spaces reads as empty.
        return tvTitle.getText().toString().trim();
    }

    @Override
    public String getDuration() {
        return tvHowlong.getText().toString().trim();
    }

    @Override
    public String getContext() {
        return etReason.getText().toString().trim();
    }

    @Override
    public String getTime() {
        return tvTransferTime.getText().toString().trim();
    }

    @Override
    public String getFileurls() {
        return fileurls;
    }
}
