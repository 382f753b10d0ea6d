/*
 * Binds the game_menu_setting4 layout, exposing its two EditText fields, its RecyclerView and its
 * MyCardView as final fields of one holder. The inflate overloads create the tree and hand the
 * root to bind. bind resolves each child in a fixed order and either returns a complete holder or
 * throws, so no partly filled instance is ever built.
 */
package com.pelreno.lemuroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelreno.lemuroid.R;
import com.pelreno.lemuroid.app.view.MyCardView;

public final class GameMenuSetting4Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final EditText contact;

  @NonNull
  public final RecyclerView feedbackList;

  @NonNull
  public final MyCardView feedbackSend;

  @NonNull
  public final EditText userEdit;

  public GameMenuSetting4Binding(@NonNull FrameLayout rootView, @NonNull EditText contact,
      @NonNull RecyclerView feedbackList, @NonNull MyCardView feedbackSend,
      @NonNull EditText userEdit) {
    this.rootView = rootView;
    this.contact = contact;
    this.feedbackList = feedbackList;
    this.feedbackSend = feedbackSend;
    this.userEdit = userEdit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameMenuSetting4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameMenuSetting4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added by hand; with attachToParent true a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.game_menu_setting4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameMenuSetting4Binding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break skips the constructor and reaches the throw below, with id
    // naming the first child among contact, feedbackList, feedbackSend and userEdit, in that
    // order, that was not found.
    missingId: {
      id = R.id.contact;
      EditText contact = ViewBindings.findChildViewById(rootView, id);
      if (contact == null) {
        break missingId;
      }

      id = R.id.feedbackList;
      RecyclerView feedbackList = ViewBindings.findChildViewById(rootView, id);
      if (feedbackList == null) {
        break missingId;
      }

      id = R.id.feedbackSend;
      MyCardView feedbackSend = ViewBindings.findChildViewById(rootView, id);
      if (feedbackSend == null) {
        break missingId;
      }

      id = R.id.userEdit;
      EditText userEdit = ViewBindings.findChildViewById(rootView, id);
      if (userEdit == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a FrameLayout, otherwise it throws
      // ClassCastException after all four children were found.
      return new GameMenuSetting4Binding((FrameLayout) rootView, contact, feedbackList, feedbackSend,
          userEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
