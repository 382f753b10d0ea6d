/*
 * Gives typed access to the twelve views with ids in the dialog_cloud_search_game layout and keeps
 * an android.app.Dialog as its one data variable. The views are an EditText, two ImageViews, two
 * LinearLayouts, an HMRecyclerView and a plain RecyclerView, an HMSwipeRefreshLayout, an
 * HMEmptyLayout and three TextViews. Callers start from the static inflate or bind methods; the
 * short forms add the default component and hand on to the deprecated forms, which pass the layout
 * id to the data binding library so it returns the matching subclass. That subclass fills every
 * view through the constructor and implements setDialog.
 */
package com.a3733.gamebox.databinding;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import cn.melsavio.libraries.widget.HMEmptyLayout;
import cn.melsavio.libraries.widget.HMRecyclerView;
import cn.melsavio.libraries.widget.HMSwipeRefreshLayout;
import com.a3733.gamebox.R;

public abstract class DialogCloudSearchGameBinding extends ViewDataBinding {
  @NonNull
  public final HMEmptyLayout emptyLayout;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivRecordBack;

  @NonNull
  public final LinearLayout llRecords;

  @NonNull
  public final LinearLayout llSearch;

  /**
   * rvGame is declared as HMRecyclerView and rvSearchThink as RecyclerView; if the layout changes
   * either view's class, this type and the cast in the subclass must change with it.
   */
  @NonNull
  public final HMRecyclerView rvGame;

  @NonNull
  public final RecyclerView rvSearchThink;

  @NonNull
  public final HMSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvRecordTip;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as android.app.Dialog, so the subclass's setVariable casts whatever it receives to
   * Dialog before storing it here.
   */
  @Bindable
  protected Dialog mDialog;

  /**
   * Parameters run in alphabetical order of field name and must match the slot casts in the
   * subclass; swapping two views of one type, such as the three TextViews, would still compile but
   * put the wrong widget in a field.
   */
  public DialogCloudSearchGameBinding(Object _bindingComponent, View _root, int _localFieldCount, HMEmptyLayout emptyLayout, EditText etSearch, ImageView ivClear, ImageView ivRecordBack, LinearLayout llRecords, LinearLayout llSearch, HMRecyclerView rvGame, RecyclerView rvSearchThink, HMSwipeRefreshLayout swipeRefreshLayout, TextView tvRecordTip, TextView tvSearch, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.ivRecordBack = ivRecordBack;
    this.llRecords = llRecords;
    this.llSearch = llSearch;
    this.rvGame = rvGame;
    this.rvSearchThink = rvSearchThink;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvRecordTip = tvRecordTip;
    this.tvSearch = tvSearch;
    this.tvTitle = tvTitle;
  }

  public abstract void setDialog(@Nullable Dialog dialog);

  @Nullable
  public Dialog getDialog() {
    return mDialog;
  }

  @NonNull
  public static DialogCloudSearchGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCloudSearchGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogCloudSearchGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCloudSearchGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCloudSearchGameBinding>inflateInternal(inflater, R.layout.dialog_cloud_search_game, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogCloudSearchGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses no parent and attachToRoot false, so the returned root is not added to any view group.
    return ViewDataBinding.<DialogCloudSearchGameBinding>inflateInternal(inflater, R.layout.dialog_cloud_search_game, null, false, component);
  }

  @Deprecated
  public static DialogCloudSearchGameBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCloudSearchGameBinding)bind(component, view, R.layout.dialog_cloud_search_game);
  }
}
