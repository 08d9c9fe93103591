/*
 * Runs a bound Android service that drains local greenDAO queues to the server every 5000 ms, and
 * again whenever NetStateReceiver reports a connection. On each pass, upload() takes at most one
 * pending row from each table and sends it. Rescue track photos and dispatch files go up first as
 * multipart uploads, and the URLs the server returns replace the local paths; only then are the
 * rows themselves sent as signed JSON. Rescue tracks and dispatch file metadata are wrapped in a
 * timestamped envelope by toJsonEncrypt, and the other tables are signed in place by toJson. Each
 * success callback marks the matching rows uploaded or deletes them, so a row whose request fails
 * stays queued for a later pass, and an AIDL message of "kill" ends the whole process.
 */
package com.belrero.jiangxirescuejava.aidlachieve;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.zenlenix.bean.BaseBean;
import com.zenlenix.bean.BaseDataBean;
import com.zenlenix.bean.BaseEncryptBean;
import com.zenlenix.dao.AcceptTaskInfo;
import com.zenlenix.dao.BuildWorkInfo;
import com.zenlenix.dao.DispatchFileInfo;
import com.zenlenix.dao.LinkageInfo;
import com.zenlenix.dao.RescueTrackInfo;
import com.zenlenix.dao.gen.AcceptTaskInfoDao;
import com.zenlenix.dao.gen.DaoSession;
import com.zenlenix.dao.gen.DispatchFileInfoDao;
import com.zenlenix.dao.gen.LinkageInfoDao;
import com.zenlenix.dao.gen.RescueTrackInfoDao;
import com.zenlenix.net.retrofit.ApiClient2;
import com.zenlenix.net.retrofit.EncryptBeanCallback;
import com.zenlenix.net.retrofit.RxCallback;
import com.zenlenix.receiver.NetChangeObserver;
import com.zenlenix.receiver.NetStateReceiver;
import com.zenlenix.utils.HttpStatus;
import com.zenlenix.utils.LogUtil;
import com.zenlenix.utils.MD5Util;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.belrero.jiangxirescuejava.IUploadAidlInterface;
import com.belrero.jiangxirescuejava.JXApp;
import com.belrero.jiangxirescuejava.net.NetUploadService;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * aidl实现
 */
public class UploadService extends Service implements NetChangeObserver {
    /**
     * Created on the first onBind and reused by later binds, so every client talks to the same
     * stub.
     */
    private IUploadAidlBinder binder;
    /**
     * Fetched lazily from JXApp in upload(), so it is null until the first tick or network event.
     */
    private DaoSession daoSession;   // 数据操作 实例

    /**
     * Built from MultiProcess's Retrofit in onBind, onStartCommand or upload(), whichever runs
     * first; every request in this class goes through it.
     */
    private NetUploadService netService;
    private NetUploadService uploadVideoService;
    /**
     * Built in onBind with HTML escaping off, so values containing characters such as <, > or =
     * appear unescaped both in the hashed text and in the sent body; anything reproducing a sign
     * must serialize the same way.
     */
    private Gson gson;                 // gson json字符串
    /**
     * Used only by the no-argument sign() and toJson(); it stays null until onBind runs.
     */
    public TreeMap<String, String> map;// 封装所有字段
    /**
     * Supplies the Retrofit instance, the salted MD5 used by toJson, and the bitmap helpers used
     * by getBase64.
     */
    private MultiProcess process;
    private boolean network;
    // Set while a photo or file upload is in flight, so a tick does not send the same files again.
    private boolean photosUploading, fileUploading;

    /**
     * Created with the service, so its messages are handled on the main looper; each message runs
     * one tick and queues the next, forming the polling loop.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Log.d("11111", "1  UploadService");
            upload();
            // Requeuing after upload() returns spaces ticks 5000 ms after the synchronous part of
            // the previous tick; the requests it started complete later on their own.
            sendEmptyMessageDelayed(1, 5000);
        }
    };

    /**
     * Holds the last string a client passed through sendMessages.
     */
    private String daoId = "";

    /**
     * Registers for network events, builds the binder and helpers once, prepares the serializer
     * and queues the first tick; later calls rebuild map and gson and queue another message.
     */
    @Override
    public IBinder onBind(Intent intent) {
        // Registration here is what lets onNetConnected run a tick as soon as connectivity
        // returns.
        NetStateReceiver.registerObserver(this);
        if (binder == null) {
            binder = new IUploadAidlBinder();
            process = new MultiProcess();
            netService = process.retrofit().create(NetUploadService.class);
            uploadVideoService = ApiClient2.getInstance().create(NetUploadService.class);
        }
        // The comparator gives plain String natural order, the same as a default TreeMap. The
        // uploads, which run on io threads, each build their own map (getMap) instead of this one.
        map = new TreeMap<>(new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return o1.compareTo(o2);
            }
        });
        gson = new GsonBuilder().disableHtmlEscaping().create();
        // Only onBind starts the loop; handleMessage keeps it going from then on.
        handler.sendEmptyMessageDelayed(1, 5000);
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A start before any bind makes its own process helper; onBind replaces both.
        if (netService == null) {
            if (process == null) process = new MultiProcess();
            netService = process.retrofit().create(NetUploadService.class);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending message, which ends the 5000 ms loop.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onNetConnected(HttpStatus.NetType type) {
        network = true;
        upload();
    }

    @Override
    public void onNetDisConnect() {
    }

    /**
     * Each step queries at most one row and fires its request asynchronously, so the whole tick
     * returns quickly on the main thread. process must already exist here, which onBind or
     * onStartCommand ensures.
     */
    private void upload() {
        if (daoSession == null) daoSession = JXApp.getInstance().getDaoSession();
        if (netService == null) {
            netService = process.retrofit().create(NetUploadService.class);
        }
        if (check()) uploadRescue();
        // The binary upload runs before checkFile, but its reply arrives later. A dispatch file's
        // metadata is therefore sent only on a tick after its isfile_upload has been set to "1".
        uploadDispatchFile();
        if (checkFile()) saveDispatchFile();
        // Link info, building work and accept tasks are independent of the rescue and file queues
        // and are attempted on every tick.
        saveLinkInfo();
        buildWork();
        uploadAcceptTask();
    }

    /**
     * Uploads a rescue track's local photos as one multipart request and, once the server's URLs
     * come back, deletes the local files and stores those URLs in the row.
     */
    private void updateRescuePhotos(RescueTrackInfo info) {
        if (photosUploading) return;
        photosUploading = true;
        String photourls = info.getPhotourls();
        getBase64(photourls);
        info.getOperatid();

        Map<String, RequestBody> fileRequestBodyMap = new HashMap<>();
        // The form part "fileType" carries "IMG", so the same endpoint can tell photos from
        // videos.
        RequestBody fileType = RequestBody.create(MediaType.parse("multipart/form-data"), "IMG");
        fileRequestBodyMap.put("fileType", fileType);

        // photourls holds comma-separated local paths, for example "a.jpg,b.jpg", which yields two
        // parts.
        String[] photourlStrings = photourls.split(",");
        List<MultipartBody.Part> multipartFiles = new ArrayList<>();
        for (int i = 0; i < photourlStrings.length; i++) {
            File file = new File(photourlStrings[i]);
            RequestBody mFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // Each file becomes a part named "multipartFiles" under its own file name; OkHttp
            // reads the file's contents only when it writes the request body.
            MultipartBody.Part multipartBody = MultipartBody.Part.createFormData("multipartFiles", file
                    .getName(), mFile);
            multipartFiles.add(multipartBody);
        }

        // The call is asynchronous, and both callbacks clear photosUploading so the next tick can
        // try again.
        netService.rescueAppUserFile(fileRequestBodyMap, multipartFiles).enqueue(new retrofit2.Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                // The flag is cleared before the status check, so any reply, even an error status,
                // allows a retry on the next tick.
                photosUploading = false;
                if (response.isSuccessful()) {
                    BaseBean body = response.body();
                    try {
                        // The server's URLs are read first: a reply without them keeps the local
                        // photos and paths for the next tick.
                        String resultBean = body.getResultBean(String.class);
                        if (TextUtils.isEmpty(resultBean)) return;
                        //删除本地存在的照片
                        for (int i = 0; i < photourlStrings.length; i++) {
                            File deletefile = new File(photourlStrings[i]);
                            Log.e("uploadphoto", "删除本地照片:" + photourlStrings[i]);
                            if (deletefile.delete() == true) {// 判断是否删除成功
                                Log.e("uploadphoto", "删除完成");
                            } else {
                                Log.e("uploadphoto", "删除失败");
                            }
                        }

                        // Once the server's URLs are stored, uploadRescue's next pick takes the
                        // JSON branch, provided the returned text contains neither "content" nor
                        // "storage".
                        info.setPhotourls(resultBean);
                        daoSession.getRescueTrackInfoDao().update(info);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                // On a transport failure the row is untouched and the files remain on disk for the
                // next attempt.
                photosUploading = false;
                LogUtil.e("error:" + t.getMessage());
            }
        });
    }

    /**
     * Sends the oldest rescue track that is not yet uploaded. If its photourls still points at
     * local files, only the photos are uploaded this tick, and the track itself goes on a later
     * tick once they carry server URLs.
     */
    private void uploadRescue() {
        List<RescueTrackInfo> list = daoSession.getRescueTrackInfoDao().queryBuilder()
                .where(RescueTrackInfoDao.Properties.Isupload.eq("0")).
                        orderAsc(RescueTrackInfoDao.Properties.Uploadtime).limit(1).list();

        for (RescueTrackInfo info : list) {
            String photourls = info.getPhotourls();
            Log.e("uploadphoto", "uploadRescue" + photourls);
            // A value such as "/storage/x.jpg" contains "storage" and takes the photo branch; a
            // value with neither substring, or an empty one, goes straight to the JSON upload.
            if (!TextUtils.isEmpty(photourls) && (photourls.contains("content") || photourls.contains("storage"))) {
                //本地存在照片
                Log.e("uploadphoto", "本地存在照片，开始上传");
                updateRescuePhotos(info);
            } else {
                Log.e("uploadphoto", "上传");
                // The map is built and the request created on an io thread, off the main thread
                // that runs the tick.
                Observable.just(info)
                        .subscribeOn(Schedulers.io())
                        .flatMap(new Function<RescueTrackInfo, ObservableSource<BaseEncryptBean>>() {
                            @Override
                            public ObservableSource<BaseEncryptBean> apply(RescueTrackInfo info) throws Exception {
                                // Each upload builds a fresh map rather than the shared field,
                                // so its fields cannot be overwritten by the other uploads that
                                // run at the same time.
                                TreeMap<String, String> map = getMap();
                                map.clear();
                                String photourls = info.getPhotourls();
                                String congestion = info.getCongestion();
                                String remark = info.getRemark();
                                String empty = info.getEmpty();
                                String needmin = info.getNeedmin();
                                String dispatchvehicleid = info.getDispatchvehicleid();
                                String dispatchvehiclename = info.getDispatchvehiclename();
                                String teamid = info.getTeamid();
                                String pointid = info.getPointid();
                                String startmile = info.getStartmile();

                                // These ten fields are put even when null; the optional ones below
                                // are added only when non-empty, so they are absent from both the
                                // body and the sign.
                                map.put("timenode", info.getTimenode());
                                map.put("uploadtime", info.getUploadtime());
                                map.put("dispatchid", info.getDispatchid());
                                map.put("nodecode", info.getNodecode());
                                map.put("dispatchmemberids", info.getDispatchmemberids());
                                map.put("dispatchmembernames", info.getDispatchmembernames());
                                map.put("operatid", info.getOperatid());
                                map.put("operatname", info.getOperatname());
                                map.put("lng", info.getLng());
                                map.put("lat", info.getLat());

                                if (!TextUtils.isEmpty(photourls))
                                    map.put("photourls", photourls);
                                if (!TextUtils.isEmpty(congestion))
                                    map.put("congestion", congestion);
                                if (!TextUtils.isEmpty(remark))
                                    map.put("remark", remark);
                                if (!TextUtils.isEmpty(empty))
                                    map.put("empty", empty);
                                if (!TextUtils.isEmpty(needmin))
                                    map.put("needmin", needmin);
                                if (!TextUtils.isEmpty(dispatchvehicleid))
                                    map.put("dispatchvehicleid", dispatchvehicleid);
                                if (!TextUtils.isEmpty(dispatchvehiclename))
                                    map.put("dispatchvehiclename", dispatchvehiclename);
                                if (!TextUtils.isEmpty(teamid))
                                    map.put("teamid", teamid);
                                if (!TextUtils.isEmpty(pointid))
                                    map.put("pointid", pointid);
                                if (!TextUtils.isEmpty(startmile))
                                    map.put("startmile", startmile);
                                // Only the rescue track and dispatch file endpoints use the
                                // timestamped encrypted envelope. The other endpoints use
                                // toJson(map).
                                String json = toJsonEncrypt(map);
                                return netService.rescueAppWorkBenchAddRescueTrack(json);
                            }
                        }).subscribe(new EncryptBeanCallback("rescue/app/workbench/add/rescue/track") {
                    @Override
                    public void onSuccess(BaseDataBean bean) {
                        try {
                            // The reply's data object is re-serialized and parsed so that
                            // dispatchid and nodecode can be read with optString, which yields ""
                            // when a key is missing.
                            Object data = bean.getData();
                            String json = gson.toJson(data);
                            JSONObject jsonObject = new JSONObject(json);

                            String dispatchid = jsonObject.optString("dispatchid");
                            String nodecode = jsonObject.optString("nodecode");

                            List<RescueTrackInfo> list = daoSession.getRescueTrackInfoDao().queryBuilder().
                                    where(daoSession.getRescueTrackInfoDao().queryBuilder().and(RescueTrackInfoDao.
                                            Properties.Dispatchid.eq(dispatchid), RescueTrackInfoDao.Properties
                                            .Nodecode.eq(nodecode))).list();
                            if (list == null) {
                                return;
                            }
                            // Every row sharing the echoed dispatchid and nodecode is marked "1",
                            // not only the one sent, so duplicates for the same node are cleared
                            // too.
                            for (RescueTrackInfo rescueTrackInfo : list) {
                                rescueTrackInfo.setIsupload("1");
                                daoSession.getRescueTrackInfoDao().update(rescueTrackInfo);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(String message) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
            }
        }
    }

    /**
     * Uploads the binary content of the oldest dispatch file that has neither its metadata nor its
     * file on the server yet. An empty fileurl means the file is still local.
     */
    private void uploadDispatchFile() {
        List<DispatchFileInfo> list = daoSession.getDispatchFileInfoDao().queryBuilder()
                .where(DispatchFileInfoDao.Properties.Isupload.eq("0"), DispatchFileInfoDao.Properties.Isfile_upload.eq("0"))
                .orderAsc(DispatchFileInfoDao.Properties.Uploadtime).limit(1).list();
        for (int i = 0; i < list.size(); i++) {
            DispatchFileInfo info = list.get(i);
            String fileurl = info.getFileurl();
            String filetype = info.getFiletype();
            // The fileUploading check keeps a second multipart request from starting while one is
            // in flight.
            if (TextUtils.isEmpty(fileurl) && !fileUploading) {
                //需要上传视频或者图片
                fileUploading = true;

                Map<String, RequestBody> fileRequestBodyMap = new HashMap<>();
                RequestBody fileType;
                // filetype "0" is sent as "IMG" and any other value as "VIDEO"; a null filetype
                // throws here.
                if (filetype.equals("0")) {
                    fileType = RequestBody.create(MediaType.parse("multipart/form-data"), "IMG");
                } else {
                    fileType = RequestBody.create(MediaType.parse("multipart/form-data"), "VIDEO");
                }
                fileRequestBodyMap.put("fileType", fileType);

                // filePath holds comma-separated local paths, and each becomes one
                // "multipartFiles" part.
                String[] photourlStrings = info.getFilePath().split(",");
                List<MultipartBody.Part> multipartFiles = new ArrayList<>();
                for (int j = 0; j < photourlStrings.length; j++) {
                    File file = new File(photourlStrings[j]);
                    RequestBody mFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    MultipartBody.Part multipartBody = MultipartBody.Part.createFormData("multipartFiles", file
                            .getName(), mFile);
                    multipartFiles.add(multipartBody);
                }

                netService.rescueAppUserFile(fileRequestBodyMap, multipartFiles).enqueue(new retrofit2.Callback<BaseBean>() {
                    @Override
                    public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                        // Cleared on any reply, so an unsuccessful status is retried on the next
                        // tick.
                        fileUploading = false;
                        if (response.isSuccessful()) {
                            BaseBean body = response.body();
                            try {
                                String resultBean = body.getResultBean(String.class);
                                // Without a URL from the server the local files and the row are
                                // left as they are.
                                if (TextUtils.isEmpty(resultBean)) return;
                                //删除本地存在的照片
                                for (int i = 0; i < photourlStrings.length; i++) {
                                    File deletefile = new File(photourlStrings[i]);
                                    Log.e("uploadphoto", "删除本地照片:" + photourlStrings[i]);
                                    if (deletefile.delete() == true) {// 判断是否删除成功
                                        Log.e("uploadphoto", "删除完成");
                                    } else {
                                        Log.e("uploadphoto", "删除失败");
                                    }
                                }

                                // filePath is cleared and isfile_upload is set to "1" together, so
                                // this record is never picked up again for a binary upload. The
                                // local files are deleted only once the server's URL is read.
                                info.setFilePath("");
                                info.setFileurl(resultBean);
                                info.setIsfile_upload("1");
                                daoSession.getDispatchFileInfoDao().update(info);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseBean> call, Throwable t) {
                        // On a transport failure the flag is released, and the record stays
                        // eligible because nothing in it changed.
                        fileUploading = false;
                        LogUtil.e("error:" + t.getMessage());
                    }
                });

            }
        }
    }

    /**
     * Sends the metadata of the oldest dispatch file that is not yet uploaded, inside the
     * encrypted envelope. Because upload() calls this only when checkFile reports no row with both
     * flags at "0", the chosen row always has isfile_upload set, so its fileurl is a server URL.
     */
    private void saveDispatchFile() {
        List<DispatchFileInfo> list = daoSession.getDispatchFileInfoDao().queryBuilder()
                .where(DispatchFileInfoDao.Properties.Isupload.eq("0")).orderAsc(DispatchFileInfoDao.Properties
                        .Uploadtime).limit(1).list();
        for (int i = 0; i < list.size(); i++) {
            // Captured for onSuccess; the apply parameter of the same name is this same object.
            final DispatchFileInfo info = list.get(i);
            Observable.just(list.get(i))
                    .subscribeOn(Schedulers.io())
                    .flatMap(new Function<DispatchFileInfo, ObservableSource<BaseEncryptBean>>() {
                        @Override
                        public ObservableSource<BaseEncryptBean> apply(DispatchFileInfo info) throws Exception {
                            TreeMap<String, String> map = getMap();
                            map.put("content", info.getContent());
                            map.put("dispatchid", info.getDispatchid());
                            map.put("filetype", info.getFiletype());
                            map.put("fileurl", info.getFileurl());
                            map.put("title", info.getTitle());
                            map.put("uploadtime", info.getUploadtime());
                            map.put("operatid", info.getOperatid());
                            map.put("operatname", info.getOperatname());
                            // Dispatch file metadata goes in the timestamped envelope, like rescue
                            // tracks.
                            String json = toJsonEncrypt(map);
                            Observable<BaseEncryptBean> observable = netService.rescueAppWorkbenchSaveDispatchFile
                                    (json);
                            return observable;
                        }
                    }).subscribe(new EncryptBeanCallback("rescue/app/workbench/save/dispatch/file") {
                @Override
                public void onSuccess(BaseDataBean bean) {
                    try {
                        // Rows are matched by fileurl, so the server's URL works as the key
                        // linking the reply to local records.
                        String fileurl = info.getFileurl();
                        List<DispatchFileInfo> temp = daoSession.getDispatchFileInfoDao().queryBuilder().where
                                (DispatchFileInfoDao.Properties.Fileurl.eq(fileurl)).list();
                        if (temp == null) {
                            return;
                        }
                        // Every row with that fileurl is deleted, not only the one sent, which
                        // removes the record from the queue for good.
                        for (DispatchFileInfo dispatchFileInfo : temp) {
                            dispatchFileInfo.setIsupload("1");
                            daoSession.getDispatchFileInfoDao().delete(dispatchFileInfo);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(String message) {

                }

                @Override
                public void onFinish() {

                }
            });
        }
    }

    /**
     * Sends one queued building-work record as signed JSON and deletes it once the callback
     * reports a normal, unexpired reply.
     */
    private void buildWork() {
        // No filter or order is applied: the table itself is the queue, and a row leaves it only
        // by deletion.
        List<BuildWorkInfo> list = daoSession.getBuildWorkInfoDao().queryBuilder().limit(1).list();
        for (int i = 0; i < list.size(); i++) {
            final BuildWorkInfo info = list.get(i);
            Observable.just(info).subscribeOn(Schedulers.io()).flatMap(new Function<BuildWorkInfo, ObservableSource<BaseBean>>() {
                @Override
                public ObservableSource<BaseBean> apply(BuildWorkInfo info) throws Exception {
                    TreeMap<String, String> map = getMap();
                    map.put("userid", info.getUserid());
                    map.put("miles", info.getMiles());
                    map.put("roadno", info.getRoadno());
                    map.put("username", info.getUsername());
                    map.put("directionno", info.getDirectionno());
                    map.put("directionname", info.getDirectionname());
                    map.put("callhelpphone", info.getCallhelpphone());
                    map.put("callhelpname", info.getCallhelpname());
                    map.put("rescuetypeid", info.getRescuetypeid());
                    map.put("teamid", info.getTeamid());
                    String remark = info.getRemark();
                    // remark is always present, as "" when empty; the other fields are put as they
                    // are, even when null.
                    map.put("remark", TextUtils.isEmpty(remark) ? "" : remark);
                    map.put("pointid", info.getPointid());
                    map.put("berescuedvehicleplate", info.getBerescuedvehicleplate());
                    map.put("berescuedcategory", info.getBerescuedcategory());
                    map.put("dispatchvehicleid", info.getDispatchvehicleid());
                    map.put("dispatchvehiclename", info.getDispatchvehiclename());
                    return netService.buildWork(toJson(map));
                }
            }).subscribe(new RxCallback<BaseBean>() {
                @Override
                public void onNormal(BaseBean obj, String method, boolean isExpired) {
                    // When isExpired is true the row is kept and retried on a later tick.
                    if (isExpired) return;
                    daoSession.getBuildWorkInfoDao().delete(info);
                }
            });
        }
    }

    /**
     * Sends one link record whose IsUpload is "0" and Status is "1" as signed JSON, and marks
     * matching rows uploaded on success.
     */
    private void saveLinkInfo() {
        List<LinkageInfo> list = daoSession.getLinkageInfoDao().queryBuilder()
                .where(LinkageInfoDao.Properties.IsUpload.eq("0"), LinkageInfoDao.Properties.Status.eq("1")).limit(1)
                .list();
        for (int i = 0; i < list.size(); i++) {
            final LinkageInfo info = list.get(i);
            String userid = info.getUserid();
            String dispatchid = info.getDispatchid();
            // A record missing userid or dispatchid is deleted instead of sent, and break ends
            // this table's work for the tick.
            if (TextUtils.isEmpty(userid) || TextUtils.isEmpty(dispatchid)) {
                daoSession.getLinkageInfoDao().delete(info);
                break;
            }
            Observable.just(info).subscribeOn(Schedulers.io()).flatMap(new Function<LinkageInfo, ObservableSource<BaseBean>>() {
                @Override
                public ObservableSource<BaseBean> apply(LinkageInfo info) throws Exception {
                    TreeMap<String, String> map = getMap();
                    map.put("userid", info.getUserid());
                    map.put("id", info.getItem_id());
                    map.put("dispatchid", info.getDispatchid());
                    map.put("complatetime", info.getComplatetime());
                    return netService.saveLinkInfo(toJson(map));
                }
            }).subscribe(new RxCallback<BaseBean>() {
                @Override
                public void onNormal(BaseBean obj, String method, boolean isExpired) {
                    if (isExpired) return;
                    try {
                        // The posted fields come back through getPost; they are re-serialized and
                        // parsed to read dispatchid and id, with "" for a missing key.
                        String json = gson.toJson(obj.getPost());
                        JSONObject jsonObject = new JSONObject(json);
                        String dispatchid = jsonObject.optString("dispatchid", "");
                        String item_id = jsonObject.optString("id", "");
                        List<LinkageInfo> list = daoSession.getLinkageInfoDao().queryBuilder()
                                .where(LinkageInfoDao.Properties.Dispatchid.eq(dispatchid),
                                        LinkageInfoDao.Properties.Item_id.eq(item_id))
                                .list();
                        if (list == null) {
                            return;
                        }
                        // Marks every row matching both dispatchid and item_id, so duplicates of
                        // the same record are cleared together.
                        for (int i = 0; i < list.size(); i++) {
                            LinkageInfo linkageInfo = list.get(i);
                            linkageInfo.setIsUpload("1");
                            daoSession.getLinkageInfoDao().update(linkageInfo);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Sends the oldest accept-task step by Time that is not yet uploaded, so the steps of a task
     * reach the server in the order they happened.
     */
    private void uploadAcceptTask() {
        List<AcceptTaskInfo> list = daoSession.getAcceptTaskInfoDao().queryBuilder()
                .where(AcceptTaskInfoDao.Properties.Isupload.eq("0")).orderAsc(AcceptTaskInfoDao.Properties.Time)
                .limit(1).list();
        for (int i = 0; i < list.size(); i++) {
            Observable.just(list.get(i)).subscribeOn(Schedulers.io())
                    .flatMap(new Function<AcceptTaskInfo, ObservableSource<BaseBean>>() {
                        @Override
                        public ObservableSource<BaseBean> apply(AcceptTaskInfo info) throws Exception {
                            TreeMap<String, String> map = getMap();
                            map.put("userid", info.getUserid());
                            map.put("username", info.getUsername());
                            map.put("superviseid", info.getSuperviseid());
                            map.put("time", info.getTime());
                            map.put("code", info.getCode());
                            String dispatchvehicleid = info.getDispatchvehicleid();
                            String dispatchvehicleplate = info.getDispatchvehicleplate();
                            String dispatchmemberid = info.getDispatchmemberid();
                            String dispatchmembername = info.getDispatchmembername();
                            // The vehicle and member fields are added only when non-empty, so they
                            // are absent from both the body and the sign rather than sent blank.
                            if (!TextUtils.isEmpty(dispatchvehicleid))
                                map.put("dispatchvehicleid", dispatchvehicleid);
                            if (!TextUtils.isEmpty(dispatchvehicleplate))
                                map.put("dispatchvehicleplate", dispatchvehicleplate);
                            if (!TextUtils.isEmpty(dispatchmemberid))
                                map.put("dispatchmemberid", dispatchmemberid);
                            if (!TextUtils.isEmpty(dispatchmembername))
                                map.put("dispatchmembername", dispatchmembername);
                            return netService.acceptTask(toJson(map));
                        }
                    }).subscribe(new RxCallback<BaseBean>() {
                @Override
                public void onNormal(BaseBean obj, String method, boolean isExpired) {
                    // When isExpired is true nothing is marked, and the same row is sent again on
                    // a later tick.
                    if (isExpired) return;
                    try {
                        String json = gson.toJson(obj.getPost());
                        JSONObject jsonObject = new JSONObject(json);
                        // Only the row just sent (the echoed superviseid, code and time) is marked
                        // uploaded; later steps of the same task stay queued.
                        String superviseid = jsonObject.optString("superviseid", "");
                        List<AcceptTaskInfo> list = daoSession.getAcceptTaskInfoDao().queryBuilder().where(AcceptTaskInfoDao.Properties.Superviseid.eq
                                (superviseid), AcceptTaskInfoDao.Properties.Code.eq(jsonObject.optString("code", "")),
                                AcceptTaskInfoDao.Properties.Time.eq(jsonObject.optString("time", ""))).orderAsc(AcceptTaskInfoDao.Properties.Time).list();
                        if (list == null) {
                            return;
                        }
                        for (int i = 0; i < list.size(); i++) {
                            AcceptTaskInfo acceptTaskInfo = list.get(i);
                            acceptTaskInfo.setIsupload("1");
                            daoSession.getAcceptTaskInfoDao().update(acceptTaskInfo);
                            LogUtil.e("任务监管:" + gson.toJson(acceptTaskInfo));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Decides whether uploadRescue runs this tick.
     */
    private boolean check() {
        List<RescueTrackInfo> list = daoSession.getRescueTrackInfoDao().queryBuilder().where(RescueTrackInfoDao
                .Properties.Isupload.eq("0"))
                .orderAsc(RescueTrackInfoDao.Properties.Uploadtime).limit(1).list();
        // True for any non-null list, including an empty one; an empty result then simply makes
        // uploadRescue's loop do nothing.
        return list == null ? false : true;
    }

    /**
     * Reports whether no dispatch file is still waiting for its binary upload. For example, one
     * row with isupload "0" and isfile_upload "0" yields a one-element list, so the method returns
     * false and saveDispatchFile is skipped that tick.
     */
    private boolean checkFile() {
        List<DispatchFileInfo> list = daoSession.getDispatchFileInfoDao().queryBuilder()
                .where(
                        DispatchFileInfoDao.Properties.Isupload.eq("0"),
                        DispatchFileInfoDao.Properties.Isfile_upload.eq("0")
                ).limit(1).list();
        return list != null && list.size() == 0;
    }

    /**
     * The AIDL entry point clients call; its only command is a plain string.
     */
    private class IUploadAidlBinder extends IUploadAidlInterface.Stub {
        @Override
        public void sendMessages(String message) {
            // daoId is set before the check, and a null message throws at equals.
            daoId = message;
            if (message.equals("kill")) {
                Log.d("异常退出", "sendMessages kill");
                UploadService.this.stopSelf();
                stopService(new Intent(UploadService.this, UploadService.class));
                // System.exit ends the whole process, so pending handler ticks and in-flight
                // requests never complete.
                System.exit(0);
            }
        }
    }

    /**
     * Serializes the shared map without its "sign" key, giving the exact text that toJson()
     * hashes.
     */
    public String sign() {
        // Removing any earlier sign first keeps a previous hash out of the new hashed text.
        map.remove("sign");
        return gson.toJson(map);
    }

    /**
     * Signs the shared map in place and returns it as JSON; onBind must have run so that map and
     * gson exist.
     */
    public String toJson() {
        String sign = sign();
        if (map.size() != 0)
            map.put("sign", process.getSaltMD5(sign));
        return gson.toJson(map);
    }

    /**
     * Signs a request map in place: {"code":"x","userid":"u"} is hashed as that exact JSON, and
     * the result goes out as {"code":"x","sign":<hash>,"userid":"u"}, because the TreeMap sorts
     * "sign" in among the other keys.
     */
    public String toJson(TreeMap<String, String> map) {
        String sign = sign(map);
        // An empty map is returned as {} with no sign.
        if (map.size() != 0)
            map.put("sign", process.getSaltMD5(sign));
        return gson.toJson(map);
    }

    /**
     * Wraps a request map under "data" and signs it with a millisecond timestamp. For {"lat":"1"}
     * and timestamp T, the hashed text is {"lat":"1"} followed by the digits of T, and the output
     * is {"data":{"lat":"1"},"sign":<hash>,"timestamp":"T"}.
     */
    public String toJsonEncrypt(TreeMap<String, ?> map) {
        // A TreeMap for the envelope fixes the key order as data, sign, timestamp.
        TreeMap<String, Object> mapTemp = new TreeMap<>();
        mapTemp.put("data", map);
        String timestamp = System.currentTimeMillis() + "";
        // An empty map yields just {"data":{}}, without sign or timestamp.
        if (map.size() != 0) {
            // Unlike toJson, this uses MD5Util rather than process, and appends the timestamp
            // before hashing, so the same fields hash differently on every call.
            String sign = MD5Util.getSaltMD5(signEncrypt(map) + timestamp);
            mapTemp.put("sign", sign);
            mapTemp.put("timestamp", timestamp);
        }
        return gson.toJson(mapTemp);
    }

    /**
     * Returns the same gson output that appears under "data", so the hashed text and the sent
     * fields match.
     */
    private String signEncrypt(TreeMap<String, ?> map) {
        return gson.toJson(map);
    }

    /**
     * Works on the caller's map, removing any "sign" key from it, and returns the JSON that
     * toJson(map) hashes.
     */
    public String sign(TreeMap<String, String> map) {
        map.remove("sign");
        return gson.toJson(map);
    }

    /**
     * Returns a fresh map for each request, so concurrent uploads on io threads never share one.
     * Keys sort by String.compareTo, so "lat" comes before "lng", and a null key would throw.
     */
    public TreeMap<String, String> getMap() {
        return new TreeMap<>(new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return o1.compareTo(o2);
            }
        });
    }

    /**
     * Turns comma-separated photo locations into comma-separated Base64 bitmaps through process;
     * for example "a.jpg,b.jpg" becomes "A,B", where A and B are the two encodings.
     */
    private String getBase64(String photourls) {
        String photos = "";
        if (photourls.contains(",")) {
            String[] split = photourls.split(",");
            StringBuilder sb = new StringBuilder();
            for (int j = 0; j < split.length; j++) {
                Uri uri;
                // An entry containing both "external_path" and "content" is parsed as a URI
                // string; any other entry is treated as a file path.
                if (split[j].contains("external_path") && split[j].contains("content")) {
                    uri = Uri.parse(split[j]);
                } else {
                    uri = Uri.fromFile(new File(split[j]));
                }
                Bitmap bitmapFile = process.getBitmapFormUri(this, uri);
                String s = process.bitmapToBase64(bitmapFile);
                sb.append(s + ",");
            }
            String string = sb.toString();
            // Removes the trailing comma left by the loop.
            photos = string.substring(0, string.length() - 1);
        } else {
            // Without a comma the whole string is handled as a single location, the same way as
            // one loop entry.
            Uri uri;
            if (photourls.contains("external_path") && photourls.contains("content")) {
                uri = Uri.parse(photourls);
            } else {
                uri = Uri.fromFile(new File(photourls));
            }
            Bitmap bitmapFile = process.getBitmapFormUri(this, uri);
            String s = process.bitmapToBase64(bitmapFile);
            photos = s;
        }
        return photos;
    }

}
