/*
 * Generic base activity that builds its model and presenter by reflection and wraps layouts under
 * a title bar. In onCreate, ClassUtil.getT supplies the objects for type arguments 0 and 1, the
 * presenter gets this activity as context, the shared DAO session and the lifecycle, and the
 * activity registers with ActivityCollector. setContentView with a layout id puts a TitlebarView
 * above the inflated layout unless setNotTitleBar was called first, and initView then runs once to
 * make the back button finish the activity. A single loading dialog is created on first use and
 * reused; onDestroy detaches the presenter, dismisses the dialog and unregisters.
 */
package com.zenlenix.base;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.transition.Explode;
import android.transition.Fade;
import android.transition.Slide;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.zenlenix.App;
import com.zenlenix.utils.ActivityCollector;
import com.zenlenix.utils.ClassUtil;
import com.zenlenix.view.dialog.LoadingDialog;
import com.zenlenix.view.widget.TitlebarView;

public class AppBaseActivity<M extends BaseModel, P extends BasePresenter> extends AppCompatActivity {

    public M model;
    public P presenter;
    /**
     * hastitle must be cleared before setContentView(int) to skip the title bar; isFirstInit keeps
     * initView from running again on later setContentView calls.
     */
    private boolean hastitle = true,isFirstInit=true;
    private LoadingDialog loadingDialog;
    protected TitlebarView titlebarView;
    public Activity activity;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The null check below covers a presenter that getT did not supply; model is used
        // unchecked.
        model = (M) ClassUtil.getT(this, 0);
        presenter = (P) ClassUtil.getT(this, 1);
        activity=this;
        if (this.presenter != null) {
            this.presenter.mContext = this;
            this.presenter.setDaoSession(App.mDaoSession);
            this.presenter.setLifecycle(this);
        }
        isFirstInit=true;
        ActivityCollector.addActivity(this, getClass());
    }

    public void setNotTitleBar() {
        hastitle = false;
    }


    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        // A ready-made view is used as-is, so the title bar is switched off, and it stays off for
        // any later setContentView(int) call too.
        setNotTitleBar();
        if (isFirstInit) {
            initView();
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        // The plain layout is installed first and is replaced below by the wrapped version when a
        // title bar is wanted.
        super.setContentView(layoutResID);
        if (hastitle) {
            LinearLayout layout = new LinearLayout(this);
            layout.setOrientation(LinearLayout.VERTICAL);
            LayoutInflater inflanter = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            ViewGroup.LayoutParams layoutParams1 = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            titlebarView = new TitlebarView(this);
            layout.addView(titlebarView, layoutParams1);

            // Inflating with a null parent drops the root's layout_* attributes, which are
            // replaced by the MATCH_PARENT params below.
            View contentView = inflanter.inflate(layoutResID, null);
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            layout.addView(contentView, layoutParams2);

            // Installed on the platform directly, so the title bar stays enabled and initView
            // runs once below.
            super.setContentView(layout);
        }
        if (isFirstInit) {
            initView();
        }
    }

    /**
     * 初始化View
     */
    public void initView() {
        // Subclasses that override initView must call super, or isFirstInit stays true and
        // initView runs again on the next setContentView.
        isFirstInit=false;
        if (hastitle && titlebarView != null) {
            titlebarView.setBtnLeftClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    public void openActivity(Class target) {
        startActivity(new Intent(this, target));
    }

    public void openActivity(Class target, Bundle bundle) {

        Intent intent = new Intent(this, target);
        // The bundle's extras are copied into the intent before it starts the target activity.
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void openActivityAnimation(Class target) {
        // 创建一个转场动画对象
        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(this);
        // 将这个动画对象转换为Bundle
        Bundle bundle = options.toBundle();
        Intent intent = new Intent(this, target);
        // 调用系统的Api方法，切换动画启动activity，并可以实现共享元素。
        this.startActivity(intent, bundle);
    }

    /**
     * 过渡动画 --分解动画 explode
     */
    public void initExplode() {
        //设置进入和离开时使用过渡动画
        getWindow().setEnterTransition(new Explode().setDuration(250));
        getWindow().setExitTransition(new Explode().setDuration(250));
    }

    /**
     * 过渡动画 --滑动动画 slide
     */
    public void initSlide() {
        // One Slide instance serves as both enter and exit transition; the status bar background
        // is excluded so it does not slide.
        Slide slide = new Slide();
        slide.excludeTarget(android.R.id.statusBarBackground, true);
        getWindow().setEnterTransition(slide.setDuration(250));
        getWindow().setExitTransition(slide.setDuration(250));
    }

    /**
     * 过渡动画 --渐变动画
     */
    public void initFade() {
        getWindow().setEnterTransition(new Fade().setDuration(250));
        getWindow().setExitTransition(new Fade().setDuration(250));
    }

    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.newLoadingDialog(this);
        }
        // A dialog created earlier keeps its last message, because this overload does not reset
        // it.
        loadingDialog.show();
    }

    public void showLoadingDialog(String msg) {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.newLoadingDialog(this, msg);
        } else {
            // The existing dialog is reused and only its text changes.
            loadingDialog.setMsg(msg);
        }
        loadingDialog.show();
    }

    public void dismissLoadingDialog() {
        // Dismisses only a dialog that exists and is showing, so it can be called before any
        // dialog was made.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        dismissLoadingDialog();
        super.onDestroy();
        // Unregistering happens after super.onDestroy, so the collector still holds this activity
        // while the platform tears it down.
        ActivityCollector.removeActivity(this);
    }


}
