/*
 * Base binding for a layout with eight views held in final fields: two LinearLayouts, a
 * RecyclerView, two ImageViews and three TextViews. It provides static methods that inflate this
 * layout or bind a view already made from it. The overloads without a component obtain
 * DataBindingUtil's default component and forward to the deprecated overloads. Those pass the
 * layout id to ViewDataBinding's inflateInternal or bind.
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
import androidx.recyclerview.widget.RecyclerView;
import com.a3733.gamebox.R;

public abstract class ItemNewOrReturnSign7Binding extends ViewDataBinding {
  @NonNull
  public final TextView headTitle;

  @NonNull
  public final LinearLayout llSignedLayout;

  @NonNull
  public final LinearLayout llUnSignedLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ImageView signedBgIv;

  @NonNull
  public final ImageView signedLeftIcon;

  @NonNull
  public final TextView tvSignedDesc;

  @NonNull
  public final TextView tvSignedTitle;

  /**
   * The subclass passes slots 1 to 8 in exactly this order. Several neighbours share a type:
   * llSignedLayout and llUnSignedLayout, signedBgIv and signedLeftIcon, tvSignedDesc and
   * tvSignedTitle. Swapping either pair would compile but bind each field to the other view.
   */
  public ItemNewOrReturnSign7Binding(Object _bindingComponent, View _root, int _localFieldCount, TextView headTitle, LinearLayout llSignedLayout, LinearLayout llUnSignedLayout, RecyclerView rv, ImageView signedBgIv, ImageView signedLeftIcon, TextView tvSignedDesc, TextView tvSignedTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headTitle = headTitle;
    this.llSignedLayout = llSignedLayout;
    this.llUnSignedLayout = llUnSignedLayout;
    this.rv = rv;
    this.signedBgIv = signedBgIv;
    this.signedLeftIcon = signedLeftIcon;
    this.tvSignedDesc = tvSignedDesc;
    this.tvSignedTitle = tvSignedTitle;
  }

  @NonNull
  public static ItemNewOrReturnSign7Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component to the four-argument variant.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemNewOrReturnSign7Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. The caller adds the root to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemNewOrReturnSign7Binding bind(@NonNull View view) {
    // Binds an existing view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewOrReturnSign7Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Fixes the layout id. root and attachToRoot go to inflateInternal untouched.
    return ViewDataBinding.<ItemNewOrReturnSign7Binding>inflateInternal(inflater, R.layout.item_new_or_return_sign7, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemNewOrReturnSign7Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the variant above, with a null parent and attachToRoot false.
    return ViewDataBinding.<ItemNewOrReturnSign7Binding>inflateInternal(inflater, R.layout.item_new_or_return_sign7, null, false, component);
  }

  @Deprecated
  public static ItemNewOrReturnSign7Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from this layout.
    return (ItemNewOrReturnSign7Binding)bind(component, view, R.layout.item_new_or_return_sign7);
  }
}
