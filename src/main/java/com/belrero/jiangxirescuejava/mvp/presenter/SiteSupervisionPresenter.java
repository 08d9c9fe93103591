/*
 * Loads the supervision score list for a type and caches the type "0" list in a local table
 * through mDaoSession. For type "0" without a refresh, getScoreList answers from that table,
 * newest Accepttime first; every other call goes to the server, and a type "0" response replaces
 * the whole table. Neither path shows a loading view.
 */
package com.belrero.jiangxirescuejava.mvp.presenter;

import com.zenlenix.base.BasePresenter;
import com.zenlenix.bean.BaseBean;
import com.zenlenix.dao.ScoreListInfo;
import com.zenlenix.dao.gen.ScoreListInfoDao;
import com.zenlenix.net.retrofit.NetCallback;
import com.google.gson.reflect.TypeToken;
import com.belrero.jiangxirescuejava.mvp.contract.SiteSupervisionContract;
import com.belrero.jiangxirescuejava.mvp.model.SiteSupervisionModel;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

/**
 * mvp架构
 */
public class SiteSupervisionPresenter extends BasePresenter<SiteSupervisionModel, SiteSupervisionContract.ISiteSupervisionView> implements SiteSupervisionContract.ISiteSupervisionPresenter {

    @Override
    public void getScoreList(final String type, boolean needRefresh) {
        // Without refresh, type "0" is served from the local cache
        if (!needRefresh && type.equals("0")) {
            List<ScoreListInfo> scoreList = mDaoSession.getScoreListInfoDao().queryBuilder().orderDesc(ScoreListInfoDao.Properties.Accepttime).list();
            view.onSuccess(scoreList);
            return;
        }
        oneOperation(true, new Function<Boolean, ObservableSource<BaseBean>>() {
            @Override
            public ObservableSource<BaseBean> apply(Boolean b) throws Exception {
                return model.getScoreList(type);
            }
        }, new NetCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                final List<ScoreListInfo> scoreListInfos = baseBean.getResultList(new TypeToken<List<ScoreListInfo>>() {
                });
                if (type.equals("0")) {
                    ScoreListInfoDao infoDao = mDaoSession.getScoreListInfoDao();
                    // The table is cleared before inserting, so it mirrors the latest type "0"
                    // response; a null list leaves the table empty while the view receives null.
                    infoDao.deleteAll();
                    if (scoreListInfos != null) {
                        for (ScoreListInfo info : scoreListInfos) {
                            infoDao.insert(info);
                        }
                        // An empty type "0" list also clears the detail table that getScoreDetail
                        // fills, dropping every cached supervision detail.
                        if (scoreListInfos.size() == 0) {
                            mDaoSession.getSiteSupervisionDetailInfoDao().deleteAll();
                        }
                    }
                }

                // Lists for other types reach the view without touching the cache.
                view.onSuccess(scoreListInfos);
            }

            @Override
            public void onFailure(String message) {
                view.onFailure(message);

            }

            @Override
            public void onFinish() {

            }
        });
    }
}
