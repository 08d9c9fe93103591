/*
 * Hosts two home tabs, a MainFragment and a MoreFragment, in a ViewPager linked to a TabLayout
 * with custom icon-and-label tabs. The colours and icons of those tabs swap when the page changes.
 * initView starts MessageService, as a foreground service on API 26+. The activity is registered
 * on the default EventBus from onCreate to onDestroy; RescueTrackInfo, DispatchFileInfo and
 * BuildWorkInfo events go to the presenter on the main thread, and an EventBean closes the screen
 * after stopping the home fragment's presenter. Broadcasts go out on resume, pause and destroy,
 * and two back presses within one second go to the home screen.
 */
package com.belrero.jiangxirescuejava.mvp.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.zenlenix.dao.BuildWorkInfo;
import com.zenlenix.dao.DispatchFileInfo;
import com.zenlenix.dao.RescueConfigureInfo;
import com.zenlenix.dao.RescueTrackInfo;
import com.zenlenix.utils.HttpStatus;
import com.zenlenix.utils.LogUtil;
import com.google.android.material.tabs.TabLayout;
import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.adapter.MainFragmentAdapter;
import com.belrero.jiangxirescuejava.base.BaseActivity;
import com.belrero.jiangxirescuejava.bean.EventBean;
import com.belrero.jiangxirescuejava.bean.UserAppNoListBean;
import com.belrero.jiangxirescuejava.bean.UserInfoBean;
import com.belrero.jiangxirescuejava.mvp.contract.MainContract;
import com.belrero.jiangxirescuejava.mvp.model.MainModel;
import com.belrero.jiangxirescuejava.mvp.presenter.MainPresenter;
import com.belrero.jiangxirescuejava.mvp.ui.fragment.MainFragment;
import com.belrero.jiangxirescuejava.mvp.ui.fragment.MoreFragment;
import com.belrero.jiangxirescuejava.service.MessageService;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity<MainModel, MainPresenter> implements MainContract.IMainView {
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    /**
     * Pages in tab order, 0 for home and 1 for more; onPageSelected depends on this order.
     */
    private ArrayList<Fragment> fragmentList;

    MainFragment mainFragment;
    MoreFragment moreFragment;
    MainFragmentAdapter fragmentAdapter;

    /**
     * Time of the last back press that armed the double press, in milliseconds; it starts at 0 so
     * the first press only arms it.
     */
    long onbackTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNotTitleBar();
        fullScreen();
        setContentView(R.layout.activity_home);
        // The isRegistered check avoids the exception EventBus throws when the same subscriber
        // registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void initView() {
        super.initView();
        Intent stepService = new Intent(this, MessageService.class);
        // 26 is Android O; from that version the platform requires startForegroundService to start
        // a service this way.
        if (Build.VERSION.SDK_INT >= 26) {
            startForegroundService(stepService);
        } else {
            startService(stepService);
        }
        fragmentList = new ArrayList<>();
        // After recreation the FragmentManager has already restored the old fragments; reusing
        // them here avoids a second copy of each and keeps these fields on the fragments that are
        // actually attached.
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            if (restored instanceof MainFragment) {
                mainFragment = (MainFragment) restored;
            } else if (restored instanceof MoreFragment) {
                moreFragment = (MoreFragment) restored;
            }
        }
        if (mainFragment == null) {
            mainFragment = new MainFragment();
        }
        if (moreFragment == null) {
            moreFragment = new MoreFragment();
        }
        fragmentList.add(mainFragment);
        fragmentList.add(moreFragment);
        fragmentAdapter = new MainFragmentAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(fragmentAdapter);
        //绑定tabLayout
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 0 shows the home tab in green with its selected icon and the other tab
                // in gray; any other position does the reverse. selectView1 and selectView2 are
                // set later in initView and are read only when a page is selected.
                if (position == 0) {
                    ((TextView) selectView1.findViewById(R.id.textView)).setTextColor(getResources().getColor(R.color.green));
                    ((TextView) selectView2.findViewById(R.id.textView)).setTextColor(getResources().getColor(R.color.gray));
                    ((ImageView) selectView1.findViewById(R.id.imageView)).setImageResource(R.mipmap.shouye_select);
                    ((ImageView) selectView2.findViewById(R.id.imageView)).setImageResource(R.mipmap.more);
                } else {
                    ((TextView) selectView1.findViewById(R.id.textView)).setTextColor(getResources().getColor(R.color.gray));
                    ((TextView) selectView2.findViewById(R.id.textView)).setTextColor(getResources().getColor(R.color.green));
                    ((ImageView) selectView1.findViewById(R.id.imageView)).setImageResource(R.mipmap.shouye);
                    ((ImageView) selectView2.findViewById(R.id.imageView)).setImageResource(R.mipmap.more_select);

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // setupWithViewPager rebuilds the tabs from the adapter, so the custom views must be set
        // after this call.
        tabLayout.setupWithViewPager(viewPager);
        selectView1 = tab_icon("首页", R.mipmap.shouye_select);
        selectView2 = tab_icon("更多功能", R.mipmap.more);

        tabLayout.getTabAt(0).setCustomView(selectView1);
        tabLayout.getTabAt(1).setCustomView(selectView2);
        // A zero-height indicator hides the underline, so only the colour and icon swap shows
        // which tab is selected.
        tabLayout.setSelectedTabIndicatorHeight(0);
    }

    /**
     * Custom views for tab 0 and tab 1, kept so onPageSelected can recolour them.
     */
    private View selectView1, selectView2;

    /**
     * Inflates a tab view with a null parent and sets the given label and icon on it.
     */
    private View tab_icon(String text, int img) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_tablayout, null);
        ((TextView) view.findViewById(R.id.textView)).setText(text);
        ((ImageView) view.findViewById(R.id.imageView)).setImageResource(img);
        return view;
    }

    @Override
    public void onVersionSuccess(UserAppNoListBean userAppNoListBean) {

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Posts the string "appUserInfo" on the default bus; onNetConnected posts the same event
        // when the network comes back.
        EventBus.getDefault().post("appUserInfo");
    }

    @Override
    public void userInfoSuccess(UserInfoBean userInfoBean) {
    }

    @Override
    public void userInfoFailure(String msg) {
    }

    @Override
    public void loadConfigureSuccess(List<RescueConfigureInfo> list) {

    }

    @Override
    public void onFailure(String msg) {
    }


    @Override
    public void onNetConnected(HttpStatus.NetType networkType) {
        super.onNetConnected(networkType);
        EventBus.getDefault().post("appUserInfo");
    }

    @Override
    public void onNetDisConnect() {
        super.onNetDisConnect();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The same ACTION_CANCEL broadcast is sent on both resume and pause.
        Intent intentcop = new Intent("ACTION_CANCEL");
        sendBroadcast(intentcop);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Intent intentcop = new Intent("ACTION_CANCEL");
        sendBroadcast(intentcop);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Location stops and the activity leaves the bus before the ACTION_FROMUSER broadcast goes
        // out.
        stopLocation();
        EventBus.getDefault().unregister(this);
        Intent intentcop = new Intent("ACTION_FROMUSER");
        sendBroadcast(intentcop);
    }

    /**
     * ThreadMode.MAIN delivers on the UI thread whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void workProgress(RescueTrackInfo info) {
        presenter.saveAndSend(info);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void saveDispatchFile(DispatchFileInfo info) {
        presenter.saveDispatchFile(info);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void saveBuildWorkInfo(BuildWorkInfo info) {
        presenter.saveBuildWorkInfo(info);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActivity(EventBean event) {
        // The upload binding and the location service belong to the home fragment's presenter.
        mainFragment.presenter.sendMessages("kill");
        // Any exception from onDetachView is only logged, and the finally block still finishes the
        // activity.
        try {
            mainFragment.presenter.onDetachView();
        } catch (Exception e) {
            LogUtil.e("eee:" + e.toString());
        } finally {
            finish();
        }
        System.gc();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: a press at t=5000 arms onbackTime, and a press at 5600 (600 ms later) goes
            // home. A press at 6200 is more than 1000 after 5000, so it only arms again. Back is
            // always consumed, so it never finishes this activity.
            if (System.currentTimeMillis() - onbackTime > 1000) {
                onbackTime = System.currentTimeMillis();
            } else {
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addCategory(Intent.CATEGORY_HOME);
                startActivity(intent);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
