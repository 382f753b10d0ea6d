/*
 * Binds the item_game_cheats_ini layout with the same three children, open, test and title, and
 * the same LinearLayout root type as the item_game_cheats holder, but inflates its own layout
 * resource. The two holders are distinct classes even though their fields match. bind looks the
 * children up in a fixed order and returns a holder only when every one is found.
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

public final class ItemGameCheatsIniBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView open;

  @NonNull
  public final MyCardView test;

  @NonNull
  public final TextView title;

  public ItemGameCheatsIniBinding(@NonNull LinearLayout rootView, @NonNull ImageView open,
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
  public static ItemGameCheatsIniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameCheatsIniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; addView attaches the root only when attachToParent is true,
    // which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_game_cheats_ini, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameCheatsIniBinding bind(@NonNull View rootView) {
    int id;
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

      // Reached only when open, test and title were all found; the cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new ItemGameCheatsIniBinding((LinearLayout) rootView, open, test, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
