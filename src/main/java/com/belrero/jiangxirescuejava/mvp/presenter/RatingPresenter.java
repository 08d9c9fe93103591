/*
 * Presenter for scoring a work order that loads supervision detail from a local greenDAO cache or
 * from the server, saves team scores and uploads photos. The two detail paths meet in
 * getScoreDetail. A call that is not a refresh only reads the SiteSupervisionDetailInfo rows
 * matching superviseid. A refresh call fetches from the model and replaces the cached rows. Each
 * cached row keeps the response data as Gson JSON, which the read path turns back into a
 * SiteSupervisionDetailBean.
 */
package com.belrero.jiangxirescuejava.mvp.presenter;

import android.util.Log;

import com.zenlenix.base.BasePresenter;
import com.zenlenix.bean.BaseBean;
import com.zenlenix.dao.SiteSupervisionDetailInfo;
import com.zenlenix.dao.gen.SiteSupervisionDetailInfoDao;
import com.zenlenix.net.retrofit.NetCallback;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.belrero.jiangxirescuejava.base.BaseActivity;
import com.belrero.jiangxirescuejava.bean.SiteSupervisionDetailBean;
import com.belrero.jiangxirescuejava.mvp.contract.RatingContract;
import com.belrero.jiangxirescuejava.mvp.model.RatingModel;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * @功能概要: 工单评分presenter
 */
public class RatingPresenter extends BasePresenter<RatingModel, RatingContract.IRatingView> implements RatingContract.IRatingPresenter {
    /**
     * 获取工单评分详情
     */
    @Override
    public void getScoreDetail(final String superviseid, boolean isRefresh) {
        // Loading is shown for both paths; the cache path dismisses it itself and returns before
        // any request is made.
        view.showLoading("");
        //查询数据库
        if (!isRefresh) {
            List<SiteSupervisionDetailInfo> list = mDaoSession.getSiteSupervisionDetailInfoDao().queryBuilder()
                    .where(SiteSupervisionDetailInfoDao.Properties.Superviseid.eq(superviseid))
                    .list();
            // With no matching row the view gets no onDetailSuccess call, only dismissLoading, so
            // an empty cache shows nothing until a refresh call. If several rows match, only the
            // first is used.
            if (list != null && list.size() != 0) {
                SiteSupervisionDetailInfo info = list.get(0);
                Gson gson = new GsonBuilder().create();
                // The stored JSON is the serialized data object from a refresh response, so it
                // parses back into the same bean type.
                SiteSupervisionDetailBean bean = gson.fromJson(info.getJson(), SiteSupervisionDetailBean.class);
                view.onDetailSuccess(bean);

            }
            view.dismissLoading();

            return;
        }

        oneOperation(true, new Function<Boolean, ObservableSource<BaseBean>>() {

            @Override
            public ObservableSource<BaseBean> apply(Boolean aBoolean) throws Exception {

                return model.getScoreDetail(superviseid);
            }
        }, new NetCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                SiteSupervisionDetailBean resultBean = baseBean.getResultBean(SiteSupervisionDetailBean.class);
                // Old rows for this superviseid are deleted one by one before the new row is
                // inserted, so the next cache read finds this response instead of an older one.
                List<SiteSupervisionDetailInfo> list = mDaoSession.getSiteSupervisionDetailInfoDao().queryBuilder()
                        .where(SiteSupervisionDetailInfoDao.Properties.Superviseid.eq(superviseid))
                        .list();
                // This null test guards both the deletion and the insert; if the query returned
                // null nothing would be cached, yet the view still receives resultBean.
                if (list != null) {
                    for (SiteSupervisionDetailInfo info:list){
                        mDaoSession.getSiteSupervisionDetailInfoDao().delete(info);
                    }
                    SiteSupervisionDetailInfo info = new SiteSupervisionDetailInfo();
                    info.setAccepttime(resultBean.getAccepttime());
                    info.setSuperviseid(resultBean.getSuperviseid());
                    info.setRescueid(resultBean.getRescueid());
                    info.setRescueno(resultBean.getRescueno());
                    info.setAlarmtime(resultBean.getAlarmtime());
                    info.setSourcename(resultBean.getSourcename());
                    info.setTypename(resultBean.getTypename());
                    info.setPlace(resultBean.getPlace());
                    info.setTaskscore(resultBean.getTaskscore());
                    info.setRemark(resultBean.getRemark());
                    info.setDispatchvehicleid(resultBean.getDispatchvehicleid());
                    info.setDispatchvehicleplate(resultBean.getDispatchvehicleplate());
                    info.setDispatchmemberid(resultBean.getDispatchmemberid());
                    info.setDispatchmembername(resultBean.getDispatchmembername());
                    info.setDispatchmembernames(resultBean.getDispatchmembernames());
                    info.setArrivetime(resultBean.getArrivetime());
                    info.setAppraise(resultBean.getAppraise());

                    Gson gson = new Gson();
                    // The whole data object is serialized, and the read path rebuilds the bean
                    // from this JSON rather than from the columns set above.
                    String json = gson.toJson(baseBean.getData());
                    info.setJson(json);
                    mDaoSession.getSiteSupervisionDetailInfoDao().insert(info);

                }
                view.onDetailSuccess(resultBean);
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
     * 保存工单评分
     *
     * @param superviseid    工单ID
     * @param rescue_ids     人员id_人员id
     * @param rescue_scores  人员评分-人员评分
     * @param user_json      人员详情[{"dispatchmemberid":"派车人员ID","dispatchmembername":"派车人员名称","appraise":"评价内容"}]
     * @param appraise       评价
     */
    @Override
    public void saveScore(final String superviseid, final String rescue_ids, final String rescue_scores, final String user_json, final String appraise, final String picurl) {
        view.showLoading("");
        oneOperation(true, new Function<Boolean, ObservableSource<BaseBean>>() {
            @Override
            public ObservableSource<BaseBean> apply(Boolean aBoolean) throws Exception {
                return model.saveTeamScore(superviseid, rescue_ids, rescue_scores, user_json, appraise, picurl);
            }
        }, new NetCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // The status and the text of getData() go straight to onSuccess; toString needs
                // the data to be non-null.
                view.onSuccess(baseBean.getStatus(), baseBean.getData().toString());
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
     * 上传图片
     */
    @Override
    public void uploadPic(final String filePath) {
        view.showLoading("");
        // getBase64 is reached by casting mContext to BaseActivity, so this presenter must be
        // attached to a BaseActivity or the cast throws ClassCastException inside apply.
        oneOperation(true, new Function<Boolean, ObservableSource<BaseBean>>() {
            @Override
            public ObservableSource<BaseBean> apply(Boolean aBoolean) throws Exception {
                // 传入的是本地照片路径（上传后删除），上传的是照片的 base64
                return model.uploadPic(((BaseActivity) mContext).getBase64(filePath));
            }
        }, new NetCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                Gson gson = new Gson();
                String json = gson.toJson(baseBean.getData());
                JSONArray array = null;
                try {
                    // filePath may hold several paths separated by commas. Each file is deleted
                    // and the outcome only logged before the response is parsed, so the local
                    // photos are gone even when the parsing below fails.
                    String[] listPic = filePath.split(",");
                    for (String path : listPic) {
                        File file = new File(path);
                        Log.e("uploadphoto", "删除本地照片:" + path);
                        if (file.delete()) {
                            Log.e("uploadphoto", "删除完成");
                        } else {
                            Log.e("uploadphoto", "删除失败");
                        }
                    }
                    // The data must be a JSON array of ids, which are joined with a trailing
                    // comma. For example ["7","9"] becomes "7,9,", and an empty array gives "".
                    array = new JSONArray(json);
                    StringBuilder ids = new StringBuilder();
                    for (int i = 0; i < array.length(); i++) {
                        ids.append(array.getString(i));
                        ids.append(",");
                    }
                    String result = ids.toString();
                    view.uploadPicSuccess(result);
                } catch (JSONException e) {
                    e.printStackTrace();

                    // If the data is not a JSON array, the view still gets uploadPicSuccess, with
                    // an empty string, rather than onFailure.
                    view.uploadPicSuccess("");
                }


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

}
