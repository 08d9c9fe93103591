/*
 * Binds work-pool orders into item_workpool_list rows. Each row shows the rescue number, plate,
 * alarm time, location, direction, type and a status banner. A caution flag of "1" turns the time
 * red and shows a tip icon that opens a shared popup. The current user's is_xn flag chooses
 * between the accept and collaborate buttons. Row, accept and collaborate taps go to the OnClick
 * callback.
 */
package com.belrero.jiangxirescuejava.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenlenix.base.BaseArrayRecyclerAdapter;
import com.zenlenix.base.BaseRecyclerAdapter;
import com.belrero.jiangxirescuejava.JXApp;
import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.bean.WorkPoolBean;
import com.belrero.jiangxirescuejava.daloig.ConfirmOrderDialog;

import java.util.List;

public class WorkPoolListAdapter extends BaseArrayRecyclerAdapter<WorkPoolBean> {

    Context context;
    private ConfirmOrderDialog confirmDialog;

    private OnClick onClick;
    /**
     * One popup serves every row. It is created on the first tip tap and reused after that, and
     * each later tap shows it again under the tapped icon.
     */
    private PopupWindow popupWindow;

    public void setOnClick(OnClick onClick){
        this.onClick=onClick;
    }

    public interface OnClick{
        void onDispatch(WorkPoolBean data);
        void onCancelClick(WorkPoolBean data);
        /**
         * The row, accept and collaborate clicks are the calls made by onBindHolder.
         */
        void onItemClick(WorkPoolBean data);//点击全部item
        void onOrder(WorkPoolBean data);//接单
        void onXieZuo(WorkPoolBean data);//协作
    }

    public WorkPoolListAdapter(Context context, List<WorkPoolBean> datas) {
        super(datas);
        this.context = context;
    }

    @Override
    public int bindView(int viewtype) {
        return R.layout.item_workpool_list;
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.RecyclerHolder holder, WorkPoolBean data, int position) {
        holder.setText(R.id.tv_rescueno, data.getRescueno());
        holder.setText(R.id.tv_number, "车主车牌：" + data.getBerescuedvehicleplate());
        holder.setText(R.id.tv_time, data.getAlarmtime());
        TextView tv_time = (TextView)holder.obtainView(R.id.tv_time);
        ImageView iv_time = (ImageView)holder.obtainView(R.id.iv_time);
        // equals is called on the getter's result, so a null caution flag throws here. The status
        // check below catches its exceptions.
        if(data.getIs_caution().equals("1")){//警情超时
            tv_time.setTextColor(Color.RED);
            iv_time.setVisibility(View.VISIBLE);
            iv_time.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(popupWindow==null){
                        ImageView imageView = new ImageView(v.getContext());
                        imageView.setImageResource(R.mipmap.work_pool_tip);
                        popupWindow = new PopupWindow(imageView,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,true);
                    }
                    // The popup is anchored to the tip icon and moved 45 px to the left.
                    popupWindow.showAsDropDown(iv_time,-45,0);
                }
            });
        }else{
            // Holders are recycled, so this branch resets the red text and hides the icon. Without
            // it, a reused row would keep the look of an earlier timed-out order.
            tv_time.setTextColor(context.getResources().getColor(R.color.darkgray));
            iv_time.setVisibility(View.GONE);
        }
        holder.setText(R.id.tv_location, "救援位置：" + data.getAddress());
        holder.setText(R.id.tv_direction, "行车方向：" + data.getDirection());
        holder.setText(R.id.tv_type, "工单类型：" + data.getType());
        // These defaults, a light-gray banner and "异常状态", remain for any status other than "0" or
        // "1", and also when getStatus throws, because the catch is empty.
        int drawable = R.drawable.bg_halfroundretangle_lightgray_shape;
        String stautsStr = "异常状态";
        try {
            if (data.getStatus().equals("0")){//0为新任务，1为上锁
                drawable = R.drawable.bg_halfroundretangle_green_shape;
                stautsStr = "待接单";
            }else if (data.getStatus().equals("1")){
                drawable = R.drawable.bg_halfroundretangle_red_shape;
                stautsStr = "锁定中";
            }
        }catch (Exception e){

        }
        holder.obtainView(R.id.ll_title).setBackgroundResource(drawable);
        holder.setText(R.id.tv_status, stautsStr);
        holder.obtainView(R.id.ll_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onClick!=null){
                    onClick.onItemClick(data);
                }
            }
        });

        // When is_xn is "0" only 接单 is visible, and when it is "1" only 协作 is visible. Any other
        // value leaves both buttons as the recycled view had them.
        if (JXApp.getInstance().getUserInfo().getIs_xn().equals("0")){
            holder.obtainView(R.id.tv_jiedan).setVisibility(View.VISIBLE);
            holder.obtainView(R.id.tv_xiezuo).setVisibility(View.GONE);
        }else if (JXApp.getInstance().getUserInfo().getIs_xn().equals("1")){
            holder.obtainView(R.id.tv_jiedan).setVisibility(View.GONE);
            holder.obtainView(R.id.tv_xiezuo).setVisibility(View.VISIBLE);

        }
        holder.obtainView(R.id.ll_leader).setVisibility(View.GONE);//去除协拿的人信息


        //接单
        holder.obtainView(R.id.tv_jiedan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick.onOrder(data);
            }
        });

        //协作
        holder.obtainView(R.id.tv_xiezuo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick.onXieZuo(data);
            }
        });
    }

}
