/*
 * Holds typed references to the views of the item_game_save layout: a LinearLayout root and four
 * children. inflate builds the layout and hands its root to bind. bind looks up each child by id
 * and returns the binding only when all four are found. If any is absent, it throws a
 * NullPointerException naming the first missing id.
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

/**
 * Binding for item_game_save: one save-state slot with its name, preview, date and load button.
 */
public final class ItemGameSaveBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView loadRecord;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView saveImage;

  public ItemGameSaveBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull TextView loadRecord, @NonNull TextView name, @NonNull ImageView saveImage) {
    this.rootView = rootView;
    this.date = date;
    this.loadRecord = loadRecord;
    this.name = name;
    this.saveImage = saveImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameSaveBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so that bind receives the layout's own root rather than the
    // parent. Attaching is done by hand afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_game_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameSaveBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the view that was
    // not found. The code after the block then turns that id into the error message.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.loadRecord;
      TextView loadRecord = ViewBindings.findChildViewById(rootView, id);
      if (loadRecord == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.saveImage;
      ImageView saveImage = ViewBindings.findChildViewById(rootView, id);
      if (saveImage == null) {
        break missingId;
      }

      // Reached only when all four children were found. The root must be a LinearLayout or this
      // cast throws.
      return new ItemGameSaveBinding((LinearLayout) rootView, date, loadRecord, name, saveImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
