/*
 * Holds the seven child views of the dialog_clock_in_more_game layout: an EditText, two TextViews,
 * an ImageView, and HMSwipeRefreshLayout, HMRecyclerView and HMEmptyLayout from an external widget
 * library. The concrete subclass hands each view to the constructor, which stores it in a final
 * field. Callers obtain instances through the static inflate and bind helpers, which forward to
 * the library with this layout id.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.melsavio.libraries.widget.HMEmptyLayout;
import cn.melsavio.libraries.widget.HMRecyclerView;
import cn.melsavio.libraries.widget.HMSwipeRefreshLayout;
import com.a3733.gamebox.R;

public abstract class DialogClockInMoreGameBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnDeleteSearch;

  @NonNull
  public final TextView btnScrollToTop;

  @NonNull
  public final HMEmptyLayout emptyLayout;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final HMRecyclerView recyclerView;

  @NonNull
  public final HMSwipeRefreshLayout swipeRefreshLayout;

  /**
   * Arguments arrive in the order of the subclass's casts, bindings[1] through bindings[7]. If the
   * two orders differ, a view is assigned to the wrong field or the cast fails.
   */
  public DialogClockInMoreGameBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnDeleteSearch, TextView btnScrollToTop, HMEmptyLayout emptyLayout, EditText etSearch, ImageView ivClose, HMRecyclerView recyclerView, HMSwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDeleteSearch = btnDeleteSearch;
    this.btnScrollToTop = btnScrollToTop;
    this.emptyLayout = emptyLayout;
    this.etSearch = etSearch;
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static DialogClockInMoreGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogClockInMoreGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogClockInMoreGameBinding bind(@NonNull View view) {
    // Uses the default component, so whatever DataBindingUtil.setDefaultComponent installed
    // applies here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogClockInMoreGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout with the given parent and attach flag and returns the
    // binding associated with it.
    return ViewDataBinding.<DialogClockInMoreGameBinding>inflateInternal(inflater, R.layout.dialog_clock_in_more_game, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogClockInMoreGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogClockInMoreGameBinding>inflateInternal(inflater, R.layout.dialog_clock_in_more_game, null, false, component);
  }

  @Deprecated
  public static DialogClockInMoreGameBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogClockInMoreGameBinding)bind(component, view, R.layout.dialog_clock_in_more_game);
  }
}
