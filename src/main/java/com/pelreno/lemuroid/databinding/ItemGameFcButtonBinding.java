/*
 * Binds the item_game_fc_button layout: a direction pad, a MyGameButtonFast key, a right button
 * core, and screenshot and stop buttons, all held as final fields. inflate builds the view tree
 * and passes it to bind. bind finds each child by ID in a fixed order, casts it to its declared
 * type and calls the constructor. If any child is absent, bind throws instead of returning a
 * half-filled binding, so every field is non-null once built.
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

public final class ItemGameFcButtonBinding implements ViewBinding {
  @NonNull
  public final MyGameLayout rootView;

  @NonNull
  public final GameDirection2View gameDirection;

  @NonNull
  public final MyGameButtonFast gameKeyFast;

  /**
   * Holds the root itself, the same reference as rootView.
   */
  @NonNull
  public final MyGameLayout myGameLayout;

  @NonNull
  public final View rightButtonCore;

  @NonNull
  public final MyGameButton screenshot;

  @NonNull
  public final MyGameButton stop;

  public ItemGameFcButtonBinding(@NonNull MyGameLayout rootView,
      @NonNull GameDirection2View gameDirection, @NonNull MyGameButtonFast gameKeyFast,
      @NonNull MyGameLayout myGameLayout, @NonNull View rightButtonCore,
      @NonNull MyGameButton screenshot, @NonNull MyGameButton stop) {
    this.rootView = rootView;
    this.gameDirection = gameDirection;
    this.gameKeyFast = gameKeyFast;
    this.myGameLayout = myGameLayout;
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
  public static ItemGameFcButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload gives no parent, so no parent-derived layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameFcButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. Attaching happens only through the explicit
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_game_fc_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameFcButtonBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block stands in for early returns. Every break jumps to the throw with id set to
    // the lookup that failed, which is first gameDirection, then gameKeyFast, rightButtonCore,
    // screenshot and stop.
    missingId: {
      id = R.id.gameDirection;
      GameDirection2View gameDirection = ViewBindings.findChildViewById(rootView, id);
      if (gameDirection == null) {
        break missingId;
      }

      id = R.id.gameKeyFast;
      // The generic result is cast to MyGameButtonFast on assignment, so a view with this ID of
      // another type throws ClassCastException.
      MyGameButtonFast gameKeyFast = ViewBindings.findChildViewById(rootView, id);
      if (gameKeyFast == null) {
        break missingId;
      }

      // The root cannot be found by findChildViewById, which looks only at descendants, so it is
      // cast directly.
      MyGameLayout myGameLayout = (MyGameLayout) rootView;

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

      return new ItemGameFcButtonBinding((MyGameLayout) rootView, gameDirection, gameKeyFast,
          myGameLayout, rightButtonCore, screenshot, stop);
    }
    // The resource name of the failing id is put in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
