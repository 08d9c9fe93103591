/*
 * Shows one PDF in a TbsReaderView added to rlRoot, first downloading it into the public Downloads
 * folder if no copy is there. initView builds the URL and calls init once both storage permissions
 * are held, either directly or after the request with code 102. init names the file from the URL
 * and either opens the local copy or enqueues a DownloadManager request. A ContentObserver on the
 * downloads provider re-queries that request on every change, writes progress into tvName and
 * opens the file on success. mRequestId, mFileName and mDownloaded connect these steps to
 * onDestroy, which stops the reader, unregisters the observer and removes a download that never
 * finished.
 */
package com.belrero.jiangxirescuejava.mvp.ui.activity;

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

public class PolicyAdviceDetailActivity extends BaseActivity<VehicleCostModel, VehicleCostPresenter> implements VehicleCostContract.IVehicleCostView,
        TbsReaderView.ReaderCallback {

    private String mFileUrl;
    /**
     * Starts as the literal from initView and is then replaced in init by parseName(mFileUrl).
     * getLocalFile and the download destination both read it, so the file checked for and the file
     * written share one name.
     */
    private String mFileName;
    private TbsReaderView mTbsReaderView;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    private long mRequestId;
    private DownloadObserver mDownloadObserver;
    private DownloadManager mDownloadManager;
    /**
     * Becomes true only when a successful status is seen. onDestroy then keeps the file in
     * Downloads, so the next visit opens it without downloading.
     */
    private boolean mDownloaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy_advice_detail);
    }

    @Override
    public void initView() {
        super.initView();
        titlebarView.setTitle("详情");

        // The document folder is the system property "jx.study.url" when set (the stand-in's files/).
        mFileUrl = System.getProperty("jx.study.url", "https://files.example/study/") + "2022111617122070.pdf";
        mFileName ="2022111617122070.pdf";

        // Runtime permission checks exist only from API 23. On older versions the permissions come
        // with the install, so init runs at once.
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_DENIED &&
                    ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_DENIED) {
                init();
            } else {
                // The answer arrives in onRequestPermissionsResult, which calls init only if every
                // requested permission was granted.
                requestPermissions(new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 102);
            }
        } else {
            init();
        }
    }

    public void init() {
        titlebarView.setTitle("详情");
        // The null check means a second init call adds no second reader view and starts no second
        // download.
        if (mTbsReaderView == null) {
            mTbsReaderView = new TbsReaderView(this, this);
            rlRoot.addView(mTbsReaderView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            mFileName = parseName(mFileUrl);
            if (isLocalExist()) {
                tvName.setText("打开文件");
            }
            // A file already in Downloads, for example from an earlier visit, is opened straight
            // away. Otherwise the download starts, and displayFile runs later from
            // queryDownloadStatus.
            if (isLocalExist()) {
                tvName.setVisibility(View.GONE);
                displayFile();
            } else {
                startDownload();
            }
        }

    }

    /**
     * Hands the reader the file's path and the external storage root as its temp folder. preOpen
     * is asked with the file's extension; when it returns false, openFile is skipped and nothing
     * is shown.
     */
    private void displayFile() {
        File file = getLocalFile();
        Bundle bundle = new Bundle();
        bundle.putString("filePath", file.getPath());
        String tempPath = Environment.getExternalStorageDirectory().getPath();
        bundle.putString("tempPath", tempPath);
        String fileExt = parseFormat(file.getName());
        boolean result = mTbsReaderView.preOpen(fileExt, false);
        if (result) {
            mTbsReaderView.openFile(bundle);
        }
        Log.e("qqqqq","path:" + tempPath);
    }

    /**
     * Returns the text after the last dot: "a.b.pdf" gives "pdf". A name with no dot gives
     * lastIndexOf -1, so substring(0) returns the whole name.
     */
    private String parseFormat(String fileName) {
        return fileName.substring(fileName.lastIndexOf(".") + 1);
    }

    /**
     * For ".../study/x.pdf?v=1" this returns "x.pdf" (query and fragment are dropped). A URL
     * ending in "/" yields an empty name, which is replaced with the current millis so the file
     * still gets a name.
     */
    private String parseName(String url) {
        String fileName = null;
        try {
            String path = url.replaceAll("[?#].*$", "");
            fileName = path.substring(path.lastIndexOf("/") + 1);
        } finally {
            //链接末尾没有文件名时用时间戳代替
            if (TextUtils.isEmpty(fileName)) {
                fileName = String.valueOf(System.currentTimeMillis());
            }
        }
        return fileName;
    }

    private boolean isLocalExist() {
        File file = getLocalFile();
        return file.exists();
    }

    /**
     * Points at the public Downloads folder, the same folder setDestinationInExternalPublicDir
     * uses in startDownload. That is how isLocalExist finds a finished download.
     */
    private File getLocalFile() {
        File fileDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        return new File(fileDir, mFileName);
    }

    private void startDownload() {
        // The observer is registered before enqueue so no change of the new download is missed.
        // new Handler() binds to the calling thread's looper, so onChange and the view updates it
        // triggers run on that thread.
        mDownloadObserver = new DownloadObserver(new Handler());
        // Descendants are observed because the row for this request doesn't exist yet. Changes of
        // other downloads also arrive here; queryDownloadStatus filters them out by mRequestId.
        getContentResolver().registerContentObserver(Uri.parse("content://downloads/my_downloads"), true, mDownloadObserver);
        mDownloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(mFileUrl));
        //设置在什么网络情况下进行下载
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        //在系统下载界面中显示
        request.setVisibleInDownloadsUi(true);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, mFileName);
        //让该次下载可被扫描
        request.allowScanningByMediaScanner();
        //设置该次下载是否在通知栏显示
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
        mRequestId = mDownloadManager.enqueue(request);
    }

    /**
     * Reads bytes so far, total bytes and status for mRequestId and shows them, for example as
     * "正在下载：2048/10240".
     */
    private void queryDownloadStatus() {
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(mRequestId);
        // The try closes the cursor. Any exception, such as a missing column from
        // getColumnIndexOrThrow, is printed and only this update is skipped.
        try (Cursor cursor = mDownloadManager.query(query)) {
            if (cursor != null && cursor.moveToFirst()) {
                int downloadSoFar = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                int downloadSize = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                String msg = "正在下载：" + downloadSoFar + "/" + downloadSize;
                tvName.setText(msg);
                if (DownloadManager.STATUS_SUCCESSFUL == status) {
                    // The observer keeps firing after completion. Hiding tvName here makes this
                    // check fail on later calls, so the file is opened once.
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
                    // The failure message stays visible and no retry is made.
                    tvName.setText("下载失败");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCallBackAction(Integer actionType, Object o, Object o2) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The code 102 matches the request made in initView. An empty grantResults (a cancelled
        // dialog) counts as denied.
        if (requestCode == 102) {
            boolean isPermission = grantResults.length > 0;
            for (int result : grantResults) {
                if (result == PackageManager.PERMISSION_DENIED) {
                    isPermission = false;
                    break;
                }
            }
            if (isPermission) {
                init();
            } else {
                // Without the permissions init is never called, so no reader view is added and no
                // download starts.
                Toasty.warning(this, "请设置手机权限").show();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The reader is stopped first. The observer is then unregistered so no status query runs
        // after destroy. Last, an unfinished request is removed, which cancels it and deletes any
        // partial file.
        if (mTbsReaderView != null) {
            mTbsReaderView.onStop();
        }
        if (mDownloadObserver != null) {
            getContentResolver().unregisterContentObserver(mDownloadObserver);
        }
        // mDownloadManager is set only by startDownload, so nothing is removed when the file was
        // already local.
        if (mDownloadManager != null && !mDownloaded) {
            mDownloadManager.remove(mRequestId);
        }
    }

    /**
     * Non-static so onChange can reach queryDownloadStatus on this activity. The changed uri is
     * ignored and the status is re-read by id.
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
}
