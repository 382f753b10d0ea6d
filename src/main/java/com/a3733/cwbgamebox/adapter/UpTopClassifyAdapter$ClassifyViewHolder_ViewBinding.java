package com.a3733.cwbgamebox.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

/**
 * Binds the category row's title by id, as ButterKnife's processor does for Java holders (it does
 * not see this Kotlin holder, whose @BindView field stayed unset).
 */
public class UpTopClassifyAdapter$ClassifyViewHolder_ViewBinding implements Unbinder {
  private UpTopClassifyAdapter.ClassifyViewHolder target;

  @UiThread
  public UpTopClassifyAdapter$ClassifyViewHolder_ViewBinding(UpTopClassifyAdapter.ClassifyViewHolder target, View source) {
    this.target = target;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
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
