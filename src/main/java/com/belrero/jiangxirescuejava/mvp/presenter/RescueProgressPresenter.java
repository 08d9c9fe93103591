/*
 * Drives the rescue progress screen. It reads the cached list, detail and track rows for a
 * dispatch id, saves track nodes locally, and sends road status, road line, vehicle, one-to-more,
 * photo upload and track requests to the server. The read helpers return their results directly.
 * Each server call hands its model observable to oneOperationEncrypt, or to oneOperation for the
 * photo upload, and reports back through success and failure view callbacks. Photo upload and
 * track submission pass the track node, time and isPaid through to the view so it can continue the
 * step that started them. None of the server results are written to the local tables here.
 */
package com.belrero.jiangxirescuejava.mvp.presenter;

import android.util.Log;

import com.zenlenix.base.BasePresenter;
import com.zenlenix.bean.BaseBean;
import com.zenlenix.bean.BaseDataBean;
import com.zenlenix.bean.BaseEncryptBean;
import com.zenlenix.dao.RescueDetailInfo;
import com.zenlenix.dao.RescueListInfo;
import com.zenlenix.dao.RescueTrackInfo;
import com.zenlenix.dao.gen.RescueDetailInfoDao;
import com.zenlenix.dao.gen.RescueListInfoDao;
import com.zenlenix.dao.gen.RescueTrackInfoDao;
import com.zenlenix.net.retrofit.EncryptBeanCallback;
import com.zenlenix.net.retrofit.NetCallback;
import com.google.gson.reflect.TypeToken;
import com.belrero.jiangxirescuejava.bean.RescueVehicleBean;
import com.belrero.jiangxirescuejava.mvp.contract.RescueProgressContract;
import com.belrero.jiangxirescuejava.mvp.model.RescueProgressModel;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class RescueProgressPresenter extends BasePresenter<RescueProgressModel, RescueProgressContract.IRescueProgressView>
        implements RescueProgressContract.IRescueProgressPresenter {

    /**
     * Logs the node, then stores it with insertOrReplace; no server call is made.
     */
    public void saveTrack(RescueTrackInfo info) {
        Log.d("保存节点", info.toString());
        mDaoSession.getRescueTrackInfoDao().insertOrReplace(info);
    }

    /**
     * Returns the list row with the lowest Id for this dispatch id, or null when none is cached,
     * so callers must handle null.
     */
    public RescueListInfo getRescueListInfo(String ddispatchid) {
        List<RescueListInfo> dataList = mDaoSession.getRescueListInfoDao().queryBuilder()
                .where(RescueListInfoDao.Properties.Dispatchid.eq(ddispatchid))
                .orderAsc(RescueListInfoDao.Properties.Id)
                .list();
        if (dataList.size() != 0) {
            return dataList.get(0);
        }
        return null;
    }

    /**
     * Oldest Uploadtime first; getLastCode depends on this order to find the newest node.
     */
    public List<RescueTrackInfo> getRescueTrackInfo(String ddispatchid) {
        List<RescueTrackInfo> dataList = mDaoSession.getRescueTrackInfoDao().queryBuilder()
                .where(RescueTrackInfoDao.Properties.Dispatchid.eq(ddispatchid))
                .orderAsc(RescueTrackInfoDao.Properties.Uploadtime)
                .list();
        return dataList;
    }

    /**
     * Takes at most one detail row with no ordering and returns null when none is cached.
     */
    public RescueDetailInfo getRescueDetailInfo(String ddispatchid) {
        List<RescueDetailInfo> dataList = mDaoSession.getRescueDetailInfoDao().queryBuilder()
                .where(RescueDetailInfoDao.Properties.Dispatchid.eq(ddispatchid))
                .limit(1)
                .list();
        if (dataList.size() != 0) {
            return dataList.get(0);
        }
        return null;
    }

    /**
     * Returns the newest node code that is not one of three excluded codes. For example, stored
     * codes in upload order A, B, 102090 give B, because the backward walk skips 102090 and stops
     * at B.
     */
    public String getLastCode(String ddispatchid) {
        List<RescueTrackInfo> dataList = getRescueTrackInfo(ddispatchid);
        for (int i = dataList.size() - 1; i >= 0; i--) {
            String nodecode = dataList.get(i).getNodecode();
            if (!nodecode.equals("102090")
                    && !nodecode.equals("102100")
                    && !nodecode.equals("102110"))
                return nodecode;
        }
        // Returned when there are no track rows or every row carries an excluded code.
        return "";
    }

    /**
     * Shows loading, then passes the raw BaseDataBean to the view without decoding it.
     */
    @Override
    public void rescueAppWorkbenchGetRoadLineStatus(String rescueid) {
        view.showLoading("");
        oneOperationEncrypt(true, new Function<Boolean, ObservableSource<BaseEncryptBean>>() {
            @Override
            public ObservableSource<BaseEncryptBean> apply(Boolean aBoolean) throws Exception {
                return model.rescueAppWorkbenchGetRoadLineStatus(rescueid);
            }
        }, new EncryptBeanCallback("rescue/app/workbench/get/road/line/status") {
            @Override
            public void onSuccess(BaseDataBean baseDataBean) {
                view.onSuccessRescueAppWorkbenchGetRoadLineStatus(baseDataBean);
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
     * No loading indicator is shown by this call, yet onFinish still calls dismissLoading.
     */
    @Override
    public void rescueAppWorkbenchSaveRoadStatus(String id, String isfree, String rescueid) {
        oneOperationEncrypt(true, new Function<Boolean, ObservableSource<BaseEncryptBean>>() {
            @Override
            public ObservableSource<BaseEncryptBean> apply(Boolean aBoolean) throws Exception {
                return model.rescueAppWorkbenchSaveRoadStatus(id, isfree, rescueid);
            }
        }, new EncryptBeanCallback("rescue/app/workbench/save/road/status/v1") {
            @Override
            public void onSuccess(BaseDataBean baseDataBean) {
                view.onSuccessRescueAppWorkbenchSaveRoadStatus(baseDataBean);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.onFailureRescueAppWorkbenchSaveRoadStatus(errorMsg);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

    /**
     * Like the road status query, the raw BaseDataBean goes to the view undecoded.
     */
    @Override
    public void rescueAppWorkbenchGetRoadLineNum(String ddispatchid) {
        view.showLoading("");
        oneOperationEncrypt(true, new Function<Boolean, ObservableSource<BaseEncryptBean>>() {
            @Override
            public ObservableSource<BaseEncryptBean> apply(Boolean aBoolean) throws Exception {
                return model.rescueAppWorkbenchGetRoadLineNum(ddispatchid);
            }
        }, new EncryptBeanCallback("rescue/app/workbench/get/road/line/num") {
            @Override
            public void onSuccess(BaseDataBean baseDataBean) {
                view.onSuccessRescueAppWorkbenchGetRoadLineNum(baseDataBean);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.onFailureRescueAppWorkbenchGetRoadLineNum(errorMsg);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

    /**
     * The result is decoded into a RescueVehicleBean list with a Gson TypeToken before it reaches
     * the view.
     */
    @Override
    public void getRescueVehicle(String rescueid) {
        view.showLoading("");
        oneOperationEncrypt(true, new Function<Boolean, ObservableSource<BaseEncryptBean>>() {
            @Override
            public ObservableSource<BaseEncryptBean> apply(Boolean aBoolean) throws Exception {
                return model.getRescueVehicle(rescueid);
            }
        }, new EncryptBeanCallback("rescue/app/workbench/one/to/more/list") {
            @Override
            public void onSuccess(BaseDataBean baseDataBean) {
                List<RescueVehicleBean> dataList = baseDataBean.getResultList(new TypeToken<List<RescueVehicleBean>>() {
                });
                view.onRescueVehicleSuccess(dataList);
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
     * Sends this rescue's ids together with the target dispatch id, and forwards the raw response
     * to the view.
     */
    @Override
    public void rescueAppWorkbenchOneToMoreSave(String self_rescueid, String self_dispatchid, String target_dispatchid) {
        view.showLoading("");
        oneOperationEncrypt(true, new Function<Boolean, ObservableSource<BaseEncryptBean>>() {
            @Override
            public ObservableSource<BaseEncryptBean> apply(Boolean aBoolean) throws Exception {
                return model.rescueAppWorkbenchOneToMoreSave(self_rescueid, self_dispatchid, target_dispatchid);
            }
        }, new EncryptBeanCallback("rescue/app/workbench/one/to/more/save") {
            @Override
            public void onSuccess(BaseDataBean baseDataBean) {
                view.onSuccessRescueAppWorkbenchOneToMoreSave(baseDataBean);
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
     * The multipart body is built on the calling thread before the request starts: a fileType
     * field of "IMG" plus one part per local photo path.
     */
    @Override
    public void rescueAppUserFile(final RescueTrackInfo rescueTrackInfo, final String time, final boolean isPaid) {
        view.showLoading("");
        //处理图片
        final String photourls = rescueTrackInfo.getPhotourls();
        final HashMap<String, RequestBody> map = new HashMap<>();
        map.put("fileType", RequestBody.create(MediaType.parse("multipart/form-data"), "IMG"));
        // Photo paths are comma-separated, so "a.jpg,b.jpg" gives two parts. An empty string still
        // gives one entry, because Java's split returns the original empty string.
        final String[] photourlStrings = photourls.split(",");
        final List<MultipartBody.Part> files = new ArrayList<>();
        for (int i = 0; i < photourlStrings.length; i++) {
            File file = new File(photourlStrings[i]);
            RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // Every photo goes under the same form name "multipartFiles", with the file's own name
            // as the part file name.
            MultipartBody.Part part = MultipartBody.Part.createFormData("multipartFiles", file.getName(), body);
            files.add(part);
        }

        // Uses the plain oneOperation and NetCallback<BaseBean> rather than the encrypted pair
        // used by the other requests here.
        oneOperation(true, new Function<Boolean, ObservableSource<BaseBean>>() {
            @Override
            public ObservableSource<BaseBean> apply(Boolean aBoolean) throws Exception {
                return model.rescueAppUserFile(map, files);
            }
        }, new NetCallback<BaseBean>("rescue/app/user/file") {
            @Override
            public void onSuccess(BaseBean baseBean) {
                //上传成功后删除本地图片文件
                try {
                    // Deletion runs only on success, and one failed delete is logged without
                    // stopping the loop.
                    for (String photourlString : photourlStrings) {
                        File file = new File(photourlString);
                        Log.e("uploadphoto", "删除本地照片:" + photourlString);
                        if (file.delete()) {
                            Log.e("uploadphoto", "删除完成");
                        } else {
                            Log.e("uploadphoto", "删除失败");
                        }
                    }

                    // The server result is read as a single String and forwarded to the view as
                    // the uploaded file's address.
                    String fileurl = baseBean.getResultBean(String.class);
                    // time and isPaid are passed through unchanged, so the view can carry
                    // on with the step that triggered the upload.
                    view.onSuccessRescueAppUserFile(fileurl, rescueTrackInfo, time, isPaid);
                } catch (Exception e) {
                    // Any exception here is reported as an upload failure, even though some local
                    // photos may already have been deleted.
                    e.printStackTrace();
                    view.onFailureRescueAppUserFile(e.toString(), rescueTrackInfo, time, isPaid);
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                // On a network failure the local photos are left in place, so the same paths can
                // be uploaded again.
                view.onFailureRescueAppUserFile(errorMsg, rescueTrackInfo, time, isPaid);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

    /**
     * Shows loading, then sends the whole track node through the model; the view decides what to
     * do with the result.
     */
    @Override
    public void rescueAppWorkBenchAddRescueTrack(final RescueTrackInfo rescueTrackInfo, final String time, final boolean isPaid) {
        view.showLoading("");
        oneOperationEncrypt(true, new Function<Boolean, ObservableSource<BaseEncryptBean>>() {
            @Override
            public ObservableSource<BaseEncryptBean> apply(Boolean aBoolean) throws Exception {
                return model.rescueAppWorkBenchAddRescueTrack(rescueTrackInfo);
            }
        }, new EncryptBeanCallback("rescue/app/workbench/add/rescue/track") {
            @Override
            public void onSuccess(BaseDataBean baseDataBean) {
                // The same track node, time and isPaid come back on both success and
                // failure, so the view can retry or store the node locally.
                view.onSuccessRescueAppWorkBenchAddRescueTrack(baseDataBean, rescueTrackInfo, time, isPaid);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.onFailureRescueAppWorkBenchAddRescueTrack(errorMsg, rescueTrackInfo, time, isPaid);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }
}
