/*
 * Binds the timeout detail screen's views to the activity's fields, wires the send row's click to
 * the activity, and undoes both in unbind. The one-argument constructor passes the window's decor
 * view to the two-argument one. That constructor looks up each id inside the source view, checks
 * the view's type and assigns it to the matching field of the target. The ll_send view is the only
 * one given a listener, so it is the only view kept in view7f0801c6 for unbind to detach. unbind
 * clears the fields and can run only once per binding.
 */
package com.belrero.jiangxirescuejava.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrero.jiangxirescuejava.R;

public class EventTimeOutDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields receive the views; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private EventTimeOutDetailActivity target;

  /**
   * The send row view, held only so unbind can remove the click listener set on it.
   */
  private View view7f0801c6;

  @UiThread
  public EventTimeOutDetailActivity_ViewBinding(EventTimeOutDetailActivity target) {
    // Searches the whole window, so this must run after setContentView has placed the layout;
    // before that the required lookups cannot find their ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventTimeOutDetailActivity_ViewBinding(final EventTimeOutDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of another class stops binding with an
    // exception whose message names the field given here.
    target.tvLink = Utils.findRequiredViewAsType(source, R.id.tv_link, "field 'tvLink'", TextView.class);
    target.tvRescueNum = Utils.findRequiredViewAsType(source, R.id.tv_rescueNum, "field 'tvRescueNum'", TextView.class);
    target.tvRescueType = Utils.findRequiredViewAsType(source, R.id.tv_rescueType, "field 'tvRescueType'", TextView.class);
    target.tvRescueName = Utils.findRequiredViewAsType(source, R.id.tv_rescueName, "field 'tvRescueName'", TextView.class);
    target.tvRescueAddress = Utils.findRequiredViewAsType(source, R.id.tv_rescue_address, "field 'tvRescueAddress'", TextView.class);
    target.tvStartStandard = Utils.findRequiredViewAsType(source, R.id.tv_start_standard, "field 'tvStartStandard'", TextView.class);
    target.tvStartActual = Utils.findRequiredViewAsType(source, R.id.tv_start_actual, "field 'tvStartActual'", TextView.class);
    // tv_start_content is bound as an EditText, as are the other content fields below, even though
    // their field names begin with tv.
    target.tvStartContent = Utils.findRequiredViewAsType(source, R.id.tv_start_content, "field 'tvStartContent'", EditText.class);
    target.llStart = Utils.findRequiredViewAsType(source, R.id.ll_start, "field 'llStart'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvStandard = Utils.findRequiredViewAsType(source, R.id.tv_standard, "field 'tvStandard'", TextView.class);
    target.tvActual = Utils.findRequiredViewAsType(source, R.id.tv_actual, "field 'tvActual'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", EditText.class);
    target.llArrive = Utils.findRequiredViewAsType(source, R.id.ll_arrive, "field 'llArrive'", LinearLayout.class);
    // The untyped lookup is used here because the same view also needs a listener; the cast to
    // LinearLayout is done separately on the next line.
    view = Utils.findRequiredView(source, R.id.ll_send, "field 'llSend' and method 'onViewClicked'");
    target.llSend = Utils.castView(view, R.id.ll_send, "field 'llSend'", LinearLayout.class);
    view7f0801c6 = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvstartTitle = Utils.findRequiredViewAsType(source, R.id.tvstart_title, "field 'tvstartTitle'", TextView.class);
    target.tvCleartitle = Utils.findRequiredViewAsType(source, R.id.tv_cleartitle, "field 'tvCleartitle'", TextView.class);
    target.tvClearstandard = Utils.findRequiredViewAsType(source, R.id.tv_clearstandard, "field 'tvClearstandard'", TextView.class);
    target.tvClearactual = Utils.findRequiredViewAsType(source, R.id.tv_clearactual, "field 'tvClearactual'", TextView.class);
    target.tvClearcontent = Utils.findRequiredViewAsType(source, R.id.tv_clearcontent, "field 'tvClearcontent'", EditText.class);
    target.llClear = Utils.findRequiredViewAsType(source, R.id.ll_clear, "field 'llClear'", LinearLayout.class);
    target.tvacceptTitle = Utils.findRequiredViewAsType(source, R.id.tvaccept_title, "field 'tvacceptTitle'", TextView.class);
    target.tvAcceptStandard = Utils.findRequiredViewAsType(source, R.id.tv_accept_standard, "field 'tvAcceptStandard'", TextView.class);
    target.tvAcceptActual = Utils.findRequiredViewAsType(source, R.id.tv_accept_actual, "field 'tvAcceptActual'", TextView.class);
    target.tvAcceptContent = Utils.findRequiredViewAsType(source, R.id.tv_accept_content, "field 'tvAcceptContent'", EditText.class);
    target.llAccept = Utils.findRequiredViewAsType(source, R.id.ll_accept, "field 'llAccept'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local and nulls the field before clearing views, so a repeated call
    // sees null and throws instead of clearing twice.
    EventTimeOutDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field stops the activity from holding its view tree through these
    // references.
    target.tvLink = null;
    target.tvRescueNum = null;
    target.tvRescueType = null;
    target.tvRescueName = null;
    target.tvRescueAddress = null;
    target.tvStartStandard = null;
    target.tvStartActual = null;
    target.tvStartContent = null;
    target.llStart = null;
    target.tvTitle = null;
    target.tvStandard = null;
    target.tvActual = null;
    target.tvContent = null;
    target.llArrive = null;
    target.llSend = null;
    target.tvstartTitle = null;
    target.tvCleartitle = null;
    target.tvClearstandard = null;
    target.tvClearactual = null;
    target.tvClearcontent = null;
    target.llClear = null;
    target.tvacceptTitle = null;
    target.tvAcceptStandard = null;
    target.tvAcceptActual = null;
    target.tvAcceptContent = null;
    target.llAccept = null;
    target.recyclerView = null;
    target.ivStatus = null;

    // The listener is removed before the reference is dropped, because the anonymous listener
    // holds the target activity.
    view7f0801c6.setOnClickListener(null);
    view7f0801c6 = null;
  }
}
