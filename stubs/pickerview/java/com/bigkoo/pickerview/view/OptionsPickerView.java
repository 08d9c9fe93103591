// Stand-in for the Android-PickerView 4.x library (options picker), written from how this app calls it.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.contrarywind.view.WheelView;

import java.util.List;

/**
 * A picker built from the caller's layout, which holds wheels with the ids options1..options3.
 * It is shown either in a dialog at the bottom of the screen or as an overlay on the activity's
 * content; returnData() hands the wheels' current indexes to the select listener.
 */
public class OptionsPickerView<T> {

    private final OptionsPickerBuilder builder;
    /** the inflated custom layout */
    private final View contentView;
    private final WheelView wvOption1;
    private final WheelView wvOption2;
    private final WheelView wvOption3;
    /** the caller's list, which it may fill after setPicker */
    private List<T> items;

    private Dialog dialog;
    /** overlay mode: the dimmed full-size frame holding contentView, and where it is added */
    private FrameLayout overlay;
    private ViewGroup overlayParent;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        this.builder = builder;
        Context context = builder.context;
        Activity activity = findActivity(context);
        boolean asDialog = builder.isDialog || activity == null;

        FrameLayout frame = new FrameLayout(context);
        contentView = LayoutInflater.from(context).inflate(builder.layoutRes, frame, false);
        // The wheel ids belong to the library, so they are looked up by name in the app's resources.
        wvOption1 = findWheel(context, "options1");
        wvOption2 = findWheel(context, "options2");
        wvOption3 = findWheel(context, "options3");

        if (asDialog) {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(contentView);
            dialog.setCanceledOnTouchOutside(builder.outSideCancelable);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        } else {
            overlay = frame;
            overlay.setBackgroundColor(Color.parseColor("#60000000"));
            overlay.setClickable(true);
            overlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (OptionsPickerView.this.builder.outSideCancelable) {
                        dismiss();
                    }
                }
            });
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) contentView.getLayoutParams();
            params.gravity = Gravity.BOTTOM;
            // Taps on the picker itself must not reach the dimmed frame behind it.
            contentView.setClickable(true);
            overlay.addView(contentView, params);
            overlayParent = activity.findViewById(android.R.id.content);
        }

        if (builder.customListener != null) {
            builder.customListener.customLayout(contentView);
        }
    }

    private WheelView findWheel(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
        return id == 0 ? null : (WheelView) contentView.findViewById(id);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * One-level picker: the first wheel lists the items and the other wheels are hidden. The list
     * is kept, not copied: show() lists what it holds then.
     */
    public void setPicker(List<T> optionsItems) {
        items = optionsItems;
        if (wvOption1 != null) {
            wvOption1.setItems(optionsItems);
        }
        if (wvOption2 != null) {
            wvOption2.setVisibility(View.GONE);
        }
        if (wvOption3 != null) {
            wvOption3.setVisibility(View.GONE);
        }
    }

    /**
     * Applies the builder's outside-cancel setting to the back key of the dialog window. Returns
     * the picker, as callers keep the result of build()...setDialogOutSideCancelable().
     */
    public OptionsPickerView<T> setDialogOutSideCancelable() {
        if (dialog != null) {
            dialog.setCancelable(builder.outSideCancelable);
        }
        return this;
    }

    public void show() {
        if (wvOption1 != null && items != null) {
            int current = wvOption1.getCurrentItem();
            wvOption1.setItems(items);
            wvOption1.setCurrentItem(current);
        }
        if (dialog != null) {
            dialog.show();
        } else if (overlay.getParent() == null) {
            overlayParent.addView(overlay, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        } else if (overlay.getParent() != null) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
    }

    /**
     * Calls the select listener with the current index of each wheel. A picker with no items has
     * nothing selected, so the listener is not called then.
     */
    public void returnData() {
        if (builder.optionsSelectListener == null || wvOption1 == null || wvOption1.getItemsCount() == 0) {
            return;
        }
        builder.optionsSelectListener.onOptionsSelect(wvOption1.getCurrentItem(),
                wvOption2 == null || wvOption2.getVisibility() == View.GONE ? 0 : wvOption2.getCurrentItem(),
                wvOption3 == null || wvOption3.getVisibility() == View.GONE ? 0 : wvOption3.getCurrentItem(),
                contentView);
    }
}
