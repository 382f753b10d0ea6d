/*
 * Wraps the alert_game_share layout: a card root holding two image views and a list. The inflate
 * overloads create the tree and pass it to bind, which looks up each child by id in a fixed order
 * and either builds the binding or throws. Only references are stored; nothing is configured on
 * the views.
 */
package com.pelreno.lemuroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelreno.lemuroid.R;
import com.pelreno.lemuroid.app.view.MyCardView;

public final class AlertGameShareBinding implements ViewBinding {
  @NonNull
  public final MyCardView rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView image;

  /**
   * Returned as found: no adapter or layout manager is set here, so the caller must supply both
   * before the list shows anything.
   */
  @NonNull
  public final RecyclerView rvList;

  public AlertGameShareBinding(@NonNull MyCardView rootView, @NonNull ImageView close,
      @NonNull ImageView image, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.close = close;
    this.image = image;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public MyCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertGameShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertGameShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the parent only shapes the root's layout params; a true
    // flag with a null parent fails in addView below.
    View root = inflater.inflate(R.layout.alert_game_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertGameShareBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so it can be reported.
    int id;
    missingId: {
      id = R.id.close;
      // findChildViewById looks below rootView, not at rootView itself, and the result is assigned
      // to ImageView without a visible cast, so a view of another class under this id throws
      // ClassCastException.
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root must be a MyCardView or the cast
      // throws.
      return new AlertGameShareBinding((MyCardView) rootView, close, image, rvList);
    }
    // Lookups run close, image, rvList; if image and rvList are both missing, only image is named
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
