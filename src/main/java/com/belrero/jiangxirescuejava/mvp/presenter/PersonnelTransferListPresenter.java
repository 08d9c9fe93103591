/*
 * Presenter for the personnel transfer screen that loads a paged transfer list, the list of new
 * stations and a transfer's detail, and posts a new transfer. Each method hands the base class's
 * oneOperation helper a flag, a function that asks the model for the request, and a NetCallback.
 * That callback turns the response into beans and forwards them to the view. Posting reads the
 * PersonnelTransfer from the view twice, once in check and again when the request is built, so the
 * view holds the object and its current values.
 */
package com.belrero.jiangxirescuejava.mvp.presenter;

import android.text.TextUtils;

import com.zenlenix.base.BasePresenter;
import com.zenlenix.bean.BaseBean;
import com.zenlenix.net.retrofit.NetCallback;
import com.zenlenix.view.widget.Toasty;
import com.google.gson.reflect.TypeToken;
import com.belrero.jiangxirescuejava.bean.PersonnelTransfer;
import com.belrero.jiangxirescuejava.bean.PersonnelTransferBean;
import com.belrero.jiangxirescuejava.bean.PersonnelTransferListBean;
import com.belrero.jiangxirescuejava.bean.PointBean;
import com.belrero.jiangxirescuejava.mvp.contract.PersonnelTransferListContract;
import com.belrero.jiangxirescuejava.mvp.model.PersonnelTransferListModel;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

public class PersonnelTransferListPresenter extends BasePresenter<PersonnelTransferListModel, PersonnelTransferListContract.IPersonnelTransferListView> implements PersonnelTransferListContract.IPersonnelTransferListPresenter {


    /**
     * 人员调动列表
     *
     * @param page 页码数
     */
    @Override
    public void getPersonnelTransferList(String page) {
        // Unlike the other methods, the paged list neither shows nor dismisses loading; its
        // onFinish is empty.
        oneOperation(true, new Function<Boolean, ObservableSource<BaseBean>>() {
            @Override
            public ObservableSource<BaseBean> apply(Boolean aBoolean) throws Exception {
                return model.getPersonnelTransferList(page);
            }
        }, new NetCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                List<PersonnelTransferListBean> list = baseBean.getResultList(new TypeToken<List<PersonnelTransferListBean>>() {
                });
                view.onListSuccess(list);
            }

            @Override
            public void onFailure(String msg) {
                view.onFailure(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 新驻点接口
     */
    @Override
    public void getPointList() {
        view.showLoading("");
        oneOperation(true, new Function<Boolean, ObservableSource<BaseBean>>() {
            @Override
            public ObservableSource<BaseBean> apply(Boolean aBoolean) throws Exception {
                return model.getPointList();
            }
        }, new NetCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                List<PointBean> list = baseBean.getResultList(new TypeToken<List<PointBean>>() {
                });

                view.onPointSuccess(list);
            }

            @Override
            public void onFailure(String msg) {
                view.onFailure(msg);

            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

    /**
     * 上传人员调度
     */
    @Override
    public void postPersonnelTransfer() {
        view.showLoading("");
        // check() runs at once, before oneOperation is entered, because Java evaluates arguments
        // first. Its result takes the place of the constant true the other methods pass, and
        // loading is already shown by then.
        oneOperation(check(), new Function<Boolean, ObservableSource<BaseBean>>() {
            @Override
            public ObservableSource<BaseBean> apply(Boolean aBoolean) throws Exception {
                // The transfer is fetched from the view again here, so what is posted is whatever
                // the view holds when apply runs, not what check saw.
                return model.postPersonnelTransfer(view.getPersonnelTransfer());
            }
        }, new NetCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // The status and the text of getData() go to onPostSuccess; toString needs the
                // data to be non-null.
                view.onPostSuccess(baseBean.getStatus(), baseBean.getData().toString());

            }

            @Override
            public void onFailure(String msg) {
                view.onFailure(msg);

            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

    /**
     * 获取人员调动详情
     */
    @Override
    public void getPersonnelTransferDetail(final String id) {
        view.showLoading("");
        oneOperation(true, new Function<Boolean, ObservableSource<BaseBean>>() {
            @Override
            public ObservableSource<BaseBean> apply(Boolean aBoolean) throws Exception {
                return model.getPersonnelTransferDetail(id);
            }
        }, new NetCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // getResultBean maps the response data to a single PersonnelTransferBean rather
                // than a list.
                PersonnelTransferBean bean = baseBean.getResultBean(PersonnelTransferBean.class);
                view.onDetailSuccess(bean);
            }

            @Override
            public void onFailure(String msg) {
                view.onFailure(msg);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();

            }
        });
    }

    /**
     * 校验
     */
    private boolean check() {
        // Fields are checked in a fixed order: remark, move time, then new station id. The first
        // one that TextUtils.isEmpty finds null or empty shows a warning toast through mContext
        // and returns false, so only one warning appears per attempt.
        PersonnelTransfer transfer = view.getPersonnelTransfer();
        if (TextUtils.isEmpty(transfer.getRemark())) {
            Toasty.warning(mContext, "请输入调动原因").show();
            return false;
        }
        if (TextUtils.isEmpty(transfer.getMovetime())) {
            Toasty.warning(mContext, "请输入调动时间").show();
            return false;
        }
        if (TextUtils.isEmpty(transfer.getNewpointid())) {
            Toasty.warning(mContext, "请选择新驻点").show();
            return false;
        }
        return true;
    }
}
