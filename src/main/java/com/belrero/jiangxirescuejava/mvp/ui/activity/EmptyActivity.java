/*
 * Shows the layout R.layout.activity without a title bar. setNotTitleBar is called before
 * setContentView.
 */
package com.belrero.jiangxirescuejava.mvp.ui.activity;

import android.os.Bundle;

import com.belrero.jiangxirescuejava.R;
import com.belrero.jiangxirescuejava.base.BaseActivity;

public class EmptyActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNotTitleBar();
        setContentView(R.layout.activity);
    }
}
