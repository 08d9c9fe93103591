/*
 * Stacks six fee sections vertically and coordinates them as one price form. init adds the
 * children in a fixed order that matches the indices 0 to 5 used throughout. createView loads a
 * section's PriceBean and shows or hides it, setMoney routes totals by type code to the same
 * indices, and getType1 gathers PricePostBean entries from the visible sections into one JSON
 * string. getIds and getCheckNum combine the sections' grid adapters into comma-separated ID and
 * check strings, and getCheckNum calls getIds so both read the same current adapter state.
 */
package com.belrero.jiangxirescuejava.widget.Price;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlenix.utils.LogUtil;
import com.google.gson.Gson;
import com.belrero.jiangxirescuejava.bean.PriceBean;
import com.belrero.jiangxirescuejava.bean.PricePostBean;
import com.belrero.jiangxirescuejava.bean.PriceResultBean;
import com.belrero.jiangxirescuejava.bean.VehiclesBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class PriceView extends LinearLayout {
    Context content;

    /**
     * Exposes the index-0 section so callers can reach its methods directly.
     */
    public RectangleNewView getRectangleView() {
        return rectangleView;
    }

    private CraneNewView craneView;
    private EmptyView emptyView;
    private HireView hireView;
    private RepairNewView repairView;
    private RectangleNewView rectangleView;
    private TruckageView truckageView;
    /**
     * Set only by setVehiclesList1; the other setters pass their lists straight to a section
     * without storing them here.
     */
    private List<VehiclesBean> vehiclesList;

    public PriceView(@NonNull Context context) {
        this(context, null);
    }

    public PriceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PriceView(@NonNull Context context, @Nullable AttributeSet attrs,
                     int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.content = context;
        setOrientation(VERTICAL);
        init();
    }

    private void init() {
        vehiclesList = new ArrayList<>();
        rectangleView = new RectangleNewView(content);
        repairView = new RepairNewView(content);
        craneView = new CraneNewView(content);
        truckageView = new TruckageView(content);
        hireView = new HireView(content);
        emptyView = new EmptyView(content);
        // The explicit indices keep the child order equal to the index used by createView, isShow
        // and setMoney.
        addView(rectangleView, 0);
        addView(repairView, 1);
        addView(craneView, 2);
        addView(truckageView, 3);
        addView(hireView, 4);
        addView(emptyView, 5);
    }

    /**
     * Each call empties the section's vehicle grid by passing a new empty list, then applies
     * visibility. Index 6 only logs the bean as JSON, and since isShow has no case 6, no
     * visibility changes; any other index outside 0 to 6 does nothing.
     */
    public void createView(PriceBean priceBean, boolean isHide, int index) {
        switch (index) {
            case 0:
                rectangleView.setData(priceBean, new ArrayList());
                break;
            case 1:
                repairView.setData(priceBean, new ArrayList());
                break;
            case 2:
                craneView.setData(priceBean, new ArrayList());
                break;
            case 3:
                truckageView.setData(priceBean, new ArrayList());
                break;
            case 4:
                hireView.setData(priceBean, new ArrayList());
                break;
            case 5:
                emptyView.setData(priceBean, new ArrayList());
                break;
            case 6:
                LogUtil.e("gson:" + new Gson().toJson(priceBean));
                break;
        }
        isShow(isHide, index);
    }

    /**
     * Hiding and showing both go through the section's clear step, so either path discards that
     * section's typed or picked input.
     */
    public void isShow(boolean isHide, int index) {
        switch (index) {
            case 0:
                if (isHide) {
                    rectangleView.hide();
                } else {
                    rectangleView.show();
                }
                break;
            case 1:
                if (isHide) {
                    repairView.hide();
                } else {
                    repairView.show();
                }
                break;
            case 2:
                if (isHide) {
                    craneView.hide();
                } else {
                    craneView.show();
                }
                break;
            case 3:
                if (isHide) {
                    truckageView.hide();
                } else {
                    truckageView.show();
                }
                break;
            case 4:
                if (isHide) {
                    hireView.hide();
                } else {
                    hireView.show();
                }
                break;
            case 5:
                if (isHide) {
                    emptyView.hide();
                } else {
                    emptyView.show();
                }
                break;
        }
    }


    /**
     * Each result's items are summed with getPrice and written to the section whose code matches;
     * for example, type "6" goes to index 3, the truckage section. Types outside the six listed
     * codes leave selectId at -1 and are skipped.
     */
    public void setMoney(List<PriceResultBean> priceResultBeans) {
        for (int i = 0; i < priceResultBeans.size(); i++) {
            PriceResultBean priceResultBean = priceResultBeans.get(i);
            String type = priceResultBean.getType();
            String price = getPrice(priceResultBean.getItems());
            int selectId = -1;
            switch (type) {
                case "1":
                    selectId = 0;
                    break;
                case "2":
                    selectId = 1;
                    break;
                case "3":
                    selectId = 2;
                    break;
                case "6":
                    selectId = 3;
                    break;
                case "7":
                    selectId = 4;
                    break;
                case "8":
                    selectId = 5;
                    break;
            }
            switch (selectId) {
                case 0:
                    rectangleView.setTotal(price);
                    break;
                case 1:
                    repairView.setTotal(price);
                    break;
                case 2:
                    craneView.setTotal(price);
                    break;
                case 3:
                    truckageView.setTotal(price);
                    break;
                case 4:
                    hireView.setTotal(price);
                    break;
                case 5:
                    emptyView.setTotal(price);
                    break;
            }
        }


    }

    /**
     * Adds the item prices with BigDecimal, rounding half-up to two places after each addition.
     * Example: "12.5" then "3.456" gives 12.50, then 15.956, rounded to 15.96. An empty list
     * returns "0" with no scale, and a non-numeric price makes BigDecimal throw.
     */
    private String getPrice(List<PriceResultBean.PriceItemsResultBean> priceItems) {
        List<String> mlist = new ArrayList<>();
        for (PriceResultBean.PriceItemsResultBean resultBean : priceItems) {
            mlist.add(resultBean.getPrice());
        }
        String resullt = "0";
        if (mlist.size() != 0) {
            for (int i = 0; i < mlist.size(); i++) {
                String newprc = mlist.get(i);
                resullt = (new BigDecimal(resullt)).add(new BigDecimal(newprc)).
                        setScale(2, BigDecimal.ROUND_HALF_UP).toString();
            }
        }
        return resullt;
    }

    public String getType1() {
        List<PricePostBean> mlist = new ArrayList<>();
        PricePostBean rectangle = null, repair = null, crane = null, towTruck = null, hire = null, empty = null;
        // getMoney runs for every visible section before any result is used, so each incomplete
        // visible section shows its own toast.
        if (rectangleView.getVisibility() == VISIBLE) {
            rectangle = rectangleView.getMoney();
        }
        if (repairView.getVisibility() == VISIBLE) {
            repair = repairView.getMoney();
        }
        if (craneView.getVisibility() == VISIBLE) {
            crane = craneView.getMoney();
        }
        if (truckageView.getVisibility() == VISIBLE) {
            towTruck = truckageView.getMoney();
        }
        if (hireView.getVisibility() == VISIBLE) {
            hire = hireView.getMoney();
        }
        if (emptyView.getVisibility() == VISIBLE) {
            empty = emptyView.getMoney();
        }
        // Hidden sections and those that returned null are left out, and the entries keep the
        // child order 0 to 5.
        if (rectangle != null) {
            mlist.add(rectangle);
        }
        if (repair != null) {
            mlist.add(repair);
        }
        if (crane != null) {
            mlist.add(crane);
        }
        if (towTruck != null) {
            mlist.add(towTruck);
        }
        if (hire != null) {
            mlist.add(hire);
        }
        if (empty != null) {
            mlist.add(empty);
        }
        // Returns an empty string, not "[]", when no section produced an entry.
        if (mlist.size() != 0) {
            return new Gson().toJson(mlist);
        } else {
            return "";
        }
    }

    public List<VehiclesBean> getVehiclesList() {
        return vehiclesList;
    }

    /**
     * Keeps the reference passed in, so getVehiclesList later returns that same list object.
     */
    public void setVehiclesList1(List<VehiclesBean> baselist) {
        this.vehiclesList = baselist;
        rectangleView.setVehiclesList(baselist);
    }

    public void setVehiclesList2(List<VehiclesBean> baselist) {
        repairView.setVehiclesList(baselist);
    }

    public void setVehiclesList3(List<VehiclesBean> baselist) {
        craneView.setVehiclesList(baselist);
    }

    public void setVehiclesList4(List<VehiclesBean> baselist) {
        truckageView.setVehiclesList(baselist);
    }

    public void setVehiclesList5(List<VehiclesBean> baselist) {
        hireView.setVehiclesList(baselist);
    }

    public void setVehiclesList6(List<VehiclesBean> baselist) {
        emptyView.setVehiclesList(baselist);
    }

    /**
     * Joins every section's ID string, then drops an ID only when it equals the one just before
     * it. Example: "3,5" and "5,7" join to "3,5,5,7," and reduce to "3,5,7", while "3,5" and "7,3"
     * keep both 3s because they are not adjacent.
     */
    public String getIds() {
        StringBuilder mbuilder = new StringBuilder();
        StringBuilder s = new StringBuilder();
        String rectangleIDs = rectangleView.getIDs();
        String repairIDs = repairView.getIDs();
        String craneIDs = craneView.getIDs();
        String truckageIDs = truckageView.getIDs();
        String hireIDs = hireView.getIDs();
        String emptyIDs = emptyView.getIDs();
        // preNum stays empty, so append uses it only to skip sections whose ID string is empty; it
        // is also the result when every section is empty.
        String preNum = "";
        append(preNum, rectangleIDs, mbuilder);
        append(preNum, repairIDs, mbuilder);
        append(preNum, craneIDs, mbuilder);
        append(preNum, truckageIDs, mbuilder);
        append(preNum, hireIDs, mbuilder);
        append(preNum, emptyIDs, mbuilder);
        String allids = mbuilder.toString();
        if (!TextUtils.isEmpty(allids)) {
            String[] split = allids.split(",");
            String s2 = "";
            for (String s1 : split) {
                if (!s2.equals(s1)) {
                    s.append(s1);
                    s.append(",");
                    s2 = s1;
                }
            }
            allids = s.toString();
            // Strips the trailing comma left by the loop above.
            return allids.substring(0, allids.length() - 1);
        }
        return preNum;
    }

    /**
     * For each ID from getIds, concatenates the six sections' check values for that ID and ends
     * the group with a comma, then removes the final comma. For example, IDs "3,7" give the group
     * for 3 and the group for 7 joined by one comma. Returns "" when there are no IDs.
     */
    public String getCheckNum() {
        StringBuilder builder = new StringBuilder();
        String allids = getIds();
        if (!TextUtils.isEmpty(allids)) {
            String[] split = allids.split(",");
            for (String s : split) {
                String rectangle = rectangleView.getCheckNums(s);
                String repair = repairView.getCheckNums(s);
                String crane = craneView.getCheckNums(s);
                String tow = truckageView.getCheckNums(s);
                String hire = hireView.getCheckNums(s);
                String empty = emptyView.getCheckNums(s);
                builder.append(rectangle);
                builder.append(repair);
                builder.append(crane);
                builder.append(tow);
                builder.append(hire);
                builder.append(empty);
                builder.append(",");
            }
            String number = builder.toString();
            if (TextUtils.isEmpty(number)) {
                return "";
            } else {
                number = number.substring(0, number.length() - 1);
                return number;
            }
        }
        return "";
    }

    /**
     * "".contains(last) is true only when last is empty, so with an empty pre an empty section
     * adds nothing, while any non-empty string is appended followed by a comma.
     */
    private void append(String pre, String last, StringBuilder builder) {
        if (!pre.contains(last)) {
            builder.append(last);
            builder.append(",");
        }
    }
}
