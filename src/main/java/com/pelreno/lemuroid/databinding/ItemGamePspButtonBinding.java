/*
 * Binds the item_game_psp_button layout. It holds four numbered buttons, a GameRockerView stick, l
 * and r buttons, a right button core, and screenshot and stop buttons, all as final fields.
 * inflate builds the view tree, attaches it only on request and delegates to bind. bind finds each
 * of these eleven children by ID in a fixed order, casts each to its field type and fills the
 * constructor. The root must be a MyGameLayout and is stored both as rootView and as myGameLayout.
 * Any missing child makes bind throw with the ID's resource name.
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
import com.pelreno.lemuroid.app.view.GameRockerView;
import com.pelreno.lemuroid.app.view.MyGameButton;
import com.pelreno.lemuroid.app.view.MyGameLayout;

public final class ItemGamePspButtonBinding implements ViewBinding {
  @NonNull
  public final MyGameLayout rootView;

  @NonNull
  public final MyGameButton button1;

  @NonNull
  public final MyGameButton button2;

  @NonNull
  public final MyGameButton button3;

  @NonNull
  public final MyGameButton button4;

  @NonNull
  public final GameRockerView gameRocker;

  @NonNull
  public final MyGameButton l;

  /**
   * The same reference as rootView, taken from the cast root in bind.
   */
  @NonNull
  public final MyGameLayout myGameLayout;

  @NonNull
  public final MyGameButton r;

  /**
   * Declared as plain View, so any view type with this ID is accepted.
   */
  @NonNull
  public final View rightButtonCore;

  @NonNull
  public final MyGameButton screenshot;

  @NonNull
  public final MyGameButton stop;

  public ItemGamePspButtonBinding(@NonNull MyGameLayout rootView, @NonNull MyGameButton button1,
      @NonNull MyGameButton button2, @NonNull MyGameButton button3, @NonNull MyGameButton button4,
      @NonNull GameRockerView gameRocker, @NonNull MyGameButton l,
      @NonNull MyGameLayout myGameLayout, @NonNull MyGameButton r, @NonNull View rightButtonCore,
      @NonNull MyGameButton screenshot, @NonNull MyGameButton stop) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.gameRocker = gameRocker;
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
  public static ItemGamePspButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so no parent layout params are applied and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGamePspButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A given parent only builds layout params, and addView
    // attaches the view when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_game_psp_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGamePspButtonBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every search, so on a break it names the first missing child in this order:
    // button1 to button4, gameRocker, l, r, rightButtonCore, screenshot, stop.
    missingId: {
      id = R.id.button1;
      MyGameButton button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      MyGameButton button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button3;
      MyGameButton button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.button4;
      MyGameButton button4 = ViewBindings.findChildViewById(rootView, id);
      if (button4 == null) {
        break missingId;
      }

      id = R.id.gameRocker;
      // The generic lookup result is cast to GameRockerView on assignment, so a view of another
      // type under this ID throws ClassCastException.
      GameRockerView gameRocker = ViewBindings.findChildViewById(rootView, id);
      if (gameRocker == null) {
        break missingId;
      }

      id = R.id.l;
      MyGameButton l = ViewBindings.findChildViewById(rootView, id);
      if (l == null) {
        break missingId;
      }

      // findChildViewById looks only below the root, so the root is cast rather than searched. A
      // root of another type throws ClassCastException.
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

      // The arguments must follow the constructor's parameter order, which puts myGameLayout
      // between l and r.
      return new ItemGamePspButtonBinding((MyGameLayout) rootView, button1, button2, button3,
          button4, gameRocker, l, myGameLayout, r, rightButtonCore, screenshot, stop);
    }
    // getResourceName turns the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
