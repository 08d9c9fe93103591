/*
 * Records scene evidence for one dispatch. A button press stores the capture type, checks camera
 * and storage permissions, then starts the system camera with an output file on external storage.
 * The file path is kept across recreation through the saved instance state. When the camera
 * returns OK, onActivityResult builds a not-yet-uploaded record for that file, stamped with the
 * current user's id and name.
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

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.zenlenix.dao.DispatchFileInfo;
import com.zenlenix.dao.UserInfo;
import com.zenlenix.view.widget.Toasty;
import com.belrero.jiangxirescuejava.JXApp;
import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.base.BaseActivity;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

/**
 * 现场取证: takes a photo or a video with the system camera for the dispatch in the Bundle
 * ("dispatchid"). Each capture is posted on EventBus as a DispatchFileInfo; MainActivity stores it
 * and the upload service sends the file and then its record.
 */
public class JCameraActivity extends BaseActivity {
    /**
     * These values are also the startActivityForResult request codes, so onActivityResult tells
     * photo from video by requestCode without reading captureType.
     */
    private static final int TAKE_PHOTO = 1;
    private static final int TAKE_VIDEO = 2;

    private String dispatchid;
    /**
     * File the camera writes into, and which capture is pending (TAKE_PHOTO or TAKE_VIDEO).
     */
    private String filePath;
    /**
     * Set on each button press and read by capture(), including the deferred call after the
     * permission prompt; it is not saved in the instance state.
     */
    private int captureType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // dispatchid is empty when the extra is missing and stays null when the intent has no
            // extras at all.
            dispatchid = bundle.getString("dispatchid", "");
        }
        if (savedInstanceState != null) {
            // Restores the path of a capture in progress, so a result that arrives after
            // recreation still finds its file.
            filePath = savedInstanceState.getString("filePath");
        }
        setContentView(R.layout.activity_jcamera);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("filePath", filePath);
    }

    @Override
    public void initView() {
        super.initView();
        titlebarView.setTitle("现场取证");
        findViewById(R.id.btn_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                capturePermission(TAKE_PHOTO);
            }
        });
        findViewById(R.id.btn_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                capturePermission(TAKE_VIDEO);
            }
        });
    }

    private void capturePermission(int type) {
        captureType = type;
        if (Build.VERSION.SDK_INT >= 23) {
            // If any one of the three permissions is missing, all three are requested; the capture
            // then resumes from onRequestPermissionsResult.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED ||
                    ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED ||
                    ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 102);
                return;
            }
        }
        capture();
    }

    private void capture() {
        Intent intent;
        if (captureType == TAKE_PHOTO) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The file is named by the current time in milliseconds with a .jpg or .mp4 extension,
            // in the root of external storage, so each capture gets its own file.
            filePath = Environment.getExternalStorageDirectory() + "/" + System.currentTimeMillis() + ".jpg";
        } else {
            intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            filePath = Environment.getExternalStorageDirectory() + "/" + System.currentTimeMillis() + ".mp4";
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri uri = FileProvider.getUriForFile(this, "com.belrero.jiangxirescuejava.provider", new File(filePath));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(filePath)));
        }
        startActivityForResult(intent, captureType);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 102) {
            // An empty result means the prompt was interrupted; nothing happens and the user can
            // press again.
            if (grantResults.length == 0) {
                return;
            }
            for (int result : grantResults) {
                // A single denied permission stops the capture with a hint toast.
                if (result == PackageManager.PERMISSION_DENIED) {
                    Toasty.warning(this, "请设置手机权限").show();
                    return;
                }
            }
            capture();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture or a lost path posts nothing.
        if ((requestCode == TAKE_PHOTO || requestCode == TAKE_VIDEO) && resultCode == RESULT_OK && filePath != null) {
            UserInfo userInfo = JXApp.getInstance().getUserInfo();
            DispatchFileInfo info = new DispatchFileInfo();
            info.setDispatchid(dispatchid);
            // 0 = photo, anything else = video (UploadService sends IMG or VIDEO by this).
            info.setFiletype(requestCode == TAKE_PHOTO ? "0" : "1");
            info.setTitle(requestCode == TAKE_PHOTO ? "拍照取证" : "视频取证");
            info.setContent("");
            info.setFileurl("");
            info.setFilePath(filePath);
            // With no logged-in user the operator fields become empty strings rather than null.
            info.setOperatid(userInfo == null ? "" : userInfo.getUserid());
            info.setOperatname(userInfo == null ? "" : userInfo.getUsername());
            info.setUploadtime(getSyncTime());
            // Both upload flags start at "0", marking the file and its record as not yet sent.
            info.setIsupload("0");
            info.setIsfile_upload("0");
            EventBus.getDefault().post(info);
            Toasty.success(this, "已保存，将自动上传").show();
        }
        // The path is cleared after every result, successful or not, so a later result cannot
        // reuse an old one.
        filePath = null;
    }
}
