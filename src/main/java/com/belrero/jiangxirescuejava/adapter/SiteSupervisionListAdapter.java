/*
 * Binds ScoreListInfo records into item_rescuelist cards, each showing the rescue number, a set of
 * labelled fields and a status badge whose text and colour come from the status code. The type
 * field defaults to "0" and is changed through setType. It decides two things: the badge colour
 * for status "3", and which detail screen a tap opens. Every tap sends the record's superviseid
 * and the whole record as a Parcelable in the Intent extras. Other status codes fall to a grey
 * badge rather than failing.
 */
package com.belrero.jiangxirescuejava.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.zenlenix.base.BaseArrayRecyclerAdapter;
import com.zenlenix.base.BaseRecyclerAdapter;
import com.zenlenix.dao.ScoreListInfo;
import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.mvp.ui.activity.RatingDetailActivity;
import com.belrero.jiangxirescuejava.mvp.ui.activity.SiteSupervisionDetailsActivity;

import java.util.List;

public class SiteSupervisionListAdapter extends BaseArrayRecyclerAdapter<ScoreListInfo> {
    Context context;
    String type = "0";

    public SiteSupervisionListAdapter(Context context, List<ScoreListInfo> beans) {
        super(beans);
        this.context = context;
    }

    @Override
    public void onBindHolder(BaseRecyclerAdapter.RecyclerHolder holder, ScoreListInfo baseBean, int i) {
        holder.setText(R.id.tv_rescueno, baseBean.getRescueno());
        // Each field is prefixed with a fixed label, and string concatenation turns a null field
        // into the text "null" after that label.
        holder.setText(R.id.tv_type,"救援类型: "+ baseBean.getTypename());
        holder.setText(R.id.tv_time,"接警时间: "+ baseBean.getAccepttime());
        holder.setText(R.id.tv_man,"出勤人员: "+ baseBean.getDispatchmembernames());
        holder.setText(R.id.tv_need_help_car,"出勤车辆: "+ baseBean.getPlate());
        holder.setText(R.id.tv_address,"救援地址: "+ baseBean.getPlace());
        holder.setText(R.id.tv_need_help_phone,"车主电话: "+ baseBean.getCarownphone());
        holder.setText(R.id.tv_need_help_person,"车主姓名: "+ baseBean.getBerescuedvehowner());
        holder.setText(R.id.tv_need_help_plate,"车主车牌: "+ baseBean.getBerescuedvehicleplate());
        // statuscode must not be null, because a switch on a null String throws
        // NullPointerException before any case is tried.
        String statuscode = baseBean.getStatuscode();
        String status;
        int bgColor;

        // Code "0" gives a green badge, "1" a brown one, "3" a blue or green one depending on
        // type, and any other code, including an empty string, the grey abnormal-status badge.
        switch (statuscode){
            case "0": //新任务
                status = "新任务";
                bgColor = R.drawable.bg_halfroundretangle_green_shape;
                break;
            case "3": //已到达
                // Only the colour depends on type and the label stays the same. With type "0",
                // status "3" is blue; with any other type it is green, the same colour as a new
                // task.
                if (type.equals("0")){
                    status = "已到达";
                    bgColor = R.drawable.bg_halfroundretangle_blue_shape;
                }else {
                    status = "已到达";
                    bgColor = R.drawable.bg_halfroundretangle_green_shape;
                }
                break;
            case "1": //进行中
                status = "进行中";
                bgColor = R.drawable.bg_halfroundretangle_brown_shape;
                break;
            default: //异常
                status = "异常状态";
                bgColor = R.drawable.bg_halfroundretangle_lightgray_shape;
                break;
        }
        // Set on every bind so a recycled card never keeps the previous record's badge colour.
        holder.obtainView(R.id.ll_title).setBackgroundResource(bgColor);
        holder.setText(R.id.tv_status,status);

        holder.obtainView(R.id.ll_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent;
                // type is read when the tap happens, not at bind time. A setType call after the
                // cards are drawn therefore changes where existing cards navigate at once, while
                // their colours change only after a rebind.
                if (TextUtils.equals(type,"0")){
                    intent= new Intent(context, SiteSupervisionDetailsActivity.class);
                }else {
                    intent= new Intent(context, RatingDetailActivity.class);
                }

                Bundle bundle=new Bundle();
                // The id and the full record travel under the keys superviseid and bean, and both
                // detail screens receive the same extras.
                bundle.putString("superviseid",baseBean.getSuperviseid());
                bundle.putParcelable("bean",baseBean);
                intent.putExtras(bundle);
                // The activity is started from the constructor's context with no intent flags
                // added, so this relies on that context being an Activity.
                context.startActivity(intent);
            }
        });
    }

    /**
     * Call this before the list is bound so status "3" badges and tap targets match the chosen
     * mode.
     */
    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int bindView(int i) {
        return R.layout.item_rescuelist;
    }
}
