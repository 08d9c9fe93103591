/*
 * Shows a row of tabs, one per rescue progress node, and an input panel for the current node:
 * estimate time, start miles, congestion, paid or free, free text and a photo grid. Node configs
 * come from a local greenDAO session. The caller must call setDaoSession first, which loads the
 * non-global nodes into allConfig and rebuilds the tabs. Then setCurrentStatus picks a node,
 * colours the tabs and resets the panel from that node's config through initialization. Afterwards
 * the caller reads the inputs through getters, checks them with doNext and joins the photos with
 * getPhotoBase64 or getPhotosPath.
 */
package com.belrero.jiangxirescuejava.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlenix.dao.RescueConfigureInfo;
import com.zenlenix.dao.gen.DaoSession;
import com.zenlenix.dao.gen.RescueConfigureInfoDao;
import com.zenlenix.utils.BitmapUtils;
import com.zenlenix.utils.FileUtils;
import com.zenlenix.view.widget.Toasty;
import com.belrero.jiangxirescuejava.JXApp;
import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.adapter.RescueStatuAdapter;
import com.belrero.jiangxirescuejava.adapter.decoration.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class RescueStatusView extends FrameLayout {
    LinearLayout ll_top_name, ll_processreport_odometer_reading, ll_processreport_mileage, ll_drive, ll_trafficjam,
                 ll_quZheng;
    EditText tv_processreport_odometer_reading, tv_processreport_mileage, et_content;
    CheckBox cb0, cb1, cb_trafficjam;
    TextView tv_startup, tv_phototips, tv_onway, tv_arrive, tv_enclosed, tv_begin, tv_end, tv_back, tv_quZheng;
    /**
     * Tabs in display order. It first holds the seven layout tabs, and after setDaoSession index i
     * matches allConfig index i, which setCurrentStatus relies on when colouring by position.
     */
    List<TextView> viewList;
    /**
     * Index into allConfig of the node picked by setCurrentStatus. It keeps its old value when the
     * requested code is not in allConfig.
     */
    int code = 0;
    /**
     * Tag of the highlighted tab, or empty when none is highlighted. initialization compares it
     * against 102050.
     */
    String currentCode = "";
    RescueStatuAdapter adapter;
    RecyclerView rv_pjotos;
    private GridSpacingItemDecoration decoration;
    DaoSession daoSession;
    Context context;
    List<RescueConfigureInfo> allConfig;
    RescueConfigureInfo info;
    /**
     * The same list object is handed to the adapter in findView, so photo counts here match what
     * the grid shows until setPhotos swaps both.
     */
    List<String> photos;
    /**
     * Set to "1" by a click on cb0 and to "0" by a click on cb1. getEmptyStatus resets it to empty
     * when both boxes are unchecked.
     */
    String isPaid = "";
    private OnViewDismissListener listener;
    private RescueConfigureInfo configureInfo;
    ImageView iv_quZheng;
    public RescueStatusView(@NonNull Context context) {
        this(context, null);
    }

    public RescueStatusView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RescueStatusView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Four columns to match the GridLayoutManager span count of 4 used for the photo grid in
        // findView.
        decoration = new GridSpacingItemDecoration(4, 10, false);
        allConfig = new ArrayList<>();
        initView();
    }

    private void initView() {
        // Both lists must exist before findView runs, because findView adds the layout tabs to
        // viewList and passes photos to the adapter.
        viewList = new ArrayList<>();
        photos = new ArrayList<>();
        removeAllViews();
        View view = View.inflate(context, R.layout.item_rescue_view, null);
        findView(view);
        addView(view);
    }

    public void setDaoSession(DaoSession daoSession, Context context) {
        this.daoSession = daoSession;
        try {
            // Loads every non-global node (isglobal "0") except the one whose trackcode equals the
            // app's first config, in ascending Sort order.
            allConfig.addAll(daoSession.getRescueConfigureInfoDao().queryBuilder().where(
                    RescueConfigureInfoDao.Properties.Trackcode.notEq(JXApp.getInstance()
                                                                                          .getFirstConfig()
                                                                                          .getTrackcode()),
                    RescueConfigureInfoDao.Properties.Isglobal.eq("0")
            ).orderAsc(RescueConfigureInfoDao.Properties.Sort).list());
            // Drops the layout tabs and builds one generated tab per loaded node, so tab positions
            // line up with allConfig.
            viewList.clear();
            ll_top_name.removeAllViews();
            // With no nodes the header stays empty and viewList stays empty.
            if (allConfig.isEmpty()) {
                return;
            }
            for (int i = 0; i < allConfig.size(); i++) {
                RescueConfigureInfo info = allConfig.get(i);
                TextView view = newView();
                view.setText(info.getTrackname());
                // The trackcode kept as a tag is read back by setCurrentStatus to fill
                // currentCode.
                view.setTag(info.getTrackcode());
                ll_top_name.addView(view);
                viewList.add(view);
            }
        } catch (Exception e) {
            // Any exception from the query or from building the tabs ends here with a warning
            // toast, and whatever tabs were already added stay in place.
            e.printStackTrace();
            Toasty.warning(context, "救援进度获取异常").show();
        }
    }

    /**
     * Needs daoSession from setDaoSession. When no non-global row has this trackCode, the view is
     * hidden (GONE) and the listener gets GONE. Otherwise the listener gets VISIBLE and the view
     * stays INVISIBLE until the tab loop sets it.
     */
    public void setCurrentStatus(String trackCode) {
        currentCode = "";

        List<RescueConfigureInfo> list = daoSession.getRescueConfigureInfoDao().queryBuilder().where(
                RescueConfigureInfoDao.Properties.Trackcode.eq(trackCode),
                RescueConfigureInfoDao.Properties.Isglobal.eq("0")
        ).orderAsc(RescueConfigureInfoDao.Properties.Sort).list();
        if (list.size() == 0) {
            setVisibility(GONE);
            if (listener != null) {
                listener.onDismiss(GONE, trackCode);
            }
            return;
        } else {
            setVisibility(INVISIBLE);
            if (listener != null) {
                listener.onDismiss(VISIBLE, trackCode);
            }
        }
        // For example, with allConfig codes [A, B, C] and trackCode B, code becomes 1. Tab 0 then
        // gets a grey background, tab 1 a white background with blue text, and tab 2 a blue
        // background, marking steps as done, current and pending.
        for (int i = 0; i < allConfig.size(); i++) {
            if (trackCode.equals(allConfig.get(i).getTrackcode())) {
                code = i;
                configureInfo = allConfig.get(i);
                break;
            }
        }
        for (int i = 0; i < viewList.size(); i++) {
            TextView view = viewList.get(i);
            if (i == code) {
                view.setTextColor(Color.parseColor("#0378DD"));
                view.setBackgroundColor(Color.WHITE);
                // Only the current tab sets currentCode, which was cleared at the top of the
                // method.
                currentCode = (String) view.getTag();
            } else if (i < code) {
                view.setTextColor(Color.WHITE);
                view.setBackgroundColor(Color.parseColor("#BFBFBF"));
            } else {
                view.setTextColor(Color.WHITE);
                view.setBackgroundColor(Color.parseColor("#0378DD"));
            }
            if (code > viewList.size()) {
                setVisibility(GONE);
                currentCode = "";
            } else {
                setVisibility(VISIBLE);
            }
        }
        // info comes from this method's own query (the row with the lowest Sort for trackCode),
        // not from allConfig. Every need* check and the photo count read it.
        info = list.get(0);
        initialization(info);
    }

    public RescueConfigureInfo getConfigureInfo() {
        return configureInfo;
    }

    public String getCurrentCode() {
        return currentCode;
    }

    /**
     * Shows or hides each input block from the flags of info, and shows the evidence row only for
     * code 102050. That check depends on currentCode being set by setCurrentStatus beforehand. It
     * then clears the inputs and sets the number of photo slots.
     */
    private void initialization(RescueConfigureInfo info) {
        ll_processreport_odometer_reading.setVisibility(needeStimateTime() ? VISIBLE : GONE);
        ll_processreport_mileage.setVisibility(needStartMiles() ? VISIBLE : GONE);
        ll_trafficjam.setVisibility(needCongestion() ? VISIBLE : GONE);
        ll_drive.setVisibility(needEmpty() ? VISIBLE : GONE);
        if (getCurrentCode().equals("102050")) {
            ll_quZheng.setVisibility(VISIBLE);
        } else {
            ll_quZheng.setVisibility(GONE);
        }
        String noderemark = info.getNoderemark();
        tv_phototips.setText("*注: " + noderemark);
        tv_phototips.setVisibility(TextUtils.isEmpty(noderemark) ? GONE : VISIBLE);
        tv_processreport_odometer_reading.setText("");
        et_content.setText("");
        // Unchecking the congestion box can fire its listener and set the slot count to 0. The
        // block below runs afterwards, so its count is the one that stays.
        cb_trafficjam.setChecked(false);
        cb0.setChecked(false);
        cb1.setChecked(false);

        try {
            // Prefixing "" turns a null flag into "null", which is not "1". A photocount that
            // cannot be parsed falls back to 0 slots. For example, needphoto "1" with photocount
            // "3" gives three slots.
            if (("" + info.getNeedphoto()).equals("1")) {
                adapter.setNeedPhotoNum(Integer.parseInt("" + info.getPhotocount()));
            } else {
                adapter.setNeedPhotoNum(0);
            }
        } catch (Exception e) {
            adapter.setNeedPhotoNum(0);
        }
        // Clears the list shared with the adapter, so the grid starts empty for the new node.
        photos.clear();
        adapter.notifyDataSetChanged();
    }

    /**
     * 是否可以下一步
     */
    public boolean doNext() {
        try {
            if (needCongestion() && isCongestion()) {
                int photocount = Integer.parseInt("" + info.getPhotocount());
                if (photos.size() >= photocount) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return hasPhotos();
            }
        } catch (Exception e) {
            return hasPhotos();
        }
    }

    /**
     * Each need* flag is false until setCurrentStatus has set info, and is true only when the flag
     * string is exactly "1".
     */
    public boolean needStartMiles() {
        if (info == null) {
            return false;
        }
        return "1".equals(info.getNeedstartmiles()) ? true : false;
    }

    public boolean needeStimateTime() {
        if (info == null) {
            return false;
        }
        return "1".equals(info.getNeedestimatetime()) ? true : false;
    }

    public boolean needCongestion() {
        if (info == null) {
            return false;
        }
        return "1".equals(info.getNeedcongestion()) ? true : false;
    }

    public boolean needEmpty() {
        if (info == null) {
            return false;
        }
        return "1".equals(info.getNeedempty()) ? true : false;
    }

    public boolean needPhoto() {
        if (info == null) {
            return false;
        }
        return "1".equals(info.getNeedphoto()) ? true : false;
    }

    /**
     * Returns true when no photo is needed or when photocount cannot be parsed. Otherwise it
     * compares the photo count with photocount; for example, photocount "3" with three photos
     * returns true and with two returns false.
     */
    public boolean hasPhotos() {
        if (!needPhoto()) {
            return true;
        } else {
            try {
                if (("" + info.getNeedphoto()).equals("1")) {
                    int photocount = Integer.parseInt("" + info.getPhotocount());
                    if (photos.size() >= photocount) {
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    return true;
                }
            } catch (Exception e) {
                return true;
            }
        }
    }

    public String getStimateTime() {
        // Trimmed text of the field in the block that needeStimateTime shows or hides.
        return tv_processreport_odometer_reading.getText().toString().trim();
    }

    public String getStartMiles() {
        return tv_processreport_mileage.getText().toString().trim();
    }

    public boolean isCongestion() {
        return cb_trafficjam.isChecked();
    }

    public boolean isPaid() {
        return cb0.isChecked();
    }

    public boolean isFree() {
        return cb1.isChecked();
    }

    public String getEmptyStatus() {
        // A tap on a checked box clears it and leaves both unchecked, so the stale "1" or "0" from
        // the last click is replaced by empty here.
        if (!isPaid() && !isFree()) {
            isPaid = "";
        }
        return isPaid;
    }

    public String getContent() {
        String content = et_content.getText().toString().trim();
        // The text is already trimmed, so this always returns the trimmed input, which may be
        // empty.
        content = TextUtils.isEmpty(content) ? "" : content;
        return content;
    }

    /**
     * Returns empty when info is unset or fillText is true. When fillText is false, the remark
     * contains "填写文字" and the text field is empty, it returns the prompt string. Otherwise it
     * returns the node remark.
     */
    public String getNoderemark(boolean fillText) {
        if (info == null) {
            return "";
        }
        if (("" + info.getNoderemark()).contains("填写文字") && TextUtils.isEmpty(et_content.getText().toString().trim()) && !fillText) {
            return "请填写完整页面所有内容";
        }
        return fillText ? "" : info.getNoderemark();
    }

    /**
     * Looks up the global row (isglobal "1") with the lowest Sort for this code. get(0) throws
     * when there is no such row, so callers need one to exist.
     */
    public RescueConfigureInfo getSpecialNode(String trackCode) {
        return daoSession.getRescueConfigureInfoDao().queryBuilder().where(
                RescueConfigureInfoDao.Properties.Trackcode.eq(trackCode),
                RescueConfigureInfoDao.Properties.Isglobal.eq("1")
        ).orderAsc(RescueConfigureInfoDao.Properties.Sort).limit(1).list().get(0);
    }

    public List<RescueConfigureInfo> getSpecialNode() {
        // All global rows, ordered by Sort, with no filter on trackcode.
        return daoSession.getRescueConfigureInfoDao().queryBuilder().where(
                RescueConfigureInfoDao.Properties.Isglobal.eq("1")
        ).orderAsc(RescueConfigureInfoDao.Properties.Sort).list();
    }

    /**
     * 获取最后一个节点
     */
    public String getFinishCode() {
        if (allConfig == null || allConfig.size() == 0) {
            return "";
        } else {
            // Adding "" makes a null trackcode come back as "null".
            return allConfig.get(allConfig.size() - 1).getTrackcode() + "";
        }
    }

    /**
     * Returns null when no nodes are loaded. Otherwise it reads the second-to-last node, so at
     * least two nodes must be loaded.
     */
    public RescueConfigureInfo getBeforeFinshCode() {
        if (allConfig == null || allConfig.size() == 0) {
            return null;
        } else {
            return allConfig.get(allConfig.size() - 2);
        }
    }

    /**
     * Trackcodes of the loaded nodes in Sort order, followed by three fixed codes that are always
     * appended.
     */
    public List<String> getRescueConfigureCode(){
        List<String> codeList = new ArrayList<>();
        for (RescueConfigureInfo info:allConfig){
            codeList.add(info.getTrackcode()+"");
        }
        codeList.add("102090");
        codeList.add("102100");
        codeList.add("102110");
        return codeList;
    }

    /**
     * Scans from the end, so the last matching entry wins. An unknown code yields the first node's
     * code, and a match yields the code after it; for example, [A, B, C] with B gives C. allConfig
     * must not be empty, and the code must not be the last one.
     */
    public String getNextCode(String code){
        List<String> codeList = new ArrayList<>();
        for (RescueConfigureInfo info:allConfig){
            codeList.add(info.getTrackcode()+"");
        }
        int position = -1;
        for (int i = codeList.size()-1 ; i >= 0; i--) {
            if (code.equals(codeList.get(i))){
                position =i;
                break;
            }
        }
        if (position == -1){
            return codeList.get(0);
        }else {
            return codeList.get(position+1);
        }
    }

    public String getPhotoBase64(Activity context) {
        try {
            StringBuffer buffer = new StringBuffer();
            // Each photo string is parsed as a Uri, decoded to a bitmap and Base64 encoded.
            // Entries that fail are skipped, so the result can hold fewer items than photos.
            for (String path : photos) {
                try {
                    buffer.append(BitmapUtils.bitmapToBase64(BitmapUtils.getBitmapFormUri(context, Uri.parse(path))));
                    buffer.append(",");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            String base64 = buffer.toString();
            // Cuts the trailing comma. With nothing appended, substring(0, -1) throws and the
            // outer catch returns an empty string.
            return base64.substring(0, base64.length() - 1);
        } catch (Exception e) {
            return "";
        }
    }

    public String getPhotosPath(Activity context) {
        try {
            StringBuffer buffer = new StringBuffer();
            for (String path : photos) {
                try {
                    Uri uri = Uri.parse(path);
                    // Uses the file system path when FileUtils can resolve one, and the raw Uri
                    // string otherwise. Items are comma-joined the same way as in getPhotoBase64.
                    String realPath = FileUtils.getRealFilePath(context, uri);
                    if (TextUtils.isEmpty(realPath)) {
                        buffer.append(uri.toString());
                    } else {
                        buffer.append(realPath);
                    }
                    buffer.append(",");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            String base64 = buffer.toString();
            return base64.substring(0, base64.length() - 1);
        } catch (Exception e) {
            return "";
        }
    }

    private TextView newView() {
        TextView view = new TextView(context);
        // Zero width with weight 1 shares the row equally among the tabs. The 2px left margin
        // leaves a gap between neighbours.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        params.setMargins(2, 0, 0, 0);
        view.setLayoutParams(params);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.parseColor("#BFBFBF"));
        view.setTextSize(18);
        return view;
    }

    public void setPhotos(List<String> photos) {
        // Replaces the shared list for both this view and the adapter, so later counts in doNext
        // and hasPhotos read the caller's list.
        this.photos = photos;
        adapter.setPhotosList(photos);
        adapter.notifyDataSetChanged();
    }

    /**
     * Called by setCurrentStatus with GONE or VISIBLE and the requested trackCode.
     */
    public interface OnViewDismissListener {
        void onDismiss(int GoneOrVisiable, String code);
    }

    private void findView(View view) {
        ll_top_name = view.findViewById(R.id.ll_top_name);
        tv_startup = view.findViewById(R.id.tv_startup);
        tv_onway = view.findViewById(R.id.tv_onway);
        tv_arrive = view.findViewById(R.id.tv_arrive);
        tv_enclosed = view.findViewById(R.id.tv_enclosed);
        tv_begin = view.findViewById(R.id.tv_begin);
        tv_end = view.findViewById(R.id.tv_end);
        tv_back = view.findViewById(R.id.tv_back);
        // Placeholder tabs from the layout, used until setDaoSession replaces them.
        viewList.add(tv_startup);
        viewList.add(tv_onway);
        viewList.add(tv_arrive);
        viewList.add(tv_enclosed);
        viewList.add(tv_begin);
        viewList.add(tv_end);
        viewList.add(tv_back);
        ll_processreport_odometer_reading = view.findViewById(R.id.ll_processreport_odometer_reading);
        tv_processreport_odometer_reading = view.findViewById(R.id.tv_processreport_odometer_reading);
        ll_processreport_mileage = view.findViewById(R.id.ll_processreport_mileage);
        tv_processreport_mileage = view.findViewById(R.id.tv_processreport_mileage);
        ll_drive = view.findViewById(R.id.ll_drive);
        ll_quZheng = view.findViewById(R.id.ll_quZheng);
        iv_quZheng = view.findViewById(R.id.iv_quZheng);
        tv_quZheng = view.findViewById(R.id.tv_quZheng);
        cb0 = view.findViewById(R.id.cb0);
        cb1 = view.findViewById(R.id.cb1);
        et_content = view.findViewById(R.id.et_content);
        ll_trafficjam = view.findViewById(R.id.ll_trafficjam);
        cb_trafficjam = view.findViewById(R.id.cb_trafficjam);
        rv_pjotos = view.findViewById(R.id.rv_pjotos);
        tv_phototips = view.findViewById(R.id.tv_phototips);

        // The adapter gets the photos list itself, which is why initialization clears that list
        // before notifying it.
        adapter = new RescueStatuAdapter(context, photos);
        GridLayoutManager manager = new GridLayoutManager(context, 4);
        rv_pjotos.setLayoutManager(manager);
        rv_pjotos.addItemDecoration(decoration);
        rv_pjotos.setAdapter(adapter);
        // Click listeners rather than check-change listeners, so setChecked(false) in
        // initialization leaves isPaid alone. Each click unchecks the other box, which keeps the
        // two mutually exclusive.
        cb0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cb1.setChecked(false);
                isPaid = "1";
            }
        });
        cb1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cb0.setChecked(false);
                isPaid = "0";
            }
        });
        // Checking congestion sets the slot count to the node's photocount (0 if it cannot be
        // parsed), and unchecking sets it to 0. Unlike the click listeners, this one also fires on
        // programmatic setChecked.
        cb_trafficjam.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    try {
                        int photocount = Integer.parseInt("" + info.getPhotocount());
                        adapter.setNeedPhotoNum(photocount);
                    } catch (Exception e) {
                        adapter.setNeedPhotoNum(0);
                    }
                } else {
                    adapter.setNeedPhotoNum(0);
                }

            }
        });
        ll_quZheng.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * Exposes the label inside the evidence row so the caller can update its text.
     */
    public TextView getTvQuzheng() {
        return tv_quZheng;
    }

    public RescueStatuAdapter getAdapter() {
        return adapter;
    }

    public void setOnViewDismissListener(OnViewDismissListener listener) {
        this.listener = listener;
    }
}
