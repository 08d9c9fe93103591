/*
 * Connects each field of SelectPeopleActivity to its view in the layout through ButterKnife: the
 * keyword box, the search icon, the four lists, the no-data label and the selection panel. unbind
 * sets them all back to null. The fields must be bound before the activity's initView uses them.
 */
package com.belrero.jiangxirescuejava.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.jiangxirescuejava.R;

public class SelectPeopleActivity_ViewBinding implements Unbinder {

  private SelectPeopleActivity target;

  public SelectPeopleActivity_ViewBinding(SelectPeopleActivity target) {
    // With no explicit root, the views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SelectPeopleActivity_ViewBinding(SelectPeopleActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type, so
    // a layout change shows up at binding time.
    target.etKeyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'etKeyword'", EditText.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.rvLeftList = Utils.findRequiredViewAsType(source, R.id.lv_leftList, "field 'rvLeftList'", RecyclerView.class);
    target.rvRightList = Utils.findRequiredViewAsType(source, R.id.lv_rightList, "field 'rvRightList'", RecyclerView.class);
    target.rvSearchresult = Utils.findRequiredViewAsType(source, R.id.lv_searchresult, "field 'rvSearchresult'", RecyclerView.class);
    target.rvSelList = Utils.findRequiredViewAsType(source, R.id.lv_selList, "field 'rvSelList'", RecyclerView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
    target.llSel = Utils.findRequiredViewAsType(source, R.id.ll_sel, "field 'llSel'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SelectPeopleActivity target = this.target;
    // The target is nulled on the first unbind, so any second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields by the activity throws a NullPointerException.
    target.etKeyword = null;
    target.ivSearch = null;
    target.rvLeftList = null;
    target.rvRightList = null;
    target.rvSearchresult = null;
    target.rvSelList = null;
    target.tvNodata = null;
    target.llSel = null;
  }
}
