/*
 * Binds the alert_game_user_add_cheats layout: a card root with a close icon, two text inputs, a
 * save button and a nested card. Inflation goes through one path that ends in bind, which checks
 * five ids in a fixed order and builds the binding only when every one is present. The holder
 * gives callers typed access to these views and does nothing with their content.
 */
package com.pelreno.lemuroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelreno.lemuroid.R;
import com.pelreno.lemuroid.app.view.MyCardView;

public final class AlertGameUserAddCheatsBinding implements ViewBinding {
  @NonNull
  public final MyCardView rootView;

  @NonNull
  public final ImageView close;

  /**
   * An EditText field; the layout's view under this id must be an EditText or a subclass, or the
   * lookup in bind throws ClassCastException.
   */
  @NonNull
  public final EditText code;

  @NonNull
  public final TextView save;

  /**
   * A second MyCardView below the root card; bind finds it among the root's descendants and does
   * not treat it as the root.
   */
  @NonNull
  public final MyCardView saveHint;

  @NonNull
  public final EditText title;

  /**
   * Arguments are positional and code and title share a type, so swapping them compiles without
   * error and binds the wrong input to each field.
   */
  public AlertGameUserAddCheatsBinding(@NonNull MyCardView rootView, @NonNull ImageView close,
      @NonNull EditText code, @NonNull TextView save, @NonNull MyCardView saveHint,
      @NonNull EditText title) {
    this.rootView = rootView;
    this.close = close;
    this.code = code;
    this.save = save;
    this.saveHint = saveHint;
    this.title = title;
  }

  @Override
  @NonNull
  public MyCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertGameUserAddCheatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertGameUserAddCheatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; passing attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.alert_game_user_add_cheats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertGameUserAddCheatsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view so it can be reported.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // Each lookup overwrites id before searching, so when the block is left, id holds the one
      // that failed.
      id = R.id.code;
      EditText code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.saveHint;
      MyCardView saveHint = ViewBindings.findChildViewById(rootView, id);
      if (saveHint == null) {
        break missingId;
      }

      id = R.id.title;
      EditText title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a MyCardView.
      return new AlertGameUserAddCheatsBinding((MyCardView) rootView, close, code, save, saveHint,
          title);
    }
    // The message carries the resource name, for example ending in id/saveHint when that card is
    // the first of the five missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
