/*
 * Handles the training screens: it uploads photos, loads a page of records and a single record,
 * and posts a new record. Each action passes a model call and a NetCallback to the inherited
 * oneOperation. Results reach the view through its success methods and failures through
 * view.onFailure. Every method here that calls showLoading also calls dismissLoading in onFinish.
 * postCultivate first runs check(), which reads the time, title and content from the view and
 * shows a toast for the first empty one.
 */
package com.belrero.jiangxirescuejava.mvp.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.zenlenix.base.BasePresenter;
import com.zenlenix.bean.BaseBean;
import com.zenlenix.net.retrofit.NetCallback;
import com.zenlenix.view.widget.Toasty;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belrero.jiangxirescuejava.base.BaseActivity;
import com.belrero.jiangxirescuejava.bean.TrainBean;
import com.belrero.jiangxirescuejava.bean.TrainListBean;
import com.belrero.jiangxirescuejava.mvp.contract.TrainContract;
import com.belrero.jiangxirescuejava.mvp.model.TrainModel;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class TrainPresenter extends BasePresenter<TrainModel, TrainContract.ITrainView> implements TrainContract.ITrainPresenter {

    /**
     * filePath may hold several local paths joined by commas. It is turned into base64 through the
     * hosting BaseActivity, so mContext must be a BaseActivity or the cast throws.
     */
    @Override
    public void uploadPic(final String filePath) {
        view.showLoading("");
        oneOperation(true, new Function<Boolean, ObservableSource<BaseBean>>() {
            @Override
            public ObservableSource<BaseBean> apply(Boolean aBoolean) {
                // 传入的是本地照片路径（上传后删除），上传的是照片的 base64
                return model.uploadPic(((BaseActivity) mContext).getBase64(filePath));
            }
        }, new NetCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // The response data is written back out with Gson so it can be parsed as a JSON
                // array of strings. Null data becomes the text null, which JSONArray rejects, so
                // that case ends in the catch.
                String jsonArray = new Gson().toJson(baseBean.getData());
                try {
                    // 删除本地图片
                    String[] filePaths = filePath.split(",");
                    // Deletion runs before parsing, so the local files are removed even when the
                    // response cannot be parsed. A failed delete is only logged.
                    for (String p : filePaths) {
                        File file = new File(p);
                        Log.e("uploadphoto", "删除本地照片:" + p);
                        if (file.delete()) {
                            Log.e("uploadphoto", "删除完成");

                        } else {
                            Log.e("uploadphoto", "删除失败");
                        }
                    }
                    JSONArray jb = new JSONArray(jsonArray);
                    StringBuilder pic = new StringBuilder();
                    // Each element is appended with a trailing comma, e.g. ["a.jpg","b.jpg"]
                    // builds "a.jpg,b.jpg,".
                    for (int i = 0; i < jb.length(); i++) {
                        pic.append(jb.getString(i)).append(",");
                    }
                    String p = pic.toString();
                    // The last comma is cut off, giving "a.jpg,b.jpg". An empty array yields "",
                    // which is passed unchanged because substring(0, -1) would throw.
                    if (!TextUtils.isEmpty(p)) {
                        view.uploadPicSuccess(p.substring(0, p.length() - 1));
                    } else {
                        view.uploadPicSuccess(p);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // An unparseable response still reports success, with an empty string, rather
                    // than calling onFailure.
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

    /**
     * Checks the required fields in a fixed order (time, title, content) and stops at the first
     * empty one with its warning toast. Null counts as empty under TextUtils.isEmpty.
     */
    public boolean check() {
        if (TextUtils.isEmpty(view.getTime())) {
            Toasty.warning(mContext, "请输入培训时间").show();
            return false;
        }
        if (TextUtils.isEmpty(view.getTitleText())) {
            Toasty.warning(mContext, "请输入标题").show();
            return false;
        }
        if (TextUtils.isEmpty(view.getContext())) {
            Toasty.warning(mContext, "请输入培训内容").show();
            return false;
        }
        return true;
    }

    /**
     * No loading indicator is shown for list pages, which is why onFinish has nothing to dismiss.
     * The page number is passed through as a string.
     */
    @Override
    public void getCultivateList(String page) {
        oneOperation(true, new Function<Boolean, ObservableSource<BaseBean>>() {
            @Override
            public ObservableSource<BaseBean> apply(Boolean aBoolean) {
                return model.getCultivateList(page);
            }
        }, new NetCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // The TypeToken keeps the element type, so Gson builds TrainListBean items rather
                // than generic maps.
                List<TrainListBean> list = baseBean.getResultList(new TypeToken<List<TrainListBean>>() {
                });
                view.onListSuccess(list);
            }

            @Override
            public void onFailure(String msg) {
                view.onFailure(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void getCultivateDetail(String trainid) {
        view.showLoading("");
        oneOperation(true, new Function<Boolean, ObservableSource<BaseBean>>() {
            @Override
            public ObservableSource<BaseBean> apply(Boolean aBoolean) {
                return model.getCultivateDetail(trainid);
            }
        }, new NetCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // The detail data is mapped straight into a TrainBean by the base bean.
                view.onDetailSuccess(baseBean.getResultBean(TrainBean.class));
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
     * showLoading runs before check(), and the result of check() is the first argument to
     * oneOperation. The form fields, attachment URLs and duration are read from the view only
     * inside apply.
     */
    @Override
    public void postCultivate() {
        view.showLoading("");
        oneOperation(check(), new Function<Boolean, ObservableSource<BaseBean>>() {
            @Override
            public ObservableSource<BaseBean> apply(Boolean aBoolean) {
                return model.postCultivate(view.getTime(), view.getTitleText(), view.getContext(), view.getFileurls(), view.getDuration());
            }
        }, new NetCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // The status and the data's toString text are handed to the view together.
                view.onPostSuccess(baseBean.getStatus(), baseBean.getData().toString());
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
