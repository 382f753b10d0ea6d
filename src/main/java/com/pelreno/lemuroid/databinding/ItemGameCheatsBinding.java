/*
 * Binds the item_game_cheats layout, whose LinearLayout root holds an ImageView, a MyCardView and
 * a TextView reachable as the fields open, test and title. bind resolves them in that order and
 * builds the holder only once all three are present; the inflate overloads just produce the root
 * and call bind.
 */
package com.pelreno.lemuroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelreno.lemuroid.R;
import com.pelreno.lemuroid.app.view.MyCardView;

public final class ItemGameCheatsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView open;

  @NonNull
  public final MyCardView test;

  @NonNull
  public final TextView title;

  public ItemGameCheatsBinding(@NonNull LinearLayout rootView, @NonNull ImageView open,
      @NonNull MyCardView test, @NonNull TextView title) {
    this.rootView = rootView;
    this.open = open;
    this.test = test;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameCheatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameCheatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root take layout params from parent without being
    // added; the addView below adds it only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.item_game_cheats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameCheatsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id holding that child's id, so a tree that has open but
    // lacks test throws with test's resource name and never searches for title.
    missingId: {
      id = R.id.open;
      ImageView open = ViewBindings.findChildViewById(rootView, id);
      if (open == null) {
        break missingId;
      }

      id = R.id.test;
      MyCardView test = ViewBindings.findChildViewById(rootView, id);
      if (test == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemGameCheatsBinding((LinearLayout) rootView, open, test, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
