/*
 * Exposes the ten id-bearing views of the item_welfare_center_bounty_quest layout as typed fields,
 * including a RatingBar and a TaskTimeView. The fields are set once by the constructor, which the
 * concrete subclass calls with views it has found and cast. The static inflate and bind overloads
 * without a component pull the default one and forward to the deprecated overloads, which go
 * through ViewDataBinding with this layout id.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.a3733.cwbgamebox.widget.TaskTimeView;
import com.a3733.gamebox.R;

public abstract class ItemWelfareCenterBountyQuestBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TaskTimeView taskTimeView;

  @NonNull
  public final TextView tvDemand;

  @NonNull
  public final TextView tvGet;

  @NonNull
  public final TextView tvRemain;

  @NonNull
  public final TextView tvRemainingTime;

  @NonNull
  public final TextView tvRewards;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameter order must match the subclass's super call, which passes bindings[1] to
   * bindings[10] in this same order. Swapping two TextView arguments would still compile but would
   * put the wrong view behind a field.
   */
  public ItemWelfareCenterBountyQuestBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivIcon, RatingBar ratingBar, TaskTimeView taskTimeView, TextView tvDemand, TextView tvGet, TextView tvRemain, TextView tvRemainingTime, TextView tvRewards, TextView tvSubTitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.ratingBar = ratingBar;
    this.taskTimeView = taskTimeView;
    this.tvDemand = tvDemand;
    this.tvGet = tvGet;
    this.tvRemain = tvRemain;
    this.tvRemainingTime = tvRemainingTime;
    this.tvRewards = tvRewards;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Goes through the four-argument overload with the default component.
   */
  @NonNull
  public static ItemWelfareCenterBountyQuestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemWelfareCenterBountyQuestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses the default component; the view passed in should be the root of this layout.
   */
  public static ItemWelfareCenterBountyQuestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemWelfareCenterBountyQuestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout id under root and returns the binding created for it.
    return ViewDataBinding.<ItemWelfareCenterBountyQuestBinding>inflateInternal(inflater, R.layout.item_welfare_center_bounty_quest, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemWelfareCenterBountyQuestBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the view itself.
    return ViewDataBinding.<ItemWelfareCenterBountyQuestBinding>inflateInternal(inflater, R.layout.item_welfare_center_bounty_quest, null, false, component);
  }

  @Deprecated
  public static ItemWelfareCenterBountyQuestBinding bind(@NonNull View view, @Nullable Object component) {
    // The component is handed on as an Object and the result is cast to this type.
    return (ItemWelfareCenterBountyQuestBinding)bind(component, view, R.layout.item_welfare_center_bounty_quest);
  }
}
