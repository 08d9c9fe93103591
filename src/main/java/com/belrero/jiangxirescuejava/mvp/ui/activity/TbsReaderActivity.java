/*
 * Displays a remote document, opening the copy in Downloads if it exists and otherwise downloading
 * it with DownloadManager and opening it once the download finishes. Storage permissions are
 * checked first; init runs either directly or from onRequestPermissionsResult after both are
 * granted. A ContentObserver on the downloads provider calls queryDownloadStatus on each change,
 * which updates the progress text and opens the file on success. tvName's visibility doubles as
 * the flag that the file has not been shown yet. onDestroy stops the reader, unregisters the
 * observer and removes a download that did not finish.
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
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zenlenix.view.widget.Toasty;
import com.tencent.smtt.sdk.TbsReaderView;
import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.base.BaseActivity;
import com.belrero.jiangxirescuejava.mvp.contract.VehicleCostContract;
import com.belrero.jiangxirescuejava.mvp.model.VehicleCostModel;
import com.belrero.jiangxirescuejava.mvp.presenter.VehicleCostPresenter;

import java.io.File;

/**
 * Shows an attached document (Bundle "url", "file_name") in a TbsReaderView. The file is
 * downloaded once into the public Downloads folder under the last segment of its URL, and later
 * visits open that copy.
 */
public class TbsReaderActivity extends BaseActivity<VehicleCostModel, VehicleCostPresenter> implements VehicleCostContract.IVehicleCostView,
        TbsReaderView.ReaderCallback {

    private String mFileUrl;
    private String mFileName;
    private String mTitle;
    private TbsReaderView mTbsReaderView;
    TextView tvName;
    RelativeLayout rlRoot;
    /**
     * Id returned by enqueue; the status query and the removal in onDestroy both use it.
     */
    private long mRequestId;
    private DownloadObserver mDownloadObserver;
    private DownloadManager mDownloadManager;
    /**
     * Set once a successful status is seen, so onDestroy does not remove a completed download;
     * DownloadManager.remove also deletes the file it downloaded.
     */
    private boolean mDownloaded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mFileUrl = bundle.getString("url", "");
            // file_name is only the title; the local file name comes from the URL.
            mTitle = bundle.getString("file_name", "");
        }
        setContentView(R.layout.activity_tbs_reader);
    }

    @Override
    public void initView() {
        super.initView();
        tvName = findViewById(R.id.tv_name);
        rlRoot = findViewById(R.id.rl_root);
        titlebarView.setTitle(TextUtils.isEmpty(mTitle) ? "详情" : mTitle);
        // Without a URL only the message is shown and no reader is created.
        if (TextUtils.isEmpty(mFileUrl)) {
            tvName.setText("文件地址为空");
            return;
        }

        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_DENIED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_DENIED) {
                init();
            } else {
                // Request code 102 is the one onRequestPermissionsResult checks before calling
                // init.
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 102);
            }
        } else {
            init();
        }
    }

    private void init() {
        // Guards against a second call adding another reader view to rlRoot.
        if (mTbsReaderView != null) {
            return;
        }
        mTbsReaderView = new TbsReaderView(this, this);
        rlRoot.addView(mTbsReaderView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // mFileName must be set before getLocalFile, which builds the path from it.
        mFileName = parseName(mFileUrl);
        if (getLocalFile().exists()) {
            tvName.setVisibility(View.GONE);
            displayFile();
        } else {
            startDownload();
        }
    }

    private void displayFile() {
        File file = getLocalFile();
        Bundle bundle = new Bundle();
        bundle.putString("filePath", file.getPath());
        bundle.putString("tempPath", Environment.getExternalStorageDirectory().getPath());
        // preOpen is given the extension; if the reader rejects it, the file name is shown with an
        // error text instead.
        if (mTbsReaderView.preOpen(parseFormat(file.getName()), false)) {
            mTbsReaderView.openFile(bundle);
        } else {
            tvName.setVisibility(View.VISIBLE);
            tvName.setText("无法打开该文件：" + file.getName());
        }
    }

    private String parseFormat(String fileName) {
        // Text after the last dot, e.g. "plan.docx" gives "docx"; with no dot lastIndexOf is -1
        // and the whole name is returned.
        return fileName.substring(fileName.lastIndexOf(".") + 1);
    }

    /**
     * The last URL path segment, without query or fragment; a URL ending in "/" gets the current
     * millis as its name.
     */
    private String parseName(String url) {
        // For a URL ending in "/docs/plan.docx?v=2#p1" the regex cuts from the first ? or # to the
        // end, and the substring after the last "/" is "plan.docx".
        String path = url.replaceAll("[?#].*$", "");
        String fileName = path.substring(path.lastIndexOf("/") + 1);
        if (TextUtils.isEmpty(fileName)) {
            // A timestamp name never matches an existing file, so such URLs are downloaded again
            // on each visit.
            fileName = String.valueOf(System.currentTimeMillis());
        }
        return fileName;
    }

    private File getLocalFile() {
        File fileDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        return new File(fileDir, mFileName);
    }

    private void startDownload() {
        tvName.setText("正在下载…");
        mDownloadObserver = new DownloadObserver(new Handler());
        // The observer is registered before enqueue so no change of this download is missed; it
        // also fires for other rows of the provider, which the id filter below handles.
        getContentResolver().registerContentObserver(Uri.parse("content://downloads/my_downloads"), true, mDownloadObserver);
        mDownloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(mFileUrl));
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, mFileName);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
        // The id is kept for the status query and for cancelling in onDestroy.
        mRequestId = mDownloadManager.enqueue(request);
    }

    private void queryDownloadStatus() {
        // Filtering by id reads only this activity's download, whichever row changed.
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(mRequestId);
        try (Cursor cursor = mDownloadManager.query(query)) {
            if (cursor != null && cursor.moveToFirst()) {
                long downloadSoFar = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                long downloadSize = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                int status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
                // Shows raw bytes, e.g. "正在下载：51200/204800"; the total column is -1 until the size
                // is known.
                tvName.setText("正在下载：" + downloadSoFar + "/" + downloadSize);
                // The visibility check makes the success path run once.
                if (DownloadManager.STATUS_SUCCESSFUL == status && tvName.getVisibility() == View.VISIBLE) {
                    mDownloaded = true;
                    tvName.setVisibility(View.GONE);
                    if (getLocalFile().exists()) {
                        displayFile();
                    }
                } else if (DownloadManager.STATUS_FAILED == status) {
                    tvName.setText("下载失败");
                }
            }
        } catch (Exception e) {
            // Query errors are only logged; the screen keeps its last text.
            e.printStackTrace();
        }
    }

    @Override
    public void onCallBackAction(Integer actionType, Object o, Object o2) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 102) {
            // An empty result means the request was interrupted; nothing happens and the reader is
            // not created.
            if (grantResults.length == 0) {
                return;
            }
            // Any denial shows a warning and leaves the screen without a reader.
            for (int result : grantResults) {
                if (result == PackageManager.PERMISSION_DENIED) {
                    Toasty.warning(this, "请设置手机权限").show();
                    return;
                }
            }
            init();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTbsReaderView != null) {
            mTbsReaderView.onStop();
        }
        if (mDownloadObserver != null) {
            getContentResolver().unregisterContentObserver(mDownloadObserver);
        }
        // Cancels an unfinished download, which also drops its partial file.
        if (mDownloadManager != null && !mDownloaded) {
            mDownloadManager.remove(mRequestId);
        }
    }

    /**
     * Created with a Handler on the main thread, so onChange runs there and may update tvName.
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
