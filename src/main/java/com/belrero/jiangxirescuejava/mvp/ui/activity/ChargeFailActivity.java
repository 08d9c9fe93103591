/*
 * Shows the result of a charge. A caller starts it through startToActivity with a title, a state
 * code, a message and a tip. initView reads those four extras back to fill the title bar and the
 * texts. State "0" selects the success icon, a green message and the success button; any other
 * value selects the failure icon, a red message and the failure button. Both buttons only close
 * the activity.
 */
package com.belrero.jiangxirescuejava.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.base.BaseActivity;

public class ChargeFailActivity extends BaseActivity {

    @BindView(R.id.iv_fail)
    ImageView stateImg;
    @BindView(R.id.tv_info)
    TextView tvState;
    @BindView(R.id.tip)
    TextView tvTip;
    @BindView(R.id.btn_fail)
    Button btnFail;
    @BindView(R.id.btn_success)
    Button btnSuccess;
    String title;
    private String state;
    private String stateInfo;
    private String tip;

    /**
     * These extra keys must match the ones initView reads.
     */
    public static void startToActivity(Context context, String title, String state, String msg, String tip) {
        Intent intent = new Intent(context, ChargeFailActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("state", state);
        intent.putExtra("stateInfo", msg);
        intent.putExtra("tip", tip);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge_fail);
    }

    @Override
    public void initView() {
        super.initView();
        title = getIntent().getStringExtra("title");
        state = getIntent().getStringExtra("state");
        stateInfo = getIntent().getStringExtra("stateInfo");
        tip = getIntent().getStringExtra("tip");
        titlebarView.setTitle(title);
        // Only the exact string "0" counts as success; for example, "1" or "" goes to the failure
        // branch.
        if (state.equals("0")) {
            // The success icon is set as the image itself, whereas the failure branch sets its
            // icon as the view background.
            Drawable d = getResources().getDrawable(R.drawable.ic_succeeded_icon);
            stateImg.setImageDrawable(d);
            tvState.setTextColor(Color.parseColor("#239137"));
            // In each branch exactly one of the two buttons is visible.
            btnFail.setVisibility(View.GONE);
            btnSuccess.setVisibility(View.VISIBLE);
        } else {
            stateImg.setBackgroundResource(R.drawable.ic_fail_icon);
            tvState.setTextColor(Color.parseColor("#CD1A1A"));
            btnFail.setVisibility(View.VISIBLE);
            btnSuccess.setVisibility(View.GONE);
        }
        tvState.setText(stateInfo);
        tvTip.setText(tip);
        btnFail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        btnSuccess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


}
