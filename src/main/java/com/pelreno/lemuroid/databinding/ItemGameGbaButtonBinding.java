/*
 * Binds the item_game_gba_button layout, which adds l and r buttons to the direction pad, fast
 * key, right button core, screenshot and stop views. inflate creates the view tree, optionally
 * attaches it and delegates to bind. bind resolves each child by ID, casts it and builds the
 * binding with every field filled. The order of lookups decides which ID is reported when several
 * are missing. The root must itself be a MyGameLayout, because it is cast twice and also stored as
 * myGameLayout.
 */
package com.pelreno.lemuroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelreno.lemuroid.R;
import com.pelreno.lemuroid.app.view.GameDirection2View;
import com.pelreno.lemuroid.app.view.MyGameButton;
import com.pelreno.lemuroid.app.view.MyGameButtonFast;
import com.pelreno.lemuroid.app.view.MyGameLayout;

public final class ItemGameGbaButtonBinding implements ViewBinding {
  @NonNull
  public final MyGameLayout rootView;

  @NonNull
  public final GameDirection2View gameDirection;

  @NonNull
  public final MyGameButtonFast gameKeyFast;

  @NonNull
  public final MyGameButton l;

  /**
   * Points to the root itself, the same object as rootView.
   */
  @NonNull
  public final MyGameLayout myGameLayout;

  @NonNull
  public final MyGameButton r;

  /**
   * Typed as plain View, so bind accepts any view type for this ID without a cast failure.
   */
  @NonNull
  public final View rightButtonCore;

  @NonNull
  public final MyGameButton screenshot;

  @NonNull
  public final MyGameButton stop;

  public ItemGameGbaButtonBinding(@NonNull MyGameLayout rootView,
      @NonNull GameDirection2View gameDirection, @NonNull MyGameButtonFast gameKeyFast,
      @NonNull MyGameButton l, @NonNull MyGameLayout myGameLayout, @NonNull MyGameButton r,
      @NonNull View rightButtonCore, @NonNull MyGameButton screenshot,
      @NonNull MyGameButton stop) {
    this.rootView = rootView;
    this.gameDirection = gameDirection;
    this.gameKeyFast = gameKeyFast;
    this.l = l;
    this.myGameLayout = myGameLayout;
    this.r = r;
    this.rightButtonCore = rightButtonCore;
    this.screenshot = screenshot;
    this.stop = stop;
  }

  @Override
  @NonNull
  public MyGameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameGbaButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, and so gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameGbaButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. addView is called only when
    // attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_game_gba_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameGbaButtonBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves id holding the first absent ID in this
    // order: gameDirection, gameKeyFast, l, r, rightButtonCore, screenshot, stop.
    missingId: {
      id = R.id.gameDirection;
      GameDirection2View gameDirection = ViewBindings.findChildViewById(rootView, id);
      if (gameDirection == null) {
        break missingId;
      }

      id = R.id.gameKeyFast;
      MyGameButtonFast gameKeyFast = ViewBindings.findChildViewById(rootView, id);
      if (gameKeyFast == null) {
        break missingId;
      }

      id = R.id.l;
      MyGameButton l = ViewBindings.findChildViewById(rootView, id);
      if (l == null) {
        break missingId;
      }

      // Descendant lookups cannot return the root, so it is cast here. A root of another type
      // throws ClassCastException.
      MyGameLayout myGameLayout = (MyGameLayout) rootView;

      id = R.id.r;
      MyGameButton r = ViewBindings.findChildViewById(rootView, id);
      if (r == null) {
        break missingId;
      }

      id = R.id.rightButtonCore;
      View rightButtonCore = ViewBindings.findChildViewById(rootView, id);
      if (rightButtonCore == null) {
        break missingId;
      }

      id = R.id.screenshot;
      MyGameButton screenshot = ViewBindings.findChildViewById(rootView, id);
      if (screenshot == null) {
        break missingId;
      }

      id = R.id.stop;
      MyGameButton stop = ViewBindings.findChildViewById(rootView, id);
      if (stop == null) {
        break missingId;
      }

      // The arguments follow the constructor's order, with myGameLayout coming between l and r.
      return new ItemGameGbaButtonBinding((MyGameLayout) rootView, gameDirection, gameKeyFast, l,
          myGameLayout, r, rightButtonCore, screenshot, stop);
    }
    // Turns the numeric id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
