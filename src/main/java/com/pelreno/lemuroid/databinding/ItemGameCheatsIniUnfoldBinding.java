/*
 * Binds the item_game_cheats_ini_unfold layout, which adds a nested RecyclerView rvIniOptions and
 * a second MyCardView titleCard to the open, test and title children of the other cheat item
 * holders. bind resolves the five children in the order open, rvIniOptions, test, title, titleCard
 * and stops at the first one missing, naming it in the exception. Otherwise it wraps them with the
 * LinearLayout root in one holder.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelreno.lemuroid.R;
import com.pelreno.lemuroid.app.view.MyCardView;

public final class ItemGameCheatsIniUnfoldBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView open;

  @NonNull
  public final RecyclerView rvIniOptions;

  @NonNull
  public final MyCardView test;

  @NonNull
  public final TextView title;

  /**
   * Holds a different view from test even though both are MyCardView; each is found by its own id.
   */
  @NonNull
  public final MyCardView titleCard;

  public ItemGameCheatsIniUnfoldBinding(@NonNull LinearLayout rootView, @NonNull ImageView open,
      @NonNull RecyclerView rvIniOptions, @NonNull MyCardView test, @NonNull TextView title,
      @NonNull MyCardView titleCard) {
    this.rootView = rootView;
    this.open = open;
    this.rvIniOptions = rvIniOptions;
    this.test = test;
    this.title = title;
    this.titleCard = titleCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameCheatsIniUnfoldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameCheatsIniUnfoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by addView only when attachToParent is true, so a null parent
    // is allowed only when that flag is false.
    View root = inflater.inflate(R.layout.item_game_cheats_ini_unfold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameCheatsIniUnfoldBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup; if rvIniOptions is absent, the break leaves id equal
    // to R.id.rvIniOptions and test, title and titleCard are not searched.
    missingId: {
      id = R.id.open;
      ImageView open = ViewBindings.findChildViewById(rootView, id);
      if (open == null) {
        break missingId;
      }

      id = R.id.rvIniOptions;
      RecyclerView rvIniOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvIniOptions == null) {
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

      id = R.id.titleCard;
      MyCardView titleCard = ViewBindings.findChildViewById(rootView, id);
      if (titleCard == null) {
        break missingId;
      }

      return new ItemGameCheatsIniUnfoldBinding((LinearLayout) rootView, open, rvIniOptions, test,
          title, titleCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
