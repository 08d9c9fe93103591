/*
 * Lets the user pick one DutyUserBean from a list and confirm it. After construction with the
 * list, setData builds a vertical RecyclerView backed by DispatchAdapter. The adapter's click
 * callback stores the tapped item, and confirm hands that stored item to the registered OnClick
 * and dismisses. Confirming with nothing picked shows a warning and keeps the dialog open.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlenix.view.widget.Toasty;
import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.adapter.DispatchAdapter;
import com.belrero.jiangxirescuejava.bean.DutyUserBean;

import java.util.List;

public class DispatchDialog extends Dialog {
    private Context context;
    private List<DutyUserBean> list;
    private OnClick onClick;
    /**
     * Null until the adapter reports a tap; each later tap replaces it, so confirm always uses the
     * last row tapped.
     */
    private DutyUserBean selectDutyUserBean;

    public DispatchDialog(Context context, List<DutyUserBean> list) {
        super(context);
        this.context=context;
        this.list=list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Must run before show, since the view hierarchy exists only after initView.
     */
    public void setData(){
        initView();

    }

    private void initView() {
        View inflate = LayoutInflater.from(context).inflate(R.layout.dispatch_dialog, null, false);
        setContentView(inflate);
        Window window=getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        final WindowManager.LayoutParams params=window.getAttributes();
        DisplayMetrics metrics=context.getResources().getDisplayMetrics();
        // 90% of screen width, truncated: 1080 px gives 972 px.
        int width= (int) (metrics.widthPixels*0.9);
        params.width=width;
        window.setAttributes(params);
        Button btnCancel=inflate.findViewById(R.id.btn_cancel);
        Button btnConfirm=inflate.findViewById(R.id.btn_confirm);
        // The adapter is given the list passed to the constructor.
        DispatchAdapter adapter=new DispatchAdapter(list);
        RecyclerView recyclerView=inflate.findViewById(R.id.recyclerView);
        LinearLayoutManager manager=new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        // This is the only link between the adapter and the dialog; without it, selectDutyUserBean
        // would stay null and confirm would only warn.
        adapter.setOnClick(new DispatchAdapter.OnClick() {
            @Override
            public void onCLick(DutyUserBean dutyUserBean) {
                selectDutyUserBean=dutyUserBean;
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
                // With no callback registered, confirm does nothing: it neither dismisses nor
                // warns.
                if(onClick != null){
                    if(selectDutyUserBean !=null){
                        onClick.doConfirm(selectDutyUserBean);
                        dismiss();
                    }else{
                        Toasty.warning(getContext(),"请选择班组").show();
                    }

                }
            }
        });

    }


    public void setOnClick(OnClick onClick){
        this.onClick=onClick;
    }


    public interface OnClick{
        void doConfirm(DutyUserBean dutyUserBean);
    }

}
