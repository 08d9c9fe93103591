/*
 * Collects three handwritten owner signatures for a dispatch and saves them as a comma-separated
 * list on the server-side bookmark record. initView fetches the bookmark for the intent's dispatch
 * id, renders its HTML in the WebView and shows any stored signature images. Tapping a slot stores
 * its number in select, checks permissions and opens the signature dialog; the dialog's confirm
 * callback saves a JPEG and switches that slot to the local preview. Submit uploads the local
 * files, merges the returned URLs with stored ones into three positions and saves them. A
 * successful save ends the screen with RESULT_OK.
 */
package com.belrero.jiangxirescuejava.mvp.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;

import com.zenlenix.bean.BaseDataBean;
import com.zenlenix.view.widget.Toasty;
import com.bumptech.glide.Glide;
import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.adapter.WorkRecordPhotoAdapter;
import com.belrero.jiangxirescuejava.adapter.decoration.GridSpacingItemDecoration;
import com.belrero.jiangxirescuejava.base.BaseActivity;
import com.belrero.jiangxirescuejava.bean.BookMarkBean;
import com.belrero.jiangxirescuejava.mvp.contract.ServiceStandardContract;
import com.belrero.jiangxirescuejava.mvp.model.ServiceStandardModel;
import com.belrero.jiangxirescuejava.mvp.presenter.ServiceStandardPresenter;
import com.belrero.jiangxirescuejava.widget.dialog.SignaBottomDialog;
import com.belrero.jiangxirescuejava.widget.dialog.SignatureView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 车主告知签字
 */

public class ServiceStandardActivity extends BaseActivity<ServiceStandardModel, ServiceStandardPresenter> implements ServiceStandardContract.IServiceStandardView {
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.tv_signa_one)
    TextView tv_signa_one;
    @BindView(R.id.tv_resigna_one)
    TextView tv_resigna_one;
    @BindView(R.id.tv_signa_two)
    TextView tv_signa_two;
    @BindView(R.id.tv_resigna_two)
    TextView tv_resigna_two;
    @BindView(R.id.tv_signa_three)
    TextView tv_signa_three;
    @BindView(R.id.tv_resigna_three)
    TextView tv_resigna_three;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.rl_one)
    RelativeLayout rl_one;
    @BindView(R.id.rl_two)
    RelativeLayout rl_two;
    @BindView(R.id.rl_three)
    RelativeLayout rl_three;
    @BindView(R.id.rl_one_url)
    RelativeLayout rl_one_url;
    @BindView(R.id.rl_two_url)
    RelativeLayout rl_two_url;
    @BindView(R.id.rl_three_url)
    RelativeLayout rl_three_url;
    @BindView(R.id.iv_signa_one)
    ImageView iv_signa_one;
    @BindView(R.id.iv_signa_two)
    ImageView iv_signa_two;
    @BindView(R.id.iv_signa_three)
    ImageView iv_signa_three;
    @BindView(R.id.tv_resigna_one_url)
    TextView tv_resigna_one_url;
    @BindView(R.id.tv_resigna_two_url)
    TextView tv_resigna_two_url;
    @BindView(R.id.tv_resigna_three_url)
    TextView tv_resigna_three_url;
    /**
     * Target file for the camera intent; only takePhoto assigns it, and only on Android N and
     * above.
     */
    String filePath;
    Context mContext;
    private WorkRecordPhotoAdapter photoAdapter;
    private GridSpacingItemDecoration decoration;
    private SignaBottomDialog signaBottomDialog;
    /**
     * Request code passed to startActivityForResult for the camera capture.
     */
    private final int TAKE_PICTURE = 123;
    private String dispatchid = "";
    /**
     * Bookmark id returned by the get call, sent back on save; a non-empty value hides the submit
     * button.
     */
    private String id = "";
    List<String> photosList;
    /**
     * path1 to path3 are local JPEG paths of signatures drawn on this screen, "" until the slot is
     * signed; submit needs all three.
     */
    private String path1 = "";
    private String path2 = "";
    private String path3 = "";
    /**
     * path_url1 to path_url3 are stored signature URLs read from the bookmark. Signing a slot
     * resets its URL to "", which marks that slot's local file for upload.
     */
    private String path_url1 = "";
    private String path_url2 = "";
    private String path_url3 = "";
    /**
     * Only 1, 2 or 3 is ever assigned, by the click listeners; the dialog callback ignores any
     * other value.
     */
    private int select = 1;//第几张签名

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_standard);
        mContext = this;
        // Confirm handler for the signature dialog; it writes into whichever slot select names
        // when the user confirms.
        signaBottomDialog = new SignaBottomDialog(this, new SignaBottomDialog.onConfirmListener() {
            @Override
            public void onConfirm(SignatureView signatureView) {
                // When nothing was drawn the callback returns silently; a drawn signature with no
                // bitmap shows a warning instead.
                if (signatureView.isSign()) {
                    if (signatureView.getBitMap() == null) {
                        Toasty.warning(ServiceStandardActivity.this, "请先签字").show();
                        return;
                    }
                    long mm = System.currentTimeMillis();
                    // The file is named by the current millisecond count, for example <external
                    // root>/1234.jpg, so each confirm writes a new file.
                    String signatureFile = Environment.getExternalStorageDirectory() + "/" + mm + ".jpg";

                    try {
                        // Every branch calls save first, so if it throws IOException the slot's
                        // path and views stay as they were.
                        if (select == 1) {
                            signatureView.save(signatureFile);
                            // Clearing the stored URL means submit will upload this new local file
                            // instead of keeping the old server image.
                            path_url1 = "";
                            path1 = signatureFile;
                            tv_signa_one.setText("");
                            Drawable d = new BitmapDrawable(signatureView.getBitMap());
                            tv_signa_one.setBackground(d);
                            // The signature box stops taking taps once filled; tv_resigna_one
                            // becomes the way to sign again.
                            tv_signa_one.setClickable(false);
                            tv_resigna_one.setVisibility(View.VISIBLE);
                            // Shows the local-preview layout and hides the stored-image layout, so
                            // one slot never shows both.
                            rl_one.setVisibility(View.VISIBLE);
                            rl_one_url.setVisibility(View.GONE);
                        } else if (select == 2) {
                            signatureView.save(signatureFile);
                            path2 = signatureFile;
                            path_url2 = "";
                            tv_signa_two.setText("");
                            Drawable d2 = new BitmapDrawable(signatureView.getBitMap());
                            tv_signa_two.setBackground(d2);
                            tv_signa_two.setClickable(false);
                            tv_resigna_two.setVisibility(View.VISIBLE);
                            rl_two.setVisibility(View.VISIBLE);
                            rl_two_url.setVisibility(View.GONE);
                        } else if (select == 3) {
                            signatureView.save(signatureFile);
                            path3 = signatureFile;
                            path_url3 = "";
                            tv_signa_three.setText("");
                            Drawable d3 = new BitmapDrawable(signatureView.getBitMap());
                            tv_signa_three.setBackground(d3);
                            tv_signa_three.setClickable(false);
                            tv_resigna_three.setVisibility(View.VISIBLE);
                            rl_three.setVisibility(View.VISIBLE);
                            rl_three_url.setVisibility(View.GONE);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toasty.error(ServiceStandardActivity.this, "签名保存失败").show();
                    }
                }
            }
        });

        // Stroke width handed to the dialog's drawing view.
        signaBottomDialog.setPaintWidth(14);
        // Nine listeners, three per slot: the empty box, the re-sign link under a local signature,
        // and the re-sign link under a stored image. Each sets select before opening the dialog.
        tv_signa_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select = 1;
                takeSignPermission();
            }
        });
        tv_resigna_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select = 1;
                takeSignPermission();
            }
        });
        tv_signa_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select = 2;
                takeSignPermission();
            }
        });
        tv_resigna_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select = 2;
                takeSignPermission();
            }
        });
        tv_signa_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select = 3;
                takeSignPermission();
            }
        });
        tv_resigna_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select = 3;
                takeSignPermission();
            }
        });
        tv_resigna_one_url.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select = 1;
                takeSignPermission();
            }
        });
        tv_resigna_two_url.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select = 2;
                takeSignPermission();
            }
        });
        tv_resigna_three_url.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select = 3;
                takeSignPermission();
            }
        });
    }

    /**
     * Opens the signature dialog right away when camera and both storage permissions are granted,
     * or on releases before Marshmallow where install-time grants apply. Otherwise it requests all
     * three with code 102 and lets onRequestPermissionsResult open the dialog.
     */
    private void takeSignPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int cameraPermission = ContextCompat.checkSelfPermission(
                    ServiceStandardActivity.this, Manifest.permission.CAMERA);
            int readSDPermission = ContextCompat.checkSelfPermission(
                    ServiceStandardActivity.this,
                    Manifest.permission.READ_EXTERNAL_STORAGE);
            int writeSDPermission = ContextCompat.checkSelfPermission(
                    ServiceStandardActivity.this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (cameraPermission == PackageManager.PERMISSION_GRANTED
                    && writeSDPermission == PackageManager.PERMISSION_GRANTED
                    && readSDPermission == PackageManager.PERMISSION_GRANTED) {

                signaBottomDialog.showDialog();

            } else {
                requestPermissions(new String[]{
                                Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        102);
            }
        } else {
            signaBottomDialog.showDialog();
        }
    }

    /**
     * Re-reads the live permission state instead of grantResults, so the dialog opens only if all
     * three are granted now. A denial leaves the screen unchanged with no message.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        int cameraPermission = ContextCompat.checkSelfPermission(
                ServiceStandardActivity.this, Manifest.permission.CAMERA);
        int readSDPermission = ContextCompat.checkSelfPermission(
                ServiceStandardActivity.this,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        int writeSDPermission = ContextCompat.checkSelfPermission(
                ServiceStandardActivity.this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        boolean isPermission = true;
        if (cameraPermission != PackageManager.PERMISSION_GRANTED
                || writeSDPermission != PackageManager.PERMISSION_GRANTED
                || readSDPermission != PackageManager.PERMISSION_GRANTED) {
            isPermission = false;
        }
        // Only request code 102 leads on to the dialog; other codes are just passed to super.
        if (requestCode == 102 && isPermission) {
            signaBottomDialog.showDialog();
        }
    }

    /**
     * Reads the dispatch id, wires submit, then asks the presenter for the existing bookmark,
     * whose result fills the page.
     */
    @Override
    public void initView() {
        super.initView();
        titlebarView.setTitle("车主告知");
        dispatchid = getIntent().getStringExtra("dispatchid");
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three local paths must be set. Since signing a slot also clears its URL,
                // passing this check means each slot was signed here.
                if (path1.equals("") || path2.equals("") || path3.equals("")) {
                    Toasty.warning(ServiceStandardActivity.this, "请完善签名").show();
                } else {
                    List<String> lists = new ArrayList<>();
                    // A slot is queued for upload only if it has a local file and no stored URL,
                    // so lists keeps slot order 1, 2, 3.
                    if (path_url1.equals("")) {
                        if (!path1.equals("")) {
                            lists.add(path1);
                        }
                    }

                    if (path_url2.equals("")) {
                        if (!path2.equals("")) {
                            lists.add(path2);
                        }
                    }

                    if (path_url3.equals("")) {
                        if (!path3.equals("")) {
                            lists.add(path3);
                        }
                    }
                    if (lists.size() > 0) {
                        // Multipart request: a "fileType" field of "IMG" plus one "multipartFiles"
                        // part per queued file, named by the file's own name.
                        Map<String, RequestBody> maps = new HashMap<>();
                        maps.put("fileType", RequestBody.create(MediaType.parse("multipart/form-data"), "IMG"));
                        List<MultipartBody.Part> parts = new ArrayList<>();
                        for (int i = 0; i < lists.size(); i++) {
                            File file = new File(lists.get(i));
                            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                            MultipartBody.Part part = MultipartBody.Part.createFormData("multipartFiles", file.getName(), requestBody);
                            parts.add(part);
                        }
                        // The local paths go along with the parts; the upload reply is handled in
                        // onSuccessRescueAppUserFile.
                        presenter.rescueAppUserFile(maps, parts, lists);
                    } else {
                        // With nothing to upload, the stored URLs are saved as they are, e.g.
                        // "u1,u2,u3".
                        String url = path_url1 + "," + path_url2 + "," + path_url3;
                        presenter.rescueAppWorkbenchSaveBookMark("", dispatchid, id, "", "", url, "1");
                    }
                }


            }
        });
        // Loads any saved bookmark for this dispatch; onSuccessRescueAppWorkbenchGetBookMark then
        // renders it.
        presenter.rescueAppWorkbenchGetBookMark("", dispatchid, "1");
    }


    @Override
    public void onSuccess(String Message) {

    }

    @Override
    public void onFailure(String Message) {

    }

    /**
     * Turns the comma list of uploaded URLs into three slot positions, taking stored URLs for the
     * gaps, and saves the result.
     */
    @Override
    public void onSuccessRescueAppUserFile(String imgs) {
        try {
            String sign_img = "";
            String[] strings1 = new String[3];
            String[] strings = imgs.split(",");
            // Three returned URLs are used in order: "a,b,c" becomes sign_img "a,b,c".
            if (strings.length == 3) {
                strings1 = strings;
            } else if (strings.length == 2) {
                if (!path1.equals("")) {
                    strings1[0] = strings[0];
                    strings1[1] = strings[1];
                    strings1[2] = path_url3;
                } else if (!path2.equals("")) {
                    strings1[0] = path_url1;
                    strings1[1] = strings[0];
                    strings1[2] = strings[1];
                }
            } else {
                if (!path1.equals("")) {
                    strings1[0] = strings[0];
                    strings1[1] = path_url2;
                    strings1[2] = path_url3;
                } else if (!path2.equals("")) {
                    strings1[0] = path_url1;
                    strings1[1] = strings[0];
                    strings1[2] = path_url3;
                } else if (!path3.equals("")) {
                    strings1[0] = path_url1;
                    strings1[1] = path_url2;
                    strings1[2] = strings[0];
                }
            }
            // A position never assigned stays null and is joined as the text "null".
            sign_img = strings1[0] + "," + strings1[1] + "," + strings1[2];
            presenter.rescueAppWorkbenchSaveBookMark("", dispatchid, id, "", "", sign_img, "1");
        } catch (Exception e) {
            e.printStackTrace();
            Toasty.error(ServiceStandardActivity.this, "未知错误").show();
        }
    }

    @Override
    public void onFailureRescueAppUserFile(String Message) {
        Toasty.error(ServiceStandardActivity.this, Message).show();
    }

    @Override
    public void onSuccessRescueGlobalListGetZnConstant(BaseDataBean t) {

    }

    @Override
    public void onFailureRescueGlobalListGetZnConstant(String Message) {

    }

    /**
     * Same permission check as takeSignPermission, but it starts the camera when all three are
     * granted. A request goes out with the same code 102.
     */
    private void takePhotoPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int cameraPermission = ContextCompat.checkSelfPermission(
                    ServiceStandardActivity.this, Manifest.permission.CAMERA);
            int readSDPermission = ContextCompat.checkSelfPermission(
                    ServiceStandardActivity.this,
                    Manifest.permission.READ_EXTERNAL_STORAGE);
            int writeSDPermission = ContextCompat.checkSelfPermission(
                    ServiceStandardActivity.this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (cameraPermission == PackageManager.PERMISSION_GRANTED
                    && writeSDPermission == PackageManager.PERMISSION_GRANTED
                    && readSDPermission == PackageManager.PERMISSION_GRANTED) {
                takePhoto();
            } else {
                requestPermissions(new String[]{
                                Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        102);
            }
        } else {
            takePhoto();
        }
    }

    /**
     * Starts the system camera with EXTRA_OUTPUT so the photo is written to a file, not returned
     * as a thumbnail.
     */
    private void takePhoto() {
        long M = System.currentTimeMillis();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //拍照结果写入filePath对应的Uri
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            filePath = Environment.getExternalStorageDirectory() + "/" + M + ".jpg";
            // On N and above a content Uri from FileProvider is passed, and the authority string
            // must match the provider declared in the manifest. FLAG_GRANT_READ_URI_PERMISSION
            // lets the camera app open that Uri.
            Uri photoURI = FileProvider.getUriForFile(this, "com.belrero.jiangxirescuejava.provider", new File(filePath));
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(filePath)));
        }
        startActivityForResult(intent, TAKE_PICTURE);
    }

    /**
     * Fills the screen from the bookmark: hides submit when a record id exists, renders the notice
     * HTML and shows stored signature images.
     */
    @Override
    public void onSuccessRescueAppWorkbenchGetBookMark(BaseDataBean t) {
        BookMarkBean rescueBean = t.getResultBean(BookMarkBean.class);
        id = rescueBean.getId();
        if (!id.equals("")) {
            btn_submit.setVisibility(View.GONE);
        }
        String url = rescueBean.getConstant_html();
        // The HTML arrives with "!!!" in place of double quotes, so every "!!!" is turned back
        // into a double quote before loading.
        String s1 = url.replaceAll("!!!", "\"");
        webview.loadDataWithBaseURL(null, s1, "text/html", "UTF-8", null);
        String url2 = rescueBean.getSign_img();
        if (!url2.equals("")) {
            try {
                // split drops trailing empty items, so "u1,u2," gives two items. strings[2] then
                // throws after the first two URLs are set but before any view changes, and the
                // catch swallows it.
                String[] strings = url2.split(",");
                path_url1 = strings[0];
                path_url2 = strings[1];
                path_url3 = strings[2];
                // For each slot with a stored URL, the local layout is hidden and Glide loads the
                // image into the stored-image layout.
                if (!path_url1.equals("")) {
                    rl_one.setVisibility(View.GONE);
                    rl_one_url.setVisibility(View.VISIBLE);
                    Glide.with(this).load(path_url1).into(iv_signa_one);
                }
                if (!path_url2.equals("")) {
                    rl_two.setVisibility(View.GONE);
                    rl_two_url.setVisibility(View.VISIBLE);
                    Glide.with(this).load(path_url2).into(iv_signa_two);
                }
                if (!path_url3.equals("")) {
                    rl_three.setVisibility(View.GONE);
                    rl_three_url.setVisibility(View.VISIBLE);
                    Glide.with(this).load(path_url3).into(iv_signa_three);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFailureRescueAppWorkbenchGetBookMark(String Message) {
        Toasty.error(this, Message).show();
    }

    /**
     * The server's message is shown, then the activity closes with RESULT_OK so the caller can
     * refresh.
     */
    @Override
    public void onSuccessRescueAppWorkbenchSaveBookMark(BaseDataBean t) {
        Toasty.success(this, t.getMsg()).show();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onFailureRescueAppWorkbenchSaveBookMark(String Message) {
        Toasty.error(this, Message).show();
    }
}
