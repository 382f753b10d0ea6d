/*
 * Gives typed access to the single TextView of activity_up_online_classify and offers factories to
 * inflate that layout or attach to a tree already built from it. The subclass passes the view to
 * the constructor, which keeps it in a final field. Each factory calls
 * ViewDataBinding.inflateInternal or bind with the layout id, and the short overloads use
 * DataBindingUtil's default component, which is null unless one was set.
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

public abstract class ActivityUpOnlineClassifyBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSearch;

  /**
   * tvSearch comes from the subclass's mapped view array.
   */
  public ActivityUpOnlineClassifyBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSearch = tvSearch;
  }

  @NonNull
  public static ActivityUpOnlineClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated tree is added to root, and the returned binding is for
    // activity_up_online_classify.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUpOnlineClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityUpOnlineClassifyBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from activity_up_online_classify.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUpOnlineClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUpOnlineClassifyBinding>inflateInternal(inflater, R.layout.activity_up_online_classify, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityUpOnlineClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns the inflated root detached, with its XML
    // layout params unresolved.
    return ViewDataBinding.<ActivityUpOnlineClassifyBinding>inflateInternal(inflater, R.layout.activity_up_online_classify, null, false, component);
  }

  @Deprecated
  public static ActivityUpOnlineClassifyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id selecting this binding type.
    return (ActivityUpOnlineClassifyBinding)bind(component, view, R.layout.activity_up_online_classify);
  }
}
