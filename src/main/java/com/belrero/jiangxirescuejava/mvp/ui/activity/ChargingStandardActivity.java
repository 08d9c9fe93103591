/*
 * Drives a screen with two tabs for one dispatch: a notice tab with HTML terms, an image and a
 * signature area, and an evidence tab for up to three photos plus a written explanation. On
 * creation it asks the presenter for both bookmark records. Each reply either fills its tab
 * read-only when a record exists or leaves the tab editable. Submitting uploads local image files
 * as multipart parts through the presenter, and the upload reply triggers a bookmark save whose
 * target record depends on the tab selected at that moment. A successful save returns RESULT_OK
 * and closes the screen.
 */
package com.belrero.jiangxirescuejava.mvp.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenlenix.bean.BaseDataBean;
import com.zenlenix.view.widget.Toasty;
import com.bumptech.glide.Glide;
import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.adapter.WorkRecordPhotoAdapter;
import com.belrero.jiangxirescuejava.adapter.decoration.GridSpacingItemDecoration;
import com.belrero.jiangxirescuejava.base.BaseActivity;
import com.belrero.jiangxirescuejava.bean.BookMarkBean;
import com.belrero.jiangxirescuejava.daloig.UpdateChargingStandardDialog;
import com.belrero.jiangxirescuejava.mvp.contract.ChargingStandardContract;
import com.belrero.jiangxirescuejava.mvp.model.ChargingStandardModel;
import com.belrero.jiangxirescuejava.mvp.presenter.ChargingStandardPresenter;
import com.belrero.jiangxirescuejava.widget.dialog.SignaBottomDialog;
import com.belrero.jiangxirescuejava.widget.dialog.SignatureView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * description: 收费标准（车主告知书、取证）
 */
public class ChargingStandardActivity extends BaseActivity<ChargingStandardModel, ChargingStandardPresenter> implements ChargingStandardContract.IChargingStandardView {
    @BindView(R.id.webview2)
    WebView webview2;
    @BindView(R.id.photoView)
    ImageView photoView;
    @BindView(R.id.save_file)
    TextView save_file;
    @BindView(R.id.ll_image)
    LinearLayout ll_image;
    @BindView(R.id.iv_1)
    ImageView iv_1;
    @BindView(R.id.iv_2)
    ImageView iv_2;
    @BindView(R.id.iv_3)
    ImageView iv_3;
    @BindView(R.id.et_explain)
    EditText et_explain;
    @BindView(R.id.iv_select_one)
    ImageView iv_select_one;
    @BindView(R.id.iv_select_two)
    ImageView iv_select_two;
    @BindView(R.id.ll_select_one)
    LinearLayout ll_select_one;
    @BindView(R.id.ll_select_two)
    LinearLayout ll_select_two;
    @BindView(R.id.tv_select_one)
    TextView tv_select_one;
    @BindView(R.id.tv_select_two)
    TextView tv_select_two;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.ll_view)
    LinearLayout ll_view;
    @BindView(R.id.tv_signa_area)
    TextView tv_signa_area;
    @BindView(R.id.tv_resigna)
    TextView tv_resigna;
    @BindView(R.id.empty_photo)
    RecyclerView empty_photo;
    @BindView(R.id.btn_submit2)
    Button btn_submit2;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.iv_sign)
    ImageView iv_sign;
    @BindView(R.id.rl_sign)
    RelativeLayout rl_sign;
    @BindView(R.id.rl_sign_url)
    RelativeLayout rl_sign_url;
    @BindView(R.id.tv_resigna_url)
    TextView tv_resigna_url;
    /**
     * Selected tab: "0" for the tab showing scrollView, "1" for the tab showing ll_view.
     * onSuccessRescueAppUserFile reads it to decide which record the uploaded file is saved into.
     */
    private String select="0";
    Context mContext;
    private SignaBottomDialog signaBottomDialog;
    /**
     * Request code that onActivityResult matches to recognise the camera reply.
     */
    private final int TAKE_PICTURE = 123;
    /**
     * Output path of the camera capture in progress. It is set just before the camera launches,
     * kept across recreation through the saved state, and cleared once the photo joins photosList.
     */
    String filePath;
    List<String> photosList;
    private WorkRecordPhotoAdapter photoAdapter;
    private GridSpacingItemDecoration decoration;
    /**
     * Local file of the freshly drawn signature. It stays empty until the signature dialog
     * confirms, and btn_submit refuses to upload while it is empty.
     */
    String path = "";
    String dispatchid = "";
    /**
     * Signature URL already stored on the server. While it is non-empty, btn_submit saves it
     * directly without uploading, and a new local signature clears it.
     */
    String path_url = "";
    /**
     * Ids of the existing notice record (id) and evidence record (evidenceId), filled by the
     * bookmark replies and passed back on save; each stays empty when no record exists.
     */
    private String id = "";
    private String evidenceId = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restoring filePath before anything else lets a camera reply delivered after recreation
        // still find the picture it wrote.
        if (savedInstanceState != null) {
            filePath = savedInstanceState.getString("filePath");
        }
        setContentView(R.layout.activity_charging_standard);
        mContext=this;
        // The tab listeners only switch visibility and the check icons. Once a bookmark reply
        // reports an existing record, they are replaced with no-op listeners, which locks the tab
        // choice.
        ll_select_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select="0";
                scrollView.setVisibility(View.VISIBLE);
                ll_view.setVisibility(View.GONE);
                iv_select_one.setImageResource(R.mipmap.add_car_checked);
                iv_select_two.setImageResource(R.mipmap.add_car_unchecked);
            }
        });
        ll_select_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select="1";
                scrollView.setVisibility(View.GONE);
                ll_view.setVisibility(View.VISIBLE);
                iv_select_one.setImageResource(R.mipmap.add_car_unchecked);
                iv_select_two.setImageResource(R.mipmap.add_car_checked);
            }
        });
        // The dispatch id from the launching intent keys both fetches and every later save.
        dispatchid = getIntent().getStringExtra("dispatchid");
        //类型(0=拍照取证 1=车主告知书)
        presenter.rescueAppWorkbenchGetBookMark("0",dispatchid,"0");
        presenter.rescueAppWorkbenchGetBookMark("1",dispatchid,"0");
        // Confirm does nothing when the view reports no signing at all; a signing without a bitmap
        // only shows a warning.
        signaBottomDialog = new SignaBottomDialog(this, new SignaBottomDialog.onConfirmListener() {
            @Override
            public void onConfirm(SignatureView view) {
                if (view.isSign()){
                    if (view.getBitMap()==null){
                        Toasty.warning(ChargingStandardActivity.this,"请先签字").show();
                    }else {
                        long time=System.currentTimeMillis();
                        // The file is named by the current time in milliseconds, so each confirmed
                        // signing writes a new JPEG at the external storage root, e.g. time 1234
                        // gives "<root>/1234.jpg".
                        String signPath=Environment.getExternalStorageDirectory()+ "/"+time+".jpg";
                        try {
                            view.save(signPath);
                            path=signPath;
                            tv_signa_area.setText("");
                            BitmapDrawable bd = new BitmapDrawable(view.getBitMap());
                            tv_signa_area.setBackground(bd);
                            // Once the area shows the signature it stops responding to taps, so
                            // re-signing goes only through tv_resigna.
                            tv_signa_area.setClickable(false);
                            tv_resigna.setVisibility(View.VISIBLE);
                            // A new local signature supersedes a stored one. Clearing path_url
                            // makes btn_submit upload the new file, and the layouts swap back from
                            // the stored-signature view to the signing area.
                            if (!path_url.equals("")){
                                path_url="";
                                rl_sign.setVisibility(View.VISIBLE);
                                rl_sign_url.setVisibility(View.GONE);
                            }
                        } catch (IOException e) {
                            // If saving fails, path keeps its previous value and the display is
                            // left unchanged.
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
        signaBottomDialog.setPaintWidth(14);

        tv_signa_area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 签署区
                takeSignPermission();
            }
        });
        tv_resigna.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 重新签署
                takeSignPermission();
            }
        });
        // With a stored signature URL the notice record is saved straight away. Otherwise the
        // local signature file is uploaded first, and the save follows in
        // onSuccessRescueAppUserFile.
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!path_url.equals("")){
                    presenter.rescueAppWorkbenchSaveBookMark("1",dispatchid,id,"","",path_url,"0");
                }else{
                    if (path.equals("")){
                        Toasty.warning(ChargingStandardActivity.this,"请先签名").show();
                    }else{
                        // The upload carries one text part, "fileType" set to "IMG", plus each
                        // file as a "multipartFiles" part named after the file.
                        Map<String, RequestBody> params = new HashMap<>();
                        params.put("fileType", RequestBody.create(MediaType.parse("multipart/form-data"), "IMG"));
                        List<MultipartBody.Part> files =new ArrayList<>();
                        File file=new File(path);
                        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        files.add(MultipartBody.Part.createFormData("multipartFiles", file.getName(), requestBody));
                        List<String> photos=new ArrayList<>();
                        photos.add(path);
                        presenter.rescueAppUserFile(params,files,photos);
                    }
                }

            }
        });
        // Evidence submission requires at least one photo and a non-empty explanation, checked in
        // that order. All photos go into one upload under the same part name.
        btn_submit2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (photosList.size()<=0){
                    Toasty.warning(ChargingStandardActivity.this,"请先拍照").show();
                }else if (et_explain.getText().toString().equals("")){
                    Toasty.warning(ChargingStandardActivity.this,"请填写说明").show();
                } else{
                    Map<String, RequestBody> params = new HashMap<>();
                    params.put("fileType", RequestBody.create(MediaType.parse("multipart/form-data"), "IMG"));
                    List<MultipartBody.Part> files =new ArrayList<>();
                    for (int i=0;i<photosList.size();i++){
                        File file=new File(photosList.get(i));
                        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        files.add(MultipartBody.Part.createFormData("multipartFiles", file.getName(), requestBody));
                    }
                    presenter.rescueAppUserFile(params,files,photosList);
                }

            }
        });
    }

    /**
     * Sets the title and builds the three-column photo grid backed by photosList. The adapter,
     * btn_submit2 and onActivityResult all work on this same list instance.
     */
    @Override
    public void initView() {
        super.initView();
        titlebarView.setTitle("车主告知");
        photosList = new ArrayList<>();
        // getItemCount is pinned to 3, so the grid always has three cells whatever photosList
        // holds; cells past the list's end carry no photo.
        photoAdapter = new WorkRecordPhotoAdapter(this, photosList){
            @Override
            public int getItemCount() {
                return 3;
            }
        };
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        if (decoration == null) {
            decoration = new GridSpacingItemDecoration(3, 20, false);
        }
        empty_photo.setLayoutManager(gridLayoutManager);
        empty_photo.setAdapter(photoAdapter);
        empty_photo.addItemDecoration(decoration);
        photoAdapter.setOnPhotoClickListener(new WorkRecordPhotoAdapter.OnPhotoClickListener() {
            @Override
            public void onClick() {
                takePhotoPermission();
            }

            @Override
            public void onDelete(int index) {
                // The index check ignores deletes on cells past the end of photosList. Otherwise
                // the photo file is removed from disk before its path leaves the list.
                if (index < photosList.size()) {
                    File file = new File(photosList.get(index));
                    file.delete();
                    photosList.remove(index);
                    photoAdapter.notifyDataSetChanged();
                }
            }
        });
    }
    /**
     * Opens the camera only when camera, read-storage and write-storage permissions are all held;
     * otherwise it requests them with code 103, and onRequestPermissionsResult resumes. Before
     * Android M no runtime check is made.
     */
    private void takePhotoPermission() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            // A result of -1 is PackageManager.PERMISSION_DENIED; any single denial triggers a
            // request for all three.
            int checkPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            int checkPermission2 = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
            int checkPermission3 = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            //判断对应的权限是否允许授予
            if (checkPermission == -1 || checkPermission2 == -1 || checkPermission3 == -1) {
                //申请权限
                requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 103);
            } else {
                takePhoto();
            }
        } else {
            takePhoto();
        }
    }
    /**
     * Same three-permission gate as takePhotoPermission, but with request code 102 and the
     * signature dialog as the continuation.
     */
    private void takeSignPermission() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            int checkPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            int checkPermission2 = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
            int checkPermission3 = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            //判断对应的权限是否允许授予
            if (checkPermission == -1 || checkPermission2 == -1 || checkPermission3 == -1) {
                //申请权限
                requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 102);
            } else {
                signaBottomDialog.showDialog();
            }
        } else {
            signaBottomDialog.showDialog();
        }
    }
    /**
     * Launches the camera to write into a new timestamp-named JPEG at the storage root. filePath
     * records that path so onActivityResult knows where the picture went.
     */
    private void takePhoto() {
        long time=System.currentTimeMillis();
        Intent cameraIntent;
        cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            filePath=Environment.getExternalStorageDirectory()+ "/"+time+".jpg";
            Uri uri = FileProvider.getUriForFile(this,"com.belrero.jiangxirescuejava.provider",new File(filePath));
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {
            filePath=Environment.getExternalStorageDirectory()+ "/"+time+".jpg";
            Uri uri=Uri.fromFile(new File(filePath));
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        }
        startActivityForResult(cameraIntent, TAKE_PICTURE);
    }
    /**
     * Re-checks all three permissions instead of reading grantResults, so the pending action
     * resumes only when every permission is held. Request codes other than 102 and 103 are
     * ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        int checkPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int checkPermission2 = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int checkPermission3 = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        //判断对应的权限是否允许授予
        boolean is;
        // is becomes true when at least one permission is still denied, which blocks both
        // continuations.
        if (checkPermission == -1 || checkPermission2 == -1 || checkPermission3 == -1) {
            is = true;
        } else {
            is = false;
        }
        if (requestCode == 102) {
            if (!is) {
                signaBottomDialog.showDialog();
            }
        }else if (requestCode == 103) {
            if (!is) {
                takePhoto();
            }
        }
    }

    /**
     * Persists the pending capture path so that onCreate can restore it after recreation.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("filePath", filePath);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK adds the photo. On cancel filePath stays set and is overwritten by the
        // next capture.
        if (requestCode == TAKE_PICTURE) {
            if (resultCode == RESULT_OK) {
                photosList.add(filePath);
                photoAdapter.setPhotosList(photosList);
                filePath=null;
            }
        }
    }

    @Override
    public void onFailure(String msg) {

    }

    @Override
    public void onSuccess(String data) {

    }

    @Override
    public void onSuccessRescueGlobalListGetZnConstant(BaseDataBean data) {

    }

    @Override
    public void onFailureRescueGlobalListGetZnConstant(String msg) {
        Toasty.error(this, msg).show();
    }

    /**
     * The save target follows select at the moment the upload returns. "0" saves the uploaded URL
     * into notice record id, in the argument slot btn_submit uses for path_url. "1" saves it into
     * evidence record evidenceId together with the current explanation text.
     */
    @Override
    public void onSuccessRescueAppUserFile(String imgPath) {
        if (select.equals("0")){
            presenter.rescueAppWorkbenchSaveBookMark("1",dispatchid,id,"","",imgPath,"0");
        }else{
            presenter.rescueAppWorkbenchSaveBookMark("0",dispatchid,evidenceId,imgPath,et_explain.getText().toString(),"","0");
        }
    }

    @Override
    public void onFailureRescueAppUserFile(String msg) {
        Toasty.error(this, msg).show();
    }

    /**
     * Called once per type requested in onCreate, in whatever order the replies arrive.
     */
    @Override
    public void onSuccessRescueAppWorkbenchGetBookMark(BaseDataBean data,String type) {
        // The reply is parsed as a BookMarkBean. An empty id means no saved record, and the rest
        // of this method then leaves that tab editable.
        BookMarkBean bookMarkBean=data.getResultBean(BookMarkBean.class);
        // Each save updates its own record: the signature the notice record (car_owner "1"), the
        // photos the evidence record (car_owner "0").
        if (type.equals("1")) {
            id = bookMarkBean.getId();
        } else {
            evidenceId = bookMarkBean.getId();
        }
        // An existing record of either type locks both tabs by swapping in empty listeners. A type
        // "0" record additionally forces the evidence tab just below.
        if (!bookMarkBean.getId().equals("")){
            ll_select_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            ll_select_two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
        // An existing evidence record switches to the evidence tab and shows it read-only: the
        // submit button and photo picker are hidden, and the stored remark fills a disabled
        // explanation field.
        if (type.equals("0")){
            if (!bookMarkBean.getId().equals("")){
                select="1";
                scrollView.setVisibility(View.GONE);
                ll_view.setVisibility(View.VISIBLE);
                iv_select_one.setImageResource(R.mipmap.add_car_unchecked);
                iv_select_two.setImageResource(R.mipmap.add_car_checked);
                try {
                    btn_submit2.setVisibility(View.GONE);
                    ll_image.setVisibility(View.VISIBLE);
                    et_explain.setText(bookMarkBean.getRemark());
                    et_explain.setEnabled(false);
                    empty_photo.setVisibility(View.GONE);
                    //拍照地址 other_img
                    String imgs = bookMarkBean.getOther_img();
                    if (!imgs.equals("")){
                        // Up to three comma-separated URLs are shown. "a,b" fills iv_1 and iv_2,
                        // while "a,b,c,d" fills all three with a, b and c; the viewer still
                        // receives the full list.
                        String[] photos = imgs.split(",");
                        if (photos.length == 1) {
                            Glide.with(this)
                                    .load(photos[0])
                                    .into(iv_1);
                        } else if (photos.length == 2) {
                            Glide.with(this)
                                    .load(photos[0])
                                    .into(iv_1);
                            Glide.with(this)
                                    .load(photos[1])
                                    .into(iv_2);
                        } else {
                            Glide.with(this)
                                    .load(photos[0])
                                    .into(iv_1);
                            Glide.with(this)
                                    .load(photos[1])
                                    .into(iv_2);
                            Glide.with(this)
                                    .load(photos[2])
                                    .into(iv_3);
                        }
                        // Whichever image is tapped, PhotoActivity opens with the same complete
                        // list and ISURI set.
                        iv_1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ArrayList<String> photos1 = new ArrayList<>(Arrays.asList(photos));
                                Intent intent = new Intent(ChargingStandardActivity.this, PhotoActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putStringArrayList("EXTRA_PHOTOS", photos1);
                                bundle.putBoolean("ISURI", true);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        });
                        iv_2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ArrayList<String> photos1 = new ArrayList<>(Arrays.asList(photos));
                                Intent intent = new Intent(ChargingStandardActivity.this, PhotoActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putStringArrayList("EXTRA_PHOTOS", photos1);
                                bundle.putBoolean("ISURI", true);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        });
                        iv_3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ArrayList<String> photos1 = new ArrayList<>(Arrays.asList(photos));
                                Intent intent = new Intent(ChargingStandardActivity.this, PhotoActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putStringArrayList("EXTRA_PHOTOS", photos1);
                                bundle.putBoolean("ISURI", true);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        });
                    }
                }catch (Exception e){
                    // Any exception inside the block is printed, and the remaining display steps
                    // for that record are skipped.
                    e.printStackTrace();
                }
            }
        }else{
            // Each "!!!" in the stored HTML becomes a double quote before loading, e.g.
            // class=!!!x!!! turns into class="x". The null base URL loads it as plain data.
            String data_html = bookMarkBean.getConstant_html().replaceAll("!!!", "\"");
            webview2.loadDataWithBaseURL(null, data_html, "text/html", "UTF-8",null);
            // The notice record's other_img is treated as one image URL, used for the preview, the
            // full-screen viewer and the download dialog alike.
            Glide.with(this)
                    .load(bookMarkBean.getOther_img())
                    .into(photoView);
            photoView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent(ChargingStandardActivity.this,PhotoActivity.class);
                    Bundle bundle=new Bundle();
                    ArrayList<String> photos=new ArrayList<>();
                    photos.add(bookMarkBean.getOther_img());
                    bundle.putStringArrayList("EXTRA_PHOTOS",photos);
                    bundle.putBoolean("ISURI",true);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });
            //下载链接
            save_file.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the download dialog, not forced, for the notice image URL.
                    new UpdateChargingStandardDialog.Builder(ChargingStandardActivity.this)
                            .setForceUpdate(false)
                            .setDownloadUrl(bookMarkBean.getOther_img())
                            .show();
                }
            });
            // An existing notice record hides btn_submit. A stored signature goes into path_url
            // and is shown in rl_sign_url in place of the signing area.
            if (!bookMarkBean.getId().equals("")){
                btn_submit.setVisibility(View.GONE);
                if (!bookMarkBean.getSign_img().equals("")){
                    path_url=bookMarkBean.getSign_img();
                    rl_sign.setVisibility(View.GONE);
                    rl_sign_url.setVisibility(View.VISIBLE);
                    Glide.with(this)
                            .load(bookMarkBean.getSign_img())
                            .into(iv_sign);
                }
            }
        }

    }

    @Override
    public void onFailureRescueAppWorkbenchGetBookMark(String msg) {
        // A failed fetch only shows the message; its tab keeps the initial editable state.
        Toasty.error(this, msg).show();
    }

    @Override
    public void onSuccessRescueAppWorkbenchSaveBookMark(BaseDataBean data) {
        // Shows the server message and returns RESULT_OK to the caller before closing. A failed
        // save only shows an error and keeps the screen open for another try.
        Toasty.success(this,data.getMsg()).show();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onFailureRescueAppWorkbenchSaveBookMark(String msg) {
        Toasty.error(this,msg).show();
    }
}
