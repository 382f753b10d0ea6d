/*
 * Declares typed, final references to the views of the item_up_game_list layout, plus static entry
 * points that inflate or attach that layout. Each field is set once by the constructor, which a
 * concrete subclass calls with views it has already located and cast, so the argument order it
 * supplies must match this parameter order. The inflate overloads all end in
 * ViewDataBinding.inflateInternal with the same layout resource and differ only in parent, attach
 * flag and binding component. The bind overloads wrap an existing view instead of inflating a new
 * one.
 */
package com.a3733.gamebox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.a3733.cwbgamebox.widget.ListHorizontalScrollView;
import com.a3733.gamebox.R;
import com.a3733.gamebox.download.DownloadButton;

public abstract class ItemUpGameListBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView bgDeducePercent;

    /**
     * This is the layout's root view. The implementation fills it from array slot 0 rather than
     * from an id lookup.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clContent;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clLabelDeduce;

    @NonNull
    public final com.a3733.gamebox.download.DownloadButton downloadButton;

    /**
     * hGuideline and vGuideline are ConstraintLayout Guidelines, invisible positioning aids that
     * draw nothing themselves.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline hGuideline;

    @NonNull
    public final com.a3733.cwbgamebox.widget.ListHorizontalScrollView hsvBottom;

    @NonNull
    public final com.a3733.cwbgamebox.widget.ListHorizontalScrollView hsvCenter;

    @NonNull
    public final android.widget.ImageView ivIcon;

    @NonNull
    public final android.widget.ImageView ivSend648;

    @NonNull
    public final android.widget.LinearLayout layoutTag;

    @NonNull
    public final android.widget.LinearLayout llCenter;

    @NonNull
    public final android.widget.LinearLayout llDownload;

    @NonNull
    public final TextView tvBottomText;

    @NonNull
    public final TextView tvDeducePercent;

    @NonNull
    public final TextView tvDiscount;

    @NonNull
    public final TextView tvHot;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvServerDate;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final TextView tvSubscribe;

    @NonNull
    public final TextView tvTimeServer;

    @NonNull
    public final TextView tvType;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline vGuideline;

    public ItemUpGameListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView bgDeducePercent
        , ConstraintLayout clContent
        , ConstraintLayout clLabelDeduce
        , DownloadButton downloadButton
        , Guideline hGuideline
        , ListHorizontalScrollView hsvBottom
        , ListHorizontalScrollView hsvCenter
        , ImageView ivIcon
        , ImageView ivSend648
        , LinearLayout layoutTag
        , LinearLayout llCenter
        , LinearLayout llDownload
        , TextView tvBottomText
        , TextView tvDeducePercent
        , TextView tvDiscount
        , TextView tvHot
        , TextView tvName
        , TextView tvServerDate
        , TextView tvSubTitle
        , TextView tvSubscribe
        , TextView tvTimeServer
        , TextView tvType
        , Guideline vGuideline
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgDeducePercent = bgDeducePercent;
        this.clContent = clContent;
        this.clLabelDeduce = clLabelDeduce;
        this.downloadButton = downloadButton;
        this.hGuideline = hGuideline;
        this.hsvBottom = hsvBottom;
        this.hsvCenter = hsvCenter;
        this.ivIcon = ivIcon;
        this.ivSend648 = ivSend648;
        this.layoutTag = layoutTag;
        this.llCenter = llCenter;
        this.llDownload = llDownload;
        this.tvBottomText = tvBottomText;
        this.tvDeducePercent = tvDeducePercent;
        this.tvDiscount = tvDiscount;
        this.tvHot = tvHot;
        this.tvName = tvName;
        this.tvServerDate = tvServerDate;
        this.tvSubTitle = tvSubTitle;
        this.tvSubscribe = tvSubscribe;
        this.tvTimeServer = tvTimeServer;
        this.tvType = tvType;
        this.vGuideline = vGuideline;
    }

    /**
     * Uses the default component from DataBindingUtil. When attachToRoot is true, the inflated
     * view is added to root; otherwise root only supplies the layout params for the new view.
     */
    @NonNull
    public static ItemUpGameListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemUpGameListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemUpGameListBinding>inflateInternal(inflater, R.layout.item_up_game_list, root, attachToRoot, component);
    }
    /**
     * With a null parent and no attach, the inflated root gets no parent-derived layout params
     * until the caller adds it to a container.
     */
    @NonNull
    public static ItemUpGameListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemUpGameListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemUpGameListBinding>inflateInternal(inflater, R.layout.item_up_game_list, null, false, component);
    }
    /**
     * Wraps a view that was already inflated from item_up_game_list. The cast in the component
     * overload assumes the returned binding belongs to this layout.
     */
    public static ItemUpGameListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemUpGameListBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemUpGameListBinding)bind(component, view, R.layout.item_up_game_list);
    }
}
