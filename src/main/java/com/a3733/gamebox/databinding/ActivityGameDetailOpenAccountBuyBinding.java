/*
 * Holds typed references to the ten views of the activity_game_detail_open_account_buy layout: the
 * game icon plus nine TextViews. Static inflate and bind methods build or attach a binding for
 * that layout. The overloads that take no component obtain DataBindingUtil's default component and
 * delegate to the deprecated overloads. Those overloads pass
 * R.layout.activity_game_detail_open_account_buy to ViewDataBinding's inflateInternal or bind. The
 * constructor receives every view already resolved, and the fields stay fixed afterwards.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.a3733.gamebox.R;

public abstract class ActivityGameDetailOpenAccountBuyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGameIcon;

  @NonNull
  public final TextView tvChargeCoin;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPayCoin;

  @NonNull
  public final TextView tvRemainCoin;

  @NonNull
  public final TextView tvServerName;

  @NonNull
  public final TextView yuanSign;

  /**
   * Stores each view argument in the matching final field. _localFieldCount is forwarded
   * unchanged, and the Impl passes 0 because no observable fields exist.
   */
  public ActivityGameDetailOpenAccountBuyBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivGameIcon, TextView tvChargeCoin, TextView tvGameName, TextView tvNote, TextView tvOldPrice, TextView tvPay, TextView tvPayCoin, TextView tvRemainCoin, TextView tvServerName, TextView yuanSign) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGameIcon = ivGameIcon;
    this.tvChargeCoin = tvChargeCoin;
    this.tvGameName = tvGameName;
    this.tvNote = tvNote;
    this.tvOldPrice = tvOldPrice;
    this.tvPay = tvPay;
    this.tvPayCoin = tvPayCoin;
    this.tvRemainCoin = tvRemainCoin;
    this.tvServerName = tvServerName;
    this.yuanSign = yuanSign;
  }

  @NonNull
  public static ActivityGameDetailOpenAccountBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated layout becomes a child of root; otherwise root, if
    // given, is only used as the parent context.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGameDetailOpenAccountBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with a null parent and attachToRoot false, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityGameDetailOpenAccountBuyBinding bind(@NonNull View view) {
    // Wraps a view tree already inflated from activity_game_detail_open_account_buy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGameDetailOpenAccountBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every public inflate path ends up here or in the next overload. A null component is
    // accepted.
    return ViewDataBinding.<ActivityGameDetailOpenAccountBuyBinding>inflateInternal(inflater, R.layout.activity_game_detail_open_account_buy, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityGameDetailOpenAccountBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same layout with a null parent and no attachment.
    return ViewDataBinding.<ActivityGameDetailOpenAccountBuyBinding>inflateInternal(inflater, R.layout.activity_game_detail_open_account_buy, null, false, component);
  }

  @Deprecated
  public static ActivityGameDetailOpenAccountBuyBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the generic binding that the base class returns for this layout id.
    return (ActivityGameDetailOpenAccountBuyBinding)bind(component, view, R.layout.activity_game_detail_open_account_buy);
  }
}
