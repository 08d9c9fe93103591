package com.belrero.jiangxirescuejava.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belrero.jiangxirescuejava.R;

/**
 * "More" menu under the title bar of the rescue progress screen. Positions reported to the
 * listener: 0 suspend or resume, 1 cancel, 2 evidence camera, 3 event linkage, 4 lane status,
 * 5 one car many rescues, 6 empty run. The popup closes on any item.
 */
public class RescueProgressPopup implements View.OnClickListener {
    private Context context;
    private PopupWindow popupWindow;
    private TextView tv_suspend;
    private TextView tv_resume;
    private OnItemClickListener onItemClickListener;

    public RescueProgressPopup(Context context) {
        this.context = context;
        init();
    }

    private void init() {
        View view = View.inflate(context, R.layout.rescue_progress_popup, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background is needed for outside touches to dismiss the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);

        tv_suspend = view.findViewById(R.id.tv_suspend);
        tv_resume = view.findViewById(R.id.tv_resume);
        tv_suspend.setOnClickListener(this);
        tv_resume.setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_camera).setOnClickListener(this);
        view.findViewById(R.id.tv_linkage).setOnClickListener(this);
        view.findViewById(R.id.tv_road).setOnClickListener(this);
        view.findViewById(R.id.tv_one_more).setOnClickListener(this);
        view.findViewById(R.id.tv_empty).setOnClickListener(this);
    }

    /**
     * The current special node decides the first item: a suspended order (102100) offers resume,
     * any other code offers suspend. Both report position 0.
     */
    public void setCode(String code) {
        boolean suspended = "102100".equals(code);
        tv_suspend.setVisibility(suspended ? View.GONE : View.VISIBLE);
        tv_resume.setVisibility(suspended ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the menu below the anchor, aligned to its right edge.
     */
    public void show(View anchor) {
        if (popupWindow.isShowing()) {
            return;
        }
        View content = popupWindow.getContentView();
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        popupWindow.showAsDropDown(anchor, anchor.getWidth() - content.getMeasuredWidth(), 0);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        int position = -1;
        if (id == R.id.tv_suspend || id == R.id.tv_resume) {//挂起/恢复
            position = 0;
        } else if (id == R.id.tv_cancel) {//取消任务
            position = 1;
        } else if (id == R.id.tv_camera) {//现场取证
            position = 2;
        } else if (id == R.id.tv_linkage) {//事件联动
            position = 3;
        } else if (id == R.id.tv_road) {//车道状态
            position = 4;
        } else if (id == R.id.tv_one_more) {//一车多救
            position = 5;
        } else if (id == R.id.tv_empty) {//空驶
            position = 6;
        }
        popupWindow.dismiss();
        if (onItemClickListener != null && position != -1) {
            onItemClickListener.onClick(position);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }
}
