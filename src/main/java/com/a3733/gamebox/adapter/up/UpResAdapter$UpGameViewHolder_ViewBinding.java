/*
 * Connects the nine view fields of an UpGameViewHolder to views inside a row and clears them
 * again, following ButterKnife's Unbinder contract. The constructor looks up each id under the
 * source view and stores the result in the holder. unbind() may then be called once, after which
 * those holder fields are null.
 */
package com.a3733.gamebox.adapter.up;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.a3733.cwbgamebox.widget.ListHorizontalScrollView;
import com.a3733.gamebox.R;

public class UpResAdapter$UpGameViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is set to null by unbind(), which is how a second unbind() call is
   * detected.
   */
  public UpResAdapter.UpGameViewHolder target;

  @UiThread
  public UpResAdapter$UpGameViewHolder_ViewBinding(UpResAdapter.UpGameViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails if the id is missing under source or the view is not of the given class.
    // The quoted field name is used to describe that failure.
    target.ivGameIcon = Utils.findRequiredViewAsType(source, R.id.ivGameIcon, "field 'ivGameIcon'", ImageView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tvGameName, "field 'tvGameName'", TextView.class);
    target.layoutTag = Utils.findRequiredViewAsType(source, R.id.layoutTag, "field 'layoutTag'", LinearLayout.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tvSize, "field 'tvSize'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.tvUpName = Utils.findRequiredViewAsType(source, R.id.tvUpName, "field 'tvUpName'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    target.btnTry = Utils.findRequiredViewAsType(source, R.id.btnTry, "field 'btnTry'", TextView.class);
    target.scrollViewTag = Utils.findRequiredViewAsType(source, R.id.scrollViewTag, "field 'scrollViewTag'", ListHorizontalScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the field be cleared first while the holder's views are still reachable
    // for resetting.
    UpResAdapter.UpGameViewHolder target = this.target;
    // A repeated unbind() stops here with an exception instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGameIcon = null;
    target.tvGameName = null;
    target.layoutTag = null;
    target.tvSize = null;
    target.ivAvatar = null;
    target.tvUpName = null;
    target.tvInfo = null;
    target.btnTry = null;
    target.scrollViewTag = null;
  }
}
