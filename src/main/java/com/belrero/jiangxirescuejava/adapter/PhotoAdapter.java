/*
 * Feeds a fixed list of ready-made views to a ViewPager, one page per view, and supplies a
 * "current / total" page title.
 */
package com.belrero.jiangxirescuejava.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

public class PhotoAdapter extends PagerAdapter {
    /**
     * Views are added to and removed from the pager but never recreated, so the list must hold
     * every page for the adapter's whole life.
     */
    private List<View> views;

    public PhotoAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();//页卡数
    }


    //container:放置产生view的父组建
    //position:要产生view的索引
    @Override
    public Object instantiateItem(ViewGroup container, int position){
        ((ViewPager)container).addView(views.get(position));
        // Returning the view itself as the page key is what lets isViewFromObject match by
        // identity.
        return views.get(position);//返回该view对象
    }

    //container:放置产生view的父组建
    //position:要产生view的索引
    //object:需要销毁的对象
    @Override
    public void destroyItem(ViewGroup container, int position,Object object) {
        ((ViewPager)container).removeView((View)object);
    }


    //判断instantiateItem(ViewGroup container, int position)返回的值是否和instantiateItem进来的view是不是同一个
    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are 1-based: position 2 of 5 views gives "3 / 5".
        return (position + 1) + " / " + getCount();
    }
}
