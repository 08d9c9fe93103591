/*
 * Collects feedback text and camera photos, shown in a three-cell grid, and submits them through
 * the presenter. Tapping a photo slot checks camera and storage permissions, then starts the
 * camera with an output file under external storage, and onActivityResult adds that path to
 * photosList. On submit, photos are first uploaded as one multipart request; uploadPicSuccess then
 * calls commit with the returned URL, which is kept in fileUrl for later submits. filePath is
 * saved in the instance state because this activity can be recreated while the camera is open.
 */
package com.belrero.jiangxirescuejava.mvp.ui.activity;

import android.Manifest;
import android.content.Context;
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

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenlenix.view.widget.Toasty;
import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.adapter.WorkRecordPhotoAdapter;
import com.belrero.jiangxirescuejava.adapter.decoration.GridSpacingItemDecoration;
import com.belrero.jiangxirescuejava.base.BaseActivity;
import com.belrero.jiangxirescuejava.bean.FeedBackListBean;
import com.belrero.jiangxirescuejava.mvp.contract.FeedBackContract;
import com.belrero.jiangxirescuejava.mvp.model.FeedBackModel;
import com.belrero.jiangxirescuejava.mvp.presenter.FeedBackPresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FeedBackActivity extends BaseActivity<FeedBackModel, FeedBackPresenter> implements FeedBackContract.IFeedBackView{

    @BindView(R.id.et_content) EditText etContent;
    @BindView(R.id.rv_photos) RecyclerView rvPhotos;
    @BindView(R.id.btn_ok) Button btnOk;

    /**
     * Request code that onActivityResult matches to recognise the camera's result.
     */
    private final int TAKE_PICTURE = 123;
    /**
     * Path the camera should write to; set just before launch and cleared after a successful
     * result.
     */
    String filePath;
    // URL from a successful photo upload; a retry sends it again, as the photos are deleted.
    String fileUrl;
    /**
     * Milliseconds at launch, used as the photo's file name.
     */
    long picTime = 0;

    Context mContext;
    private GridSpacingItemDecoration decoration;
    private WorkRecordPhotoAdapter photoAdapter;


    List<String>photosList ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        // Restores the pending path when the activity is recreated while the camera is open;
        // without it, onActivityResult would add null.
        if (savedInstanceState != null) {
            filePath = savedInstanceState.getString("filePath");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("filePath", filePath);
    }

    @Override
    public void initView() {
        super.initView();

        mContext = this;
        titlebarView.setTitle("意见反馈");

        photosList = new ArrayList<>();
        photoAdapter = new WorkRecordPhotoAdapter(this, photosList) {
            @Override
            public int getItemCount() {
                return 3;
            }
        };
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        if (decoration == null)
            decoration = new GridSpacingItemDecoration(3, 20, false);
        rvPhotos.setLayoutManager(gridLayoutManager);
        rvPhotos.setAdapter(photoAdapter);
        rvPhotos.addItemDecoration(decoration);

        photoAdapter.setOnPhotoClickListener(new WorkRecordPhotoAdapter.OnPhotoClickListener() {
            @Override
            public void onClick() {
                takePhotoPermission();
            }

            @Override
            public void onDelete(int position) {
                // Taps on slots without a photo are ignored; otherwise the file is deleted from
                // storage as well as removed from the list, so it cannot be uploaded later.
                if (position < photosList.size()) {
                    File file = new File(photosList.get(position));
                    file.delete();
                    photosList.remove(position);
                    photoAdapter.notifyDataSetChanged();
                }
            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String content = etContent.getText().toString().trim();
                if(TextUtils.isEmpty(content)){
                    Toasty.warning(mContext,"请输入你的意见").show();
                    return;
                }

                // A URL kept from an earlier upload is sent as is. Otherwise, with photos, the
                // files are uploaded first and commit happens from uploadPicSuccess; without them,
                // the feedback is sent with an empty file URL.
                if(!TextUtils.isEmpty(fileUrl)){
                    commit(content,fileUrl);
                }else if(photosList.size() != 0) {
                    Map<String, RequestBody> bodyMap = new HashMap<>();
                    // Every upload is tagged as images through the fileType part.
                    RequestBody fileTypeBoty = RequestBody.create(MediaType.parse("multipart/form-data"), "IMG");
                    bodyMap.put("fileType", fileTypeBoty);
                    List<MultipartBody.Part> partList = new ArrayList<>();
                    for (int n = 0; n < photosList.size(); n++) {
                        File file = new File(photosList.get(n));
                        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"),
                                file);
                        // All photos go under the same form field, multipartFiles, in list order.
                        partList.add(MultipartBody.Part.createFormData("multipartFiles", file.getName(), body));
                    }
                    // The presenter receives the text along with the files; the feedback itself is
                    // submitted only later, from uploadPicSuccess.
                    presenter.rescueAppUserFile(content,bodyMap, partList,photosList);
                }else {
                    commit(content,"");
                }

            }
        });
    }

    private void commit(String content,String filUrl){
        presenter.feedback(content,filUrl);
    }

    private void takePhotoPermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            // If any one of the three permissions is denied, all three are requested together;
            // takePhoto runs only when none is denied, or below API 23.
            if(ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED ||
                    ContextCompat.checkSelfPermission(this,Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED ||
                    ContextCompat.checkSelfPermission(this,Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED){
                //请求权限
                requestPermissions(new String[]{Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE},102);
            }else {
                takePhoto();
            }
        }else {
            takePhoto();
        }
    }

    private void takePhoto(){
        picTime = System.currentTimeMillis();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The file name comes from the launch time: for example, t = 1234 gives <external
        // storage>/1234.jpg.
        filePath= Environment.getExternalStorageDirectory()+"/"+picTime+".jpg";
        // From Android N a file URI cannot be handed to another app, so a FileProvider content URI
        // with read permission is used; its authority must match the provider declared for the
        // app.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri uri = FileProvider.getUriForFile(this,"com.belrero.jiangxirescuejava.provider",new File(filePath));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        }else{
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(filePath)));
        }
        startActivityForResult(intent, TAKE_PICTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture adds nothing and leaves filePath set; the next takePhoto overwrites
        // it.
        if(requestCode == TAKE_PICTURE &&
                resultCode == RESULT_OK) {
            photosList.add(filePath);
            photoAdapter.setPhotosList(photosList);
            photoAdapter.notifyDataSetChanged();
            // Cleared so a stale path is neither saved nor added again.
            filePath = null;
        }
    }


    @Override
    public void onListFinish() {

    }

    @Override
    public void onListSuccess(List<FeedBackListBean> it) {

    }

    @Override
    public void onSuccess(String msg) {
        Toasty.success(this,msg).show();
    }

    @Override
    public void uploadPicSuccess(String content, String fileUrl) {
        // An empty URL from the upload shows an error and submits nothing; the photos stay in the
        // list for another try.
        if(!TextUtils.isEmpty(fileUrl)){
            this.fileUrl = fileUrl;
            commit(content,fileUrl);
        }else {
            Toasty.error(this,"提交异常").show();
        }

    }

    @Override
    public void onFailure(String msg) {
        // Errors from both the upload and the feedback request only show a toast; the text, photos
        // and fileUrl are kept.
        Toasty.error(this,msg).show();
    }
}
