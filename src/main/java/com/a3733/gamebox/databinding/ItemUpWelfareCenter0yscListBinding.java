/*
 * Binds the item_up_welfare_center_0ysc_list layout, exposing its ConstraintLayout clContent, the
 * ivIcon image and three text views so a list row can be filled without view lookups. The
 * no-component inflate and bind overloads pass DataBindingUtil's default component to the
 * deprecated variants. Those give ViewDataBinding this layout id to create the concrete binding.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.a3733.gamebox.R;

public abstract class ItemUpWelfareCenter0yscListBinding extends ViewDataBinding {
  /**
   * clContent is typed as ConstraintLayout, so the layout must declare that id on a
   * ConstraintLayout for the binding's cast to succeed.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvBriefContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSubtitle;

  /**
   * The argument order must line up with the concrete binding's slots. The three TextViews share a
   * type, so a swap would compile yet assign the wrong views to tvBriefContent, tvName and
   * tvSubtitle.
   */
  public ItemUpWelfareCenter0yscListBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clContent, ImageView ivIcon, TextView tvBriefContent, TextView tvName, TextView tvSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.ivIcon = ivIcon;
    this.tvBriefContent = tvBriefContent;
    this.tvName = tvName;
    this.tvSubtitle = tvSubtitle;
  }

  /**
   * attachToRoot true adds the view to root; false leaves it detached but sized with root's layout
   * params.
   */
  @NonNull
  public static ItemUpWelfareCenter0yscListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent and returns a detached view.
   */
  @NonNull
  public static ItemUpWelfareCenter0yscListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemUpWelfareCenter0yscListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUpWelfareCenter0yscListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUpWelfareCenter0yscListBinding>inflateInternal(inflater, R.layout.item_up_welfare_center_0ysc_list, root, attachToRoot, component);
  }

  /**
   * A null parent and false mean no layout params come from a container.
   */
  @Deprecated
  @NonNull
  public static ItemUpWelfareCenter0yscListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemUpWelfareCenter0yscListBinding>inflateInternal(inflater, R.layout.item_up_welfare_center_0ysc_list, null, false, component);
  }

  /**
   * Resolves the binding for this layout id on the view and casts it to this type; bind without a
   * component routes here with the default component.
   */
  @Deprecated
  public static ItemUpWelfareCenter0yscListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemUpWelfareCenter0yscListBinding)bind(component, view, R.layout.item_up_welfare_center_0ysc_list);
  }
}
