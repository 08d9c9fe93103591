/*
 * Shows a centred dialog where the user enters a reason and takes photos to cancel, suspend or
 * resume a rescue task, chosen by the code value. The constructor inflates the layout and wires
 * the views in initView. show then re-applies the window layout and clears earlier input. Photos
 * reach the dialog through setPhotos and are shown by RescueStatuAdapter, whose photo taps and
 * deletes come back here. The report button checks the photo count from the RescueConfigureInfo
 * passed to setConfigureInfo, then hands the reason, operation name and code to ReportCallBack.
 */
package com.belrero.jiangxirescuejava.widget.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlenix.dao.RescueConfigureInfo;
import com.zenlenix.utils.SystemUtil;
import com.zenlenix.view.widget.Toasty;
import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.adapter.RescueStatuAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 在AlertDialog基础上封装布局
 */
public class RescueHandleDialog extends AlertDialog {

    /**
     * Inflated once in the constructor and set as the window content on every show, so input views
     * keep their identity across shows.
     */
    private final View view;
    RescueStatuAdapter adapter;
    /**
     * setPhotos can replace this with the caller's list, so the clear() in show and setCode then
     * empties that caller's list too, since both hold the same reference.
     */
    private List<String> mDatas = new ArrayList<>();
    private ReportCallBack reportCallBack;
    private int windowWidth;
    private TextView tv_title;
    private TextView tv_content;
    private EditText editText;
    private Activity context;
    private String code;
    private RescueConfigureInfo configureInfo;

    public RescueHandleDialog(Activity context, String code) {
        super(context, R.style.AppDialog);
        this.context = context;
        this.code = code;
        // Dialog width is 7/8 of the screen width in integer pixels; on a 1080-pixel-wide screen
        // that is 1080*7/8 = 945.
        windowWidth = SystemUtil.getScreenWidth(context) * 7 / 8;
        view = LayoutInflater.from(context).inflate(R.layout.dialog_rescue_handle, null);
        // initView calls code.equals, so code must be non-null when the dialog is built.
        initView(view);
    }

    @Override
    public void show() {
        super.show();
        // Size, focus flags, keyboard mode and content are applied after super.show() on every
        // show; clearing FLAG_ALT_FOCUSABLE_IM lets the EditText bring up the keyboard, while
        // SOFT_INPUT_STATE_HIDDEN keeps it closed at first.
        Window window = getWindow();
        if (window != null) {
            window.setLayout(windowWidth, WindowManager.LayoutParams.WRAP_CONTENT);
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            window.setGravity(Gravity.CENTER);
            window.setContentView(view);
        }
        // Every show starts with an empty reason and no photos. Any photos set before show() are
        // therefore dropped here.
        editText.setText("");
        mDatas.clear();
        adapter.notifyDataSetChanged();
        // Codes other than these three leave the title unchanged.
        if (code.equals("102090")) {
            tv_title.setText("取消任务的原因");
        } else if (code.equals("102100")) {
            tv_title.setText("挂起任务的原因");
        } else if (code.equals("102110")) {
            tv_title.setText("恢复任务");
        }

    }

    private void initView(View view) {
        ImageView ivClose = view.findViewById(R.id.iv_close);
        tv_title = view.findViewById(R.id.tv_title);
        tv_content = view.findViewById(R.id.tv_content);
        editText = view.findViewById(R.id.et_reason);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        Button btnReport = view.findViewById(R.id.btn_report);
        if (code.equals("102090")) {
            tv_title.setText("取消任务的原因");
        } else if (code.equals("102100")) {
            tv_title.setText("挂起任务的原因");
        } else if (code.equals("102110")) {
            tv_title.setText("恢复任务");
        }
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btnReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (reportCallBack != null) {
                    // Any needphoto value other than "0" enforces the photo count. configureInfo
                    // must have been set through setConfigureInfo before the button is pressed,
                    // because it is dereferenced here whenever a callback is registered.
                    if (!"0".equals(configureInfo.getNeedphoto())) {
                        String Photo = configureInfo.getPhotocount() + "";
                        try {
                            // If photocount does not parse as an integer, the exception is
                            // swallowed and submission goes on without a photo check.
                            int Photocount = Integer.parseInt(Photo);
                            boolean isCanNext = true;
                            // For example, with photocount 3 and two photos taken, 2 < 3 shows the
                            // warning "请拍3张照片" and returns without calling back.
                            if (mDatas.size() < Photocount) {
                                isCanNext = false;
                            }
                            if (!isCanNext) {
                                Toasty.warning(context, "请拍" + Photocount + "张照片").show();
                                return;
                            }
                        }catch (Exception e){

                        }



                    }
                    // Stays empty for a code outside the three known values, and is still passed
                    // on.
                    String caozuo="";
                    if (code.equals("102090")){
                        caozuo="取消任务";
                    }else if(code.equals("102100")){
                        caozuo="挂起任务";
                    }else if (code.equals("102110")){
                        caozuo="恢复任务";
                    }
                    String reason = editText.getText().toString().trim();
                    // base64info is always passed as an empty string; callers can read the photos
                    // through getPhotosPath.
                    reportCallBack.callBack(reason, caozuo, "", code);
                }
            }
        });
        // Adapter is built over the current mDatas; setPhotos and setCode rebind it when the list
        // changes.
        adapter = new RescueStatuAdapter(context, mDatas);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        recyclerView.setAdapter(adapter);
        adapter.setOnPhotoClickListener(new RescueStatuAdapter.OnPhotoClickListener() {
            @Override
            public void onClick() {
                if (reportCallBack != null) {
                    reportCallBack.onPhotosItemClick();
                }
            }

            @Override
            public void onDelete(int position) {
                // Ignores positions past the end. With two photos, position 2 gives 2 - 1 < 2 and
                // nothing is removed.
                if (mDatas.size() - 1 < position) {
                    return;
                }
                mDatas.remove(position);
                adapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Only codes 102100 and 102110 make the reason field visible; 102090 leaves its visibility as
     * it was. Input and photos are cleared as in show.
     */
    public void setCode(String code) {
        this.code = code;
        if (code.equals("102090")) {
            tv_title.setText("取消任务的原因");
        } else if (code.equals("102100")) {
            tv_title.setText("挂起任务的原因");
            editText.setVisibility(View.VISIBLE);
        } else if (code.equals("102110")) {
            tv_title.setText("恢复任务");
            editText.setVisibility(View.VISIBLE);
        }
        editText.setText("");
        mDatas.clear();
        adapter.setPhotosList(mDatas);
        adapter.notifyDataSetChanged();
    }
    public void setConfigureInfo(RescueConfigureInfo configureInfo){
        this.configureInfo=configureInfo;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later clears and deletes in this
     * dialog change that list.
     */
    public void setPhotos(List<String> mDatas) {
        this.mDatas = mDatas;
        adapter.setPhotosList(mDatas);
        adapter.notifyDataSetChanged();
    }

    /**
     * Joins every photo string with commas. The context parameter is not used.
     */
    public String getPhotosPath(Activity context) {
        try {
            StringBuffer builder = new StringBuffer();
            for (String photostr : this.mDatas) {
                try {
                    String base64 = photostr.toString();
                    if (TextUtils.isEmpty(base64)) {
                        builder.append(photostr.toString());
                    } else {
                        builder.append(photostr);
                    }
                    builder.append(",");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            String photoStr = builder.toString();
            // Drops the trailing comma, so ["a","b"] becomes "a,b". With no photos the builder is
            // empty, substring(0, -1) throws, and the outer catch returns "".
            photoStr = photoStr.substring(0, photoStr.length() - 1);
            return photoStr;
        } catch (Exception e) {
            return "";
        }
    }

    public void setReportCallBack(ReportCallBack reportCallBack) {
        this.reportCallBack = reportCallBack;
    }

    /**
     * onPhotosItemClick fires when the adapter's add-photo item is tapped; callBack fires from the
     * report button after the photo check passes.
     */
    public interface ReportCallBack {
        /**
         * 点击拍照
         */
        void onPhotosItemClick();

        /**
         * 提交
         *
         * @param content 原因描述
         * @param code    事件类型
         */
        void callBack(String content, String caozuo, String base64info, String code);

    }
}
