/*
 * Builds a vertical bar in code: a 48 dp FrameLayout holding a left back button, a title and a
 * right container, then a divider line below. The three bar children overlap in the frame and are
 * placed by gravity; side margins keep the title off the buttons. The right container holds an
 * image and a text, and its two setters show one of them and toggle the container, so clicks are
 * taken by the container rather than the inner views.
 */
package com.zenlenix.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Title bar put above each screen's layout: a back button on the left, a centred title, an optional
 * right button (text or image) and a thin bottom line. Its views are built in code.
 */
public class TitlebarView extends LinearLayout {

    private TextView btnLeft;
    private TextView tvTitle;
    private LinearLayout rightView;
    private ImageView ivRight;
    private TextView tvRight;
    private View line;

    public TitlebarView(Context context) {
        // Passes null attributes, so bars made in code and bars inflated from XML share one init
        // path.
        this(context, null);
    }

    public TitlebarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);

        FrameLayout bar = new FrameLayout(context);
        // dp(48) converts the bar height at the current density, e.g. 144 px at density 3.
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, dp(48)));

        btnLeft = new TextView(context);
        btnLeft.setId(View.generateViewId());
        btnLeft.setText("〈 返回");
        btnLeft.setTextColor(0xFF333333);
        btnLeft.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        btnLeft.setGravity(Gravity.CENTER_VERTICAL);
        btnLeft.setPadding(dp(12), 0, dp(12), 0);
        bar.addView(btnLeft, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.MATCH_PARENT, Gravity.START | Gravity.CENTER_VERTICAL));

        tvTitle = new TextView(context);
        tvTitle.setId(View.generateViewId());
        tvTitle.setTextColor(0xFF333333);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setSingleLine(true);
        tvTitle.setEllipsize(TextUtils.TruncateAt.END);
        FrameLayout.LayoutParams titleParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        // The 80 dp side margins keep the centred title clear of the side buttons; a title too
        // long for the space left stays on one line and ends with an ellipsis.
        titleParams.leftMargin = dp(80);
        titleParams.rightMargin = dp(80);
        bar.addView(tvTitle, titleParams);

        rightView = new LinearLayout(context);
        rightView.setId(View.generateViewId());
        rightView.setOrientation(HORIZONTAL);
        rightView.setGravity(Gravity.CENTER_VERTICAL);
        rightView.setPadding(dp(12), 0, dp(12), 0);
        // Hidden until setRightBtnText or setRightBtnImage shows it, so by default the right side
        // takes no space or taps.
        rightView.setVisibility(GONE);
        bar.addView(rightView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));

        ivRight = new ImageView(context);
        ivRight.setVisibility(GONE);
        // LayoutParams here is the inherited LinearLayout.LayoutParams, matching the LinearLayout
        // parent rightView.
        rightView.addView(ivRight, new LayoutParams(dp(24), dp(24)));

        tvRight = new TextView(context);
        tvRight.setTextColor(0xFF333333);
        tvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvRight.setVisibility(GONE);
        rightView.addView(tvRight, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        line = new View(context);
        line.setBackgroundColor(0xFFE5E5E5);
        // Half a dp can round down to 0 px on low densities, e.g. density 0.75 gives (int) 0.875 =
        // 0, so Math.max keeps the line at least 1 px tall.
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, Math.max(1, dp(0.5f))));
    }

    public void setTitle(CharSequence title) {
        tvTitle.setText(title);
    }

    public void setBtnLeftClickListener(OnClickListener listener) {
        btnLeft.setOnClickListener(listener);
    }

    public void setBtnRightClickListener(OnClickListener listener) {
        // The listener sits on the container, so a tap on either the text or the image child, or
        // on the padding, reaches it.
        rightView.setOnClickListener(listener);
    }

    /**
     * Shows (or hides) the right button as text.
     */
    public void setRightBtnText(boolean visible, String text) {
        tvRight.setText(text);
        tvRight.setVisibility(visible ? VISIBLE : GONE);
        // Text mode always hides the image; with visible false the whole container is hidden,
        // though the text is still stored.
        ivRight.setVisibility(GONE);
        rightView.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Shows the right button as the given image.
     */
    public void setRightBtnImage(int res) {
        ivRight.setImageResource(res);
        ivRight.setVisibility(VISIBLE);
        tvRight.setVisibility(GONE);
        rightView.setVisibility(VISIBLE);
    }

    /**
     * The right button, e.g. as an anchor for a popup.
     */
    public View getRightView() {
        return rightView;
    }

    public void hideLine() {
        line.setVisibility(GONE);
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
