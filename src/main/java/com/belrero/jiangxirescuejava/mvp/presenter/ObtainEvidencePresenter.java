package com.belrero.jiangxirescuejava.mvp.presenter;

import com.zenlenix.base.BasePresenter;
import com.belrero.jiangxirescuejava.mvp.contract.ObtainEvidenceContract;
import com.belrero.jiangxirescuejava.mvp.model.ObtainEvidenceModel;

/**
 * @功能概要: 工单取证presenter
 */
public class ObtainEvidencePresenter extends BasePresenter<ObtainEvidenceModel, ObtainEvidenceContract.IObtainEvidenceView> implements ObtainEvidenceContract.IObtainEvidencePresenter {


    /**
     * 获取救援列表
     *
     * @param isRefresh 是否刷新
     */
    @Override
    public void getRescueList(boolean isRefresh) {


    }
}
