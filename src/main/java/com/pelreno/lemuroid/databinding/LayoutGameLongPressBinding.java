/*
 * Wraps the layout_game_long_press layout. Its root must be a FrameLayout, and none of its child
 * views are looked up. inflate builds the layout and bind wraps the root.
 */
package com.pelreno.lemuroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelreno.lemuroid.R;

/**
 * Binding for layout_game_long_press: a FrameLayout root with no bound children.
 */
public final class LayoutGameLongPressBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public LayoutGameLongPressBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGameLongPressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGameLongPressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added to parent by hand only when asked, so bind always receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.layout_game_long_press, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGameLongPressBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView", before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a FrameLayout throws ClassCastException at this cast.
    return new LayoutGameLongPressBinding((FrameLayout) rootView);
  }
}
