/*
 * Holds typed references to the six views of the activity_game_detail_open_account layout,
 * including the two filter views from the cwbgamebox gamedetail package. Static inflate and bind
 * methods create or attach the binding. The overloads without a component fill in
 * DataBindingUtil's default component and delegate to the deprecated overloads, which pass
 * R.layout.activity_game_detail_open_account to ViewDataBinding. The views arrive through the
 * constructor and are final.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.a3733.cwbgamebox.ui.gamedetail.OpenAccountServerFilterView;
import com.a3733.cwbgamebox.ui.gamedetail.OpenAccountSortFilterView;
import com.a3733.gamebox.R;

public abstract class ActivityGameDetailOpenAccountBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llServers;

  @NonNull
  public final LinearLayout llSort;

  @NonNull
  public final OpenAccountServerFilterView serverFilter;

  @NonNull
  public final OpenAccountSortFilterView sortFilter;

  @NonNull
  public final TextView tvServerName;

  @NonNull
  public final TextView tvSortName;

  /**
   * Every field is assigned straight from its argument. _localFieldCount goes to ViewDataBinding,
   * and the Impl supplies 0 for it.
   */
  public ActivityGameDetailOpenAccountBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llServers, LinearLayout llSort, OpenAccountServerFilterView serverFilter, OpenAccountSortFilterView sortFilter, TextView tvServerName, TextView tvSortName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llServers = llServers;
    this.llSort = llSort;
    this.serverFilter = serverFilter;
    this.sortFilter = sortFilter;
    this.tvServerName = tvServerName;
    this.tvSortName = tvSortName;
  }

  @NonNull
  public static ActivityGameDetailOpenAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component. attachToRoot decides whether the inflated tree becomes a child
    // of root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGameDetailOpenAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so the tree stays detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityGameDetailOpenAccountBinding bind(@NonNull View view) {
    // Attaches to an existing tree whose root came from activity_game_detail_open_account, and
    // uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGameDetailOpenAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns a binding typed to this class. The
    // component may be null.
    return ViewDataBinding.<ActivityGameDetailOpenAccountBinding>inflateInternal(inflater, R.layout.activity_game_detail_open_account, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityGameDetailOpenAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Fixes the parent to null and attachToRoot to false.
    return ViewDataBinding.<ActivityGameDetailOpenAccountBinding>inflateInternal(inflater, R.layout.activity_game_detail_open_account, null, false, component);
  }

  @Deprecated
  public static ActivityGameDetailOpenAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the binding the base class finds for this layout id.
    return (ActivityGameDetailOpenAccountBinding)bind(component, view, R.layout.activity_game_detail_open_account);
  }
}
