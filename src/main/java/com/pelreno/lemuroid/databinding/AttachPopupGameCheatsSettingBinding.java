/*
 * Wraps the attach_popup_game_cheats_setting layout, a LinearLayout with two text views for delete
 * and edit. inflate builds the tree and bind checks for both ids, delete first, before storing
 * them. The binding holds references only and sets no listeners or text.
 */
package com.pelreno.lemuroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelreno.lemuroid.R;

/**
 * Unlike the card-based dialogs, its root is a LinearLayout, which getRoot returns with that type.
 */
public final class AttachPopupGameCheatsSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView edit;

  public AttachPopupGameCheatsSettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView delete, @NonNull TextView edit) {
    this.rootView = rootView;
    this.delete = delete;
    this.edit = edit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttachPopupGameCheatsSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are ignored, so the caller must set layout
    // params when placing the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttachPopupGameCheatsSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind always receives the layout's own root rather than
    // the parent; attaching, when asked, follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.attach_popup_game_cheats_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachPopupGameCheatsSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so it can be reported.
    int id;
    missingId: {
      id = R.id.delete;
      // findChildViewById does not test rootView itself, so these ids must belong to descendants.
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.edit;
      TextView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      // The layout's top element must be a LinearLayout, or this cast throws ClassCastException.
      return new AttachPopupGameCheatsSettingBinding((LinearLayout) rootView, delete, edit);
    }
    // If both views are absent, the message names delete, the first checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
