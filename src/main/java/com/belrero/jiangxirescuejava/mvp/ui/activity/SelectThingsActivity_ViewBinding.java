/*
 * Connects the activity's view fields to the views with the matching ids and releases them on
 * unbind. The one-argument constructor searches the window's decor view, and
 * findRequiredViewAsType fails when a view is missing or of another type, naming the field in its
 * message. unbind clears target before nulling the fields, so a second call throws
 * IllegalStateException.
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

public class SelectThingsActivity_ViewBinding implements Unbinder {
    private SelectThingsActivity target;

    public SelectThingsActivity_ViewBinding(SelectThingsActivity target) {
        // The layout must already be set on the window, since every lookup runs against its decor
        // view.
        this(target, target.getWindow().getDecorView());
    }

    public SelectThingsActivity_ViewBinding(SelectThingsActivity target, View source) {
        this.target = target;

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
        SelectThingsActivity target = this.target;
        // A null target means unbind already ran, so repeated unbinding is reported rather than
        // ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so the views are released even though the local copy is still
        // used below.
        this.target = null;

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
