package com.belrero.jiangxirescuejava.mvp.contract;

import com.zenlenix.base.BaseView;
import com.belrero.jiangxirescuejava.bean.HistoricalBean;

import java.util.List;

public interface HistoricalContract {
    interface IHistoricalPresenter{
        /**
         *
         * @param page 当前页码
         * @param starttime 开始时间
         * @param endtime 结束时间
         * @param keyword 搜索关键字
         */
        void getAllDispatchList(String page,String starttime,String endtime,String keyword);
    }
    interface IHistoricalView extends BaseView{
        void onSuccess(List<HistoricalBean> beanList);
        void onFailure(String msg);
    }
}
