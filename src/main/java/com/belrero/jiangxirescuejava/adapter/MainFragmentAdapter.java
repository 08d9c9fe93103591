/*
 * Hands the home screen's pager fragments from a list the caller owns, position i giving element
 * i, with no page titles; the one-argument super constructor keeps the setUserVisibleHint
 * behaviour.
 */
package com.belrero.jiangxirescuejava.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages of the home screen, one fragment a tab.
 */
public class MainFragmentAdapter extends FragmentPagerAdapter {

    /**
     * Kept by reference, not copied; getItem needs 0 <= position < size().
     */
    private ArrayList<Fragment> fragments;

    public MainFragmentAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
