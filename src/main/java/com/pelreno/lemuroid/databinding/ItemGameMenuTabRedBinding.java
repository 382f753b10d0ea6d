/*
 * Binds the item_game_menu_tab_red layout, a ConstraintLayout root with a single title TextView.
 * inflate builds the view tree and hands it to bind, which finds title among the root's
 * descendants and casts the root. A missing title makes bind throw instead of returning a binding.
 */
package com.pelreno.lemuroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelreno.lemuroid.R;

public final class ItemGameMenuTabRedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  public ItemGameMenuTabRedBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameMenuTabRedBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no layout params are derived from a parent and the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameMenuTabRedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach. The explicit addView does that only on request, so a
    // null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.item_game_menu_tab_red, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameMenuTabRedBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block carries the failing ID in id to the throw below.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new ItemGameMenuTabRedBinding((ConstraintLayout) rootView, title);
    }
    // getResourceName gives the full resource name of title for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
