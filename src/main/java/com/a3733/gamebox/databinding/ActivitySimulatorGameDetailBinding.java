/*
 * Holds typed references to the nineteen views of the activity_simulator_game_detail layout and
 * offers bind and inflate factories for it. Views arrive through the constructor from the concrete
 * subclass and are kept in final fields, so a binding always points at the view tree it was built
 * with. Several fields use classes from outside the platform, such as MarqueTextView,
 * HMEmptyLayout and Material components, and the subclass's casts must match those classes
 * exactly. Bind overloads attach to an existing tree and inflate overloads create a new one. Each
 * chain ends in a form that takes a component and passes the layout id to ViewDataBinding.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.melsavio.libraries.util.MarqueTextView;
import cn.melsavio.libraries.widget.HMEmptyLayout;

import com.a3733.gamebox.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivitySimulatorGameDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final HMEmptyLayout emptyLayout;

  @NonNull
  public final LinearLayout gameLayoutTag;

  @NonNull
  public final HorizontalScrollView gameTagGroup;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCollection;

  @NonNull
  public final ImageView ivDetailMore;

  @NonNull
  public final ImageView ivGameIcon;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llStart;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View titleLine;

  @NonNull
  public final ConstraintLayout toolBarLayout;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final MarqueTextView tvTitle;

  @NonNull
  public final ShapeableImageView upAvatarIv;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Views are passed by position, so this order must match the subclass's super call. There are
   * four ImageViews, three LinearLayouts, two ConstraintLayouts and two TextViews, so a swap
   * within the same type would compile but put the wrong view into a field.
   */
  public ActivitySimulatorGameDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, ConstraintLayout bottomLayout,
      HMEmptyLayout emptyLayout, LinearLayout gameLayoutTag, HorizontalScrollView gameTagGroup,
      ImageView ivBack, ImageView ivCollection, ImageView ivDetailMore, ImageView ivGameIcon,
      LinearLayout llComment, LinearLayout llStart, TabLayout tabLayout, View titleLine,
      ConstraintLayout toolBarLayout, TextView tvDescribe, TextView tvGameName,
      MarqueTextView tvTitle, ShapeableImageView upAvatarIv, ViewPager viewPager) {
    // The count sizes the parent's observer table; the concrete subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.bottomLayout = bottomLayout;
    this.emptyLayout = emptyLayout;
    this.gameLayoutTag = gameLayoutTag;
    this.gameTagGroup = gameTagGroup;
    this.ivBack = ivBack;
    this.ivCollection = ivCollection;
    this.ivDetailMore = ivDetailMore;
    this.ivGameIcon = ivGameIcon;
    this.llComment = llComment;
    this.llStart = llStart;
    this.tabLayout = tabLayout;
    this.titleLine = titleLine;
    this.toolBarLayout = toolBarLayout;
    this.tvDescribe = tvDescribe;
    this.tvGameName = tvGameName;
    this.tvTitle = tvTitle;
    this.upAvatarIv = upAvatarIv;
    this.viewPager = viewPager;
  }

  public static ActivitySimulatorGameDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySimulatorGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySimulatorGameDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves to the inherited static ViewDataBinding.bind(Object, View, int), since that is the
    // only bind taking this argument order.
    return (ActivitySimulatorGameDetailBinding)bind(component, view, R.layout.activity_simulator_game_detail);
  }

  @Deprecated
  @NonNull
  public static ActivitySimulatorGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivitySimulatorGameDetailBinding)ViewDataBinding.<ActivitySimulatorGameDetailBinding>inflateInternal(inflater, R.layout.activity_simulator_game_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySimulatorGameDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySimulatorGameDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree whose root layout params are
    // not resolved against any parent.
    return (ActivitySimulatorGameDetailBinding)ViewDataBinding.<ActivitySimulatorGameDetailBinding>inflateInternal(inflater, R.layout.activity_simulator_game_detail, null, false, component);
  }
}
