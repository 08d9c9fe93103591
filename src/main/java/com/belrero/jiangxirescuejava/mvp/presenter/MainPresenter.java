/*
 * Drives the main screen. It loads rescue-node configuration, price items, version and user data
 * from the server into the view and the local DAO cache, and it runs background location
 * reporting. continuousLocation registers a receiver for location broadcasts and starts
 * LocationService. Each received fix is paired with the location stored on JXApp and posted for
 * the current dispatch vehicle. stopLocationService, called from onDetachView, tears this down
 * along with the upload-service binding that bindService creates and saveAndSend uses. Server
 * calls subscribe on the IO scheduler and deliver callbacks on the Android main thread.
 */
package com.belrero.jiangxirescuejava.mvp.presenter;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;

import com.zenlenix.base.BasePresenter;
import com.zenlenix.bean.BaseDataBean;
import com.zenlenix.dao.BuildWorkInfo;
import com.zenlenix.dao.DispatchFileInfo;
import com.zenlenix.dao.PriceInfo;
import com.zenlenix.dao.RescueConfigureInfo;
import com.zenlenix.dao.RescueTrackInfo;
import com.zenlenix.dao.gen.RescueConfigureInfoDao;
import com.zenlenix.net.retrofit.EncryptBeanCallback;
import com.zenlenix.utils.LogUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.belrero.jiangxirescuejava.IUploadAidlInterface;
import com.belrero.jiangxirescuejava.JXApp;
import com.belrero.jiangxirescuejava.aidlachieve.location.LocationResultUtils;
import com.belrero.jiangxirescuejava.aidlachieve.location.LocationService;
import com.belrero.jiangxirescuejava.aidlachieve.location.LocationStatusManager;
import com.belrero.jiangxirescuejava.bean.LocationBean;
import com.belrero.jiangxirescuejava.bean.PriceBean;
import com.belrero.jiangxirescuejava.bean.UserAppNoListBean;
import com.belrero.jiangxirescuejava.bean.UserInfoBean;
import com.belrero.jiangxirescuejava.mvp.contract.MainContract;
import com.belrero.jiangxirescuejava.mvp.model.MainModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MainPresenter extends BasePresenter<MainModel, MainContract.IMainView> implements
        MainContract.IMainPresenter {

    /**
     * Created by the first bindService call and passed again to unbindService in
     * stopLocationService; null before that.
     */
    private ServiceConnection connection;
    /**
     * Set only in onServiceConnected, so it is null until the upload service connects, and it is
     * not cleared on disconnect.
     */
    private IUploadAidlInterface binder;
    /**
     * Set true as soon as the bind is requested, whether or not a connection follows, so later
     * bindService calls return at once.
     */
    private boolean isbindService = false;
    private Intent locationService;
    /**
     * Earth's equatorial radius in kilometres, so getDistance works in kilometres until its final
     * conversion to metres.
     */
    private static final double EARTH_RADIUS = 6378.137;

    /**
     * The first fix only seeds JXApp's stored location; each later fix goes to postLocation with
     * the stored point as the old one. Any exception, including a coordinate postLocation cannot
     * parse, is logged and dropped, so one bad fix does not stop later ones.
     */
    private BroadcastReceiver locationChangeBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // When hasNetWork is false the fix is dropped without being stored, so reporting later
            // resumes from the last stored point.
            if (!hasNetWork) {
                return;
            }

            String action = intent.getAction();
            if (action != null && action.equals("location_in_background_jx")) {
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    try {
                        LocationBean curr = (LocationBean) bundle.getSerializable("location");
                        if (curr != null) {
                            if (JXApp.getInstance().getLocation() == null) {
                                JXApp.getInstance().setLocation(curr);
                            } else {
                                // The stored location advances only after a post succeeds, so a
                                // failed post is measured from the same old point next time.
                                postLocation(JXApp.getInstance().getLocation(), curr);
                            }
                        }
                    } catch (Exception e) {
                        LogUtil.e("eee:" + e.toString());
                    }
                }
            }
        }
    };

    @Override
    public void getRescueNode() {
        view.showLoading("");
        model.workBenchGetRescueNode()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EncryptBeanCallback("rescue/app/workbench/get/rescue/node") {
                    @Override
                    public void onSuccess(BaseDataBean baseBean) {
                        List<RescueConfigureInfo> list = baseBean.getResultList(new TypeToken<List<RescueConfigureInfo>>
                                () {
                        });

                        RescueConfigureInfoDao dao = mDaoSession.getRescueConfigureInfoDao();
                        // A null or empty reply keeps the old cache; otherwise every row is
                        // replaced. Ids are given in reply order starting at 0, so three nodes get
                        // ids 0, 1 and 2, and none can clash with old rows after deleteAll.
                        if (list != null && list.size() != 0) {

                            dao.deleteAll();

                            long id = 0;
                            for (RescueConfigureInfo info : list) {
                                info.setId(id);
                                dao.insertOrReplace(info);
                                id++;
                            }
                        }

                        // The view is notified even when the list is null or empty, and receives
                        // that value as it is.
                        view.loadConfigureSuccess(list);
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

    @Override
    public void getPriceItem() {
        view.showLoading("");
        model.rescueAppCapitalGetPriceItem()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EncryptBeanCallback("rescue/app/capital/get/price/item") {
                    @Override
                    public void onSuccess(BaseDataBean baseBean) {

                        List<PriceBean> list = baseBean.getResultList(new TypeToken<List<PriceBean>>
                                () {
                        });

                        Gson gson = new GsonBuilder().disableHtmlEscaping().create();

                        // An empty or null reply returns before deleteAll, keeping the previous
                        // prices; this success path never calls the view.
                        if (list == null || list.size() == 0) {
                            return;
                        }

                        mDaoSession.getPriceInfoDao().deleteAll();
                        for (int i = 0; i < list.size(); i++) {
                            PriceBean p = list.get(i);
                            PriceInfo info = new PriceInfo();
                            // Each price is stored whole, as one JSON string per row, so readers
                            // must parse it back into a PriceBean.
                            info.setPriceJson(gson.toJson(p));
                            mDaoSession.getPriceInfoDao().insert(info);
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

    public void saveAndSend(RescueTrackInfo rescueTrackInfo) {

        // insertOrReplace lets the same track row be saved again; the upload service is then told
        // there is track data to send.
        mDaoSession.getRescueTrackInfoDao().insertOrReplace(rescueTrackInfo);

        sendMessages("RESCUETRACK");
    }

    public void saveDispatchFile(DispatchFileInfo dispatchFileInfo) {
        // A plain insert, unlike saveAndSend, so a row whose key already exists is rejected rather
        // than replaced; saveBuildWorkInfo behaves the same way.
        mDaoSession.getDispatchFileInfoDao().insert(dispatchFileInfo);
    }

    public void saveBuildWorkInfo(BuildWorkInfo lsk) {
        mDaoSession.getBuildWorkInfoDao().insert(lsk);
    }

    public void bindService() {
        if (isbindService) {
            return;
        }

        connection = new ServiceConnection() {

            public void onServiceDisconnected(ComponentName name) {
            }

            public void onServiceConnected(ComponentName name, IBinder service) {
                binder = IUploadAidlInterface.Stub.asInterface(service);

            }
        };

        // Setting the package as well as the action makes the service intent explicit, which
        // bindService requires from API 21.
        Intent intent = new Intent();
        intent.setAction("com.belrero.jiangxirescuejava.UploadService");
        intent.setPackage("com.belrero.jiangxirescuejava");
        // BIND_AUTO_CREATE creates the upload service if needed and keeps it alive while the
        // binding exists.
        mContext.bindService(intent, connection, Context.BIND_AUTO_CREATE);

        isbindService = true;
    }

    /**
     * Before the service connects, binder is null; the resulting exception is caught and printed
     * like a remote error, so the message is dropped, not queued.
     */
    public void sendMessages(String type) {

        try {
            binder.sendMessages(type);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Exceptions from stopLocationService are swallowed. Its steps run in order, so a throw at one
     * step skips all the steps after it.
     */
    public void onDetachView() {

        try {

            stopLocationService();

        } catch (Exception e) {

        }
    }

    /**
     * Order matters: registering the receiver before starting the service means fixes broadcast
     * right after the start are received. The status manager is reset with the application context
     * afterwards.
     */
    public void continuousLocation() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("location_in_background_jx");
        // The export-flag overload exists from API 33 (TIRAMISU); RECEIVER_NOT_EXPORTED keeps
        // other apps from delivering to this receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mContext.registerReceiver(locationChangeBroadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            mContext.registerReceiver(locationChangeBroadcastReceiver, filter);
        }

        startLocationService();

        LocationStatusManager.getInstance().resetToInit(mContext.getApplicationContext());
    }

    private void startLocationService() {
        //启动service
        locationService = new Intent(mContext, LocationService.class);
        // From API 26 (O) the start must use startForegroundService, and the service is then
        // required to call startForeground within a short time.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mContext.getApplicationContext().startForegroundService(locationService);
        } else {
            mContext.getApplicationContext().startService(locationService);
        }
    }

    private void stopLocationService() {
        // The close broadcast goes out first; then the upload binding is dropped, the receiver
        // unregistered and the service stopped. JXApp's stored location is left as it is.
        mContext.sendBroadcast(LocationResultUtils.getCloseBrodecastIntent());
        mContext.unbindService(connection);
        if (locationChangeBroadcastReceiver != null) {
            mContext.unregisterReceiver(locationChangeBroadcastReceiver);
        }
        mContext.getApplicationContext().stopService(locationService);
    }

    /**
     * Posts the new point, and only when a dispatch and dispatch vehicle are set;
     * parsing throws if a coordinate is not a number.
     */
    private void postLocation(LocationBean old, LocationBean curr) {

        String lastLon = old.getLongitude();
        String lastLat = old.getLatitude();

        String currLon = curr.getLongitude();
        String currLat = curr.getLatitude();

        String dispatchid = JXApp.getInstance().getDispatchid();
        if (TextUtils.isEmpty(dispatchid)) {
            return;
        }

        // Coordinates arrive as strings and are parsed only after the dispatch check, so a fix
        // with no dispatch set is never parsed. A non-number throws NumberFormatException up to
        // the receiver's catch.
        double distance = getDistance(Double.parseDouble(lastLon), Double.parseDouble(lastLat),
                Double.parseDouble(currLon), Double.parseDouble(currLat));

        if (distance < 0) {
            return;
        }

        String dvehicleid = JXApp.getInstance().getDispatchvehicleid();
        if (TextUtils.isEmpty(dvehicleid)) {
            return;
        }

        model.rescueAppWorkbenchAddDvehicleLoc(dispatchid, dvehicleid, curr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EncryptBeanCallback("rescue/app/workbench/add/vehicle/loc") {
                    @Override
                    public void onSuccess(BaseDataBean baseBean) {

                        JXApp.getInstance().setLocation(curr);

                        LogUtil.e("-----------------location:定位成功--------------------");
                    }

                    @Override
                    public void onFailure(String errorMsg) {

                        LogUtil.e("-----------------location:定位失败--------------------");
                        LogUtil.e(errorMsg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * 计算两个经纬度的直接距离
     */
    private static double getDistance(double longitude1, double latitude1, double longitude2, double latitude2) {

        // Haversine formula: s is the central angle in radians, scaled by the radius to
        // kilometres, rounded to four decimals and returned in metres. Example: two equator points
        // 0.001 degrees of longitude apart give b = 1.745e-5 rad and s = 0.11132 km. That rounds
        // to 0.1113 km, so the result is 111.3 m, a resolution of a tenth of a metre.
        double Lat1 = rad(latitude1); // 纬度
        double Lat2 = rad(latitude2);
        double a = Lat1 - Lat2;// 两点纬度之差
        double b = rad(longitude1) - rad(longitude2); // 经度之差
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) + Math.cos(Lat1) * Math.cos(Lat2)
                * Math.pow(Math.sin(b / 2),
                2)));// 计算两点距离的公式 //弧长乘地球半径（半径为千米）
        s = s * EARTH_RADIUS;
        s = Math.round(s * 10000d) / 10000d;
        s = s * 1000;
        return s;
    }

    /**
     * Degrees to radians; for example, 180 gives π.
     */
    private static double rad(double d) {
        return d * Math.PI / 180.0;
    }

    /**
     * Parses the reply into a UserAppNoListBean for the view; the loading indicator is closed in
     * onFinish.
     */
    @Override
    public void checkAppVersion() {
        view.showLoading("");
        model.appNoList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EncryptBeanCallback("rescue/app/user/app/no/info") {
                    @Override
                    public void onSuccess(BaseDataBean baseBean) {
                        UserAppNoListBean userLoginBean = baseBean.getResultBean(UserAppNoListBean.class);
                        view.onVersionSuccess(userLoginBean);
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
     * Unlike the other requests here, failure goes to view.userInfoFailure rather than
     * view.onFailure, letting the view treat it apart from other errors.
     */
    @Override
    public void appUserInfo(String userId) {

        view.showLoading("");
        model.userInfo(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EncryptBeanCallback("rescue/app/user/info") {
                    @Override
                    public void onSuccess(BaseDataBean baseBean) {
                        UserInfoBean userInfoBean = baseBean.getResultBean(UserInfoBean.class);
                        view.userInfoSuccess(userInfoBean);
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        view.userInfoFailure(errorMsg);
                    }

                    @Override
                    public void onFinish() {
                        view.dismissLoading();
                    }
                });
    }

}
