/*
 * Exposes thirteen views of the activity_up_collection_details layout as final fields and offers
 * static factories to inflate that layout or bind an existing root. The fields cover two
 * ImageViews, a LinearLayout, a TagGroup, a TabLayout, seven TextViews and a ViewPager. Overloads
 * without a component argument forward DataBindingUtil's default component to the deprecated
 * overloads, which call ViewDataBinding with R.layout.activity_up_collection_details. Every field
 * is set once, in the constructor.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import cn.melsavio.libraries.widget.TagGroup;
import com.a3733.gamebox.R;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityUpCollectionDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCollectionCover;

  @NonNull
  public final LinearLayout llCollectUser;

  @NonNull
  public final TagGroup mTagGroup;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvAllCollection;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvFocus;

  @NonNull
  public final TextView tvGameCount;

  @NonNull
  public final TextView tvHot;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The parameters after _localFieldCount run in the same order as slots 1 to 13 of
   * ActivityUpCollectionDetailsBindingImpl. Reordering one side without the other would pass the
   * wrong view to a field, or fail a cast where the types differ.
   */
  public ActivityUpCollectionDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivAvatar, ImageView ivCollectionCover, LinearLayout llCollectUser, TagGroup mTagGroup, TabLayout tabLayout, TextView tvAllCollection, TextView tvContent, TextView tvFocus, TextView tvGameCount, TextView tvHot, TextView tvNickname, TextView tvTitle, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivCollectionCover = ivCollectionCover;
    this.llCollectUser = llCollectUser;
    this.mTagGroup = mTagGroup;
    this.tabLayout = tabLayout;
    this.tvAllCollection = tvAllCollection;
    this.tvContent = tvContent;
    this.tvFocus = tvFocus;
    this.tvGameCount = tvGameCount;
    this.tvHot = tvHot;
    this.tvNickname = tvNickname;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityUpCollectionDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUpCollectionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflated root is not attached to a parent; the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityUpCollectionDetailsBinding bind(@NonNull View view) {
    // Requires the root of an inflated activity_up_collection_details layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUpCollectionDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_up_collection_details and returns the binding for its root,
    // attaching it only when attachToRoot is true.
    return ViewDataBinding.<ActivityUpCollectionDetailsBinding>inflateInternal(inflater, R.layout.activity_up_collection_details, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityUpCollectionDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument overload with a null parent and no attachment.
    return ViewDataBinding.<ActivityUpCollectionDetailsBinding>inflateInternal(inflater, R.layout.activity_up_collection_details, null, false, component);
  }

  @Deprecated
  public static ActivityUpCollectionDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup by this layout's id is what makes the cast valid.
    return (ActivityUpCollectionDetailsBinding)bind(component, view, R.layout.activity_up_collection_details);
  }
}
