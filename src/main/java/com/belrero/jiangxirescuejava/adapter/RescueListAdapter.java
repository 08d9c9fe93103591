/*
 * Renders rescue order cards from a list of plain Objects and binds only RescueListInfo items; a
 * row for any other type keeps its layout as inflated. Each card shows a coloured dispatch-way
 * label, the order details and a status badge derived from the status code, and a tap on the card
 * passes the order to the OnClick callback.
 */
package com.belrero.jiangxirescuejava.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.zenlenix.base.BaseArrayRecyclerAdapter;
import com.zenlenix.base.BaseRecyclerAdapter;
import com.zenlenix.dao.RescueListInfo;
import com.belrero.jiangxirescuejava.R;

import java.util.List;

/**
 * 救援列表
 */

public class RescueListAdapter extends BaseArrayRecyclerAdapter<Object> {
    Context context;
    private OnClick onClick;
    String what;

    public RescueListAdapter(Context context, List<Object> datas, String what) {
        super(datas);
        this.context = context;
        this.what = what;

    }

    @Override
    public void onBindHolder(RecyclerHolder holder, Object o, int position) {

        if (o instanceof RescueListInfo) {
            final RescueListInfo base = (RescueListInfo) o;
            holder.setText(R.id.tv_rescueno, base.getRescueno());

            TextView tv_dispatch_type = (TextView) holder.obtainView(R.id.tv_dispatch_type);
            String dispatchType = "";

            // Way codes "1", "2" and "3" set label and colour; any other value leaves the label
            // empty and keeps the view's current text colour, which on a recycled row is the
            // previous order's. A null way throws NullPointerException here, outside the try.
            if (base.getIn_way().equals("1")) {
                tv_dispatch_type.setTextColor(Color.parseColor("#3BA74E"));
                dispatchType = "人工指派";
            } else if (base.getIn_way().equals("2")) {
                tv_dispatch_type.setTextColor(Color.parseColor("#277AD9"));
                dispatchType = "自主接单";
            } else if (base.getIn_way().equals("3")) {
                tv_dispatch_type.setTextColor(Color.parseColor("#E78358"));

                dispatchType = "系统派单";
            }
            holder.setText(R.id.tv_dispatch_type, dispatchType);

            holder.setText(R.id.tv_type, "救援类型: " + base.getRescuetype());
            holder.setText(R.id.tv_time, "报警时间: " + base.getAlarmtime());
            holder.setText(R.id.tv_man, "救援人员: " + base.getDispatchmembernames());
            holder.setText(R.id.tv_need_help_person, "车主姓名: " + base.getBerescuedvehowner());
            holder.setText(R.id.tv_need_help_phone, "车主电话: " + base.getCarownphone());
            holder.setText(R.id.tv_need_help_plate, "救援车牌: " + base.getBerescuedvehicleplate());
            holder.setText(R.id.tv_address, "救援位置: " + base.getPlace());

            /*******进度处理
             * 系统派单、102010 且剩余锁定数大于0：待接单
             * 102000：异常状态
             * 102100：挂起
             * 其他102开头：进行中
             * */
            String strStatus = "异常状态";
            // The abnormal label and grey background remain whenever no branch below matches,
            // including code 102000, codes not starting with "102" and any exception.
            int resId = R.drawable.bg_halfroundretangle_lightgray_shape;
            try {
                // Example: way "3", code "102010" and lock_surplus "2" give pending. With
                // lock_surplus "0", the else branch marks it in progress; a non-numeric
                // lock_surplus throws, and the catch leaves it abnormal.
                if (base.getIn_way().equals("3") && base.getStatuscode().equals("102010") && Integer.parseInt(base.getLock_surplus()) > 0) {
                    strStatus = "待接单";
                    resId = R.drawable.bg_halfroundretangle_green_shape;
                } else {
                    if (!base.getStatuscode().equals("102000")) {
                        if (base.getStatuscode().equals("102100")) {
                            strStatus = "挂起";
                            resId = R.drawable.bg_halfroundretangle_brown_shape;
                        } else if (base.getStatuscode().substring(0, 3).equals("102")) {
                            strStatus = "进行中";
                            resId = R.drawable.bg_halfroundretangle_blue_shape;
                        }

                    }
                }

            } catch (Exception e) {

            }
            holder.obtainView(R.id.ll_title).setBackgroundResource(resId);

            holder.setText(R.id.tv_status, strStatus);
            holder.obtainView(R.id.ll_root).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // setOnClick must be called before a card is tapped, or this throws
                    // NullPointerException.
                    onClick.onClick(base);
                }
            });
        }


    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_rescuelist;
    }

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    /**
     * The callback receives the order as a plain Object, which is the RescueListInfo bound to the
     * card.
     */
    public interface OnClick {
        public void onClick(Object bean);
    }
}
