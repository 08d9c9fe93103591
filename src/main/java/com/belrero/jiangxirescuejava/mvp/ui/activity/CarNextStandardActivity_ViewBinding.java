/*
 * Wires the CarNextStandardActivity layout to the activity. The constructor looks up each view by
 * its resource id and stores it in the matching activity field. For clickable views it also
 * installs a debounced listener that forwards the click to the activity's onClick. Views that are
 * only clicked, such as the cancel and submit buttons, are kept just in this binder's own fields
 * so their listeners can be removed later. unbind reverses all of it in one pass and may be called
 * only once; after it, the activity's view fields are null and no bound view calls back into the
 * activity.
 */
package com.belrero.jiangxirescuejava.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrero.jiangxirescuejava.R;

/**
 * Implements ButterKnife's Unbinder, so whoever holds the instance can release every binding by
 * calling unbind.
 */
public class CarNextStandardActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private CarNextStandardActivity target;

  /**
   * Each ...ClickView field keeps a view that got a click listener, including views with no
   * activity field, so unbind can detach the listener after the activity's fields are cleared.
   */
  private View llSelectOneClickView;

  private View llSelectTwoClickView;

  private View ivTake1ClickView;

  private View ivTake2ClickView;

  private View ivTake3ClickView;

  private View ivTake4ClickView;

  private View tvClean1ClickView;

  private View tvClean2ClickView;

  private View tvClean3ClickView;

  private View tvClean4ClickView;

  private View tvReplace1ClickView;

  private View tvReplace2ClickView;

  private View tvReplace3ClickView;

  private View tvReplace4ClickView;

  private View btnCancelClickView;

  private View btnSubmitClickView;

  private View btnCancel2ClickView;

  private View btnSubmit2ClickView;

  /**
   * Searches from the window's decor view, so the content layout holding all these ids must
   * already be set on the activity, otherwise the first lookup throws.
   */
  public CarNextStandardActivity_ViewBinding(CarNextStandardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds in source order; if an id is missing or its view has the wrong type, the library throws
   * IllegalStateException at that point, leaving the views before it assigned and their listeners
   * installed.
   */
  public CarNextStandardActivity_ViewBinding(final CarNextStandardActivity target, View source) {
    this.target = target;

    // view is reused for each clickable view: looked up once, cast into the activity field,
    // remembered in a ...ClickView field, then given its listener.
    View view;
    // The description string only shows up in the exception message when ll_select_one is absent,
    // naming both the field and the method that needed it.
    view = Utils.findRequiredView(source, R.id.ll_select_one, "field 'll_select_one' and method 'onClick'");
    target.ll_select_one = Utils.castView(view, R.id.ll_select_one, "field 'll_select_one'", LinearLayout.class);
    llSelectOneClickView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has run the
    // re-enable it posts after the previous accepted click, so a fast double tap on this or any
    // other debounced view reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor forwards the clicked view to the same target.onClick,
        // so any per-view behaviour has to come from the view passed in.
        target.onClick(p0);
      }
    });
    // Views that are only shown or read, not clicked, are fetched and cast in one step and get no
    // listener.
    target.tv_one = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tv_one'", TextView.class);
    target.ll_one = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'll_one'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_select_two, "field 'll_select_two' and method 'onClick'");
    target.ll_select_two = Utils.castView(view, R.id.ll_select_two, "field 'll_select_two'", LinearLayout.class);
    llSelectTwoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_two = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tv_two'", TextView.class);
    target.ll_two = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'll_two'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.ll_no_scan = Utils.findRequiredViewAsType(source, R.id.ll_no_scan, "field 'll_no_scan'", LinearLayout.class);
    target.iv_code1 = Utils.findRequiredViewAsType(source, R.id.iv_code1, "field 'iv_code1'", ImageView.class);
    // iv_take1 to iv_take4 are bound with the same pattern as ll_select_one, each right after its
    // iv_code image.
    view = Utils.findRequiredView(source, R.id.iv_take1, "field 'iv_take1' and method 'onClick'");
    target.iv_take1 = Utils.castView(view, R.id.iv_take1, "field 'iv_take1'", ImageView.class);
    ivTake1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_code2 = Utils.findRequiredViewAsType(source, R.id.iv_code2, "field 'iv_code2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_take2, "field 'iv_take2' and method 'onClick'");
    target.iv_take2 = Utils.castView(view, R.id.iv_take2, "field 'iv_take2'", ImageView.class);
    ivTake2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_code3 = Utils.findRequiredViewAsType(source, R.id.iv_code3, "field 'iv_code3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_take3, "field 'iv_take3' and method 'onClick'");
    target.iv_take3 = Utils.castView(view, R.id.iv_take3, "field 'iv_take3'", ImageView.class);
    ivTake3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_code4 = Utils.findRequiredViewAsType(source, R.id.iv_code4, "field 'iv_code4'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_take4, "field 'iv_take4' and method 'onClick'");
    target.iv_take4 = Utils.castView(view, R.id.iv_take4, "field 'iv_take4'", ImageView.class);
    ivTake4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    // The nine EditText fields are bound without any listener or text watcher, so nothing in this
    // binder reacts to typing.
    target.ed_content1_1 = Utils.findRequiredViewAsType(source, R.id.ed_content1_1, "field 'ed_content1_1'", EditText.class);
    target.ed_content1_2 = Utils.findRequiredViewAsType(source, R.id.ed_content1_2, "field 'ed_content1_2'", EditText.class);
    target.ed_content1_3 = Utils.findRequiredViewAsType(source, R.id.ed_content1_3, "field 'ed_content1_3'", EditText.class);
    target.ed_content1_4 = Utils.findRequiredViewAsType(source, R.id.ed_content1_4, "field 'ed_content1_4'", EditText.class);
    target.ed_content1_5 = Utils.findRequiredViewAsType(source, R.id.ed_content1_5, "field 'ed_content1_5'", EditText.class);
    target.ed_content1_6 = Utils.findRequiredViewAsType(source, R.id.ed_content1_6, "field 'ed_content1_6'", EditText.class);
    target.ed_content1_7 = Utils.findRequiredViewAsType(source, R.id.ed_content1_7, "field 'ed_content1_7'", EditText.class);
    target.ed_content1_8 = Utils.findRequiredViewAsType(source, R.id.ed_content1_8, "field 'ed_content1_8'", EditText.class);
    target.ed_content1_9 = Utils.findRequiredViewAsType(source, R.id.ed_content1_9, "field 'ed_content1_9'", EditText.class);
    target.ll_button1 = Utils.findRequiredViewAsType(source, R.id.ll_button1, "field 'll_button1'", LinearLayout.class);
    target.ll_button2 = Utils.findRequiredViewAsType(source, R.id.ll_button2, "field 'll_button2'", LinearLayout.class);
    target.ll_button3 = Utils.findRequiredViewAsType(source, R.id.ll_button3, "field 'll_button3'", LinearLayout.class);
    target.ll_button4 = Utils.findRequiredViewAsType(source, R.id.ll_button4, "field 'll_button4'", LinearLayout.class);
    // tv_clean1 to tv_clean4 and tv_replace1 to tv_replace4 each become both an activity field and
    // a click source, in the same way as ll_select_one.
    view = Utils.findRequiredView(source, R.id.tv_clean1, "field 'tv_clean1' and method 'onClick'");
    target.tv_clean1 = Utils.castView(view, R.id.tv_clean1, "field 'tv_clean1'", TextView.class);
    tvClean1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clean2, "field 'tv_clean2' and method 'onClick'");
    target.tv_clean2 = Utils.castView(view, R.id.tv_clean2, "field 'tv_clean2'", TextView.class);
    tvClean2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clean3, "field 'tv_clean3' and method 'onClick'");
    target.tv_clean3 = Utils.castView(view, R.id.tv_clean3, "field 'tv_clean3'", TextView.class);
    tvClean3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clean4, "field 'tv_clean4' and method 'onClick'");
    target.tv_clean4 = Utils.castView(view, R.id.tv_clean4, "field 'tv_clean4'", TextView.class);
    tvClean4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_replace1, "field 'tv_replace1' and method 'onClick'");
    target.tv_replace1 = Utils.castView(view, R.id.tv_replace1, "field 'tv_replace1'", TextView.class);
    tvReplace1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_replace2, "field 'tv_replace2' and method 'onClick'");
    target.tv_replace2 = Utils.castView(view, R.id.tv_replace2, "field 'tv_replace2'", TextView.class);
    tvReplace2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_replace3, "field 'tv_replace3' and method 'onClick'");
    target.tv_replace3 = Utils.castView(view, R.id.tv_replace3, "field 'tv_replace3'", TextView.class);
    tvReplace3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_replace4, "field 'tv_replace4' and method 'onClick'");
    target.tv_replace4 = Utils.castView(view, R.id.tv_replace4, "field 'tv_replace4'", TextView.class);
    tvReplace4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_cancel, btn_submit, btn_cancel2 and btn_submit2 have no activity field, so the
    // description names only the method, and the ...ClickView fields are the only references kept
    // to them.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    btnCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    btnSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel2, "method 'onClick'");
    btnCancel2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit2, "method 'onClick'");
    btnSubmit2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the activity's fields first, then detaches and forgets each listener; a second call
   * throws because target is already null.
   */
  @Override
  public void unbind() {
    // Copied to a local so the activity can still be reached for clearing after the instance field
    // is nulled just below.
    CarNextStandardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before anything else, so a call that fails partway still counts as done and a retry
    // throws rather than clearing again.
    this.target = null;

    // Only fields this binder assigned are cleared; the four buttons were never stored on the
    // activity, so they appear only in the listener section below.
    target.ll_select_one = null;
    target.tv_one = null;
    target.ll_one = null;
    target.ll_select_two = null;
    target.tv_two = null;
    target.ll_two = null;
    target.scrollView = null;
    target.ll_no_scan = null;
    target.iv_code1 = null;
    target.iv_take1 = null;
    target.iv_code2 = null;
    target.iv_take2 = null;
    target.iv_code3 = null;
    target.iv_take3 = null;
    target.iv_code4 = null;
    target.iv_take4 = null;
    target.ll_content = null;
    target.ed_content1_1 = null;
    target.ed_content1_2 = null;
    target.ed_content1_3 = null;
    target.ed_content1_4 = null;
    target.ed_content1_5 = null;
    target.ed_content1_6 = null;
    target.ed_content1_7 = null;
    target.ed_content1_8 = null;
    target.ed_content1_9 = null;
    target.ll_button1 = null;
    target.ll_button2 = null;
    target.ll_button3 = null;
    target.ll_button4 = null;
    target.tv_clean1 = null;
    target.tv_clean2 = null;
    target.tv_clean3 = null;
    target.tv_clean4 = null;
    target.tv_replace1 = null;
    target.tv_replace2 = null;
    target.tv_replace3 = null;
    target.tv_replace4 = null;

    // Removing the listener drops the anonymous class that captured target. A view that outlives
    // the activity then no longer keeps it reachable or calls into it.
    llSelectOneClickView.setOnClickListener(null);
    llSelectOneClickView = null;
    llSelectTwoClickView.setOnClickListener(null);
    llSelectTwoClickView = null;
    ivTake1ClickView.setOnClickListener(null);
    ivTake1ClickView = null;
    ivTake2ClickView.setOnClickListener(null);
    ivTake2ClickView = null;
    ivTake3ClickView.setOnClickListener(null);
    ivTake3ClickView = null;
    ivTake4ClickView.setOnClickListener(null);
    ivTake4ClickView = null;
    tvClean1ClickView.setOnClickListener(null);
    tvClean1ClickView = null;
    tvClean2ClickView.setOnClickListener(null);
    tvClean2ClickView = null;
    tvClean3ClickView.setOnClickListener(null);
    tvClean3ClickView = null;
    tvClean4ClickView.setOnClickListener(null);
    tvClean4ClickView = null;
    tvReplace1ClickView.setOnClickListener(null);
    tvReplace1ClickView = null;
    tvReplace2ClickView.setOnClickListener(null);
    tvReplace2ClickView = null;
    tvReplace3ClickView.setOnClickListener(null);
    tvReplace3ClickView = null;
    tvReplace4ClickView.setOnClickListener(null);
    tvReplace4ClickView = null;
    btnCancelClickView.setOnClickListener(null);
    btnCancelClickView = null;
    btnSubmitClickView.setOnClickListener(null);
    btnSubmitClickView = null;
    btnCancel2ClickView.setOnClickListener(null);
    btnCancel2ClickView = null;
    btnSubmit2ClickView.setOnClickListener(null);
    btnSubmit2ClickView = null;
  }
}
