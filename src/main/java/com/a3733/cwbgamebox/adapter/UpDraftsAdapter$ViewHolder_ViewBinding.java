package com.a3733.cwbgamebox.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

/**
 * Binds the draft row's views by id, as ButterKnife's processor does for Java holders (it does not
 * see this Kotlin holder, whose @BindView fields stayed unset).
 */
public class UpDraftsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UpDraftsAdapter.ViewHolder target;

  @UiThread
  public UpDraftsAdapter$ViewHolder_ViewBinding(UpDraftsAdapter.ViewHolder target, View source) {
    this.target = target;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target = null;
  }
}
