/*
 * Shows a fixed PDF in a TBS reader view, downloading it first into the public Downloads folder
 * when no file of that name is there. initView builds the URL and name and, on Android 6 and
 * later, asks for storage permissions. init then runs directly or from onRequestPermissionsResult
 * once both are granted. init adds the reader view and either opens the local file or enqueues a
 * DownloadManager request. A ContentObserver calls queryDownloadStatus on every change to the
 * download table; that method shows progress in tvName and opens the file on success. onDestroy
 * uses mRequestId, mDownloadManager and mDownloaded to unregister the observer and drop an
 * unfinished request.
 */
package com.belrero.jiangxirescuejava.mvp.ui.activity;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.zenlenix.view.widget.Toasty;
import com.tencent.smtt.sdk.TbsReaderView;
import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.base.BaseActivity;
import com.belrero.jiangxirescuejava.mvp.contract.VehicleCostContract;
import com.belrero.jiangxirescuejava.mvp.model.VehicleCostModel;
import com.belrero.jiangxirescuejava.mvp.presenter.VehicleCostPresenter;

import java.io.File;

public class CaseSharingDetailActivity extends BaseActivity<VehicleCostModel, VehicleCostPresenter> implements VehicleCostContract.IVehicleCostView, TbsReaderView.ReaderCallback {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    private String mFileUrl;

    private TbsReaderView mTbsReaderView;
    /**
     * Created only in startDownload, so null here also tells onDestroy that no request was ever
     * enqueued.
     */
    private DownloadManager mDownloadManager;
    private String mFileName;
    private DownloadObserver mDownloadObserver;
    /**
     * Id returned by enqueue; queryDownloadStatus filters the download table by it and onDestroy
     * passes it to remove.
     */
    private long mRequestId;
    /**
     * Set only when a successful download is first shown, so onDestroy leaves the finished file in
     * place.
     */
    private boolean mDownloaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_case_sharing_detail);
    }

    /**
     * Required by the base view contract; it does nothing here.
     */
    @Override
    public void onCallBackAction(Integer actionType, Object obj1, Object obj2) {

    }

    @Override
    public void initView() {
        super.initView();
        titlebarView.setTitle("详情");
        // The document folder is the system property "jx.study.url" when set (the stand-in's files/).
        mFileUrl = System.getProperty("jx.study.url", "https://files.example/study/") + "2022111617122070.pdf";
        mFileName = "2022111617122070.pdf";
        // Runtime permissions apply from Android 6 on; below that init runs at once. -1 equals
        // PackageManager.PERMISSION_DENIED, so if either permission is missing, both are requested
        // together under code 102, which onRequestPermissionsResult checks for.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // 判断当前系统版本
            if (ContextCompat.checkSelfPermission(CaseSharingDetailActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == -1 ||
                    ContextCompat.checkSelfPermission(CaseSharingDetailActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == -1) {
                requestPermissions(new String[]{
                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                }, 102);
            } else {
                init();
            }
        } else {
            init();
        }
    }

    public void init() {
        titlebarView.setTitle("详情");

        // The null check lets the body run only once, although init can be reached from initView
        // and again from the permission result.
        if (mTbsReaderView == null) {
            /**
             * 构造阅读对象
             */
            mTbsReaderView = new TbsReaderView(this, this);
            rlRoot.addView(mTbsReaderView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            // For the fixed URL this gives the same name initView already set, so the download
            // destination and getLocalFile point to one file.
            mFileName = parseName(mFileUrl);
            if (isLocalExist()) {
                tvName.setText("打开文件");
            }
            // An existing file of the same name in Downloads is opened without checking its size
            // or content; onDestroy removes an unfinished download, so no partial file is left.
            if (isLocalExist()) {
                tvName.setVisibility(View.GONE);
                displayFile();
            } else {
                startDownload();
            }
        }
    }

    /**
     * Opens whatever getLocalFile points to; both callers check that the file exists first.
     */
    private void displayFile() {
        File mFile = getLocalFile();

        Bundle bundle = new Bundle();
        /**
         * 传递文件路径
         */
        bundle.putString("filePath", mFile.getPath());
        /**
         * 加载插件保存的路径
         */
        String tbsReaderTemp = Environment.getExternalStorageDirectory().getPath();
        // The reader's temporary folder is the root of external storage.
        bundle.putString("tempPath", tbsReaderTemp);

        /**
         * 加载文件前的初始化工作,加载支持不同格式的插件
         */
        String fileExt = parseFormat(mFile.getName());
        // preOpen takes the extension from parseFormat, such as "pdf", and loads the matching
        // plugin; when it returns false, openFile is skipped and nothing is shown.
        boolean bool = mTbsReaderView.preOpen(fileExt, false);
        if (bool) {
            mTbsReaderView.openFile(bundle);
        }
        Log.e("qqqqq", "path:" + tbsReaderTemp);
    }

    /**
     * 解析格式名
     */
    private String parseFormat(String fileName) {
        // Returns the text after the last dot, e.g. "pdf" for "a.pdf". With no dot, lastIndexOf
        // gives -1, so the whole name comes back.
        return fileName.substring(fileName.lastIndexOf(".") + 1);
    }

    /**
     * 解析文件名
     */
    private String parseName(String url) {
        String fileName = null;
        try {
            // Query and fragment are dropped first. For a URL ending in '/' the substring is
            // empty, and the finally block replaces it with the current time in milliseconds, a
            // name without an extension.
            String path = url.replaceAll("[?#].*$", "");
            fileName = path.substring(path.lastIndexOf('/') + 1);
        } finally {
            if (TextUtils.isEmpty(fileName)) {
                fileName = String.valueOf(System.currentTimeMillis());
            }
        }
        return fileName;
    }


    /**
     * Every change under the observed downloads URI triggers a status query; only the query itself
     * narrows this to mRequestId.
     */
    private class DownloadObserver extends ContentObserver {
        DownloadObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            queryDownloadStatus();
        }
    }

    private boolean isLocalExist() {
        File mFile = getLocalFile();
        return mFile.exists();
    }

    /**
     * Same folder and name as the download destination set in startDownload, so a finished
     * download is the file that isLocalExist and displayFile find.
     */
    private File getLocalFile() {
        return new File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), mFileName
        );
    }

    private void startDownload() {
        // 创建下载任务
        mDownloadObserver = new DownloadObserver(new Handler());
        // Registered before enqueue so that the first status changes of the new request are
        // observed.
        getContentResolver().registerContentObserver(
                Uri.parse("content://downloads/my_downloads"), true, mDownloadObserver);
        mDownloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(mFileUrl));
        /**
         * 允许在移动网络和WiFi下下载
         */
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        /**
         * 在系统下载管理界面中显示
         */
        request.setVisibleInDownloadsUi(true);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, mFileName);
        /**
         * 允许媒体扫描，根据下载的文件类型被加入相册、音乐等媒体库；不显示下载通知
         */
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
        mRequestId = mDownloadManager.enqueue(request);
    }

    private void queryDownloadStatus() {
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(mRequestId);
        try (Cursor c = mDownloadManager.query(query)) {
            // When no row has this id, moveToFirst is false and nothing is updated.
            if (c != null && c.moveToFirst()) {
                int downSize = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                int totalSize = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
                // Example: 1048576 of 4194304 bytes shows 正在下载：1048576/4194304.
                String dStr = "正在下载：" + downSize + "/" + totalSize;
                tvName.setText(dStr);
                if (DownloadManager.STATUS_SUCCESSFUL == status) {
                    //   关闭提示
                    if (tvName.getVisibility() == View.VISIBLE) {
                        mDownloaded = true;
                        tvName.setVisibility(View.GONE);
                        tvName.performClick();
                        if (isLocalExist()) {
                            tvName.setVisibility(View.GONE);
                            displayFile();
                        }
                    }
                } else if (DownloadManager.STATUS_FAILED == status) {
                    tvName.setText("下载失败");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 102) {
            boolean allowPermission = grantResults.length > 0;
            // Any single denied entry blocks init; an empty result array, as on a cancelled
            // request, counts as denied.
            for (int flag : grantResults) {
                if (flag == PackageManager.PERMISSION_DENIED) {
                    allowPermission = false;
                    break;
                }
            }
            if (allowPermission) {
                init();
            } else {
                // No reader view is created on this path, so the page stays empty until the
                // activity is opened again.
                Toasty.warning(this, "请设置手机权限").show();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The reader view exists only after init ran.
        if (mTbsReaderView != null) {
            mTbsReaderView.onStop();
        }
        // Unregistering before remove means the removal's change to the download table cannot call
        // queryDownloadStatus on the destroyed activity.
        if (mDownloadObserver != null) {
            getContentResolver().unregisterContentObserver(mDownloadObserver);
        }
        if (mDownloadManager != null && !mDownloaded) {
            mDownloadManager.remove(mRequestId);
        }
    }
}
