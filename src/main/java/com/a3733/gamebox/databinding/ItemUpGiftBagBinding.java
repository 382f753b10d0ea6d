/*
 * Abstract binding for item_up_gift_bag that exposes five child views: a GiftCodeButton and four
 * TextViews. The constructor stores each in a final field in parameter order. The static inflate
 * and bind methods supply DataBindingUtil's default component and pass R.layout.item_up_gift_bag
 * to ViewDataBinding.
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
import com.a3733.gamebox.widget.GiftCodeButton;

public abstract class ItemUpGiftBagBinding extends ViewDataBinding {
  /**
   * The view with this id must be a GiftCodeButton, or the cast that fills this field fails.
   */
  @NonNull
  public final GiftCodeButton btnGift;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvRemain;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvXiaoHao;

  /**
   * Four of the five parameters are TextViews, so mixing up their order compiles but wires fields
   * to the wrong views; the argument order must follow the field order here.
   */
  public ItemUpGiftBagBinding(Object _bindingComponent, View _root, int _localFieldCount, GiftCodeButton btnGift, TextView tvContent, TextView tvRemain, TextView tvTitle, TextView tvXiaoHao) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGift = btnGift;
    this.tvContent = tvContent;
    this.tvRemain = tvRemain;
    this.tvTitle = tvTitle;
    this.tvXiaoHao = tvXiaoHao;
  }

  @NonNull
  public static ItemUpGiftBagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemUpGiftBagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemUpGiftBagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUpGiftBagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Single point where the layout id is paired with the inflater for the parent-aware path.
    return ViewDataBinding.<ItemUpGiftBagBinding>inflateInternal(inflater, R.layout.item_up_gift_bag, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemUpGiftBagBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemUpGiftBagBinding>inflateInternal(inflater, R.layout.item_up_gift_bag, null, false, component);
  }

  @Deprecated
  public static ItemUpGiftBagBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemUpGiftBagBinding)bind(component, view, R.layout.item_up_gift_bag);
  }
}
