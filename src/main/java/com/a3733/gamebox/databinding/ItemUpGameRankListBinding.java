/*
 * Declares final references to the sixteen named views of item_up_game_rank_list, together with
 * inflate and bind entry points for that layout. The concrete subclass supplies the views through
 * the constructor, in this parameter order, after locating them in the inflated tree. No field
 * here refers to the layout root: clGame is a child container, and the root is held separately by
 * the implementation. Every inflate overload reaches ViewDataBinding.inflateInternal with
 * R.layout.item_up_game_rank_list.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.a3733.cwbgamebox.widget.ListHorizontalScrollView;
import com.a3733.gamebox.R;
import com.a3733.gamebox.download.DownloadButton;

public abstract class ItemUpGameRankListBinding extends ViewDataBinding {

    /**
     * This is a child container, filled from slot 1 of the implementation's array, not the layout
     * root.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clGame;

    @NonNull
    public final com.a3733.gamebox.download.DownloadButton downloadButton;

    @NonNull
    public final com.a3733.cwbgamebox.widget.ListHorizontalScrollView hsvBottom;

    @NonNull
    public final com.a3733.cwbgamebox.widget.ListHorizontalScrollView hsvCenter;

    @NonNull
    public final android.widget.ImageView ivIcon;

    @NonNull
    public final android.widget.ImageView ivNumber;

    @NonNull
    public final android.widget.LinearLayout layoutTag;

    @NonNull
    public final android.widget.LinearLayout llCenter;

    @NonNull
    public final TextView tvDiscount;

    @NonNull
    public final TextView tvHot;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNumber;

    @NonNull
    public final TextView tvServerDate;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final TextView tvSubscribe;

    @NonNull
    public final TextView tvType;

    /**
     * The superclass receives the binding component, the root and the observable field count. Each
     * view argument is then kept as-is in its final field, so callers must pass the views non-null
     * and in this exact order.
     */
    public ItemUpGameRankListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clGame
        , DownloadButton downloadButton
        , ListHorizontalScrollView hsvBottom
        , ListHorizontalScrollView hsvCenter
        , ImageView ivIcon
        , ImageView ivNumber
        , LinearLayout layoutTag
        , LinearLayout llCenter
        , TextView tvDiscount
        , TextView tvHot
        , TextView tvName
        , TextView tvNumber
        , TextView tvServerDate
        , TextView tvSubTitle
        , TextView tvSubscribe
        , TextView tvType
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clGame = clGame;
        this.downloadButton = downloadButton;
        this.hsvBottom = hsvBottom;
        this.hsvCenter = hsvCenter;
        this.ivIcon = ivIcon;
        this.ivNumber = ivNumber;
        this.layoutTag = layoutTag;
        this.llCenter = llCenter;
        this.tvDiscount = tvDiscount;
        this.tvHot = tvHot;
        this.tvName = tvName;
        this.tvNumber = tvNumber;
        this.tvServerDate = tvServerDate;
        this.tvSubTitle = tvSubTitle;
        this.tvSubscribe = tvSubscribe;
        this.tvType = tvType;
    }

    /**
     * Binds against the default component. attachToRoot decides whether the new view is added to
     * root or whether root only supplies its layout params.
     */
    @NonNull
    public static ItemUpGameRankListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemUpGameRankListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemUpGameRankListBinding>inflateInternal(inflater, R.layout.item_up_game_rank_list, root, attachToRoot, component);
    }
    @NonNull
    public static ItemUpGameRankListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes a null parent and false, so the inflated root carries no parent-derived layout params
     * and is left for the caller to add.
     */
    @NonNull
    @Deprecated
    public static ItemUpGameRankListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemUpGameRankListBinding>inflateInternal(inflater, R.layout.item_up_game_rank_list, null, false, component);
    }
    public static ItemUpGameRankListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Reuses an already inflated item_up_game_rank_list view instead of inflating a new one. The
     * cast assumes the binding found for that view is of this type.
     */
    @Deprecated
    public static ItemUpGameRankListBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemUpGameRankListBinding)bind(component, view, R.layout.item_up_game_rank_list);
    }
}
