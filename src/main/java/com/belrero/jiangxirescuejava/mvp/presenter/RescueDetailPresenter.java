/*
 * Drives the rescue-task detail screen: each view request becomes a server call through the model,
 * and the results go back to the view, while local database copies of the detail, track points and
 * traffic figures are kept by dispatch id. Most public methods follow one pattern. They show
 * loading, then run oneOperationEncrypt or oneOperation with two arguments: a function that asks
 * the model for the request, and a callback that sends success or failure to a matching view
 * method. Loading is then dismissed in onFinish. The detail, track and traffic fetches also write
 * server results into the DAO session, and several plain helpers read those rows back at once. Two
 * boolean flags make the detail and track callbacks act only on their first success per call.
 */
package com.belrero.jiangxirescuejava.mvp.presenter;

import android.app.Dialog;

import com.zenlenix.base.BasePresenter;
import com.zenlenix.bean.BaseBean;
import com.zenlenix.bean.BaseDataBean;
import com.zenlenix.bean.BaseEncryptBean;
import com.zenlenix.dao.RescueDetailInfo;
import com.zenlenix.dao.RescueListInfo;
import com.zenlenix.dao.RescueTrackInfo;
import com.zenlenix.dao.TrafficInfo;
import com.zenlenix.dao.gen.RescueDetailInfoDao;
import com.zenlenix.dao.gen.RescueListInfoDao;
import com.zenlenix.dao.gen.RescueTrackInfoDao;
import com.zenlenix.dao.gen.TrafficInfoDao;
import com.zenlenix.net.retrofit.EncryptBeanCallback;
import com.zenlenix.net.retrofit.NetCallback;
import com.google.gson.reflect.TypeToken;
import com.belrero.jiangxirescuejava.bean.AddDvehicleBean;
import com.belrero.jiangxirescuejava.bean.DictBean;
import com.belrero.jiangxirescuejava.bean.DirectionBean;
import com.belrero.jiangxirescuejava.bean.HighRoadBean;
import com.belrero.jiangxirescuejava.bean.RescueVehicleBean;
import com.belrero.jiangxirescuejava.bean.SamePointCarBean;
import com.belrero.jiangxirescuejava.mvp.contract.RescueDetailContract;
import com.belrero.jiangxirescuejava.mvp.model.RescueDetailModel;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

/**
 * 功能：救援详情的presenter
 */
public class RescueDetailPresenter extends BasePresenter<RescueDetailModel, RescueDetailContract.IRescueDetailView> implements RescueDetailContract.IRescueDetailPresenter {
    /**
     * 任务详情是否是第一次加载，网络缓存的判断
     */
    private boolean RESCUEDETAIL_ISFIRST_LOAD = true;
    /**
     * 任务轨迹是否是第一次加载，网络缓存的判断
     */
    private boolean RESCUETRACK_ISFIRST_LOAD = true;

    /**
     * Picks one of three paths from the two flags. If isGetLocal is true, the local row is read
     * whatever isUpdateRescueDetail says. Otherwise, isUpdateRescueDetail false also reads the
     * local row. Only isGetLocal false with isUpdateRescueDetail true goes to the server. For
     * example, (false, true) fetches remotely, while (true, true) and (false, false) both stay
     * local.
     */
    @Override
    public void getRescueDetail(String dispatchid, boolean isUpdateRescueDetail, boolean isGetLocal) {
        // The flag is set again on every call, so the first success of this request is handled
        // even if an earlier request already cleared it.
        RESCUEDETAIL_ISFIRST_LOAD = true;
        view.showLoading("");
        // Local read: the first row matching dispatchid is shown. With no row, the view gets no
        // onSuccess call, only the loading dismissal, and the method returns before any network
        // work.
        if (isGetLocal) {
            List<RescueDetailInfo> resultList = mDaoSession.getRescueDetailInfoDao()
                    .queryBuilder().where(RescueDetailInfoDao.Properties.Dispatchid.eq(dispatchid)).list();
            if (resultList != null && resultList.size() != 0) {
                RescueDetailInfo rescueDetailInfo = resultList.get(0);
                view.onSuccess(rescueDetailInfo);
            }
            view.dismissLoading();
            return;
        }
        // Same local read as the branch above, reached when a stored copy is wanted without a
        // refresh from the server.
        if (!isUpdateRescueDetail) {
            List<RescueDetailInfo> resultList = mDaoSession.getRescueDetailInfoDao()
                    .queryBuilder().where(RescueDetailInfoDao.Properties.Dispatchid.eq(dispatchid)).list();
            if (resultList != null && resultList.size() != 0) {
                RescueDetailInfo rescueDetailInfo = resultList.get(0);
                view.onSuccess(rescueDetailInfo);
            }
            view.dismissLoading();
            return;
        }
        // Remote path: the loading shown above is dismissed in onFinish, not in the success or
        // failure handlers.
        oneOperationEncrypt(true, new Function<Boolean, ObservableSource<BaseEncryptBean>>() {
            @Override
            public ObservableSource<BaseEncryptBean> apply(Boolean aBoolean) {
                // The Boolean argument is ignored; the model only builds the request when this
                // function is applied.
                return model.getRescueDetail(dispatchid);

            }
        }, new EncryptBeanCallback("rescue/app/workbench/info") {
            @Override
            public void onSuccess(BaseDataBean obj) {
                // Only the first success after the reset is stored and shown; any later success
                // given to this callback for the same call is dropped.
                if (RESCUEDETAIL_ISFIRST_LOAD) {
                    RESCUEDETAIL_ISFIRST_LOAD = false;
                    RescueDetailInfo rescueDetailInfo = obj.getResultBean(RescueDetailInfo.class);
                    RescueDetailInfoDao rescueDetailInfoDao = mDaoSession.getRescueDetailInfoDao();
                    List<RescueDetailInfo> resultList = rescueDetailInfoDao
                            .queryBuilder().where(RescueDetailInfoDao.Properties.Dispatchid.eq(dispatchid)).list();
                    // Every stored row under this dispatchid is deleted before the insert, so
                    // older copies do not stay beside the fresh one.
                    for (RescueDetailInfo bean : resultList) {
                        rescueDetailInfoDao.delete(bean);
                    }
                    // insertOrReplace overwrites any row that already holds the same primary key
                    // instead of failing on the conflict.
                    rescueDetailInfoDao.insertOrReplace(rescueDetailInfo);
                    view.onSuccess(rescueDetailInfo);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                // The error text goes to the view's general failure handler, and nothing is
                // written to the database.
                view.onFailure(errorMsg);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

    /**
     * Fetches the vehicles under one rescue id through the model's getOtherFinishDispatch and
     * passes the parsed list to the view; nothing is stored locally.
     */
    @Override
    public void getRescueVehicle(String rescueid) {
        view.showLoading("");
        oneOperationEncrypt(true, new Function<Boolean, ObservableSource<BaseEncryptBean>>() {
            @Override
            public ObservableSource<BaseEncryptBean> apply(Boolean aBoolean) {
                return model.getOtherFinishDispatch(rescueid);
            }
        }, new EncryptBeanCallback("rescue/app/workbench/one/to/more/list") {
            @Override
            public void onSuccess(BaseDataBean baseDataBean) {
                // The anonymous TypeToken subclass carries the full List<RescueVehicleBean> type,
                // which erasure would otherwise lose.
                List<RescueVehicleBean> list = baseDataBean.getResultList(new TypeToken<List<RescueVehicleBean>>() {
                });
                view.onRescueVehicleSuccess(list);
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

    /**
     * Uses the plain oneOperation with a NetCallback<BaseBean> instead of the encrypted pair, and
     * gives the view the response status together with the string form of its data.
     */
    @Override
    public void synDispatch(final String rescueid, final String self_dispatchid, final String target_dispatchid) {
        view.showLoading("");
        oneOperation(true, new Function<Boolean, ObservableSource<BaseBean>>() {
            @Override
            public ObservableSource<BaseBean> apply(Boolean aBoolean) {
                return model.synDispatch(rescueid, self_dispatchid, target_dispatchid);
            }
        }, new NetCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {
                // The data object is turned into text with toString, so the view receives a string
                // whatever type the data holds.
                Object object = data.getData();
                view.onSynDispatchSuccess(data.getStatus(), object.toString());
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

    /**
     * Loads the vehicle name list without showing or dismissing loading. Failure and finish are
     * not sent to the view, so only a success reaches it.
     */
    @Override
    public void getSamePointCar() {
        oneOperationEncrypt(true, new Function<Boolean, ObservableSource<BaseEncryptBean>>() {
            @Override
            public ObservableSource<BaseEncryptBean> apply(Boolean aBoolean) {
                return model.getSamePointCar();
            }
        }, new EncryptBeanCallback("rescue/app/workbench/car/name/list") {
            @Override
            public void onSuccess(BaseDataBean baseDataBean) {
                // Parsed as SamePointCarBean items; the TypeToken keeps the element type for
                // parsing.
                List<SamePointCarBean> list = baseDataBean.getResultList(new TypeToken<List<SamePointCarBean>>() {
                });
                view.onSamePointCarSuccess(list);
            }

            @Override
            public void onFailure(String errorMsg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Plain insert with no duplicate check, so each call adds one more track row.
     */
    public void saveTrack(RescueTrackInfo rescueTrackInfo) {
        mDaoSession.getRescueTrackInfoDao().insert(rescueTrackInfo);
    }

    /**
     * Returns the stored points of one dispatch in ascending Uploadtime order, oldest first; an
     * unknown dispatchid gives an empty list.
     */
    public List<RescueTrackInfo> getRescueTrackInfoList(String dispatchid) {
        return mDaoSession.getRescueTrackInfoDao().queryBuilder()
                .where(RescueTrackInfoDao.Properties.Dispatchid.eq(dispatchid))
                .orderAsc(RescueTrackInfoDao.Properties.Uploadtime)
                .list();
    }

    /**
     * Returns the first stored detail row for the dispatch, or null when there is none.
     */
    public RescueDetailInfo getRescueDetailInfo(String dispatchid) {
        List<RescueDetailInfo> resultList = mDaoSession.getRescueDetailInfoDao()
                .queryBuilder().where(RescueDetailInfoDao.Properties.Dispatchid.eq(dispatchid)).list();
        if (resultList.size() != 0) {
            return resultList.get(0);
        } else {
            return null;
        }
    }

    /**
     * Fetches the server's track for a dispatch and replaces the local points only when the server
     * has more of them. The view always gets the server list, not the local one.
     */
    @Override
    public void rescueAppWorkbenchGetRescueTrack(final String dispatchid) {
        // Set again on each call, as with the detail flag, so only the first success of this
        // request is processed.
        RESCUETRACK_ISFIRST_LOAD = true;
        oneOperationEncrypt(true, new Function<Boolean, ObservableSource<BaseEncryptBean>>() {
            @Override
            public ObservableSource<BaseEncryptBean> apply(Boolean aBoolean) {
                return model.rescueAppWorkbenchGetRescueTrack(dispatchid);

            }
        }, new EncryptBeanCallback("rescue/app/workbench/get/rescue/track") {
            @Override
            public void onSuccess(BaseDataBean baseDataBean) {
                // Later successes for the same call are ignored, so the database is changed at
                // most once per call.
                if (RESCUETRACK_ISFIRST_LOAD) {
                    RESCUETRACK_ISFIRST_LOAD = false;
                    List<RescueTrackInfo> list = baseDataBean.getResultList(new TypeToken<List<RescueTrackInfo>>() {
                    });
                    // An empty server list skips the database work entirely but is still passed to
                    // the view below.
                    if (list.size() != 0) {
                        List<RescueTrackInfo> list1 = mDaoSession.getRescueTrackInfoDao().queryBuilder().where(RescueTrackInfoDao.Properties.Dispatchid.eq(dispatchid)).orderAsc(RescueTrackInfoDao.Properties.Uploadtime).list();
                        if (list1 != null) {
                            // Replacement is decided by count. With 3 local points and 5 from the
                            // server, the 3 are deleted and the 5 inserted. With 5 local and 5 or
                            // fewer remote, the local points are kept as they are.
                            if (list1.size() < list.size()) {
                                for (RescueTrackInfo rescueTrackInfo : list1) {
                                    mDaoSession.getRescueTrackInfoDao().delete(rescueTrackInfo);
                                }
                                for (RescueTrackInfo rescueTrackInfo : list) {
                                    // Each server point is stored with isupload set to "1",
                                    // whatever value it arrived with.
                                    rescueTrackInfo.setIsupload("1");
                                    mDaoSession.getRescueTrackInfoDao().insert(rescueTrackInfo);
                                }
                            }
                        }
                    }
                    // Reached on the first success in every case, including the empty list and the
                    // case where the local rows were kept.
                    view.onRescueTrackSuccess(list);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
            }

            @Override
            public void onFinish() {
            }
        });
    }

    @Override
    public void rescueAppWorkbenchSaveRoadStatus(String dispatchid, String is24, String totalrescuetime, String totalrescue, String rescueadd, String rescueaddnum, String lxtype, String rescuetime) {
    }

    /**
     * Sends the member ids and names for a dispatch and reports the outcome through
     * changeOrderSuccess. That is the same view callback changeOrder uses, so the two cannot be
     * told apart by callback alone.
     */
    @Override
    public void assignment(final String dispatchid, final String dispatchmemberids, final String dispatchmembernames) {
        view.showLoading("");
        oneOperation(true, new Function<Boolean, ObservableSource<BaseBean>>() {
            @Override
            public ObservableSource<BaseBean> apply(Boolean aBoolean) {
                return model.assignment(dispatchid, dispatchmemberids, dispatchmembernames);
            }
        }, new NetCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {
                // Status and the text of the data are passed on; the data is turned into a string
                // with toString.
                view.changeOrderSuccess(data.getStatus(), data.getData().toString());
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

    /**
     * Works like assignment but also sends username; on success the view gets the response status
     * and the text of its data.
     */
    @Override
    public void changeOrder(final String dispatchid, final String dispatchmemberids, final String dispatchmembernames, final String username) {
        view.showLoading("");
        oneOperation(true, new Function<Boolean, ObservableSource<BaseBean>>() {
            @Override
            public ObservableSource<BaseBean> apply(Boolean aBoolean) {
                return model.changeOrder(dispatchid, dispatchmemberids, dispatchmembernames, username);
            }
        }, new NetCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {
                view.changeOrderSuccess(data.getStatus(), data.getData().toString());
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

    /**
     * When several list rows share the dispatchid, the one with the lowest Id is returned; if
     * there are none, the result is null.
     */
    public RescueListInfo getRescueListInfo(String dispatchId) {
        List<RescueListInfo> list = mDaoSession.getRescueListInfoDao().queryBuilder().where(RescueListInfoDao.Properties.Dispatchid.eq(dispatchId)).orderAsc(RescueListInfoDao.Properties.Id).list();
        if (list.size() != 0) {
            return list.get(0);
        } else {
            return null;
        }
    }

    /**
     * Returns an empty string instead of null when no detail row is stored for the dispatch.
     */
    public String getRescueid(String dispatchid) {
        RescueDetailInfo rescueDetailInfo = getRescueDetailInfo(dispatchid);
        if (rescueDetailInfo != null) {
            return rescueDetailInfo.getRescueid();
        }
        return "";
    }

    /**
     * Only the vehicle id and plate from the chosen bean are sent. On success, the whole bean goes
     * back to the view with the server's message. On failure, only the error text is sent.
     */
    @Override
    public void rescueAppWorkbenchUpdateDispatchVehicle(final String dispatchid, final SamePointCarBean bean) {
        view.showLoading("");
        oneOperationEncrypt(true, new Function<Boolean, ObservableSource<BaseEncryptBean>>() {
            @Override
            public ObservableSource<BaseEncryptBean> apply(Boolean aBoolean) {
                return model.rescueAppWorkbenchUpdateDispatchVehicle(dispatchid, bean.getVehicleid(), bean.getVehicleplate());
            }
        }, new EncryptBeanCallback("rescue/app/workbench/update/dispatch/vehicle") {
            @Override
            public void onSuccess(BaseDataBean passObj) {
                view.onSuccessRescueAppWorkbenchUpdateDispatchVehicle(bean, passObj.getMsg());
            }

            @Override
            public void onFailure(String errorMsg) {
                view.onFailureRescueAppWorkbenchUpdateDispatchVehicle(errorMsg);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

    /**
     * Hands the whole response object to the view without parsing it here.
     */
    @Override
    public void rescueAppWorkbenchGetRoadLineStatus(final String dispatchid) {
        view.showLoading("");
        oneOperationEncrypt(true, new Function<Boolean, ObservableSource<BaseEncryptBean>>() {
            @Override
            public ObservableSource<BaseEncryptBean> apply(Boolean aBoolean) {
                return model.rescueAppWorkbenchGetRoadLineStatus(dispatchid);
            }
        }, new EncryptBeanCallback("rescue/app/workbench/get/road/line/status") {
            @Override
            public void onSuccess(BaseDataBean passObj) {
                view.onSuccessRescueAppWorkbenchGetRoadLineStatus(passObj);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.onFailureRescueAppWorkbenchGetRoadLineStatus(errorMsg);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

    /**
     * The requested type is returned with the parsed DictBean list, which lets one view callback
     * serve calls for different dictionary types.
     */
    @Override
    public void rescueGlobalDictByType(final boolean isAddCar, final String type) {
        view.showLoading("");
        oneOperationEncrypt(true, new Function<Boolean, ObservableSource<BaseEncryptBean>>() {
            @Override
            public ObservableSource<BaseEncryptBean> apply(Boolean aBoolean) {
                return model.rescueGlobalDictByType(type);
            }
        }, new EncryptBeanCallback("rescue/global/dict/by/type") {
            @Override
            public void onSuccess(BaseDataBean passObj) {
                List<DictBean> list = passObj.getResultList(new TypeToken<List<DictBean>>() {
                });
                view.onSuccessRescueGlobalDictByType(type, list);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.onFailureRescueGlobalDictByType(errorMsg);
            }

            @Override
            public void onFinish() {
                // With isAddCar true, the loading shown at the start is not dismissed here and
                // stays visible after this request ends. With false, it is dismissed as in the
                // other methods.
                if (!isAddCar) {
                    view.dismissLoading();
                }
            }
        });
    }

    /**
     * Sends the cause for a dispatch and passes the raw response, or the error text, to the view.
     */
    @Override
    public void rescueAppWorkbenchChargeRescue(final String dispatchid, final String cause) {
        view.showLoading("");
        oneOperationEncrypt(true, new Function<Boolean, ObservableSource<BaseEncryptBean>>() {
            @Override
            public ObservableSource<BaseEncryptBean> apply(Boolean aBoolean) {
                return model.rescueAppWorkbenchChargeRescue(dispatchid, cause);
            }
        }, new EncryptBeanCallback("rescue/app/workbench/charge/rescue") {
            @Override
            public void onSuccess(BaseDataBean passObj) {
                view.onSuccessRescueAppWorkbenchChargeRescue(passObj);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.onFailureRescueAppWorkbenchChargeRescue(errorMsg);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

    /**
     * The dialog plays no part in the request. It is passed to the view's success callback with
     * the response, while failure reports only the message.
     */
    @Override
    public void rescueAppWorkbenchAddDvehicle(final Dialog addDialog, final AddDvehicleBean addDvehicleBean) {
        view.showLoading("");
        oneOperationEncrypt(true, new Function<Boolean, ObservableSource<BaseEncryptBean>>() {
            @Override
            public ObservableSource<BaseEncryptBean> apply(Boolean aBoolean) {
                return model.rescueAppWorkbenchAddDvehicle(addDvehicleBean);
            }
        }, new EncryptBeanCallback("rescue/app/workbench/add/vehicle") {
            @Override
            public void onSuccess(BaseDataBean passObj) {
                view.onSuccessRescueAppWorkbenchAddDvehicle(addDialog, passObj);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.onFailureRescueAppWorkbenchAddDvehicle(errorMsg);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

    /**
     * Loads the road list as HighRoadBean items for the view, with loading shown until the request
     * finishes.
     */
    @Override
    public void rescueGlobalListRoad() {
        view.showLoading("");
        oneOperationEncrypt(true, new Function<Boolean, ObservableSource<BaseEncryptBean>>() {
            @Override
            public ObservableSource<BaseEncryptBean> apply(Boolean aBoolean) {
                return model.rescueGlobalListRoad();
            }
        }, new EncryptBeanCallback("rescue/global/list/road") {
            @Override
            public void onSuccess(BaseDataBean passObj) {
                List<HighRoadBean> list = passObj.getResultList(new TypeToken<List<HighRoadBean>>() {
                });
                view.onSuccessRescueGlobalListRoad(list);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.onFailureRescueGlobalListRoad(errorMsg);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

    /**
     * Updates a rescue's road, direction, mileage, remark and type, then sends the submitted
     * values back to the view on success.
     */
    @Override
    public void rescueAppRescueListUpdateArr(final String rescuedirectionname, final String rescuedirectionno, final String rescuemiles, final String rescueremark, final String dispatchid, final String rescueid, final String rescueroadname, final String rescueroadno, final String rescueTypeId, final String rescueType) {
        view.showLoading("");
        oneOperationEncrypt(true, new Function<Boolean, ObservableSource<BaseEncryptBean>>() {
            @Override
            public ObservableSource<BaseEncryptBean> apply(Boolean aBoolean) {
                // Line breaks in the remark are sent as "@@@"; for example, "left lane\nblocked"
                // goes out as "left lane@@@blocked". rescueremark must not be null, since replace
                // is called on it when the request is built.
                String rescueremark1 = rescueremark.replace("\n", "@@@");
                return model.rescueAppRescueListUpdateArr(rescuedirectionname, rescuedirectionno,
                        rescuemiles, rescueremark1, dispatchid, rescueid, rescueroadname, rescueroadno, rescueTypeId, rescueType);
            }
        }, new EncryptBeanCallback("rescue/app/rescueList/update/arr") {
            @Override
            public void onSuccess(BaseDataBean passObj) {
                // The view receives the original remark with real line breaks, not the encoded
                // one; rescueid is not among the values sent back.
                view.onSuccessRescueAppRescueListUpdateArr(rescuedirectionname, rescuedirectionno,
                        rescuemiles, rescueremark, dispatchid, rescueroadname, rescueroadno, rescueTypeId, rescueType, passObj);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.onFailureRescueAppRescueListUpdateArr(errorMsg);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

    /**
     * projectids and projectnames are sent to the server, while the view receives projectList in
     * their place with the other submitted vehicle fields.
     */
    @Override
    public void rescueAppRescueListUpdateRescueDvehicle(final String berescuedid, final String berescuedvehicleplate, final String berescuedvehkindid, final String berescuedvehowner, final String carownphone, final String projectids, final String projectnames, final String rescueid, final List<DictBean> projectList) {
        view.showLoading("");
        oneOperationEncrypt(true, new Function<Boolean, ObservableSource<BaseEncryptBean>>() {
            @Override
            public ObservableSource<BaseEncryptBean> apply(Boolean aBoolean) {
                return model.rescueAppRescueListUpdateRescueDvehicle(berescuedid, berescuedvehicleplate,
                        berescuedvehkindid, berescuedvehowner, carownphone, projectids, projectnames, rescueid);
            }
        }, new EncryptBeanCallback("rescue/app/rescueList/save/rescue/dvehicle") {
            @Override
            public void onSuccess(BaseDataBean passObj) {
                view.onSuccessRescueAppRescueListUpdateRescueDvehicle(berescuedid, berescuedvehicleplate, berescuedvehkindid,
                        berescuedvehowner, carownphone, projectList, rescueid, passObj);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.onFailureRescueAppRescueListUpdateRescueDvehicle(errorMsg);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

    /**
     * Asks for the directions of one road and parses the result as a single DirectionBean, not a
     * list.
     */
    @Override
    public void rescueGlobalListGetDirectio(final String roadid) {
        view.showLoading("");
        oneOperationEncrypt(true, new Function<Boolean, ObservableSource<BaseEncryptBean>>() {
            @Override
            public ObservableSource<BaseEncryptBean> apply(Boolean aBoolean) {
                return model.rescueGlobalListGetDirectio(roadid);
            }
        }, new EncryptBeanCallback("rescue/global/list/get/directio") {
            @Override
            public void onSuccess(BaseDataBean passObj) {
                DirectionBean directionBean = passObj.getResultBean(DirectionBean.class);
                view.onSuccessRescueGlobalListGetDirectio(directionBean);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.onFailureRescueGlobalListGetDirectio(errorMsg);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

    /**
     * The optype that was sent is returned with the response, so the view can tell which operation
     * the success belongs to.
     */
    @Override
    public void rescueAppRescueListOpLockZh(final String dispatchid, final String optype) {
        view.showLoading("");
        oneOperationEncrypt(true, new Function<Boolean, ObservableSource<BaseEncryptBean>>() {
            @Override
            public ObservableSource<BaseEncryptBean> apply(Boolean aBoolean) {
                return model.rescueAppRescueListOpLockZh(dispatchid, optype);
            }
        }, new EncryptBeanCallback("rescue/app/rescueList/op/lock/zn") {
            @Override
            public void onSuccess(BaseDataBean passObj) {
                view.onSuccessRescueAppRescueListOpLockZh(optype, passObj);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.onFailureRescueAppRescueListOpLockZh(errorMsg);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

    /**
     * Sends the phone number and rescue id; the view gets the raw response or the error text.
     */
    @Override
    public void rescueAppMoreToPhoneMsg(final String phone, final String rescueid) {
        view.showLoading("");
        oneOperationEncrypt(true, new Function<Boolean, ObservableSource<BaseEncryptBean>>() {
            @Override
            public ObservableSource<BaseEncryptBean> apply(Boolean aBoolean) {
                return model.rescueAppMoreToPhoneMsg(phone, rescueid);
            }
        }, new EncryptBeanCallback("rescue/app/more/to/phone/msg") {
            @Override
            public void onSuccess(BaseDataBean passObj) {
                view.onSuccessRescueAppMoreToPhoneMsg(passObj);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.onFailureRescueAppMoreToPhoneMsg(errorMsg);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

    /**
     * 获取路线流量
     */
    public void getRoadLineNum(final String dispatchid) {
        // Stores the traffic figures for a dispatch without showing loading and without telling
        // the view of success; only a failure message reaches the view.
        oneOperation(true, new Function<Boolean, ObservableSource<BaseBean>>() {
            @Override
            public ObservableSource<BaseBean> apply(Boolean aBoolean) {
                // The Boolean argument is ignored, as in the other request functions.
                return model.getRoadLineNum(dispatchid);
            }
        }, new NetCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {
                // Old traffic rows for this dispatch are deleted one by one before the new one is
                // inserted, so after each success one row remains for the dispatch.
                List<TrafficInfo> list = mDaoSession.getTrafficInfoDao().queryBuilder().where(TrafficInfoDao.Properties.Dispatchid.eq(dispatchid)).list();
                for (int i = 0; i < list.size(); i++) {
                    mDaoSession.getTrafficInfoDao().delete(list.get(i));
                }
                TrafficInfo trafficInfo = data.getResultBean(TrafficInfo.class);
                // The dispatchid is set on the parsed bean before insert so the row matches later
                // queries by Dispatchid. For example, the next refresh for dispatch A finds and
                // deletes the row saved by the previous refresh for A.
                trafficInfo.setDispatchid(dispatchid);
                mDaoSession.getTrafficInfoDao().insert(trafficInfo);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.onFailure(errorMsg);
            }

            @Override
            public void onFinish() {
                // Dismissed here even though this method never shows loading, so a loading view
                // started elsewhere may be closed when this request ends.
                view.dismissLoading();
            }
        });
    }
}
