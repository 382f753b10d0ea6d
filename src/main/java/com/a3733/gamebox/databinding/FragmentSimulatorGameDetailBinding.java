/*
 * Holds typed references to the twenty views of the fragment_simulator_game_detail layout, and
 * offers static methods that inflate that layout or attach to a copy already inflated. Every
 * factory ends in ViewDataBinding, which creates the concrete subclass and passes the views it
 * found into this constructor, so callers reach views through these final fields instead of
 * searching the tree. The class declares no variables, so it only carries views, and the fields
 * never change once construction finishes.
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
import androidx.recyclerview.widget.RecyclerView;
import com.a3733.gamebox.R;
import com.a3733.gamebox.widget.EmojiTextView;

public abstract class FragmentSimulatorGameDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCommentLayout;

  @NonNull
  public final ConstraintLayout clDetailInfo;

  @NonNull
  public final ImageView ivIntroDown;

  @NonNull
  public final ImageView ivShowMore;

  @NonNull
  public final LinearLayout llGameIntro;

  @NonNull
  public final LinearLayout llRecommendGame;

  @NonNull
  public final LinearLayout mGameLayoutTag;

  @NonNull
  public final HorizontalScrollView mGameTagHsv;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final RecyclerView rvDetailInfo;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final RecyclerView rvRecommendGame;

  @NonNull
  public final TextView tvCheckAllComment;

  @NonNull
  public final TextView tvCheckAllInfo;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvDetailInfoTip;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvToComment;

  @NonNull
  public final EmojiTextView warmHintExLayout;

  @NonNull
  public final LinearLayout warmHintLayout;

  /**
   * Receives the views the subclass has already found and stores each in its final field in
   * parameter order. Several parameters share a type, such as the four RecyclerView slots, so the
   * caller's argument order must match this list exactly or views end up in the wrong fields
   * without any error.
   */
  public FragmentSimulatorGameDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clCommentLayout, ConstraintLayout clDetailInfo, ImageView ivIntroDown, ImageView ivShowMore, LinearLayout llGameIntro, LinearLayout llRecommendGame, LinearLayout mGameLayoutTag, HorizontalScrollView mGameTagHsv, RecyclerView rvComment, RecyclerView rvDetailInfo, RecyclerView rvImages, RecyclerView rvRecommendGame, TextView tvCheckAllComment, TextView tvCheckAllInfo, TextView tvCommentNum, TextView tvDetailInfoTip, TextView tvIntro, TextView tvToComment, EmojiTextView warmHintExLayout, LinearLayout warmHintLayout) {
    // The superclass must be set up first so the root view and component are in place; the local
    // field count tells it how many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.clCommentLayout = clCommentLayout;
    this.clDetailInfo = clDetailInfo;
    this.ivIntroDown = ivIntroDown;
    this.ivShowMore = ivShowMore;
    this.llGameIntro = llGameIntro;
    this.llRecommendGame = llRecommendGame;
    this.mGameLayoutTag = mGameLayoutTag;
    this.mGameTagHsv = mGameTagHsv;
    this.rvComment = rvComment;
    this.rvDetailInfo = rvDetailInfo;
    this.rvImages = rvImages;
    this.rvRecommendGame = rvRecommendGame;
    this.tvCheckAllComment = tvCheckAllComment;
    this.tvCheckAllInfo = tvCheckAllInfo;
    this.tvCommentNum = tvCommentNum;
    this.tvDetailInfoTip = tvDetailInfoTip;
    this.tvIntro = tvIntro;
    this.tvToComment = tvToComment;
    this.warmHintExLayout = warmHintExLayout;
    this.warmHintLayout = warmHintLayout;
  }

  /**
   * Inflates with the default component, which may be null when none was set globally; when
   * attachToRoot is true the new tree is added to root and root's layout params apply.
   */
  @NonNull
  public static FragmentSimulatorGameDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so nothing is attached and the layout's root params are not resolved
   * against a container; the caller must add the returned root view itself.
   */
  @NonNull
  public static FragmentSimulatorGameDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that was inflated from this layout by some other path; the view must be the root
   * of fragment_simulator_game_detail, because the lookup is keyed by that layout id.
   */
  public static FragmentSimulatorGameDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here or in the next method; inflateInternal inflates the layout
   * resource and builds the concrete binding, passing component through as given.
   */
  @Deprecated
  @NonNull
  public static FragmentSimulatorGameDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSimulatorGameDetailBinding>inflateInternal(inflater, R.layout.fragment_simulator_game_detail, root, attachToRoot, component);
  }

  /**
   * Same as the overload above with root null and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static FragmentSimulatorGameDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentSimulatorGameDetailBinding>inflateInternal(inflater, R.layout.fragment_simulator_game_detail, null, false, component);
  }

  /**
   * Casts the result of the superclass lookup for this layout id; component is handed over
   * unchanged.
   */
  @Deprecated
  public static FragmentSimulatorGameDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSimulatorGameDetailBinding)bind(component, view, R.layout.fragment_simulator_game_detail);
  }
}
