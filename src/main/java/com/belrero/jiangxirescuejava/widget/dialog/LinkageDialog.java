/*
 * Shows a modal two-button dialog like the confirm dialog, but with an extra tips line and its own
 * layout and button ids. showDialog comes in two forms: title and content, or title, tips and
 * content with the content drawn in black. Callbacks and labels set through setperClick and
 * setButtonText decide whether each button runs caller code or just dismisses.
 */
package com.belrero.jiangxirescuejava.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.belrero.jiangxirescuejava.R;

public class LinkageDialog extends Dialog {

    Context mContext;
    View view;
    TextView tvTitle,tvContent, tvTips;
    Button btnCancel;
    Button btnOK;
    DialogOnclick dialogOkClick = null;
    DialogOnclick dialogCancelClick = null;
    public LinkageDialog(Context context) {
        super(context, R.style.baseCustomDialog_margin20);
        mContext = context;
        // Must run before setContentView below, because Android rejects window feature requests
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);// 隐藏标题
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        view = LayoutInflater.from(mContext).inflate(R.layout.dialog_confirm2, null, false);
        tvTitle = view.findViewById(R.id.tvTitle);
        tvContent = view.findViewById(R.id.tvContent);
        tvTips = view.findViewById(R.id.tvTips);
        btnCancel = view.findViewById(R.id.bt_cancel);
        btnOK = view.findViewById(R.id.btn_confirm);
        setContentView(view);
        // Not cancelable by outside taps or the back key, so only the buttons close it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    /**
     * Leaves tvTips untouched, and an empty title or content keeps whatever the views already
     * show.
     */
    public void showDialog(String title,String content){
        if(!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
        }
        if(!TextUtils.isEmpty(content)) {
            tvContent.setText(content);
        }


        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A set callback replaces the default dismiss, so it must close the dialog itself.
                if(dialogOkClick!=null){
                    dialogOkClick.PerDialogclick(LinkageDialog.this);
                }else {
                    hideDialog();
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(dialogCancelClick!=null){
                    dialogCancelClick.PerDialogclick(LinkageDialog.this);
                }else {
                    hideDialog();
                }
            }
        });

        show();
    }

    /**
     * Tips are made visible only when non-empty, and the black text color applies only when
     * content is given, so empty content keeps the layout's color.
     */
    public void showDialog(String title, String tips, String content){
        if(!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(tips)){
            tvTips.setText(tips);
            tvTips.setVisibility(View.VISIBLE);
        }
        if(!TextUtils.isEmpty(content)) {
            tvContent.setText(content);
            tvContent.setTextColor(Color.BLACK);
        }

        // Bound again on every showDialog call, replacing the previous handlers with ones that
        // read the callback fields at click time.
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(dialogOkClick!=null){
                    dialogOkClick.PerDialogclick(LinkageDialog.this);
                }else {
                    hideDialog();
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(dialogCancelClick!=null){
                    dialogCancelClick.PerDialogclick(LinkageDialog.this);
                }else {
                    hideDialog();
                }
            }
        });

        show();
    }

    /**
     * A null cancel callback hides the cancel button, and any previous cancel callback stays
     * stored.
     */
    public void setperClick(DialogOnclick dialogOkClick,DialogOnclick dialogCancelClick){
        this.dialogOkClick = dialogOkClick;
        if(dialogCancelClick==null){
            btnCancel.setVisibility(View.GONE);
        }else {
            this.dialogCancelClick = dialogCancelClick;
        }

    }
    /**
     * Empty or null labels hide their buttons rather than restoring default text.
     */
    public void setButtonText(String cancelBut,String okBut){
        if(!TextUtils.isEmpty(cancelBut)) {
            btnCancel.setText(cancelBut);
        }else {
            btnCancel.setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(okBut)) {
            btnOK.setText(okBut);
        }else {
            btnOK.setVisibility(View.GONE);
        }
    }

    public void hideDialog(){
        dismiss();
    }

    public interface  DialogOnclick{
        void  PerDialogclick(Dialog dialog);
    }
}
