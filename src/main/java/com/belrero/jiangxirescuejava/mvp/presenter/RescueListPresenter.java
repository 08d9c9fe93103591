/*
 * Loads rescue work data for the rescue list screens. It reads from the server through
 * oneOperationEncrypt with an EncryptBeanCallback, or from the local tables in mDaoSession when
 * the caller passes init false or, for evidence, when hasNetWork is false. Each server success is
 * decoded from the BaseDataBean, written into its local table and then handed to the view, so the
 * tables hold an offline copy of the last response. Four flags, one per request kind, are set to
 * true when a request starts and cleared by the first success handled, so one armed request feeds
 * the cache and the view once. Failures are passed to the view unchanged, and three of the four
 * network callbacks dismiss the loading indicator when they finish.
 */
package com.belrero.jiangxirescuejava.mvp.presenter;

import com.zenlenix.base.BasePresenter;
import com.zenlenix.bean.BaseDataBean;
import com.zenlenix.bean.BaseEncryptBean;
import com.zenlenix.dao.ObtainEvidenceInfo;
import com.zenlenix.dao.RescueDetailInfo;
import com.zenlenix.dao.RescueListInfo;
import com.zenlenix.dao.RescueTrackInfo;
import com.zenlenix.dao.gen.ObtainEvidenceInfoDao;
import com.zenlenix.dao.gen.RescueDetailInfoDao;
import com.zenlenix.dao.gen.RescueListInfoDao;
import com.zenlenix.dao.gen.RescueTrackInfoDao;
import com.zenlenix.net.retrofit.EncryptBeanCallback;
import com.google.gson.reflect.TypeToken;
import com.belrero.jiangxirescuejava.mvp.contract.RescueListContract;
import com.belrero.jiangxirescuejava.mvp.model.RescueListModel;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

/**
 * The presenter for the list contract: model builds the request observables, view receives the
 * results, and mDaoSession and hasNetWork are inherited from BasePresenter.
 */
public class RescueListPresenter extends BasePresenter<RescueListModel, RescueListContract.IRescueListView>
        implements RescueListContract.IRescueListPresenter {

    //是否第一次加载
    private boolean RESCUELIST_ISFIRST_LOAD = true;
    /**
     * Each flag works like the list flag above. It is re-armed at the start of its request and
     * cleared inside onSuccess, so if two requests of one kind overlap, the first success to
     * arrive is applied and the later one is dropped.
     */
    private boolean RESCUEDETAIL_ISFIRST_LOAD = true;
    private boolean RESCUETRACK_ISFIRST_LOAD = true;
    private boolean OBTAIN_EVIDENCE_ISFIRST_LOAD = true;

    /**
     * With init false the list is served only from the local table: rows whose Current_node equals
     * "0", newest Callhelptime first, with no network call. With init true the server list for
     * type is fetched and replaces the whole table.
     */
    @Override
    public void getRescueList(final String type, boolean init) {
        RESCUELIST_ISFIRST_LOAD = true;
        if (!init) {
            List<RescueListInfo> dataList = mDaoSession.getRescueListInfoDao().queryBuilder()
                    .where(RescueListInfoDao.Properties.Current_node.eq("0"))
                    .orderDesc(RescueListInfoDao.Properties.Callhelptime)
                    .list();
            view.onSuccess(dataList);
        } else {
            oneOperationEncrypt(true, new Function<Boolean, ObservableSource<BaseEncryptBean>>() {
                @Override
                public ObservableSource<BaseEncryptBean> apply(Boolean aBoolean) throws Exception {
                    return model.getRescueList(type);
                }
            }, new EncryptBeanCallback("rescue/app/workbench/list") {
                @Override
                public void onSuccess(BaseDataBean baseDataBean) {
                    // Only the first success after the flag was armed is stored and shown; any
                    // later success for the same arming is ignored.
                    if (RESCUELIST_ISFIRST_LOAD) {
                        RESCUELIST_ISFIRST_LOAD = false;
                        List<RescueListInfo> dataList = baseDataBean.getResultList(new TypeToken<List<RescueListInfo>>() {
                        });

                        //先清除所有数据，在更新
                        RescueListInfoDao dao = mDaoSession.getRescueListInfoDao();
                        // Wiping the table before inserting means rows the server no longer
                        // returns also vanish locally, rather than being merged with the new ones.
                        dao.deleteAll();
                        for (RescueListInfo info : dataList) {
                            dao.insertOrReplace(info);
                        }

                        //列表为空时清空相关的本地数据
                        if (dataList.size() == 0) {
                            // Five related tables are cleared when the server list is empty; the
                            // obtain-evidence table is not among them.
                            mDaoSession.getRescueDetailInfoDao().deleteAll();
                            mDaoSession.getRescueTrackInfoDao().deleteAll();
                            mDaoSession.getDispatchFileInfoDao().deleteAll();
                            mDaoSession.getLinkageInfoDao().deleteAll();
                            mDaoSession.getTrafficInfoDao().deleteAll();
                        }

                        // The view gets the server list itself, not a re-query, so unlike the
                        // offline branch it is not filtered by Current_node or re-sorted.
                        view.onSuccess(dataList);
                    }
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

    /**
     * The loading indicator is shown in both branches. Offline, the first cached detail row for
     * the dispatch id is shown; online, the server detail replaces the cached rows for that id.
     */
    @Override
    public void rescueAppWorkbenchInfo(final String id, boolean init) {
        RESCUEDETAIL_ISFIRST_LOAD = true;
        view.showLoading("");
        if (!init) {
            List<RescueDetailInfo> dataList = mDaoSession.getRescueDetailInfoDao().queryBuilder()
                    .where(RescueDetailInfoDao.Properties.Dispatchid.eq(id))
                    .list();
            // With no cached row the view gets no result call at all, only dismissLoading below.
            if (dataList != null && dataList.size() != 0) {
                view.onSuccessRescueAppWorkbenchInfo(dataList.get(0));
            }
            view.dismissLoading();
        } else {
            oneOperationEncrypt(true, new Function<Boolean, ObservableSource<BaseEncryptBean>>() {
                @Override
                public ObservableSource<BaseEncryptBean> apply(Boolean aBoolean) throws Exception {
                    return model.rescueAppWorkbenchInfo(id);
                }
            }, new EncryptBeanCallback("rescue/app/workbench/info") {
                @Override
                public void onSuccess(BaseDataBean baseDataBean) {
                    if (RESCUEDETAIL_ISFIRST_LOAD) {
                        RESCUEDETAIL_ISFIRST_LOAD = false;
                        RescueDetailInfo detailBean = baseDataBean.getResultBean(RescueDetailInfo.class);
                        RescueDetailInfoDao dao = mDaoSession.getRescueDetailInfoDao();
                        // Every row stored under the requested dispatch id is deleted first, so
                        // older copies for that id do not sit beside the new bean.
                        List<RescueDetailInfo> dataList = dao.queryBuilder()
                                .where(RescueDetailInfoDao.Properties.Dispatchid.eq(id))
                                .list();
                        for (RescueDetailInfo info : dataList) {
                            dao.delete(info);
                        }
                        dao.insertOrReplace(detailBean);
                        view.onSuccessRescueAppWorkbenchInfo(detailBean);
                    }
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

    /**
     * Reads only the local track rows for one dispatch id, oldest Uploadtime first; nothing is
     * fetched from the server.
     */
    @Override
    public List<RescueTrackInfo> getRescueTrackInfoList(String dispatchid) {
        List<RescueTrackInfo> dataList = mDaoSession.getRescueTrackInfoDao().queryBuilder()
                .where(RescueTrackInfoDao.Properties.Dispatchid.eq(dispatchid))
                .orderAsc(RescueTrackInfoDao.Properties.Uploadtime)
                .list();
        return dataList;
    }

    /**
     * Fetches the server track for the detail's dispatch id. It replaces the local track only when
     * the server has more rows, and always hands the server list to the view.
     */
    @Override
    public void rescueAppWorkbenchGetRescueTrack(final RescueDetailInfo detailBean) {
        RESCUETRACK_ISFIRST_LOAD = true;
        oneOperationEncrypt(true, new Function<Boolean, ObservableSource<BaseEncryptBean>>() {
            @Override
            public ObservableSource<BaseEncryptBean> apply(Boolean aBoolean) throws Exception {
                return model.rescueAppWorkbenchGetRescueTrack(detailBean.getDispatchid());
            }
        }, new EncryptBeanCallback("rescue/app/workbench/get/rescue/track") {
            @Override
            public void onSuccess(BaseDataBean baseDataBean) {
                if (RESCUETRACK_ISFIRST_LOAD) {
                    RESCUETRACK_ISFIRST_LOAD = false;
                    List<RescueTrackInfo> dataList;
                    dataList = baseDataBean.getResultList(new TypeToken<List<RescueTrackInfo>>() {
                    });
                    if (dataList.size() != 0) {
                        List<RescueTrackInfo> list;
                        list = mDaoSession.getRescueTrackInfoDao().queryBuilder()
                                .where(RescueTrackInfoDao.Properties.Dispatchid.eq(detailBean.getDispatchid()))
                                .orderAsc(RescueTrackInfoDao.Properties.Uploadtime)
                                .list();
                        // The local copy is replaced only when it is shorter. For example, 3 local
                        // rows against 5 from the server deletes the 3 and inserts the 5, while 5
                        // local rows against 5 keeps the local rows untouched.
                        if (list != null && list.size() < dataList.size()) {
                            //先清除所有数据，在更新
                            for (RescueTrackInfo info : list) {
                                mDaoSession.getRescueTrackInfoDao().delete(info);
                            }

                            for (RescueTrackInfo info : dataList) {
                                // Every stored server row gets isupload set to "1" before it is
                                // inserted.
                                info.setIsupload("1");
                                mDaoSession.getRescueTrackInfoDao().insert(info);
                            }
                        }
                    }
                    // Runs even when the server list is empty or was not stored, so the view
                    // always sees what the server returned.
                    view.onSuccessRescueAppWorkbenchGetRescueTrack(detailBean, dataList);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                view.onFailureRescueAppWorkbenchGetRescueTrack(errorMsg);
            }

            // Left empty, so this request never dismisses the loading indicator; it also never
            // shows one.
            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Loads one page of evidence records for a time range. With no network it falls back to every
     * cached record; otherwise the fetched page replaces the cache.
     */
    @Override
    public void rescueAppCapitalObtainEvidencePage(final String endTime, final String startTime, final int page, final int size) {
        OBTAIN_EVIDENCE_ISFIRST_LOAD = true;
        // The offline branch ignores endTime, startTime, page and size and returns all cached
        // rows, newest Created first.
        if (!hasNetWork) {
            List<ObtainEvidenceInfo> evidenceInfoList = mDaoSession.getObtainEvidenceInfoDao().queryBuilder()
                    .orderDesc(ObtainEvidenceInfoDao.Properties.Created)
                    .list();
            view.onSuccessRescueAppCapitalObtainEvidencePage(evidenceInfoList);
        } else {
            oneOperationEncrypt(true, new Function<Boolean, ObservableSource<BaseEncryptBean>>() {
                @Override
                public ObservableSource<BaseEncryptBean> apply(Boolean aBoolean) throws Exception {
                    return model.rescueAppCapitalObtainEvidencePage(endTime, startTime, page, size);
                }
            }, new EncryptBeanCallback("rescue/app/capital/obtain/evidence/page") {
                @Override
                public void onSuccess(BaseDataBean baseDataBean) {
                    if (OBTAIN_EVIDENCE_ISFIRST_LOAD) {
                        OBTAIN_EVIDENCE_ISFIRST_LOAD = false;
                        List<ObtainEvidenceInfo> dataList = baseDataBean.getResultList(new TypeToken<List<ObtainEvidenceInfo>>() {
                        });

                        //先清除所有数据，在更新
                        ObtainEvidenceInfoDao dao = mDaoSession.getObtainEvidenceInfoDao();
                        // The whole table is cleared for each page, so the cache holds only the
                        // last page fetched. Fetching page 2 after page 1 leaves only the page 2
                        // rows stored.
                        dao.deleteAll();
                        for (ObtainEvidenceInfo info : dataList) {
                            dao.insertOrReplace(info);
                        }
                        view.onSuccessRescueAppCapitalObtainEvidencePage(dataList);
                    }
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
}
