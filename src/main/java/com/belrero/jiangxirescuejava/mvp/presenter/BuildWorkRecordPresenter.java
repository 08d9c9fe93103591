/*
 * Loads the pick lists a rescue work-record form needs (roads, rescue types, rescued-vehicle
 * categories, same-point vehicles, rescue projects) and submits the filled form. Each loader shows
 * a loading indicator and runs one model request through the inherited oneOperation. On success it
 * replaces the matching greenDAO table with the fresh rows before handing view beans to the view.
 * On failure it reads that table back, so the form can still be filled from the last cached lists.
 * buildWork validates the form with check, builds the request from the view's getters with
 * getBuildWorkBean, and reports the outcome through the view.
 */
package com.belrero.jiangxirescuejava.mvp.presenter;

import android.text.TextUtils;

import com.zenlenix.base.BasePresenter;
import com.zenlenix.bean.BaseBean;
import com.zenlenix.bean.UserBean;
import com.zenlenix.dao.BuildWorkInfo;
import com.zenlenix.dao.buildwork.ResuceCarTypeInfo;
import com.zenlenix.dao.buildwork.ResuceProjectInfo;
import com.zenlenix.dao.buildwork.ResuceTypeInfo;
import com.zenlenix.dao.buildwork.RoadInfo;
import com.zenlenix.dao.buildwork.SamePointCarInfo;
import com.zenlenix.net.retrofit.NetCallback;
import com.zenlenix.view.widget.Toasty;
import com.google.gson.reflect.TypeToken;
import com.belrero.jiangxirescuejava.JXApp;
import com.belrero.jiangxirescuejava.bean.BuildWorkBean;
import com.belrero.jiangxirescuejava.bean.RescueProjectBean;
import com.belrero.jiangxirescuejava.bean.ResuceCarTypeBean;
import com.belrero.jiangxirescuejava.bean.ResuceTypeBean;
import com.belrero.jiangxirescuejava.bean.RoadBean;
import com.belrero.jiangxirescuejava.bean.SamePointCarBean;
import com.belrero.jiangxirescuejava.mvp.contract.BuildWorkRecordContract;
import com.belrero.jiangxirescuejava.mvp.model.BuildWorkRecordModel;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * The view, model, mDaoSession and mContext used below are not declared here and come from
 * BasePresenter; every form value is read from the view through its getters rather than held in
 * this class.
 */
public class BuildWorkRecordPresenter extends BasePresenter<BuildWorkRecordModel, BuildWorkRecordContract.IBuildWorkRecordView> implements BuildWorkRecordContract.IBuildWorkRecordPresenter {
    @Override
    public void getRoad() {
        // The indicator is shown before the request, and onFinish in this method's callback is the
        // only place here that dismisses it.
        view.showLoading("");
        // The first argument is the constant true, unlike buildWork, which passes the result of
        // check; the Boolean handed to apply is ignored.
        oneOperation(true, new Function<Boolean, ObservableSource<BaseBean>>() {
            @Override
            public ObservableSource<BaseBean> apply(Boolean append) {
                return model.getRoad();
            }
        }, new NetCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // The cached road table is emptied before the loop refills it, so after a
                // successful load the cache holds exactly the rows of this response; an empty
                // response leaves an empty cache and an empty list for the view.
                mDaoSession.getRoadInfoDao().deleteAll();
                List<RoadInfo> list = baseBean.getResultList(new TypeToken<List<RoadInfo>>() {
                });
                ArrayList<RoadBean> roadBeans = new ArrayList<>();
                // Each row is copied into a RoadBean for the view (number, name and both direction
                // labels), and the same RoadInfo object is inserted into the cache, so the view
                // list and the inserted rows keep the response order.
                for (int i = 0; i < list.size(); i++) {
                    RoadInfo info = list.get(i);
                    RoadBean roadBean = new RoadBean();
                    roadBean.setRoadno(info.getRoadno());
                    roadBean.setRoadname(info.getRoadname());
                    roadBean.setDirection1(info.getDirection1());
                    roadBean.setDirection2(info.getDirection2());
                    roadBeans.add(roadBean);
                    mDaoSession.getRoadInfoDao().insert(info);
                }
                view.onRoadSuccess(roadBeans);
            }


            // A failure does not reach the view as an error: the road list is rebuilt from
            // whatever the last successful load cached and delivered through the same
            // onRoadSuccess call. With nothing cached yet, the view receives an empty list.
            @Override
            public void onFailure(String msg) {
                List<RoadInfo> list = mDaoSession.getRoadInfoDao().queryBuilder().list();
                ArrayList<RoadBean> roadBeans = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    RoadInfo info = list.get(i);
                    RoadBean roadBean = new RoadBean();
                    roadBean.setRoadno(info.getRoadno());
                    roadBean.setRoadname(info.getRoadname());
                    roadBean.setDirection1(info.getDirection1());
                    roadBean.setDirection2(info.getDirection2());
                    roadBeans.add(roadBean);
                }
                view.onRoadSuccess(roadBeans);
            }


            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

    @Override
    public void getResuceTypeList() {
        view.showLoading("");
        oneOperation(true, new Function<Boolean, ObservableSource<BaseBean>>() {
            @Override
            public ObservableSource<BaseBean> apply(Boolean append) {
                return model.getResuceTypeList();
            }
        }, new NetCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // Same replace-then-insert pattern as getRoad, for rescue types; only dictcode and
                // dictname reach the view.
                mDaoSession.getResuceTypeInfoDao().deleteAll();
                List<ResuceTypeInfo> list = baseBean.getResultList(new TypeToken<List<ResuceTypeInfo>>() {
                });
                ArrayList<ResuceTypeBean> resuceTypeBeans = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    ResuceTypeInfo info = list.get(i);
                    ResuceTypeBean resuceTypeBean = new ResuceTypeBean();
                    resuceTypeBean.setDictcode(info.getDictcode());
                    resuceTypeBean.setDictname(info.getDictname());
                    resuceTypeBeans.add(resuceTypeBean);
                    mDaoSession.getResuceTypeInfoDao().insert(info);

                }
                view.onResuceTypeSuccess(resuceTypeBeans);
            }


            // Falls back to the cached rescue types and reports them as a success, as getRoad
            // does.
            @Override
            public void onFailure(String msg) {
                List<ResuceTypeInfo> list = mDaoSession.getResuceTypeInfoDao().queryBuilder().list();
                ArrayList<ResuceTypeBean> resuceTypeBeans = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    ResuceTypeInfo info = list.get(i);
                    ResuceTypeBean resuceTypeBean = new ResuceTypeBean();
                    resuceTypeBean.setDictcode(info.getDictcode());
                    resuceTypeBean.setDictname(info.getDictname());
                    resuceTypeBeans.add(resuceTypeBean);
                }
                view.onResuceTypeSuccess(resuceTypeBeans);
            }


            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

    @Override
    public void getBeResuceCarTypeList() {
        view.showLoading("");
        oneOperation(true, new Function<Boolean, ObservableSource<BaseBean>>() {
            @Override
            public ObservableSource<BaseBean> apply(Boolean append) {
                return model.getBeResuceCarTypeList();
            }
        }, new NetCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // Replaces the cached vehicle-category table with this response and keeps only
                // code and name for the view beans.
                mDaoSession.getResuceCarTypeInfoDao().deleteAll();
                List<ResuceCarTypeInfo> list = baseBean.getResultList(new TypeToken<List<ResuceCarTypeInfo>>() {
                });
                ArrayList<ResuceCarTypeBean> resuceCarTypeBeans = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    ResuceCarTypeInfo info = list.get(i);
                    ResuceCarTypeBean resuceCarTypeBean = new ResuceCarTypeBean();
                    resuceCarTypeBean.setDictcode(info.getDictcode());
                    resuceCarTypeBean.setDictname(info.getDictname());
                    resuceCarTypeBeans.add(resuceCarTypeBean);
                    mDaoSession.getResuceCarTypeInfoDao().insert(info);

                }
                view.onResuceCarTypeSuccess(resuceCarTypeBeans);
            }


            // Unlike the other loaders, this failure path first passes msg to view.onFailure and
            // then still delivers the cached categories through onResuceCarTypeSuccess, so the
            // view gets both calls in that order.
            @Override
            public void onFailure(String msg) {
                view.onFailure(msg);
                List<ResuceCarTypeInfo> list = mDaoSession.getResuceCarTypeInfoDao().queryBuilder().list();
                ArrayList<ResuceCarTypeBean> resuceCarTypeBeans = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    ResuceCarTypeInfo info = list.get(i);
                    ResuceCarTypeBean resuceCarTypeBean = new ResuceCarTypeBean();
                    resuceCarTypeBean.setDictcode(info.getDictcode());
                    resuceCarTypeBean.setDictname(info.getDictname());
                    resuceCarTypeBeans.add(resuceCarTypeBean);
                }
                view.onResuceCarTypeSuccess(resuceCarTypeBeans);
            }


            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

    @Override
    public void getSamePointCar() {
        view.showLoading("");
        oneOperation(true, new Function<Boolean, ObservableSource<BaseBean>>() {
            @Override
            public ObservableSource<BaseBean> apply(Boolean append) {
                return model.getSamePointCar();
            }
        }, new NetCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // Replaces the cached same-point vehicles; each view bean carries car type,
                // subtype, vehicle id and plate.
                mDaoSession.getSamePointCarInfoDao().deleteAll();
                List<SamePointCarInfo> list = baseBean.getResultList(new TypeToken<List<SamePointCarInfo>>() {
                });
                ArrayList<SamePointCarBean> samePointCarBeans = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    SamePointCarInfo info = list.get(i);
                    SamePointCarBean samePointCarBean = new SamePointCarBean();
                    samePointCarBean.setCartype(info.getCartype());
                    samePointCarBean.setVehicleid(info.getVehicleid());
                    samePointCarBean.setVehicleplate(info.getVehicleplate());
                    samePointCarBean.setCarsubtype(info.getCarsubtype());
                    samePointCarBeans.add(samePointCarBean);
                    mDaoSession.getSamePointCarInfoDao().insert(info);

                }
                view.onSamePointCarSuccess(samePointCarBeans);
            }


            // Rebuilds the same-point vehicle list from the cache and reports it as a success.
            @Override
            public void onFailure(String msg) {
                List<SamePointCarInfo> list = mDaoSession.getSamePointCarInfoDao().queryBuilder().list();
                ArrayList<SamePointCarBean> samePointCarBeans = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    SamePointCarInfo info = list.get(i);
                    SamePointCarBean samePointCarBean = new SamePointCarBean();
                    samePointCarBean.setCartype(info.getCartype());
                    samePointCarBean.setVehicleid(info.getVehicleid());
                    samePointCarBean.setVehicleplate(info.getVehicleplate());
                    samePointCarBean.setCarsubtype(info.getCarsubtype());
                    samePointCarBeans.add(samePointCarBean);
                }
                view.onSamePointCarSuccess(samePointCarBeans);
            }


            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

    @Override
    public void getRescueProjectTypeList() {
        view.showLoading("");
        oneOperation(true, new Function<Boolean, ObservableSource<BaseBean>>() {
            @Override
            public ObservableSource<BaseBean> apply(Boolean aBoolean) throws Exception {
                return model.getRescueProjectTypeList();
            }
        }, new NetCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // Same cache replacement for rescue project types; the view gets code and name
                // pairs through onProjectSuccess.
                mDaoSession.getResuceProjectInfoDao().deleteAll();
                List<ResuceProjectInfo> list = baseBean.getResultList(new TypeToken<List<ResuceProjectInfo>>() {
                });
                ArrayList<RescueProjectBean> rescueProjectBeans = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    ResuceProjectInfo info = list.get(i);
                    RescueProjectBean rescueProjectBean = new RescueProjectBean();
                    rescueProjectBean.setDictcode(info.getDictcode());
                    rescueProjectBean.setDictname(info.getDictname());
                    rescueProjectBeans.add(rescueProjectBean);
                    mDaoSession.getResuceProjectInfoDao().insert(info);

                }
                view.onProjectSuccess(rescueProjectBeans);
            }


            // Falls back to the cached project types and reports them as a success.
            @Override
            public void onFailure(String msg) {
                List<ResuceProjectInfo> list = mDaoSession.getResuceProjectInfoDao().queryBuilder().list();
                ArrayList<RescueProjectBean> rescueProjectBeans = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    ResuceProjectInfo info = list.get(i);
                    RescueProjectBean rescueProjectBean = new RescueProjectBean();
                    rescueProjectBean.setDictcode(info.getDictcode());
                    rescueProjectBean.setDictname(info.getDictname());
                    rescueProjectBeans.add(rescueProjectBean);
                }
                view.onProjectSuccess(rescueProjectBeans);
            }


            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

    @Override
    public void buildWork() {
        view.showLoading("");
        // check() is evaluated once, synchronously, before oneOperation is entered, so its warning
        // toast appears after the loading indicator is already shown; its result takes the place
        // of the constant true the loaders pass.
        oneOperation(check(), new Function<Boolean, ObservableSource<BaseBean>>() {
            @Override
            public ObservableSource<BaseBean> apply(Boolean unused) {
                // getBuildWorkBean is called inside apply, so the form values are read from the
                // view when apply runs, not when buildWork is entered.
                return model.buildWork(getBuildWorkBean());
            }
        }, new NetCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // Success hands the view the response status and data.toString(); nothing is
                // written to the local cache for a submission.
                view.onSuccess(baseBean.getStatus(), baseBean.getData().toString());
            }


            // Submission failures go to onbuildWorkFailure with no cached fallback, unlike the
            // list loaders.
            @Override
            public void onFailure(String msg) {
                view.onbuildWorkFailure(msg);
            }


            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

    /**
     * Builds the request body from the view's current values. Mileage is joined with a dot:
     * getMiles "12" and getMiles2 "345" give "12.345". Project ids and names are included, and
     * remark is copied even though check does not require it.
     */
    private BuildWorkBean getBuildWorkBean() {
        BuildWorkBean buildWorkBean = new BuildWorkBean();
        buildWorkBean.setMiles(view.getMiles() + "." + view.getMiles2());
        buildWorkBean.setRoadno(view.getRoadno());
        buildWorkBean.setRemark(view.getRemark());
        buildWorkBean.setDirectionno(view.getDirectionno());
        buildWorkBean.setDirectionname(view.getDirectionname());
        buildWorkBean.setCallhelpphone(view.getCallhelpphone());
        buildWorkBean.setCallhelpname(view.getCallhelpname());
        buildWorkBean.setRescuetypeid(view.getRescuetypeid());
        buildWorkBean.setBerescuedvehicleplate(view.getBerescuedvehicleplate());
        buildWorkBean.setBerescuedcategory(view.getBerescuedcategory());
        buildWorkBean.setDispatchvehicleid(view.getDispatchvehicleid());
        buildWorkBean.setDispatchvehiclename(view.getDispatchvehiclename());
        buildWorkBean.setProjectids(view.getProjectids());
        buildWorkBean.setProjectnames(view.getProjectnames());
        return buildWorkBean;
    }

    /**
     * Builds a BuildWorkInfo entity from the same form plus the logged-in user's id, name, team
     * and point taken from JXApp. Mileage is joined with a plus sign here, so "12" and "345" give
     * "12+345" rather than the dotted form of getBuildWorkBean. Project ids and names are not
     * copied. getUserBean must return a user, since its fields are read without a null check.
     */
    public BuildWorkInfo getBuildWorkInfo() {
        UserBean userBean = JXApp.getInstance().getUserBean();
        BuildWorkInfo buildWorkInfo = new BuildWorkInfo();
        buildWorkInfo.setRemark(view.getRemark());
        buildWorkInfo.setUserid(userBean.getID());
        buildWorkInfo.setUsername(userBean.getEmplName());
        buildWorkInfo.setTeamid(userBean.getTeamid());
        buildWorkInfo.setPointid(userBean.getPointid());
        buildWorkInfo.setMiles(view.getMiles() + "+" + view.getMiles2());
        buildWorkInfo.setRoadno(view.getRoadno());
        buildWorkInfo.setDirectionno(view.getDirectionno());
        buildWorkInfo.setDirectionname(view.getDirectionname());
        buildWorkInfo.setCallhelpphone(view.getCallhelpphone());
        buildWorkInfo.setCallhelpname(view.getCallhelpname());
        buildWorkInfo.setRescuetypeid(view.getRescuetypeid());
        buildWorkInfo.setBerescuedvehicleplate(view.getBerescuedvehicleplate());
        buildWorkInfo.setBerescuedcategory(view.getBerescuedcategory());
        buildWorkInfo.setDispatchvehicleid(view.getDispatchvehicleid());
        buildWorkInfo.setDispatchvehiclename(view.getDispatchvehiclename());
        return buildWorkInfo;
    }

    /**
     * Returns true only when every required field is non-empty; TextUtils.isEmpty counts both null
     * and "" as empty. The checks stop at the first gap and show the same warning toast for every
     * field, so the message does not say which one is missing. Remark and project names are not
     * checked.
     */
    private boolean check() {
        // Both halves of the mileage must be filled; either one empty fails the form.
        if (TextUtils.isEmpty(view.getMiles()) || TextUtils.isEmpty(view.getMiles2())) {
            Toasty.warning(mContext, "请填写完整页面内容!").show();
            return false;
        }
        if (TextUtils.isEmpty(view.getRoadno())) {
            Toasty.warning(mContext, "请填写完整页面内容!").show();
            return false;
        }
        if (TextUtils.isEmpty(view.getDirectionno())) {
            Toasty.warning(mContext, "请填写完整页面内容!").show();
            return false;
        }
        if (TextUtils.isEmpty(view.getDirectionname())) {
            Toasty.warning(mContext, "请填写完整页面内容!").show();
            return false;
        }
        if (TextUtils.isEmpty(view.getCallhelpphone())) {
            Toasty.warning(mContext, "请填写完整页面内容!").show();
            return false;
        }
        if (TextUtils.isEmpty(view.getCallhelpname())) {
            Toasty.warning(mContext, "请填写完整页面内容!").show();
            return false;
        }
        if (TextUtils.isEmpty(view.getRescuetypeid())) {
            Toasty.warning(mContext, "请填写完整页面内容!").show();
            return false;
        }
        if (TextUtils.isEmpty(view.getBerescuedvehicleplate())) {
            Toasty.warning(mContext, "请填写完整页面内容!").show();
            return false;
        }
        if (TextUtils.isEmpty(view.getBerescuedcategory())) {
            Toasty.warning(mContext, "请填写完整页面内容!").show();
            return false;
        }
        if (TextUtils.isEmpty(view.getDispatchvehicleid())) {
            Toasty.warning(mContext, "请填写完整页面内容!").show();
            return false;
        }
        if (TextUtils.isEmpty(view.getDispatchvehiclename())) {
            Toasty.warning(mContext, "请填写完整页面内容!").show();
            return false;
        }
        // Project ids are the last required field; getProjectnames is not checked here.
        if (TextUtils.isEmpty(view.getProjectids())) {
            Toasty.warning(mContext, "请填写完整页面内容!").show();
            return false;
        }
        return true;
    }
}
