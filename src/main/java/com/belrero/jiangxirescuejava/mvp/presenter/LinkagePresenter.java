/*
 * Keeps a local cache of linkage items for the current dispatch in step with the server.
 * getLinkList replaces the cached rows for the dispatch with the server's list. If that request
 * fails, it hands the view the cached rows instead, through the same onLinkSuccess callback.
 * saveLinkInfo marks one item complete locally before sending it, and flags those same row objects
 * as uploaded only once the server accepts them. An item saved without a reply therefore stays
 * cached as complete but not uploaded. Every query in both methods is keyed on
 * view.getDispatchid().
 */
package com.belrero.jiangxirescuejava.mvp.presenter;

import com.zenlenix.base.BasePresenter;
import com.zenlenix.bean.BaseDataBean;
import com.zenlenix.bean.BaseEncryptBean;
import com.zenlenix.dao.LinkageInfo;
import com.zenlenix.dao.gen.LinkageInfoDao;
import com.zenlenix.net.retrofit.EncryptBeanCallback;
import com.google.gson.reflect.TypeToken;
import com.belrero.jiangxirescuejava.mvp.contract.LinkageContract;
import com.belrero.jiangxirescuejava.mvp.model.LinkageModel;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

public class LinkagePresenter extends BasePresenter<LinkageModel, LinkageContract.ILinkageView> implements
        LinkageContract.ILinkagePresenter {

    @Override
    public void getLinkList() {

        oneOperationEncrypt(true, new Function<Boolean, ObservableSource<BaseEncryptBean>>() {
            @Override
            public ObservableSource<BaseEncryptBean> apply(Boolean aBoolean) {
                return model.rescueAppWorkbenchGetLinkList(view.getDispatchid());
            }
        }, new EncryptBeanCallback("rescue/app/workbench/get/link/list") {

            @Override
            public void onSuccess(BaseDataBean dataBean) {

                List<LinkageInfo> linkageInfoList = dataBean.getResultList(new TypeToken<List<LinkageInfo>>() {
                });

                // Deleting the dispatch's old rows before inserting means items the server no
                // longer returns disappear locally, while rows of other dispatches are left alone.
                List<LinkageInfo> list = mDaoSession.getLinkageInfoDao().queryBuilder()
                        .where(LinkageInfoDao.Properties.Dispatchid.eq(view.getDispatchid())).list();
                for (int i = 0; i < list.size(); i++) {
                    mDaoSession.getLinkageInfoDao().delete(list.get(i));
                }

                for (LinkageInfo linkageInfo : linkageInfoList) {
                    linkageInfo.setDispatchid(view.getDispatchid());
                    // The upload flag copies the server status, so an item returned with status
                    // "1" is stored with isUpload "1", the same value saveLinkInfo writes after a
                    // successful upload.
                    linkageInfo.setIsUpload(linkageInfo.getStatus());
                    linkageInfo.setUserid(view.getUserID());
                    mDaoSession.getLinkageInfoDao().insert(linkageInfo);
                }

                view.onLinkSuccess(linkageInfoList);
            }

            @Override
            public void onFailure(String errorMsg) {
                // Offline fallback: the view gets whatever this dispatch had cached, possibly an
                // empty list, through the success callback, so it sees the same call as a fresh
                // load.
                List<LinkageInfo> list = mDaoSession.getLinkageInfoDao().queryBuilder()
                        .where(LinkageInfoDao.Properties.Dispatchid.eq(view.getDispatchid())).list();
                view.onLinkSuccess(list);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

    @Override
    public void saveLinkInfo() {

        view.showLoading("");
        // Both conditions must match, so only the rows of this dispatch with item id view.getID()
        // are completed. Status, time and user are written before the request, so the completion
        // is kept even if the request fails.
        List<LinkageInfo> list = mDaoSession.getLinkageInfoDao().queryBuilder()
                .where(LinkageInfoDao.Properties.Dispatchid.eq(view.getDispatchid()),
                        LinkageInfoDao.Properties.Item_id.eq(view.getID())).list();
        for (int i = 0; i < list.size(); i++) {
            LinkageInfo linkageInfo = list.get(i);
            linkageInfo.setStatus("1");
            linkageInfo.setComplatetime(view.getComplatetime());
            linkageInfo.setUserid(view.getUserID());
            mDaoSession.getLinkageInfoDao().update(linkageInfo);
        }

        oneOperationEncrypt(true, new Function<Boolean, ObservableSource<BaseEncryptBean>>() {
            @Override
            public ObservableSource<BaseEncryptBean> apply(Boolean aBoolean) {
                return model.rescueAppWorkbenchSaveLinkInfo(view.getID(),
                        view.getDispatchid(),
                        view.getComplatetime());
            }
        }, new EncryptBeanCallback("rescue/app/workbench/save/link/info") {
            @Override
            public void onSuccess(BaseDataBean dataBean) {
                // Reuses the row objects loaded before the request, so each update writes back the
                // completed fields together with the flag. On failure, isUpload keeps whatever
                // getLinkList stored.
                for (LinkageInfo linkageInfo : list) {
                    linkageInfo.setIsUpload("1");
                    mDaoSession.getLinkageInfoDao().update(linkageInfo);
                }
                view.onSuccess(dataBean);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.onFailure(errorMsg);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

}
