/*
 * Gives typed access to the fragment_up_res_details layout through 31 final fields. They are 16
 * TextViews, 4 LinearLayouts, 2 ConstraintLayouts, 2 ImageViews, 2 ExpandableLayout2 views, a
 * FrameLayout, a RecyclerView and 3 nested ItemUpPortraitListBinding instances. The nested
 * bindings are ViewDataBindings of their own, so views inside those included layouts are reached
 * through otherShare, plugs and sameResource. The non-deprecated factories pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones. Those inflate
 * R.layout.fragment_up_res_details through inflateInternal or bind an existing tree.
 */
package com.a3733.gamebox.databinding;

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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.a3733.gamebox.R;
import com.a3733.gamebox.widget.ExpandableLayout2;

public abstract class FragmentUpResDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView acceleratorDownTv;

  /**
   * This field is declared as a TextView, so only TextView members are available on it without a
   * cast.
   */
  @NonNull
  public final TextView btnFocus;

  @NonNull
  public final TextView characteristicUpTv;

  @NonNull
  public final ConstraintLayout clSay;

  @NonNull
  public final ConstraintLayout clWarmHint;

  /**
   * One of two ExpandableLayout2 fields, along with upExpandTextLayout; they are separate
   * instances and change independently.
   */
  @NonNull
  public final ExpandableLayout2 courseExpandTextLayout;

  @NonNull
  public final TextView downloadCourseTv;

  @NonNull
  public final FrameLayout expressAdContainer;

  @NonNull
  public final TextView googleInstallerTv;

  /**
   * One of two ImageViews, along with upAvatarIv; they are distinct views despite similar names.
   */
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout llApplicableAge;

  @NonNull
  public final LinearLayout llCharacteristic;

  @NonNull
  public final LinearLayout llNetworkType;

  @NonNull
  public final LinearLayout llSource;

  /**
   * otherShare, plugs and sameResource share one binding type. Each is a separate instance with
   * its own views, so changes to one leave the other two untouched.
   */
  @NonNull
  public final ItemUpPortraitListBinding otherShare;

  @NonNull
  public final ItemUpPortraitListBinding plugs;

  /**
   * This class only holds the view; it sets neither an adapter nor a layout manager.
   */
  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final ItemUpPortraitListBinding sameResource;

  @NonNull
  public final TextView tvApplicableAge;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvFilingInfo;

  @NonNull
  public final TextView tvFollows;

  @NonNull
  public final TextView tvNetworkType;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvPermission;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvProperty;

  @NonNull
  public final TextView tvUpNickname;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final ImageView upAvatarIv;

  @NonNull
  public final ExpandableLayout2 upExpandTextLayout;

  /**
   * The subclass must pass all 31 views in this parameter order. Sixteen parameters are TextViews
   * and three are ItemUpPortraitListBinding, so a misordered call within either group still
   * compiles but binds fields to the wrong views.
   */
  public FragmentUpResDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView acceleratorDownTv, TextView btnFocus, TextView characteristicUpTv, ConstraintLayout clSay, ConstraintLayout clWarmHint, ExpandableLayout2 courseExpandTextLayout, TextView downloadCourseTv, FrameLayout expressAdContainer, TextView googleInstallerTv, ImageView ivAvatar, LinearLayout llApplicableAge, LinearLayout llCharacteristic, LinearLayout llNetworkType, LinearLayout llSource, ItemUpPortraitListBinding otherShare, ItemUpPortraitListBinding plugs, RecyclerView rvImage, ItemUpPortraitListBinding sameResource, TextView tvApplicableAge, TextView tvFans, TextView tvFilingInfo, TextView tvFollows, TextView tvNetworkType, TextView tvNote, TextView tvPermission, TextView tvPrivacy, TextView tvProperty, TextView tvUpNickname, TextView tvUserName, ImageView upAvatarIv, ExpandableLayout2 upExpandTextLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceleratorDownTv = acceleratorDownTv;
    this.btnFocus = btnFocus;
    this.characteristicUpTv = characteristicUpTv;
    this.clSay = clSay;
    this.clWarmHint = clWarmHint;
    this.courseExpandTextLayout = courseExpandTextLayout;
    this.downloadCourseTv = downloadCourseTv;
    this.expressAdContainer = expressAdContainer;
    this.googleInstallerTv = googleInstallerTv;
    this.ivAvatar = ivAvatar;
    this.llApplicableAge = llApplicableAge;
    this.llCharacteristic = llCharacteristic;
    this.llNetworkType = llNetworkType;
    this.llSource = llSource;
    this.otherShare = otherShare;
    this.plugs = plugs;
    this.rvImage = rvImage;
    this.sameResource = sameResource;
    this.tvApplicableAge = tvApplicableAge;
    this.tvFans = tvFans;
    this.tvFilingInfo = tvFilingInfo;
    this.tvFollows = tvFollows;
    this.tvNetworkType = tvNetworkType;
    this.tvNote = tvNote;
    this.tvPermission = tvPermission;
    this.tvPrivacy = tvPrivacy;
    this.tvProperty = tvProperty;
    this.tvUpNickname = tvUpNickname;
    this.tvUserName = tvUserName;
    this.upAvatarIv = upAvatarIv;
    this.upExpandTextLayout = upExpandTextLayout;
  }

  @NonNull
  public static FragmentUpResDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentUpResDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with no parent, so the caller must add the returned root to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentUpResDetailsBinding bind(@NonNull View view) {
    // Uses the default component to bind a tree that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUpResDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If root is non-null and attachToRoot is false, root only supplies layout params and the view
    // is not added to it.
    return ViewDataBinding.<FragmentUpResDetailsBinding>inflateInternal(inflater, R.layout.fragment_up_res_details, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentUpResDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the root gets no container layout
    // params at this point.
    return ViewDataBinding.<FragmentUpResDetailsBinding>inflateInternal(inflater, R.layout.fragment_up_res_details, null, false, component);
  }

  @Deprecated
  public static FragmentUpResDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a root inflated from fragment_up_res_details, because bind looks up
    // the binding by that layout id.
    return (FragmentUpResDetailsBinding)bind(component, view, R.layout.fragment_up_res_details);
  }
}
