/*
 * Binds the game_menu_setting2 layout, a FrameLayout holding one RecyclerView. inflate builds the
 * tree and bind looks up the list by id, throwing if it is absent. No adapter or layout manager is
 * set here.
 */
package com.pelreno.lemuroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelreno.lemuroid.R;

public final class GameMenuSetting2Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  public GameMenuSetting2Binding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameMenuSetting2Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied, so layout params must
    // come from the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameMenuSetting2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; when attachToParent is true it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.game_menu_setting2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameMenuSetting2Binding bind(@NonNull View rootView) {
    // With a single required view no labelled block is needed: the lookup is checked and reported
    // directly.
    int id = R.id.rvList;
    RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
    if (rvList == null) {
      // The message uses the resource name, ending in id/rvList.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a FrameLayout, or this cast throws ClassCastException.
    return new GameMenuSetting2Binding((FrameLayout) rootView, rvList);
  }
}
