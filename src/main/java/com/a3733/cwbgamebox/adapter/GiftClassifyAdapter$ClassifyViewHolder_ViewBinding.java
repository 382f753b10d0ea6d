package com.a3733.cwbgamebox.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.gamebox.R;

/**
 * Binds the classify row's views by id, as ButterKnife's processor does for Java holders (it does
 * not see this Kotlin holder, whose @BindView fields stayed unset).
 */
public class GiftClassifyAdapter$ClassifyViewHolder_ViewBinding implements Unbinder {
  private GiftClassifyAdapter.ClassifyViewHolder target;

  @UiThread
  public GiftClassifyAdapter$ClassifyViewHolder_ViewBinding(GiftClassifyAdapter.ClassifyViewHolder target, View source) {
    this.target = target;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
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
