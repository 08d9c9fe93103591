/*
 * Shows work records in two tabs, "未收费" and "已收费", each backed by its own fragment in a ViewPager,
 * and lets the user pick a time range from the title bar's calendar button. initView builds the
 * titles and fragments in matching order, hands both lists to FragmentAdapter, and ties the
 * TabLayout to the pager. A chosen range is passed only to the fragment whose tab is showing when
 * the dialog returns.
 */
package com.belrero.jiangxirescuejava.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.adapter.FragmentAdapter;
import com.belrero.jiangxirescuejava.base.BaseActivity;
import com.belrero.jiangxirescuejava.mvp.ui.fragment.AddRecordFragment;
import com.belrero.jiangxirescuejava.mvp.ui.fragment.UnAddRecordFragment;
import com.belrero.jiangxirescuejava.utlis.SelectTimeUtils;

import java.util.ArrayList;

public class WorkRecordListActivity extends BaseActivity {

    @BindView(R.id.toolbar_tab)
    TabLayout toolbarTab;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Index-aligned with fragmentList: title i labels fragment i. Adding a title without a
     * matching fragment would mislabel the tabs.
     */
    private ArrayList<String> titleDatas;
    private ArrayList<Fragment> fragmentList;
    FragmentAdapter fragmentAdapter;

    /**
     * Fragment references are kept so the time callback can call setTime on them directly instead
     * of looking them up through the adapter.
     */
    UnAddRecordFragment unAddRecordFragment;

    AddRecordFragment addRecordFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workrecordlist);
    }

    @Override
    public void initView() {
        // Runs after the view fields are bound, because viewPager and toolbarTab are used below.
        super.initView();
        titlebarView.setTitle("收费");
        titlebarView.setRightBtnImage(R.mipmap.ic_calendar);
        fragmentList = new ArrayList<>();
        titleDatas = new ArrayList<String>();
        titleDatas.add("未收费");
        titleDatas.add("已收费");
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            if (restored instanceof UnAddRecordFragment) {
                unAddRecordFragment = (UnAddRecordFragment) restored;
            } else if (restored instanceof AddRecordFragment) {
                addRecordFragment = (AddRecordFragment) restored;
            }
        }
        if (unAddRecordFragment == null) {
            unAddRecordFragment = new UnAddRecordFragment();
        }
        if (addRecordFragment == null) {
            addRecordFragment = new AddRecordFragment();
        }
        fragmentList.add(unAddRecordFragment);
        fragmentList.add(addRecordFragment);
        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), titleDatas, fragmentList);
        viewPager.setAdapter(fragmentAdapter);
        //将TabLayout和ViewPager关联起来
        toolbarTab.setupWithViewPager(viewPager);
        titlebarView.setBtnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectTimeUtils.build().initSelectTimeDialog(WorkRecordListActivity.this, v).setListener(new SelectTimeUtils.OnResultListener() {
                    @Override
                    public void onResult(String startTime, String endTime) {
                        // Page 0 is unAddRecordFragment because it was added to fragmentList
                        // first. Every other page index sends the range to addRecordFragment.
                        if (viewPager.getCurrentItem() == 0) {
                            unAddRecordFragment.setTime(startTime, endTime);
                        } else {
                            addRecordFragment.setTime(startTime, endTime);
                        }
                    }
                });
            }
        });
    }
}
