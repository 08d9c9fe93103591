/*
 * Runs a single licence capture. initView titles the screen after the requested slot and starts
 * the camera through a permission check that may defer the capture to onRequestPermissionsResult.
 * takePhoto picks a fresh file on external storage as the camera's output, and onActivityResult
 * reports the outcome to the caller and closes the screen.
 */
package com.belrero.jiangxirescuejava.mvp.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.zenlenix.view.widget.Toasty;
import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.base.BaseActivity;

import java.io.File;

/**
 * Takes one licence photo with the system camera for the slot in the "type" extra ("0" 行驶证正页,
 * "1" 行驶证副页, "2" 驾驶证正页, "3" 驾驶证副页) and returns RESULT_OK with the local jpg path in
 * the String extra "filePath". A cancelled capture returns RESULT_CANCELED.
 */
public class LicenseCameraActivity extends BaseActivity {
    /**
     * Request code for the camera; onActivityResult ignores any other code.
     */
    private static final int TAKE_PICTURE = 1;
    /**
     * Indexed by the numeric value of the type extra.
     */
    private static final String[] NAMES = {"行驶证正页", "行驶证副页", "驾驶证正页", "驾驶证副页"};

    private String type;
    /**
     * Saved in the instance state, so the pending path survives recreation while the camera is in
     * front; a restored non-null value also stops initView from starting a second capture.
     */
    private String filePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getIntent().getStringExtra("type");
        if (savedInstanceState != null) {
            filePath = savedInstanceState.getString("filePath");
        }
        setContentView(R.layout.activity_license_camera);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("filePath", filePath);
    }

    @Override
    public void initView() {
        super.initView();
        String name = "证件";
        try {
            // For example, type "2" gives 驾驶证正页. A null or non-numeric type throws
            // NumberFormatException and a number outside 0 to 3 throws
            // ArrayIndexOutOfBoundsException; both leave the fallback 证件 in the title and tip.
            name = NAMES[Integer.parseInt(type)];
        } catch (Exception e) {
            e.printStackTrace();
        }
        titlebarView.setTitle("拍摄" + name);
        TextView tvTips = findViewById(R.id.tv_tips);
        tvTips.setText("请将" + name + "置于取景框内拍摄");
        findViewById(R.id.btn_take).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePhotoPermission();
            }
        });
        // Opens the camera at once, unless a restored filePath shows the camera is already open;
        // the button is there for a retry after a permission prompt.
        if (filePath == null) {
            takePhotoPermission();
        }
    }

    private void takePhotoPermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            // If any one of the three permissions is missing, all three are requested; the capture
            // resumes from onRequestPermissionsResult.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED ||
                    ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED ||
                    ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 102);
                return;
            }
        }
        takePhoto();
    }

    private void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Each attempt makes a new millisecond-named jpg, so a retry after a failed try never
        // reuses the earlier path.
        filePath = Environment.getExternalStorageDirectory() + "/" + System.currentTimeMillis() + ".jpg";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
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
            // An empty result means the prompt was interrupted; the screen stays open and nothing
            // is captured.
            if (grantResults.length == 0) {
                return;
            }
            for (int result : grantResults) {
                // Any denial leaves the screen open with a hint, so the user can grant the
                // permission and press the button.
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
        if (requestCode != TAKE_PICTURE) {
            return;
        }
        // A non-OK result or a lost path both return RESULT_CANCELED, so the caller always
        // receives a result code after a camera return.
        if (resultCode == RESULT_OK && filePath != null) {
            Intent intent = new Intent();
            intent.putExtra("filePath", filePath);
            setResult(RESULT_OK, intent);
        } else {
            setResult(RESULT_CANCELED);
        }
        // The screen closes after every camera return; a denied or interrupted permission prompt
        // does not close it.
        finish();
    }
}
