package com.zenlenix.base.listadapter;

/**
 * 基于MultiItemTypeAdapter的子项
 * 设置不同类型的Item
 */

public interface ItemViewDelegate<T> {

    /**
     * 获取当前Item的布局样式
     *
     * @return 返回当前Item的布局样式
     */
    int getItemViewLayoutId();

    /**
     * 判断当前Item是否使用该类型
     *
     * @param item     从对象中取出Item实例
     * @param position 当前Item的position
     * @return true代表当前Item使用该类型 | false代表当前Item不使用该类型
     */
    boolean isForViewType(T item, int position);


    /**
     * 自定义控件逻辑
     *
     * @param holder   控件实例对象
     * @param t        Item对象实例
     * @param position 当前的Item位置
     */
    void convert(ViewHolder holder, T t, int position);
}
