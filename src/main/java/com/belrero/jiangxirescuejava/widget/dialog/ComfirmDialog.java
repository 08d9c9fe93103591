/*
 * Shows a modal confirm dialog with an optional title, a message and up to two buttons, each of
 * which either runs the caller's DialogOnclick or simply dismisses. Configure it with setperClick
 * and setButtonText before calling showDialog, which binds the button handlers and shows it.
 */
package com.belrero.jiangxirescuejava.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belrero.jiangxirescuejava.R;

public class ComfirmDialog extends Dialog {

    Context mContext;
    View view;
    TextView tvTitle,tvContent;
    Button btnCancel;
    Button btnOK;
    DialogOnclick dialogOkClick=null;
    DialogOnclick dialogCancelClick=null;
    public ComfirmDialog(Context context) {
        super(context, R.style.baseCustomDialog_margin20);
        mContext = context;
        view = LayoutInflater.from(mContext).inflate(R.layout.dialog_confirm, null, false);
        tvTitle = view.findViewById(R.id.tvTitle);
        tvContent = view.findViewById(R.id.tvContent);
        btnCancel = view.findViewById(R.id.btnCancel);
        btnOK = view.findViewById(R.id.btnOK);
        setContentView(view);
        // Neither outside taps nor the back key close it, so the buttons are the only way out.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    /**
     * An empty title or content leaves those views as they were, either the layout's defaults or
     * text from an earlier call.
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
                // When a callback is set the dialog stays open; the callback gets this dialog and
                // must dismiss it itself.
                if(dialogOkClick!=null){
                    dialogOkClick.PerDialogclick(ComfirmDialog.this);
                }else {
                    hideDialog();
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(dialogCancelClick!=null){
                    dialogCancelClick.PerDialogclick(ComfirmDialog.this);
                }else {
                    hideDialog();
                }
            }
        });

        show();
    }

    /**
     * Passing null for cancel hides that button rather than falling back to dismiss, and any
     * earlier cancel callback stays stored.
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
     * An empty or null label hides its button instead of keeping the layout's default text.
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
