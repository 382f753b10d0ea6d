/*
 * Connects the views in UpGameDetailActivity's layout to its fields, and can later clear them. The
 * one-argument constructor uses the window's decor view as the lookup root. The two-argument
 * constructor searches a given root for each id and assigns every match to its field. unbind nulls
 * every field and drops the target, so it can only succeed once.
 */
package com.a3733.gamebox.ui.up;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.melsavio.libraries.widget.HMEmptyLayout;

import com.a3733.cwbgamebox.widget.SandBoxButton;
import com.a3733.gamebox.R;

public class UpGameDetailActivity_ViewBinding implements Unbinder {
  /**
   * A non-null value means the bindings are live; unbind sets it to null.
   */
  public UpGameDetailActivity target;

  @UiThread
  public UpGameDetailActivity_ViewBinding(UpGameDetailActivity target) {
    // The decor view holds the whole window, so the layout must already be set before this runs,
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpGameDetailActivity_ViewBinding(UpGameDetailActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has the wrong class; the quoted
    // field name shows up in that error message.
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", HMEmptyLayout.class);
    target.clToolbar = Utils.findRequiredViewAsType(source, R.id.clToolbar, "field 'clToolbar'", ConstraintLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivCollection = Utils.findRequiredViewAsType(source, R.id.ivCollection, "field 'ivCollection'", ImageView.class);
    target.ivDetailMore = Utils.findRequiredViewAsType(source, R.id.ivDetailMore, "field 'ivDetailMore'", ImageView.class);
    target.ivGameIcon = Utils.findRequiredViewAsType(source, R.id.ivGameIcon, "field 'ivGameIcon'", ImageView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tvGameName, "field 'tvGameName'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tvSize, "field 'tvSize'", TextView.class);
    target.tvUp = Utils.findRequiredViewAsType(source, R.id.tvUp, "field 'tvUp'", TextView.class);
    target.scrollViewTag = Utils.findRequiredViewAsType(source, R.id.scrollViewTag, "field 'scrollViewTag'", HorizontalScrollView.class);
    target.layoutTag = Utils.findRequiredViewAsType(source, R.id.layoutTag, "field 'layoutTag'", LinearLayout.class);
    target.sandBoxButton = Utils.findRequiredViewAsType(source, R.id.sandBoxButton, "field 'sandBoxButton'", SandBoxButton.class);
    // line is bound as a plain View, so no type check is done on it.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    UpGameDetailActivity target = this.target;
    // A second call to unbind throws instead of doing nothing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so a re-entrant call during this loop
    // would also throw.
    this.target = null;

    target.emptyLayout = null;
    target.clToolbar = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.ivCollection = null;
    target.ivDetailMore = null;
    target.ivGameIcon = null;
    target.tvGameName = null;
    target.tvVersion = null;
    target.tvSize = null;
    target.tvUp = null;
    target.scrollViewTag = null;
    target.layoutTag = null;
    target.sandBoxButton = null;
    target.line = null;
  }
}
