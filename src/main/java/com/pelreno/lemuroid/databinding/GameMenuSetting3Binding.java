/*
 * Wraps the inflated game_menu_setting3 layout so callers reach its seven child views through
 * typed final fields instead of repeated lookups. Either inflate overload builds the view tree
 * from the layout resource and passes the root to bind. bind looks up each required child by id,
 * casts the root to FrameLayout and constructs the holder. bind can also be called directly on a
 * tree inflated elsewhere. The fields are set once in the constructor, so a binding stays tied to
 * the views it was built from.
 */
package com.pelreno.lemuroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelreno.lemuroid.R;
import com.pelreno.lemuroid.app.view.MyCardView;

public final class GameMenuSetting3Binding implements ViewBinding {
  /**
   * The root of the bound tree, cast to FrameLayout by bind; getRoot returns this same object.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView buyVip;

  @NonNull
  public final TextView buyVipDesc;

  @NonNull
  public final RecyclerView rvCheatsList;

  @NonNull
  public final RecyclerView rvUserCheatsList;

  @NonNull
  public final LinearLayout svipCheatsLayout;

  @NonNull
  public final MyCardView userAddCheats;

  @NonNull
  public final ConstraintLayout vipBanner;

  public GameMenuSetting3Binding(@NonNull FrameLayout rootView, @NonNull TextView buyVip,
      @NonNull TextView buyVipDesc, @NonNull RecyclerView rvCheatsList,
      @NonNull RecyclerView rvUserCheatsList, @NonNull LinearLayout svipCheatsLayout,
      @NonNull MyCardView userAddCheats, @NonNull ConstraintLayout vipBanner) {
    this.rootView = rootView;
    this.buyVip = buyVip;
    this.buyVipDesc = buyVipDesc;
    this.rvCheatsList = rvCheatsList;
    this.rvUserCheatsList = rvUserCheatsList;
    this.svipCheatsLayout = svipCheatsLayout;
    this.userAddCheats = userAddCheats;
    this.vipBanner = vipBanner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameMenuSetting3Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root gets no layout params from a parent and
    // the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameMenuSetting3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true, passing parent only so the
    // root's layout params are built from it; addView then adds the root, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.game_menu_setting3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameMenuSetting3Binding bind(@NonNull View rootView) {
    // Set before each lookup, so when a lookup fails and the block is left, id still holds the id
    // that was not found; if buyVip is found but buyVipDesc is not, the exception names buyVipDesc
    // and the later views are never searched.
    int id;
    missingId: {
      id = R.id.buyVip;
      TextView buyVip = ViewBindings.findChildViewById(rootView, id);
      if (buyVip == null) {
        break missingId;
      }

      id = R.id.buyVipDesc;
      TextView buyVipDesc = ViewBindings.findChildViewById(rootView, id);
      if (buyVipDesc == null) {
        break missingId;
      }

      id = R.id.rvCheatsList;
      RecyclerView rvCheatsList = ViewBindings.findChildViewById(rootView, id);
      if (rvCheatsList == null) {
        break missingId;
      }

      id = R.id.rvUserCheatsList;
      RecyclerView rvUserCheatsList = ViewBindings.findChildViewById(rootView, id);
      if (rvUserCheatsList == null) {
        break missingId;
      }

      id = R.id.svipCheatsLayout;
      LinearLayout svipCheatsLayout = ViewBindings.findChildViewById(rootView, id);
      if (svipCheatsLayout == null) {
        break missingId;
      }

      id = R.id.userAddCheats;
      MyCardView userAddCheats = ViewBindings.findChildViewById(rootView, id);
      if (userAddCheats == null) {
        break missingId;
      }

      id = R.id.vipBanner;
      ConstraintLayout vipBanner = ViewBindings.findChildViewById(rootView, id);
      if (vipBanner == null) {
        break missingId;
      }

      // Reached only when all seven children were found; the cast throws ClassCastException if the
      // layout's root is not a FrameLayout.
      return new GameMenuSetting3Binding((FrameLayout) rootView, buyVip, buyVipDesc, rvCheatsList,
          rvUserCheatsList, svipCheatsLayout, userAddCheats, vipBanner);
    }
    // Turns the numeric id into its resource name so the message names the view, for example
    // "com.pelreno.lemuroid:id/vipBanner".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
