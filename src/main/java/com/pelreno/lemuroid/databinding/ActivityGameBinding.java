/*
 * Holds typed references to the views of the activity_game layout. inflate builds the layout and
 * hands it to bind, which looks up each required child by ID in a fixed order and then creates the
 * binding through the constructor; the first child not found aborts with a NullPointerException
 * naming that ID. The root ConstraintLayout doubles as maincontainer, and the included
 * settings_loading layout is kept as its own LayoutGameLongPressBinding rather than as a plain
 * view.
 */
package com.pelreno.lemuroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.pelreno.lemuroid.R;
import com.pelreno.lemuroid.app.view.MyCardView;

/**
 * 与 activity_game 布局对应的 ViewBinding 类。
 */
public final class ActivityGameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout dialogLayout;

  @NonNull
  public final View editcontrolsdarkening;

  @NonNull
  public final FrameLayout gameButtonLayout;

  @NonNull
  public final FrameLayout gameMenu;

  @NonNull
  public final FrameLayout gamecontainer;

  @NonNull
  public final TextView keyDefault;

  /**
   * keyEditLayout and saveKey are the app's MyCardView type, so the views under those IDs in the
   * layout must be that class for bind to succeed.
   */
  @NonNull
  public final MyCardView keyEditLayout;

  @NonNull
  public final ConstraintLayout maincontainer;

  @NonNull
  public final TextView outKeyEdit;

  @NonNull
  public final ImageView progressIcon;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final MaterialTextView progressMessage;

  @NonNull
  public final MyCardView saveKey;

  /**
   * This field is a binding, not a view, so the included layout's children are reached through it.
   */
  @NonNull
  public final LayoutGameLongPressBinding settingsLoading;

  /**
   * Stores the references as given with no checks; bind supplies them only after confirming each
   * one was found.
   */
  public ActivityGameBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout dialogLayout,
      @NonNull View editcontrolsdarkening, @NonNull FrameLayout gameButtonLayout,
      @NonNull FrameLayout gameMenu, @NonNull FrameLayout gamecontainer,
      @NonNull TextView keyDefault, @NonNull MyCardView keyEditLayout,
      @NonNull ConstraintLayout maincontainer, @NonNull TextView outKeyEdit,
      @NonNull ImageView progressIcon, @NonNull LinearLayout progressLayout,
      @NonNull MaterialTextView progressMessage, @NonNull MyCardView saveKey,
      @NonNull LayoutGameLongPressBinding settingsLoading) {
    this.rootView = rootView;
    this.dialogLayout = dialogLayout;
    this.editcontrolsdarkening = editcontrolsdarkening;
    this.gameButtonLayout = gameButtonLayout;
    this.gameMenu = gameMenu;
    this.gamecontainer = gamecontainer;
    this.keyDefault = keyDefault;
    this.keyEditLayout = keyEditLayout;
    this.maincontainer = maincontainer;
    this.outKeyEdit = outKeyEdit;
    this.progressIcon = progressIcon;
    this.progressLayout = progressLayout;
    this.progressMessage = progressMessage;
    this.saveKey = saveKey;
    this.settingsLoading = settingsLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // When built by bind this is the same object as maincontainer.
    return rootView;
  }

  @NonNull
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so the parent only shapes the layout
    // params, and the view is then added by hand; parent must be non-null when attachToParent is
    // true or addView throws.
    View root = inflater.inflate(R.layout.activity_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup break out to the shared error path below, with id
    // still holding the ID that was not found.
    missingId: {
      id = R.id.dialogLayout;
      // findChildViewById searches the children of rootView and their descendants, and the result
      // is cast to the declared type, so a view of another class under this ID throws
      // ClassCastException.
      FrameLayout dialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayout == null) {
        break missingId;
      }

      id = R.id.editcontrolsdarkening;
      View editcontrolsdarkening = ViewBindings.findChildViewById(rootView, id);
      if (editcontrolsdarkening == null) {
        break missingId;
      }

      id = R.id.gameButtonLayout;
      FrameLayout gameButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (gameButtonLayout == null) {
        break missingId;
      }

      id = R.id.gameMenu;
      FrameLayout gameMenu = ViewBindings.findChildViewById(rootView, id);
      if (gameMenu == null) {
        break missingId;
      }

      id = R.id.gamecontainer;
      FrameLayout gamecontainer = ViewBindings.findChildViewById(rootView, id);
      if (gamecontainer == null) {
        break missingId;
      }

      id = R.id.keyDefault;
      TextView keyDefault = ViewBindings.findChildViewById(rootView, id);
      if (keyDefault == null) {
        break missingId;
      }

      id = R.id.keyEditLayout;
      MyCardView keyEditLayout = ViewBindings.findChildViewById(rootView, id);
      if (keyEditLayout == null) {
        break missingId;
      }

      // The root is maincontainer itself, so it is cast rather than looked up; findChildViewById
      // only looks below the root.
      ConstraintLayout maincontainer = (ConstraintLayout) rootView;

      id = R.id.outKeyEdit;
      TextView outKeyEdit = ViewBindings.findChildViewById(rootView, id);
      if (outKeyEdit == null) {
        break missingId;
      }

      id = R.id.progressIcon;
      ImageView progressIcon = ViewBindings.findChildViewById(rootView, id);
      if (progressIcon == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.progress_message;
      MaterialTextView progressMessage = ViewBindings.findChildViewById(rootView, id);
      if (progressMessage == null) {
        break missingId;
      }

      id = R.id.saveKey;
      MyCardView saveKey = ViewBindings.findChildViewById(rootView, id);
      if (saveKey == null) {
        break missingId;
      }

      id = R.id.settings_loading;
      View settingsLoading = ViewBindings.findChildViewById(rootView, id);
      if (settingsLoading == null) {
        break missingId;
      }
      // The included layout's root goes to its own bind, which does its own lookups and can throw
      // the same way for its children.
      LayoutGameLongPressBinding binding_settingsLoading = LayoutGameLongPressBinding.bind(settingsLoading);

      return new ActivityGameBinding((ConstraintLayout) rootView, dialogLayout, editcontrolsdarkening,
          gameButtonLayout, gameMenu, gamecontainer, keyDefault, keyEditLayout, maincontainer,
          outKeyEdit, progressIcon, progressLayout, progressMessage, saveKey,
          binding_settingsLoading);
    }
    // getResourceName turns the numeric ID into its package:type/name form so the message shows
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
