/*
 * Turns the alert_game_save_buy_vip_hint layout into a typed holder of its card root and two text
 * views. Both inflate overloads build the view tree and then hand it to bind, so bind alone
 * decides whether the tree is complete. The constructor only stores references, and bind fails on
 * the first required id it cannot find.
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

public final class AlertGameSaveBuyVipHintBinding implements ViewBinding {
  @NonNull
  public final MyCardView rootView;

  @NonNull
  public final TextView close;

  @NonNull
  public final TextView openVip;

  public AlertGameSaveBuyVipHintBinding(@NonNull MyCardView rootView, @NonNull TextView close,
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
  public static AlertGameSaveBuyVipHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertGameSaveBuyVipHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; attaching is done by hand
    // on the next line. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.alert_game_save_buy_vip_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertGameSaveBuyVipHintBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so it can be reported.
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

      // The cast needs the layout's top element to be a MyCardView; any other root type throws
      // ClassCastException here.
      return new AlertGameSaveBuyVipHintBinding((MyCardView) rootView, close, openVip);
    }
    // Turns the numeric id into its resource name for the message. Lookups run close first, so
    // close is reported even when openVip is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
