/*
 * Declares eight typed handles for the include_up_home_tab_search layout and the usual static ways
 * to obtain them. Each inflate overload ends in inflateInternal with that layout id, and bind
 * wraps a view tree that already exists. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The subclass looks up the eight views by id and passes
 * them to the constructor in one call.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.a3733.cwbgamebox.widget.VerticalScrollTextView;
import com.a3733.gamebox.R;
import com.a3733.gamebox.download.DownloadBadgeView;

/**
 * View handles for the include_up_home_tab_search layout (the search bar over the home and rank tabs); every field is final,
 * non-null and set once in the constructor.
 */
public abstract class IncludeUpHomeTabSearchBinding extends ViewDataBinding {

    @NonNull
    public final DownloadBadgeView downloadBadgeView;

    @NonNull
    public final ImageView ivMessage;

    /**
     * Typed RelativeLayout, unlike the ImageView fields on either side of it.
     */
    @NonNull
    public final RelativeLayout ivMessageCenter;

    @NonNull
    public final ImageView ivQrCode;

    @NonNull
    public final ImageView ivSearch;

    @NonNull
    public final LinearLayout llSearch;

    @NonNull
    public final TextView tvRedMessagePoint;

    /**
     * Typed VerticalScrollTextView; nothing in this class sets its content.
     */
    @NonNull
    public final VerticalScrollTextView vst;

    /**
     * Parameters are in alphabetical order of field name, not slot order. The subclass passes
     * slots 5, 7, 6, 4, 2, 1, 8 and 3 in that sequence; for example, downloadBadgeView comes from
     * slot 5 but is passed first.
     */
    public IncludeUpHomeTabSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , DownloadBadgeView downloadBadgeView
        , ImageView ivMessage
        , RelativeLayout ivMessageCenter
        , ImageView ivQrCode
        , ImageView ivSearch
        , LinearLayout llSearch
        , TextView tvRedMessagePoint
        , VerticalScrollTextView vst
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.downloadBadgeView = downloadBadgeView;
        this.ivMessage = ivMessage;
        this.ivMessageCenter = ivMessageCenter;
        this.ivQrCode = ivQrCode;
        this.ivSearch = ivSearch;
        this.llSearch = llSearch;
        this.tvRedMessagePoint = tvRedMessagePoint;
        this.vst = vst;
    }

    @NonNull
    public static IncludeUpHomeTabSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument overload with the default component. With attachToRoot set
        // to true, the view is also added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static IncludeUpHomeTabSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates include_up_home_tab_search and returns its binding, typed as
        // this class.
        return ViewDataBinding.<IncludeUpHomeTabSearchBinding>inflateInternal(inflater, R.layout.include_up_home_tab_search, root, attachToRoot, component);
    }
    @NonNull
    public static IncludeUpHomeTabSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Has no parent, so the returned tree is detached and the root's XML layout params are
        // dropped.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static IncludeUpHomeTabSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses a null parent and attachToRoot false; the caller places the returned root view
        // itself.
        return ViewDataBinding.<IncludeUpHomeTabSearchBinding>inflateInternal(inflater, R.layout.include_up_home_tab_search, null, false, component);
    }
    public static IncludeUpHomeTabSearchBinding bind(@NonNull View view) {
        // Wraps a view tree that was already inflated instead of creating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static IncludeUpHomeTabSearchBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast depends on the binding made for this layout id being an
        // IncludeUpHomeTabSearchBinding.
        return (IncludeUpHomeTabSearchBinding)bind(component, view, R.layout.include_up_home_tab_search);
    }
}
