/*
 * Base fragment that inflates the layout id returned by the abstract onCreateView(), binds views
 * against that root, and in setApiService gives the model its service, DAO session and user before
 * attaching the presenter. onDestroy unbinds and detaches; loading calls go to the inherited
 * dialogs.
 */
package com.belrero.jiangxirescuejava.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenlenix.base.AppBaseFragment;
import com.zenlenix.base.BaseModel;
import com.zenlenix.base.BasePresenter;
import com.zenlenix.base.BaseView;
import com.belrero.jiangxirescuejava.JXApp;
import com.belrero.jiangxirescuejava.net.ApiServiceFactory;

public abstract class BaseFragment<M extends BaseModel, P extends BasePresenter> extends AppBaseFragment<M, P> implements BaseView {

    private Unbinder bind;
    public View rootView;


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


    }

    /**
     * Unlike the activities, the user is assigned even when the application has none, leaving
     * model.user null.
     */
    @Override
    public void setApiService() {
        if (model != null) {
            model.setService(ApiServiceFactory.getApiServiceInstance(getContext()),JXApp.mDaoSession);
            model.user = JXApp.getInstance()
                    .getUserBean();
        }
        if (presenter != null) {
            presenter.attachView(model, this);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the XML root's layout_ attributes are ignored; the fragment
        // manager adds the returned view to the container itself.
        rootView = inflater.inflate(onCreateView(), null, false);

        bind = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding happens in onDestroy, not onDestroyView, so bound fields keep the old views
        // until the fragment itself is destroyed.
        bind.unbind();
        if (presenter != null)
            presenter.detachView();
    }


    @Override
    public void showLoading(String msg) {
        if (TextUtils.isEmpty(msg))
            showLoadingDialog();
        else
            showLoadingDialog(msg);
    }

    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }



    public abstract int onCreateView();

}
