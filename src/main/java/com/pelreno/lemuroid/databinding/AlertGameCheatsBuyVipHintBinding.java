/*
 * Typed access to the alert_game_cheats_buy_vip_hint layout, whose root is a MyCardView holding
 * two required TextViews, close and openVip. bind looks them up in that order and throws a
 * NullPointerException naming the first one missing; inflate creates the layout and delegates to
 * bind.
 */
package com.pelreno.lemuroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelreno.lemuroid.R;
import com.pelreno.lemuroid.app.view.MyCardView;

public final class AlertGameCheatsBuyVipHintBinding implements ViewBinding {
  @NonNull
  public final MyCardView rootView;

  @NonNull
  public final TextView close;

  @NonNull
  public final TextView openVip;

  public AlertGameCheatsBuyVipHintBinding(@NonNull MyCardView rootView, @NonNull TextView close,
      @NonNull TextView openVip) {
    this.rootView = rootView;
    this.close = close;
    this.openVip = openVip;
  }

  @Override
  @NonNull
  public MyCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertGameCheatsBuyVipHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertGameCheatsBuyVipHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params while inflating; the view is attached afterwards
    // by addView when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.alert_game_cheats_buy_vip_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertGameCheatsBuyVipHintBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.openVip;
      TextView openVip = ViewBindings.findChildViewById(rootView, id);
      if (openVip == null) {
        break missingId;
      }

      // The root cast requires the layout's top-level view to be a MyCardView, or it throws
      // ClassCastException.
      return new AlertGameCheatsBuyVipHintBinding((MyCardView) rootView, close, openVip);
    }
    // id holds whichever of close or openVip failed last, converted to its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
