/*
 * Binds the activity_load_game_ing layout: a ConstraintLayout root, exposed as both rootView and
 * main, with one required child, gameIcon. inflate forwards the new view to bind, which throws a
 * NullPointerException naming the ID if gameIcon cannot be found.
 */
package com.pelreno.lemuroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelreno.lemuroid.R;

/**
 * 与 activity_load_game_ing 布局对应的 ViewBinding 类。
 */
public final class ActivityLoadGameIngBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView gameIcon;

  @NonNull
  public final ConstraintLayout main;

  public ActivityLoadGameIngBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView gameIcon, @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.gameIcon = gameIcon;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoadGameIngBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoadGameIngBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to the parent only when attachToParent is true, and in that case parent
    // must not be null.
    View root = inflater.inflate(R.layout.activity_load_game_ing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoadGameIngBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gameIcon;
      ImageView gameIcon = ViewBindings.findChildViewById(rootView, id);
      if (gameIcon == null) {
        break missingId;
      }

      // main is the root view itself rather than a looked-up child, so it can never be the missing
      // one.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ActivityLoadGameIngBinding((ConstraintLayout) rootView, gameIcon, main);
    }
    // Reached only when the gameIcon lookup breaks out; id still holds that ID, which is turned
    // into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
