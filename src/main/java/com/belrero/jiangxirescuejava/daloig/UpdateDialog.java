package com.belrero.jiangxirescuejava.daloig;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.belrero.jiangxirescuejava.R;
import com.belrero.updatalibrary.config.VersionUpdateConfig;

/**
 * New version dialog: shows the version and update log; the update button hands the download URL to
 * the update library, which downloads the APK with a progress notification and then installs it.
 * A forced update has no close button and cannot be cancelled.
 */
public final class UpdateDialog {

    public static final class Builder implements View.OnClickListener {

        private final Context mContext;
        private final Dialog mDialog;
        private final TextView mNameView;
        private final TextView mContentView;
        private final TextView mUpdateView;
        private final TextView mCloseView;

        /** 下载地址 */
        private String mDownloadUrl;
        /** 是否强制更新 */
        private boolean mForceUpdate;

        public Builder(Context context) {
            mContext = context;
            mDialog = new Dialog(context, R.style.baseCustomDialog_margin20);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_update, null, false);
            mNameView = view.findViewById(R.id.tv_update_name);
            mContentView = view.findViewById(R.id.tv_update_content);
            mUpdateView = view.findViewById(R.id.tv_update_update);
            mCloseView = view.findViewById(R.id.tv_update_close);
            mUpdateView.setOnClickListener(this);
            mCloseView.setOnClickListener(this);
            mDialog.setContentView(view);
            mDialog.setCanceledOnTouchOutside(false);
        }

        public Builder setVersionName(String name) {
            mNameView.setText(TextUtils.isEmpty(name) ? "发现新版本" : "发现新版本 V" + name);
            return this;
        }

        /**
         * Forced mode hides the close button and blocks back press.
         */
        public Builder setForceUpdate(boolean forceUpdate) {
            mForceUpdate = forceUpdate;
            mCloseView.setVisibility(forceUpdate ? View.GONE : View.VISIBLE);
            mDialog.setCancelable(!forceUpdate);
            return this;
        }

        public Builder setUpdateLog(String text) {
            mContentView.setText(text);
            mContentView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
            return this;
        }

        public Builder setDownloadUrl(String url) {
            mDownloadUrl = url;
            return this;
        }

        public Dialog show() {
            mDialog.show();
            return mDialog;
        }

        @Override
        public void onClick(View v) {
            if (v == mCloseView) {
                mDialog.dismiss();
            } else if (v == mUpdateView) {
                // The library installs an APK already downloaded from this URL, otherwise it
                // starts the download service.
                new VersionUpdateConfig.Builder(mContext)
                        .url(mDownloadUrl)
                        .notificationTitle(mContext.getString(R.string.app_name))
                        .notificaionSmallIconRes(R.mipmap.ic_icon_200)
                        .build()
                        .start();
                if (mForceUpdate) {
                    // The dialog stays until the new version is installed; a second tap installs
                    // the finished download.
                    mUpdateView.setText("正在下载，请查看通知栏");
                } else {
                    mDialog.dismiss();
                }
            }
        }
    }
}
