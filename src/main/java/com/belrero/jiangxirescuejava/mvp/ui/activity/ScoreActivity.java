/*
 * Declares an activity extending BaseActivity with raw type parameters and no members of its own.
 */
package com.belrero.jiangxirescuejava.mvp.ui.activity;

import com.belrero.jiangxirescuejava.base.BaseActivity;

public class ScoreActivity  extends BaseActivity {
}
