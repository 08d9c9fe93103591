/*
 * Lets the user pick a TeamBean from a bottom options picker opened from a text view, then confirm
 * it. setData inflates the layout and wires the views. Each tap on tv_team builds and shows a new
 * picker over the constructor's list. The picker's select callback writes the chosen team's id
 * into the view's tag and its name into the text, and stores the team in selectTeamBean. Confirm
 * passes the stored team to OnClick and dismisses, or shows a warning when nothing was picked.
 */
package com.belrero.jiangxirescuejava.daloig;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.zenlenix.view.widget.Toasty;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.bean.TeamBean;

import java.util.List;

public class TeamDialog extends Dialog {
    private Context context;
    private List<TeamBean> list;
    private OnClick onClick;
    /**
     * Stays null until the picker reports a choice; confirm uses null to detect that no team was
     * picked.
     */
    private TeamBean selectTeamBean;
    /**
     * Kept in a field so the custom layout's buttons, which are created inside the builder chain,
     * can reach the built picker.
     */
    private OptionsPickerView teamPicker;

    public TeamDialog(Context context, List<TeamBean> list) {
        super(context);
        this.context=context;
        this.list=list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Call before show; the dialog has no content until initView runs.
     */
    public void setData(){
        initView();
    }

    private void initView() {
        View inflate = LayoutInflater.from(context).inflate(R.layout.team_dialog, null, false);
        setContentView(inflate);
        Window window=getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params=window.getAttributes();
        DisplayMetrics metrics=context.getResources().getDisplayMetrics();
        int width= (int) (metrics.widthPixels*0.9);
        params.width=width;
        window.setAttributes(params);
        Button btnCancel=inflate.findViewById(R.id.btn_cancel);
        Button btnConfirm=inflate.findViewById(R.id.btn_confirm);
        TextView tv_team=inflate.findViewById(R.id.tv_team);


        // A new picker is built on every tap, so it always reflects the current contents of list.
        tv_team.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTeamPop(tv_team,list);
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a registered callback, confirm neither dismisses nor warns.
                if(onClick != null ){
                    if(selectTeamBean !=null){
                        onClick.doConfirm(selectTeamBean);
                        dismiss();
                    }else{
                        Toasty.warning(getContext(),"请选择中队").show();
                    }

                }
            }
        });

    }

    public void setOnClick(OnClick onClick){
        this.onClick=onClick;
    }

    public interface OnClick{
        void doConfirm(TeamBean teamBean);
    }

    /**
     * The picker is given only one list, so only options1 is meaningful; options2 and options3 are
     * ignored.
     */
    private void showTeamPop(final TextView tv, final List<TeamBean> list) {
            //条件选择器
            teamPicker = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // options1 indexes list directly: options1 = 2 selects the third team.
                    TeamBean teamBean = list.get(options1);
                    tv.setTag(teamBean.getTeamid());
                    tv.setText(teamBean.getTeamname());
                    selectTeamBean = teamBean;
                }
            }).setLayoutRes(R.layout.item_bottom_pickview, new CustomListener() {
                @Override
                public void customLayout(View v) {
                    TextView tvSure = v.findViewById(R.id.tv_sure);
                    TextView tvHide = v.findViewById(R.id.tv_hide);
                    tvSure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // returnData makes the picker report its current row to
                            // onOptionsSelect, which updates tv and selectTeamBean before the
                            // picker is dismissed.
                            teamPicker.returnData();
                            teamPicker.dismiss();

                        }
                    });
                    tvHide.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Hiding skips returnData, so any earlier selection and the text shown
                            // in tv stay as they were.
                            teamPicker.dismiss();
                        }
                    });

                }
            }).isDialog(true).
                    setOutSideCancelable(false).build();
            // A single list gives a one-column picker.
            teamPicker.setPicker(list);//添加数据源
            teamPicker.setDialogOutSideCancelable();
            teamPicker.show();
    }
}
