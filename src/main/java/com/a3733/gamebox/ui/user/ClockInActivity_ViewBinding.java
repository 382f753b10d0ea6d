/*
 * Butter Knife binding for ClockInActivity. The constructor looks up each view by id in the source
 * view, stores it in the activity's fields, and wraps the four clickable views in debouncing
 * listeners that forward to target.onClick. unbind reverses this: it nulls every bound field and
 * removes the listeners, so the activity no longer holds views after unbinding. target also serves
 * as the bound-or-not flag.
 */
package com.a3733.gamebox.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.melsavio.libraries.widget.NoScrollGridView;

import com.a3733.gamebox.R;

/**
 * Provides unbinding capabilities for {@link ClockInActivity}.
 */
public class ClockInActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; unbind sets it to null.
   */
  public ClockInActivity target;

  /**
   * The four clickable views are held here so that unbind can detach their listeners after the
   * target's fields have been cleared.
   */
  public View ivBackView;
  public View btnClockInView;
  public View calendarDrawView;
  public View signRuleEntranceView;

  @UiThread
  public ClockInActivity_ViewBinding(ClockInActivity target) {
    // Using the window's decor view as the source makes lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClockInActivity_ViewBinding(final ClockInActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the source; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onClick'");
    target.ivBack = view;
    ivBackView = view;
    // Butter Knife's debouncing listener ignores a second click that arrives before the first one
    // has been dispatched, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
    target.tvClockSum = Utils.findRequiredViewAsType(source, R.id.tvClockSum, "field 'tvClockSum'", TextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tvDescribe, "field 'tvDescribe'", TextView.class);
    target.tvSignAgain = Utils.findRequiredViewAsType(source, R.id.tvSignAgain, "field 'tvSignAgain'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnClockIn, "field 'btnClockIn' and method 'onClick'");
    // castView checks the already found view against TextView and reports the same field
    // description when the type does not match.
    target.btnClockIn = Utils.castView(view, R.id.btnClockIn, "field 'btnClockIn'", TextView.class);
    btnClockInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvClockInTip = Utils.findRequiredViewAsType(source, R.id.tvClockInTip, "field 'tvClockInTip'", TextView.class);
    // The clockInRecycleView field is bound to the view with id recyclerView.
    target.clockInRecycleView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'clockInRecycleView'", RecyclerView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.gridCalendar = Utils.findRequiredViewAsType(source, R.id.gridCalendar, "field 'gridCalendar'", NoScrollGridView.class);
    target.gridCalendarLayout = Utils.findRequiredView(source, R.id.gridCalendarLayout, "field 'gridCalendarLayout'");
    target.weekLayout = Utils.findRequiredView(source, R.id.weekLayout, "field 'weekLayout'");
    view = Utils.findRequiredView(source, R.id.iv_calendar_draw, "field 'calendarDrawIv' and method 'onClick'");
    target.calendarDrawIv = Utils.castView(view, R.id.iv_calendar_draw, "field 'calendarDrawIv'", ImageView.class);
    calendarDrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.listRecyclerView = Utils.findRequiredViewAsType(source, R.id.listRecyclerView, "field 'listRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.sign_rule_entrance, "field 'signRuleEntrance' and method 'onClick'");
    target.signRuleEntrance = view;
    signRuleEntranceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClockInActivity target = this.target;
    // A second call to unbind fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields marks the binding as released even if a later step throws.
    this.target = null;

    target.ivBack = null;
    target.container = null;
    target.tvClockSum = null;
    target.tvDescribe = null;
    target.tvSignAgain = null;
    target.btnClockIn = null;
    target.tvClockInTip = null;
    target.clockInRecycleView = null;
    target.tvDate = null;
    target.gridCalendar = null;
    target.gridCalendarLayout = null;
    target.weekLayout = null;
    target.calendarDrawIv = null;
    target.listRecyclerView = null;
    target.signRuleEntrance = null;

    // Removing the listeners drops the anonymous classes that capture target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnClockInView.setOnClickListener(null);
    btnClockInView = null;
    calendarDrawView.setOnClickListener(null);
    calendarDrawView = null;
    signRuleEntranceView.setOnClickListener(null);
    signRuleEntranceView = null;
  }
}
