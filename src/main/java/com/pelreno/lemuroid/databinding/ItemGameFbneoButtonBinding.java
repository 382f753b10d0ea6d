/*
 * Wraps the view tree of the item_game_fbneo_button layout and keeps its direction pad, right
 * button core, screenshot and stop views as final fields. Both inflate overloads build the tree
 * and pass it to bind. bind finds each required child by ID, casts it to its field type and hands
 * all of them to the constructor. bind also works on a tree inflated elsewhere, and a missing
 * child stops it with an exception that names the ID.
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
import com.pelreno.lemuroid.app.view.MyGameLayout;

public final class ItemGameFbneoButtonBinding implements ViewBinding {
  @NonNull
  public final MyGameLayout rootView;

  @NonNull
  public final GameDirection2View gameDirection;

  /**
   * This is the same object as rootView, because bind assigns the cast root to both fields.
   */
  @NonNull
  public final MyGameLayout myGameLayout;

  @NonNull
  public final View rightButtonCore;

  @NonNull
  public final MyGameButton screenshot;

  @NonNull
  public final MyGameButton stop;

  public ItemGameFbneoButtonBinding(@NonNull MyGameLayout rootView,
      @NonNull GameDirection2View gameDirection, @NonNull MyGameLayout myGameLayout,
      @NonNull View rightButtonCore, @NonNull MyGameButton screenshot, @NonNull MyGameButton stop) {
    this.rootView = rootView;
    this.gameDirection = gameDirection;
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
  public static ItemGameFbneoButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameFbneoButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a parent but attachToRoot false still lets the parent build the root's layout
    // params. The root is added only when asked for, so a null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.item_game_fbneo_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameFbneoButtonBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before it searches, so a break leaves id holding the first
    // missing one in this order: gameDirection, rightButtonCore, screenshot, stop.
    missingId: {
      id = R.id.gameDirection;
      GameDirection2View gameDirection = ViewBindings.findChildViewById(rootView, id);
      if (gameDirection == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants, so the root is taken by a cast
      // instead. A root that is not a MyGameLayout throws ClassCastException.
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

      return new ItemGameFbneoButtonBinding((MyGameLayout) rootView, gameDirection, myGameLayout,
          rightButtonCore, screenshot, stop);
    }
    // getResourceName gives the full package:type/entry name, which makes the message name the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
