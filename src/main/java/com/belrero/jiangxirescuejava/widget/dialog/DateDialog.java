/*
 * Lets the user pick a date in a dialog and reports it as year, 1-based month and day through
 * DialogOnclick. The two constructors build the same view and handlers; the second can also hide
 * the day column by reaching into the DatePicker's day spinner with reflection. Cancel always
 * dismisses, while OK either calls back or dismisses when no callback was given.
 */
package com.belrero.jiangxirescuejava.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;

import com.belrero.jiangxirescuejava.R;

import java.lang.reflect.Field;

public class DateDialog extends Dialog {

    Context mContext;
    DatePicker datePicker;
    Button btnCancel;
    Button btnOK;
    DialogOnclick dialogOkClick=null;
    public DateDialog(final Context context,DialogOnclick dialogOkClick) {
        super(context,R.style.baseCustomDialog);
        this.mContext = context;
        this.dialogOkClick = dialogOkClick;
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_date , null);
        datePicker = view.findViewById(R.id.datePicker);
        btnCancel = view.findViewById(R.id.btnCancel);
        btnOK = view.findViewById(R.id.btnOK);
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(dialogOkClick!=null){
                    // DatePicker months start at 0, so +1 reports January as 1 and December as 12.
                    // The callback receives the dialog and must dismiss it itself.
                    dialogOkClick.PerDialogclick(DateDialog.this,datePicker.getYear(),datePicker.getMonth()+1,datePicker.getDayOfMonth());
                }else {
                    hideDialog();
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideDialog();
            }
        });

        // Outside taps do not close it; only the buttons or the back key do.
        setCanceledOnTouchOutside(false);
        setContentView(view);
    }


    /**
     * Same as the other constructor, except that ishiddenDay true hides the day spinner before the
     * view is attached, for month-only picking; the day is still read from the picker on OK.
     */
    public  DateDialog(final Context context,boolean ishiddenDay,DialogOnclick dialogOkClick){
        super(context,R.style.baseCustomDialog);
        this.mContext = context;
        this.dialogOkClick = dialogOkClick;
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_date , null);
        datePicker = view.findViewById(R.id.datePicker);
        if(ishiddenDay){
            hidDay(datePicker);
        }
        btnCancel = view.findViewById(R.id.btnCancel);
        btnOK = view.findViewById(R.id.btnOK);
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(dialogOkClick!=null){
                    dialogOkClick.PerDialogclick(DateDialog.this,datePicker.getYear(),datePicker.getMonth()+1,datePicker.getDayOfMonth());
                }else {
                    hideDialog();
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideDialog();
            }
        });

        setCanceledOnTouchOutside(false);
        setContentView(view);



    }

    /**
     * 隐藏日选择器
     */

    private void hidDay(DatePicker datePicker2) throws IllegalArgumentException {
        // getDeclaredFields sees only fields declared on the picker's own runtime class, and the
        // loop matches the exact name mDaySpinner; if no field has that name, nothing is hidden
        // and no error is raised.
        Field[] fs = datePicker2.getClass().getDeclaredFields();
        for (Field f : fs) {
            if ("mDaySpinner".equals(f.getName())) {
                f.setAccessible(true);
                Object dayPicker = new Object();
                try {
                    dayPicker = f.get(datePicker2);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
                ((View) dayPicker).setVisibility(View.GONE);
            }
        }

    }


    public void hideDialog(){
        dismiss();
    }

    public interface  DialogOnclick{
        void  PerDialogclick(Dialog dialog,int year,int month,int day);
    }
}
