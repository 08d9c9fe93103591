package com.belrero.jiangxirescuejava.net;

import com.zenlenix.bean.BaseBean;
import com.zenlenix.bean.BaseEncryptBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

/**
 * Endpoints of the background uploads (UploadService) and the file upload of VideoModel. Paths are
 * relative to the client's base URL, as in ApiService.
 */
public interface NetUploadService {

    /**
     * Returns a Call, not an Observable: UploadService enqueues it and reads the file URL from the
     * reply.
     */
    @Multipart
    @POST("rescue/app/user/file")
    Call<BaseBean> rescueAppUserFile(@PartMap Map<String, RequestBody> map, @Part List<MultipartBody.Part> file);

    @POST("rescue/app/workbench/add/rescue/track")
    Observable<BaseEncryptBean> rescueAppWorkBenchAddRescueTrack(@Body String body);

    @POST("rescue/app/workbench/save/dispatch/file")
    Observable<BaseEncryptBean> rescueAppWorkbenchSaveDispatchFile(@Body String body);

    @POST("Rescue/buildWork")
    Observable<BaseBean> buildWork(@Body String body);

    @POST("Rescue/saveLinkInfo")
    Observable<BaseBean> saveLinkInfo(@Body String body);

    /**
     * 现场监管 — 接受/到达任务. Same controller as the other supervision endpoints (More/getScoreList,
     * More/getScoreDetail, More/saveScore).
     */
    @POST("More/acceptTask")
    Observable<BaseBean> acceptTask(@Body String body);

    @Multipart
    @POST("CommonOut/uploadFile")
    Observable<BaseBean> uploadFile(@PartMap Map<String, RequestBody> map, @Part MultipartBody.Part file);
}
