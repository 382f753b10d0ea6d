/*
 * Holds typed references to the views of the activity_game_menu2 layout, whose root is a
 * LinearLayout. inflate creates the layout and passes it to bind, which finds each required child
 * by ID and throws a NullPointerException naming the first one that is absent. The root is exposed
 * twice, as rootView and as content.
 */
package com.pelreno.lemuroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelreno.lemuroid.R;
import com.pelreno.lemuroid.app.view.MyCardView;

/**
 * 与 activity_game_menu2 布局对应的 ViewBinding 类。
 */
public final class ActivityGameMenu2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final LinearLayout menuLayout;

  /**
   * outGame and saveGame must be MyCardView instances in the layout, or the typed lookup in bind
   * fails.
   */
  @NonNull
  public final MyCardView outGame;

  @NonNull
  public final RecyclerView rvTab;

  @NonNull
  public final MyCardView saveGame;

  @NonNull
  public final FrameLayout settingLayout;

  public ActivityGameMenu2Binding(@NonNull LinearLayout rootView, @NonNull FrameLayout adView,
      @NonNull LinearLayout content, @NonNull LinearLayout menuLayout,
      @NonNull MyCardView outGame, @NonNull RecyclerView rvTab, @NonNull MyCardView saveGame,
      @NonNull FrameLayout settingLayout) {
    this.rootView = rootView;
    this.adView = adView;
    this.content = content;
    this.menuLayout = menuLayout;
    this.outGame = outGame;
    this.rvTab = rvTab;
    this.saveGame = saveGame;
    this.settingLayout = settingLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameMenu2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameMenu2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the layout params during inflation; attaching happens
    // afterwards, and a null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.activity_game_menu2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameMenu2Binding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block, leaving id set to the missing view's ID
    // for the error message.
    missingId: {
      id = R.id.adView;
      FrameLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      // content is the root itself, taken by cast because findChildViewById looks only below the
      // root.
      LinearLayout content = (LinearLayout) rootView;

      id = R.id.menuLayout;
      LinearLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.outGame;
      MyCardView outGame = ViewBindings.findChildViewById(rootView, id);
      if (outGame == null) {
        break missingId;
      }

      id = R.id.rvTab;
      RecyclerView rvTab = ViewBindings.findChildViewById(rootView, id);
      if (rvTab == null) {
        break missingId;
      }

      id = R.id.saveGame;
      MyCardView saveGame = ViewBindings.findChildViewById(rootView, id);
      if (saveGame == null) {
        break missingId;
      }

      id = R.id.settingLayout;
      FrameLayout settingLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingLayout == null) {
        break missingId;
      }

      return new ActivityGameMenu2Binding((LinearLayout) rootView, adView, content, menuLayout,
          outGame, rvTab, saveGame, settingLayout);
    }
    // The numeric ID is turned into its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
