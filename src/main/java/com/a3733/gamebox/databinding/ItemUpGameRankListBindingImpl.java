/*
 * Fills the rank-list binding's fields from the inflated item_up_game_rank_list tree and keeps the
 * root in a field of its own. mapBindings uses the id table to place views in a 17-slot array,
 * with slot 0 being the root. The array constructor passes slots 1 to 16 to the parent and stores
 * slot 0 in mboundView0. invalidateAll sets the dirty flag to 0x1 during construction, and
 * executeBindings, which binds nothing, clears it.
 */
package com.a3733.gamebox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.a3733.gamebox.R;

public class ItemUpGameRankListBindingImpl extends ItemUpGameRankListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Each entry must match a bindings[] index read in the constructor. clGame takes slot 1
        // because slot 0 is reserved for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clGame, 1);
        sViewsWithIds.put(R.id.ivIcon, 2);
        sViewsWithIds.put(R.id.tvDiscount, 3);
        sViewsWithIds.put(R.id.tvName, 4);
        sViewsWithIds.put(R.id.tv_sub_title, 5);
        sViewsWithIds.put(R.id.hsvCenter, 6);
        sViewsWithIds.put(R.id.llCenter, 7);
        sViewsWithIds.put(R.id.tvHot, 8);
        sViewsWithIds.put(R.id.tvType, 9);
        sViewsWithIds.put(R.id.tvSubscribe, 10);
        sViewsWithIds.put(R.id.tvServerDate, 11);
        sViewsWithIds.put(R.id.hsvBottom, 12);
        sViewsWithIds.put(R.id.layoutTag, 13);
        sViewsWithIds.put(R.id.downloadButton, 14);
        sViewsWithIds.put(R.id.ivNumber, 15);
        sViewsWithIds.put(R.id.tvNumber, 16);
    }
    // Root view of the layout
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts with every bit set, and the constructor's invalidateAll replaces this with 0x1.
     */
    public long mDirtyFlags = -1L;

    public ItemUpGameRankListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the root plus the sixteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    public ItemUpGameRankListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent order differs from slot order. For example, the second argument, downloadButton,
        // is slot 14, and the last, tvType, is slot 9.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (com.a3733.gamebox.download.DownloadButton) bindings[14]
                , (com.a3733.cwbgamebox.widget.ListHorizontalScrollView) bindings[12]
                , (com.a3733.cwbgamebox.widget.ListHorizontalScrollView) bindings[6]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[9]
        );
        // The root is kept here because the parent declares no field for it. Its tag is then
        // cleared, and setRootTag links this binding to the root view.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
