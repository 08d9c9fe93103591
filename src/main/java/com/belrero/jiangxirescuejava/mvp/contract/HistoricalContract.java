package com.belrero.jiangxirescuejava.mvp.contract;

import com.zenlenix.base.BaseView;
import com.belrero.jiangxirescuejava.bean.HistoricalBean;

import java.util.List;

public interface HistoricalContract {
    interface IHistoricalPresenter{
        /**
         *
         * @param beginTime 开始时间
         * @param endTime 结束时间
         * @param pageIndex 当前页码
         * @param pageSize 每页显示条数
         */
        void getAllDispatchList(String beginTime,String endTime,String pageIndex,String pageSize);
    }
    interface IHistoricalView extends BaseView{
        void onSuccess(List<HistoricalBean> list);
        void onFailure(String msg);
    }
}
