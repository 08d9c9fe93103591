/*
 * Shows a centred dialog with a horizontal list of road lanes from a RoadLineStatusBean. The user
 * picks lanes in RoadDialogAdapter, and the report button gathers the lanes whose isfree is "0".
 * Those lanes are collected into the shared cdBeans list, and getRoad turns them into a map of
 * comma-joined IDs and isfree values for ReportCallBack. setRoadLineStatusBean swaps in a new
 * adapter, and the report click always reads the adapter field in force at click time.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlenix.utils.SystemUtil;
import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.adapter.RoadDialogAdapter;
import com.belrero.jiangxirescuejava.bean.CdBean;
import com.belrero.jiangxirescuejava.bean.RoadLineStatusBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 封装布局
 */
public class RoadDialog extends AlertDialog {

    private final View view;
    RoadDialogAdapter adapter;
    /**
     * Filled only by the report click; getRoad reads it, so calling getRoad elsewhere returns the
     * last click's selection.
     */
    List<CdBean> cdBeans;
    /**
     * A single map reused by every getRoad call, so a map already handed to the callback is
     * cleared and refilled on the next call.
     */
    Map map;

    private ReportCallBack reportCallBack;
    private int windowWidth;
    private Activity context;
    private int roadNum;
    RoadLineStatusBean roadLineStatusBean;

    public RoadDialog(Activity context, RoadLineStatusBean roadLineStatusBean) {
        super(context, R.style.AppDialog);
        this.context = context;
        this.roadLineStatusBean = roadLineStatusBean;
        // 7/8 of the screen width in integer pixels, for example 1080*7/8 = 945.
        windowWidth = SystemUtil.getScreenWidth(context) * 7 / 8;
        view = LayoutInflater.from(context).inflate(R.layout.dialog_road, null);

        initView(view);
    }


    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        if (window != null) {
            window.setLayout(windowWidth, WindowManager.LayoutParams.WRAP_CONTENT);
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            window.setGravity(Gravity.CENTER);
            window.setContentView(view);
        }
    }


    private void initView(View view) {
        ImageView ivClose = view.findViewById(R.id.iv_close);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        Button btnReport = view.findViewById(R.id.btn_report);
        // Fixes the lane list at 400 pixels high, with width following its content.
        LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,400);

        recyclerView.setLayoutParams(lp);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        cdBeans = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new RoadDialogAdapter(context, roadLineStatusBean);
        // getCdnum must hold an integer string, otherwise the constructor throws
        // NumberFormatException. The report click loops over the adapter's detail list, which
        // holds at most roadNum lanes.
        setRoadNum(Integer.parseInt(roadLineStatusBean.getCdnum()));
        recyclerView.setAdapter(adapter);

        btnReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (reportCallBack != null) {
                    cdBeans.clear();
                    ArrayList<RoadLineStatusBean.CdDetailBean> cdDetail
                            = adapter.getRoadDetail();
                    //收集 isfree 为 "0" 的车道
                    for (int i = 0; i < cdDetail.size(); i++) {
                        RoadLineStatusBean.CdDetailBean cdDetailBean = cdDetail.get(i);
                        // Only lanes marked "0" are reported; their ID, isfree and lane code are
                        // copied into a CdBean.
                        if (cdDetailBean.getIsfree().equals("0")) {
                            CdBean roadBean = new CdBean(cdDetailBean.getID(), cdDetailBean.getIsfree(), cdDetailBean.getCdcode());
                            cdBeans.add(roadBean);
                        }
                    }
                    // getRoad returns null when no lane has isfree "0", and the callback receives
                    // that null.
                    reportCallBack.onClick(getRoad());
                }
                // The dialog closes on report even when no callback is registered.
                dismiss();
            }
        });


    }

    /**
     * Builds "ID" and "isfree" entries from cdBeans. For lanes with IDs 5 and 7 the map is
     * {ID="5,7", isfree="0,0"}.
     */
    public Map<String, String> getRoad() {

        if (map == null) {
            map = new HashMap<>();
        } else {
            map.clear();
        }
        StringBuilder id = new StringBuilder();
        StringBuilder isfree = new StringBuilder();


        if (cdBeans.equals("") || cdBeans == null) {
            return null;
        } else {
            for (int i = 0; i < cdBeans.size(); i++) {
                CdBean cdBean = cdBeans.get(i);
                id.append(cdBean.getID());
                id.append(",");
                isfree.append(cdBean.getIsfree());
                isfree.append(",");
            }


        }
        String idstr = id.toString();
        String isfreestr = isfree.toString();


        if (TextUtils.isEmpty(idstr)) {
            return null;
        } else {
            // Strips the trailing comma from both strings; the empty case has already returned
            // null.
            idstr = idstr.substring(0, idstr.length() - 1);
            isfreestr = isfreestr.substring(0, isfreestr.length() - 1);

            map.put("ID", idstr);
            map.put("isfree", isfreestr);
            return map;
        }

    }


    public int getRoadNum() {
        return roadNum;
    }

    /**
     * The new adapter replaces the old one. setRoadNum runs before setAdapter so the adapter has
     * its lane count before it is attached; a non-integer getCdnum throws here as in the
     * constructor.
     */
    public void setRoadLineStatusBean(RoadLineStatusBean roadLineStatusBean) {
        this.roadLineStatusBean = roadLineStatusBean;
        adapter = new RoadDialogAdapter(context, roadLineStatusBean);
        setRoadNum(Integer.parseInt(roadLineStatusBean.getCdnum()));
        ((RecyclerView) view.findViewById(R.id.recyclerView)).setAdapter(adapter);
    }

    /**
     * Must run only after adapter is assigned, because it forwards the count to the adapter.
     */
    public void setRoadNum(int roadNum) {
        this.roadNum = roadNum;
        adapter.setRoadNum(roadNum);
    }

    public void setReportCallBack(ReportCallBack reportCallBack) {
        this.reportCallBack = reportCallBack;
    }

    public interface ReportCallBack {

        void onClick(Map roadstr);

    }

}
