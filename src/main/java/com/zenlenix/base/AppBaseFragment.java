/*
 * Fragment that calls lazyLoad once, at the moment it both has a view and is visible to the user.
 * setUserVisibleHint and onViewCreated each set one of the two conditions and then check both, so
 * whichever comes last triggers the load. onDestroyView clears the flags, so a recreated view
 * loads again. Model and presenter are rebuilt by reflection on every view creation, and the
 * loading dialog calls go to the host activity.
 */
package com.zenlenix.base;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.zenlenix.App;
import com.zenlenix.utils.ClassUtil;

/**
 * 可以懒加载的fragment
 *
 */
public class AppBaseFragment<M extends BaseModel, P extends BasePresenter> extends Fragment implements View.OnClickListener {
    /**
     * Set in onCreate by casting the host, so the host must be an AppBaseActivity or the cast
     * fails.
     */
    public AppBaseActivity activity;
    // Model层
    public M model;
    // Presenter层
    public P presenter;

    private boolean isVisible = false;// 是否可见状态
    private boolean isInitView = false;// 是否与View建立起映射关系
    private boolean isFirstLoad = true;

    public void showLoadingDialog() {
        if (activity != null)
            activity.showLoadingDialog();
    }

    public void showLoadingDialog(String msg) {
        if (activity != null)
            activity.showLoadingDialog(msg);
    }

    public void dismissLoadingDialog() {
        if (activity != null) {
            activity.dismissLoadingDialog();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            isVisible = true;
            lazyLoadData();
        } else {
            isVisible = false;
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void lazyLoadData() {

        // Example: the hint becomes true before the view exists, so nothing runs; then
        // onViewCreated sets isInitView and lazyLoad runs once, after which isFirstLoad blocks
        // repeats.
        if (isFirstLoad && isVisible && isInitView) {
            if (isFirstLoad) {
                isFirstLoad = false;
            }
            lazyLoad();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (AppBaseActivity) getActivity();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        model = (M) ClassUtil.getT(this, 0);
        // Created here rather than in onCreate, so each new view gets a fresh model and presenter.
        presenter = (P) ClassUtil.getT(this, 1);

        if (this.presenter != null) {
            this.presenter.mContext = activity;
            this.presenter.setDaoSession(App.mDaoSession);
        }
        isInitView = true;
        // The subclass hook runs before lazyLoadData, so lazyLoad can use whatever it sets up.
        setApiService();
        lazyLoadData();
    }

    public void setApiService() {

    }

    public void initView() {

    }

    public void lazyLoad() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isInitView = false;
        // Resetting isFirstLoad lets lazyLoad run again once a new view is created and visible.
        isFirstLoad = true;
    }


    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {

    }
}
