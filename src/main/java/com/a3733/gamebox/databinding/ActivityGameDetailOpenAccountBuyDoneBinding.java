/*
 * Holds typed references to the two views of the activity_game_detail_open_account_buy_done
 * layout: a DownloadButton and a TextView. Static inflate and bind methods create or attach a
 * binding for that layout. The overloads without a component fill in the default from
 * DataBindingUtil and call the deprecated overloads, which pass the layout id to ViewDataBinding.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.a3733.gamebox.R;
import com.a3733.gamebox.download.DownloadButton;

public abstract class ActivityGameDetailOpenAccountBuyDoneBinding extends ViewDataBinding {
  @NonNull
  public final DownloadButton mDownloadButton;

  @NonNull
  public final TextView tvSuccessDesc;

  /**
   * Stores both views and forwards the local field count, which the Impl sets to 0.
   */
  public ActivityGameDetailOpenAccountBuyDoneBinding(Object _bindingComponent, View _root, int _localFieldCount, DownloadButton mDownloadButton, TextView tvSuccessDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mDownloadButton = mDownloadButton;
    this.tvSuccessDesc = tvSuccessDesc;
  }

  @NonNull
  public static ActivityGameDetailOpenAccountBuyDoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot chooses whether the tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGameDetailOpenAccountBuyDoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with a null parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityGameDetailOpenAccountBuyDoneBinding bind(@NonNull View view) {
    // Binds to a tree already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGameDetailOpenAccountBuyDoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_game_detail_open_account_buy_done. A null
    // component is allowed.
    return ViewDataBinding.<ActivityGameDetailOpenAccountBuyDoneBinding>inflateInternal(inflater, R.layout.activity_game_detail_open_account_buy_done, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityGameDetailOpenAccountBuyDoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Fixes the parent to null and attachToRoot to false.
    return ViewDataBinding.<ActivityGameDetailOpenAccountBuyDoneBinding>inflateInternal(inflater, R.layout.activity_game_detail_open_account_buy_done, null, false, component);
  }

  @Deprecated
  public static ActivityGameDetailOpenAccountBuyDoneBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the binding found for this layout id.
    return (ActivityGameDetailOpenAccountBuyDoneBinding)bind(component, view, R.layout.activity_game_detail_open_account_buy_done);
  }
}
