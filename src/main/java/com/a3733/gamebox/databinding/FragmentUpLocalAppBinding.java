/*
 * Gives typed access to the fragment_up_local_app layout: an EditText, an ImageView, a
 * LinearLayout and three TextViews, each held in a final field. The public inflate and bind calls
 * pass DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those overloads inflate
 * R.layout.fragment_up_local_app through inflateInternal or attach to an existing tree. They
 * return the concrete binding the library registers for that layout.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.a3733.gamebox.R;

public abstract class FragmentUpLocalAppBinding extends ViewDataBinding {
  @NonNull
  public final EditText edSearch;

  @NonNull
  public final ImageView ivCloseNote;

  @NonNull
  public final LinearLayout llMsg;

  @NonNull
  public final TextView tvCopyApk;

  @NonNull
  public final TextView tvLeadInto;

  @NonNull
  public final TextView tvNote;

  /**
   * The concrete binding passes views in exactly this parameter order. Three of the parameters are
   * TextViews, so swapping two of them would still compile but would wire the fields to the wrong
   * views.
   */
  public FragmentUpLocalAppBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText edSearch, ImageView ivCloseNote, LinearLayout llMsg, TextView tvCopyApk, TextView tvLeadInto, TextView tvNote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edSearch = edSearch;
    this.ivCloseNote = ivCloseNote;
    this.llMsg = llMsg;
    this.tvCopyApk = tvCopyApk;
    this.tvLeadInto = tvLeadInto;
    this.tvNote = tvNote;
  }

  @NonNull
  public static FragmentUpLocalAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component, which inflates with the
    // given parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentUpLocalAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentUpLocalAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUpLocalAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If root is non-null and attachToRoot is false, root only supplies layout params and the new
    // view is not added to it.
    return ViewDataBinding.<FragmentUpLocalAppBinding>inflateInternal(inflater, R.layout.fragment_up_local_app, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentUpLocalAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the returned root to a
    // container.
    return ViewDataBinding.<FragmentUpLocalAppBinding>inflateInternal(inflater, R.layout.fragment_up_local_app, null, false, component);
  }

  @Deprecated
  public static FragmentUpLocalAppBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_up_local_app, because bind looks up
    // the binding by that layout id.
    return (FragmentUpLocalAppBinding)bind(component, view, R.layout.fragment_up_local_app);
  }
}
