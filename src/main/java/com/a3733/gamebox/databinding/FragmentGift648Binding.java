/*
 * Holds the empty-state layout, page indicator and ViewPager of the fragment_gift_648 layout and
 * offers static ways to obtain them: inflating the layout anew or binding a root view that already
 * exists. All overloads resolve to ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_gift_648. Those calls build FragmentGift648BindingImpl and let it fill the
 * fields.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import cn.melsavio.libraries.widget.HMEmptyLayout;
import com.a3733.gamebox.R;
import com.youth.banner.indicator.RectangleIndicator;

public abstract class FragmentGift648Binding extends ViewDataBinding {
  @NonNull
  public final HMEmptyLayout emptyLayout;

  @NonNull
  public final RectangleIndicator indicator;

  @NonNull
  public final ViewPager viewPager;

  public FragmentGift648Binding(Object _bindingComponent, View _root, int _localFieldCount, HMEmptyLayout emptyLayout, RectangleIndicator indicator, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.indicator = indicator;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentGift648Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes attachToRoot through; when it is true, the inflated tree is added to root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGift648Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentGift648Binding bind(@NonNull View view) {
    // Expects the root view of an already inflated fragment_gift_648 layout and uses the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGift648Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGift648Binding>inflateInternal(inflater, R.layout.fragment_gift_648, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentGift648Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentGift648Binding>inflateInternal(inflater, R.layout.fragment_gift_648, null, false, component);
  }

  @Deprecated
  public static FragmentGift648Binding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentGift648Binding)bind(component, view, R.layout.fragment_gift_648);
  }
}
