/*
 * Draws a road's lanes side by side and lets the user toggle each lane between free and occupied.
 * The constructor takes the lane details from a RoadLineStatusBean, and setRoadNum copies the
 * first lanes into an editable list, which is the only data the adapter shows. The lane count
 * cdnum is parsed when a holder is created and is then read by onBindViewHolder to mark the last
 * lanes as ramp or emergency lanes. Taps change isfree on the copied beans, and getRoadDetail
 * hands that same list back to the caller.
 */
package com.belrero.jiangxirescuejava.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlenix.view.widget.Toasty;
import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.bean.RoadBean;
import com.belrero.jiangxirescuejava.bean.RoadLineStatusBean;
import com.belrero.jiangxirescuejava.bean.RoadLineStatusBean.CdDetailBean;

import java.util.ArrayList;
import java.util.List;

public class RoadDialogAdapter extends RecyclerView.Adapter<RoadDialogAdapter.RoadHolder> {
    Context context;
    RoadBean roadBean;
    /**
     * Lane count parsed in RoadHolder's constructor; it is only set once a holder exists, and it
     * may differ from the number of rows shown.
     */
    int cdnum;
    /**
     * Editable copies of the lane details; the rows, the click toggles and getRoadDetail all share
     * this one list.
     */
    ArrayList<CdDetailBean> arrayList;

    String roadCode;

    List<CdDetailBean> cdDetailBeans;
    RoadLineStatusBean roadLineStatusBean;

    public RoadDialogAdapter(Context context, RoadLineStatusBean roadLineStatusBean) {
        this.context = context;
        this.roadBean = roadBean;
        this.roadLineStatusBean = roadLineStatusBean;
        this.cdDetailBeans = roadLineStatusBean.getCd_detail();
        arrayList = new ArrayList<>();
    }

    /**
     * Must be called before any rows appear, since arrayList starts empty. Each call clears and
     * rebuilds the list, so earlier toggles are dropped.
     */
    public void setRoadNum(int num) {
        arrayList.clear();
        //实际道路数目与获取道路详细信息不符时
        if (num != cdDetailBeans.size()) {
            // Only a warning; when num is larger than the detail list, only the available
            // entries are copied.
            Toasty.warning(context, "获取道路信息数据异常").show();
        }
        // Copies at most as many lanes as the details hold: num 6 with 4 details gives 4 rows.
        // Each lane gets a new bean, so toggling does not change the beans in roadLineStatusBean.
        for (int i = 0; i < Math.min(num, cdDetailBeans.size()); i++) {
            CdDetailBean cdDetailBean = new CdDetailBean();
            cdDetailBean.setCdcode(cdDetailBeans.get(i).getCdcode());
            cdDetailBean.setID(cdDetailBeans.get(i).getID());
            cdDetailBean.setIsfree(cdDetailBeans.get(i).getIsfree());
            arrayList.add(cdDetailBean);
        }
        notifyDataSetChanged();
    }

    @Override
    public RoadHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent the attach flag has no effect, so RoadHolder sets the cell's size
        // itself.
        return new RoadHolder(LayoutInflater.from(context).inflate(R.layout.item_road, null, true));
    }

    @Override
    public void onBindViewHolder(RoadHolder roadHolder, int position) {
        // Only the first lane shows view1.
        if (position != 0) {
            roadHolder.view1.setVisibility(View.GONE);
        } else {
            roadHolder.view1.setVisibility(View.VISIBLE);
        }
        // A recycled cell starts from item_road's white lane with no label.
        roadHolder.view3.setVisibility(View.GONE);
        // A recycled cell that was the last lane gets its white background back here.
        if (position != cdnum - 1) {
            roadHolder.view2.setBackgroundResource(R.color.white);
        }
        // The last lane is gray. With both flags "1" it reads 匝道 and the lane before it reads
        // 应急车道; with only one flag set, the last lane alone carries that label.
        if (position == cdnum - 1) {
            roadHolder.view2.setBackgroundColor(Color.parseColor("#A4A4A4"));
            if (roadLineStatusBean.getHaszd().equals("1") && roadLineStatusBean.getHasyjcd().equals("1")) {
                roadHolder.view3.setText("匝道");
                roadHolder.view3.setVisibility(View.VISIBLE);
            } else {
                if (roadLineStatusBean.getHaszd().equals("1")) {
                    roadHolder.view3.setText("匝道");
                    roadHolder.view3.setVisibility(View.VISIBLE);
                } else if (roadLineStatusBean.getHasyjcd().equals("1")) {
                    roadHolder.view3.setText("应急车道");
                    roadHolder.view3.setVisibility(View.VISIBLE);
                }
            }
        }
        if (position == cdnum - 2 && roadLineStatusBean.getHaszd().equals("1") && roadLineStatusBean.getHasyjcd().equals("1")) {
            roadHolder.view3.setText("应急车道");
            roadHolder.view3.setVisibility(View.VISIBLE);
        }

        // isfree "1" hides the tv_d badge, so the badge marks an occupied lane.
        CdDetailBean cdDetailBean = arrayList.get(position);
        if (arrayList.get(position).getIsfree().equals("1")) {
            roadHolder.tv_d.setVisibility(View.INVISIBLE);
        } else {
            roadHolder.tv_d.setVisibility(View.VISIBLE);
        }
        // Flips isfree on the shared bean and shows or hides the badge directly, without a rebind.
        roadHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CdDetailBean cdDetailBean1 = arrayList.get(position);
                if (arrayList.get(position).getIsfree().equals("1")) {
                    arrayList.get(position).setIsfree("0");
                    roadHolder.tv_d.setVisibility(View.VISIBLE);
                } else {
                    arrayList.get(position).setIsfree("1");
                    roadHolder.tv_d.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Returns the live list, not a copy, so it holds every toggle made so far.
     */
    public ArrayList getRoadDetail() {
        return arrayList;
    }


    /**
     * Sizes each lane cell from the lane count using integer division, with a fixed height of
     * 400px. Even counts and 3 use 480/cdnum, except 8 which uses 560/8 = 70; 5 uses 500/5 = 100;
     * other odd counts use 560/cdnum, so 7 gives 80 and 4 gives 120.
     */
    public class RoadHolder extends RecyclerView.ViewHolder {
        int width;
        TextView view1, view2, view3, tv_d;
        RelativeLayout item;

        public RoadHolder(View itemView) {
            super(itemView);
            item = itemView.findViewById(R.id.rl_item);
            view1 = itemView.findViewById(R.id.tv1);
            view2 = itemView.findViewById(R.id.tv2);
            view3 = itemView.findViewById(R.id.tv3);
            tv_d = itemView.findViewById(R.id.tv_d);

            // Writes the outer cdnum field, which onBindViewHolder reads; a non-numeric value
            // throws NumberFormatException here.
            cdnum = Integer.parseInt(roadLineStatusBean.getCdnum());
            if (cdnum % 2 == 0 || cdnum == 3) {
                if (cdnum == 8) {
                    width = 560 / cdnum;
                    item.setLayoutParams(new RelativeLayout.LayoutParams(width, 400));
                } else {
                    width = 480 / cdnum;
                    item.setLayoutParams(new RelativeLayout.LayoutParams(width, 400));
                }
            } else {
                if (cdnum == 5) {
                    width = 500 / cdnum;
                    item.setLayoutParams(new RelativeLayout.LayoutParams(width, 400));
                } else {
                    width = 560 / cdnum;
                    item.setLayoutParams(new RelativeLayout.LayoutParams(width, 400));
                }
            }
            ViewGroup.LayoutParams params = tv_d.getLayoutParams();
            // The badge and label shrink as lanes narrow: up to 4 lanes use 90px and 16sp, 5 to 6
            // use 60px and 13sp, and more use 40px and 10sp.
            if (cdnum <= 4) {
                params.width = 90;
                params.height = 90;
                tv_d.setLayoutParams(params);
                tv_d.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                view3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            } else if (cdnum <= 6) {
                params.width = 60;
                params.height = 60;
                tv_d.setLayoutParams(params);
                tv_d.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                view3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            } else {
                params.width = 40;
                params.height = 40;
                tv_d.setLayoutParams(params);
                tv_d.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                view3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            }
        }
    }


    public void setSaveListener(SaveListener saveListener) {
        this.saveListener = saveListener;
    }

    SaveListener saveListener;

    /**
     * Callback that receives a list of lane details.
     */
    public interface SaveListener {

        void onSaveLisener(ArrayList<CdDetailBean> cdDetailBeanArrayList);
    }
}
