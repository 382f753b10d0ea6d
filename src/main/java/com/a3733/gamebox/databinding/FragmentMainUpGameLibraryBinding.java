/*
 * Exposes eight views of the fragment_main_up_game_library layout (three LinearLayouts, a
 * FrameLayout, an ImageView, a ProgressBar and two TextViews) and offers static factories that
 * inflate the layout or wrap an existing root. The inflate and bind overloads without a component
 * argument look up DataBindingUtil.getDefaultComponent() and forward to the deprecated ones. Those
 * call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_main_up_game_library. The FragmentMainUpGameLibraryBindingImpl produced there
 * supplies the views through this constructor.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.a3733.gamebox.R;

/**
 * View handles for the fragment_main_up_game_library layout (the game-library tab); every field is final, non-null and set once
 * in the constructor.
 */
public abstract class FragmentMainUpGameLibraryBinding extends ViewDataBinding {

    @NonNull
    public final ProgressBar dataImportProgressBar;

    @NonNull
    public final FrameLayout fl;

    @NonNull
    public final ImageView ivSandBoxManage;

    @NonNull
    public final LinearLayout ll;

    @NonNull
    public final LinearLayout llSearch;

    @NonNull
    public final LinearLayout llShowDataImport;

    @NonNull
    public final TextView tvImportDesc;

    @NonNull
    public final TextView tvImportProgress;

    /**
     * Parameter order is alphabetical by field name and differs from the slot order in the
     * bindings array. A caller must therefore match each argument to its parameter name rather
     * than to its position in the tree.
     */
    public FragmentMainUpGameLibraryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ProgressBar dataImportProgressBar
        , FrameLayout fl
        , ImageView ivSandBoxManage
        , LinearLayout ll
        , LinearLayout llSearch
        , LinearLayout llShowDataImport
        , TextView tvImportDesc
        , TextView tvImportProgress
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dataImportProgressBar = dataImportProgressBar;
        this.fl = fl;
        this.ivSandBoxManage = ivSandBoxManage;
        this.ll = ll;
        this.llSearch = llSearch;
        this.llShowDataImport = llShowDataImport;
        this.tvImportDesc = tvImportDesc;
        this.tvImportProgress = tvImportProgress;
    }

    @NonNull
    public static FragmentMainUpGameLibraryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component, which is null when none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMainUpGameLibraryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id picks which binding class is returned; attachToRoot true adds the tree to
        // root immediately.
        return ViewDataBinding.<FragmentMainUpGameLibraryBinding>inflateInternal(inflater, R.layout.fragment_main_up_game_library, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentMainUpGameLibraryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMainUpGameLibraryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root's layout parameters from XML are not applied
        // until the view is added somewhere.
        return ViewDataBinding.<FragmentMainUpGameLibraryBinding>inflateInternal(inflater, R.layout.fragment_main_up_game_library, null, false, component);
    }
    public static FragmentMainUpGameLibraryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMainUpGameLibraryBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects the root of an already inflated fragment_main_up_game_library tree.
        return (FragmentMainUpGameLibraryBinding)bind(component, view, R.layout.fragment_main_up_game_library);
    }
}
