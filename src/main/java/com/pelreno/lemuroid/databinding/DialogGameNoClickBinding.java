/*
 * Binds the dialog_game_no_click layout, a ConstraintLayout holding two text views, an image and
 * two MyGameButton views. The inflate overloads create the tree and call bind, which searches for
 * five ids in order and constructs the binding only when every one resolves. Failure throws a
 * NullPointerException carrying the resource name of the first id not found.
 */
package com.pelreno.lemuroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelreno.lemuroid.R;
import com.pelreno.lemuroid.app.view.MyGameButton;

public final class DialogGameNoClickBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView close;

  @NonNull
  public final ImageView noClickTag;

  @NonNull
  public final TextView openVip;

  /**
   * A MyGameButton; the layout must use this class or a subclass under the id, since bind assigns
   * the lookup result to this type.
   */
  @NonNull
  public final MyGameButton screenshot;

  @NonNull
  public final MyGameButton stop;

  /**
   * screenshot and stop share a type and are passed by position, so argument order alone decides
   * which button lands in which field.
   */
  public DialogGameNoClickBinding(@NonNull ConstraintLayout rootView, @NonNull TextView close,
      @NonNull ImageView noClickTag, @NonNull TextView openVip, @NonNull MyGameButton screenshot,
      @NonNull MyGameButton stop) {
    this.rootView = rootView;
    this.close = close;
    this.noClickTag = noClickTag;
    this.openVip = openVip;
    this.screenshot = screenshot;
    this.stop = stop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameNoClickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameNoClickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false to the inflater; the real attach happens below, and
    // a true flag with a null parent throws there.
    View root = inflater.inflate(R.layout.dialog_game_no_click, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameNoClickBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so it can be reported.
    int id;
    // Order of checks is close, noClickTag, openVip, screenshot, stop; the first absent one leaves
    // the block with id still set to it.
    missingId: {
      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.noClickTag;
      ImageView noClickTag = ViewBindings.findChildViewById(rootView, id);
      if (noClickTag == null) {
        break missingId;
      }

      id = R.id.openVip;
      TextView openVip = ViewBindings.findChildViewById(rootView, id);
      if (openVip == null) {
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

      // The root must be a ConstraintLayout, matching getRoot's declared type, or the cast throws.
      return new DialogGameNoClickBinding((ConstraintLayout) rootView, close, noClickTag, openVip,
          screenshot, stop);
    }
    // The resource name ends in the failing entry, such as id/stop when only the last button is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
