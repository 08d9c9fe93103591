/*
 * Fetches the score detail of one supervision record and keeps a local copy, keyed by superviseid,
 * in a database table reached through mDaoSession. getScoreDetail either reads that cached copy or
 * calls the server and then replaces the cached row, so the network path feeds the cache path. The
 * row's Json column holds the response data serialized with Gson, and the cache path decodes it
 * back into a SiteSupervisionDetailBean. getSamePointCar loads a list of cars at the same point
 * without a loading view, and getLastCode reads the latest stored code for a task from a second
 * table.
 */
package com.belrero.jiangxirescuejava.mvp.presenter;

import com.zenlenix.base.BasePresenter;
import com.zenlenix.bean.BaseBean;
import com.zenlenix.dao.AcceptTaskInfo;
import com.zenlenix.dao.SiteSupervisionDetailInfo;
import com.zenlenix.dao.gen.AcceptTaskInfoDao;
import com.zenlenix.dao.gen.SiteSupervisionDetailInfoDao;
import com.zenlenix.net.retrofit.NetCallback;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.belrero.jiangxirescuejava.bean.SamePointCarBean;
import com.belrero.jiangxirescuejava.bean.SiteSupervisionDetailBean;
import com.belrero.jiangxirescuejava.mvp.contract.SiteSupervisionDetailContract;
import com.belrero.jiangxirescuejava.mvp.model.SiteSupervisionDetailModel;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

public class SiteSupervisionDetailPresenter extends BasePresenter<SiteSupervisionDetailModel, SiteSupervisionDetailContract.ISiteSupervisionDetailView> implements SiteSupervisionDetailContract.ISiteSupervisionDetailPresenter {


    @Override
    public void getScoreDetail(final String superviseid, boolean isneedrefresh) {
        view.showLoading("");
        // Without refresh, show the detail cached in the local database
        if (!isneedrefresh) {
                // Only the first matching row is used; the network path below deletes earlier rows
                // for the same superviseid before inserting, which keeps one row per id among the
                // rows it writes.
                List<SiteSupervisionDetailInfo> list = mDaoSession.getSiteSupervisionDetailInfoDao()
                        .queryBuilder().where(SiteSupervisionDetailInfoDao.Properties.Superviseid.eq(superviseid)).list();
                // When nothing is cached, the view gets no detail call at all, only the loading
                // view being hidden.
                if (list != null && list.size() != 0) {
                    SiteSupervisionDetailInfo siteSupervisionDetailInfo = list.get(0);
                    SiteSupervisionDetailBean detailBean = new GsonBuilder().create().fromJson(siteSupervisionDetailInfo.getJson(), SiteSupervisionDetailBean.class);
                    view.onDetailSuccess(detailBean);
                }
            // The cache path finishes synchronously, so loading is hidden right away and the
            // return skips the network request.
            view.dismissLoading();
            return;
        }

        oneOperation(true, new Function<Boolean, ObservableSource<BaseBean>>() {
            @Override
            public ObservableSource<BaseBean> apply(Boolean b) throws Exception {
                return model.getScoreDetail(superviseid);
            }
        }, new NetCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // detailBean is read below without a null check, so the response must carry a
                // detail object.
                SiteSupervisionDetailBean detailBean = baseBean.getResultBean(SiteSupervisionDetailBean.class);
                List<SiteSupervisionDetailInfo> list = mDaoSession.getSiteSupervisionDetailInfoDao()
                        .queryBuilder().where(SiteSupervisionDetailInfoDao.Properties.Superviseid.eq(superviseid)).list();
                // Stale rows for this superviseid are removed first so the cache path's
                // list.get(0) finds the fresh one; if the query returns null, nothing is stored
                // but the view still receives the detail.
                if (list != null) {
                    for (SiteSupervisionDetailInfo item : list) {
                        mDaoSession.getSiteSupervisionDetailInfoDao().delete(item);
                    }
                    // Selected fields are copied into their own columns, while the row's Json
                    // column carries the full data that the cache path decodes.
                    SiteSupervisionDetailInfo siteSupervisionDetailInfo=new SiteSupervisionDetailInfo();
                    siteSupervisionDetailInfo.setAccepttime(detailBean.getAccepttime());
                    siteSupervisionDetailInfo.setSuperviseid(detailBean.getSuperviseid());
                    siteSupervisionDetailInfo.setRescueid(detailBean.getRescueid());
                    siteSupervisionDetailInfo.setRescueno(detailBean.getRescueno());
                    siteSupervisionDetailInfo.setAlarmtime(detailBean.getAlarmtime());
                    siteSupervisionDetailInfo.setSourcename(detailBean.getSourcename());
                    siteSupervisionDetailInfo.setTypename(detailBean.getTypename());
                    siteSupervisionDetailInfo.setPlace(detailBean.getPlace());
                    siteSupervisionDetailInfo.setTaskscore(detailBean.getTaskscore());
                    siteSupervisionDetailInfo.setRemark(detailBean.getRemark());
                    siteSupervisionDetailInfo.setDispatchvehicleid(detailBean.getDispatchvehicleid());
                    siteSupervisionDetailInfo.setDispatchvehicleplate(detailBean.getDispatchvehicleplate());
                    siteSupervisionDetailInfo.setDispatchmemberid(detailBean.getDispatchmemberid());
                    siteSupervisionDetailInfo.setDispatchmembername(detailBean.getDispatchmembername());
                    siteSupervisionDetailInfo.setDispatchmembernames(detailBean.getDispatchmembernames());
                    siteSupervisionDetailInfo.setArrivetime(detailBean.getArrivetime());
                    siteSupervisionDetailInfo.setAppraise(detailBean.getAppraise());
                    siteSupervisionDetailInfo.setProjectname(detailBean.getProjectnames());
                    // Serializes baseBean.getData() rather than detailBean, so the cache holds the
                    // server's data object, which must still parse as SiteSupervisionDetailBean
                    // when read back.
                    siteSupervisionDetailInfo.setJson(new Gson().toJson(baseBean.getData()));
                    mDaoSession.getSiteSupervisionDetailInfoDao().insert(siteSupervisionDetailInfo);
                }

                view.onDetailSuccess(detailBean);
            }

            @Override
            public void onFailure(String message) {
                view.onFailure(message);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }


    @Override
    public void getSamePointCar() {
        // There is no showLoading here, so onFinish has nothing to hide, and only a successful
        // response reaches the view.
        oneOperation(true, new Function<Boolean, ObservableSource<BaseBean>>() {
            @Override
            public ObservableSource<BaseBean> apply(Boolean b) throws Exception {
                return model.getSamePointCar();
            }
        }, new NetCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                List<SamePointCarBean> samePointCarBeans = baseBean.getResultList(new TypeToken<List<SamePointCarBean>>() {
                });
                view.onSamePointCarSuccess(samePointCarBeans);
            }

            @Override
            public void onFailure(String message) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Rows are sorted newest first (Time, then insertion), so this returns the code last stored
     * for the task; with no match it returns an empty string.
     */
    public String getLastCode(String superviseid) {
        List<AcceptTaskInfo> acceptTaskInfos = mDaoSession.getAcceptTaskInfoDao()
                .queryBuilder().where(AcceptTaskInfoDao.Properties.Superviseid.eq(superviseid))
                .orderDesc(AcceptTaskInfoDao.Properties.Time, AcceptTaskInfoDao.Properties.Id)
                .list();
        if (acceptTaskInfos != null && acceptTaskInfos.size() != 0) {
            return acceptTaskInfos.get(0).getCode();
        } else {
            return "";
        }
    }
}
