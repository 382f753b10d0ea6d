/*
 * Concrete binding for the gift 648 layout that locates sixteen views and passes them to the
 * parent constructor in that constructor's parameter order. The CoordinatorLayout root in slot 0
 * and the Toolbar in slot 1 are reached through tags that are then cleared. Slots 2 through 15
 * come from the id table built in the static block. No variables or observable fields are bound,
 * so the dirty flag, set at construction and cleared by executeBindings, is the only mutable
 * state.
 */
package com.a3733.gamebox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.a3733.gamebox.R;

public class ActivityGift648BindingImpl extends ActivityGift648Binding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array. For example, R.id.tvNumber
        // maps to 8, so bindings[8] is cast to TextView and passed as tvNumber. These slot numbers
        // must stay in step with the casts in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 2);
        sViewsWithIds.put(R.id.ctb, 3);
        sViewsWithIds.put(R.id.ivTopBg, 4);
        sViewsWithIds.put(R.id.llRule, 5);
        sViewsWithIds.put(R.id.tvRule, 6);
        sViewsWithIds.put(R.id.ivMask, 7);
        sViewsWithIds.put(R.id.tvNumber, 8);
        sViewsWithIds.put(R.id.vst, 9);
        sViewsWithIds.put(R.id.clCoupon, 10);
        sViewsWithIds.put(R.id.flCoupon, 11);
        sViewsWithIds.put(R.id.ivCouponTop, 12);
        sViewsWithIds.put(R.id.llGift, 13);
        sViewsWithIds.put(R.id.flGift, 14);
        sViewsWithIds.put(R.id.ivGiftTop, 15);
    }
    public long mDirtyFlags = -1L;

    public ActivityGift648BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is one more than the highest slot used, 15, so the array has room for every id-table
        // entry plus the two tagged views in slots 0 and 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public ActivityGift648BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields matches onFieldChange always returning false: nothing observable is
        // tracked.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (com.a3733.cwbgamebox.widget.VerticalScrollTextView) bindings[9]
            );
        // Only the two tag-located views have their tags cleared; views found by id keep whatever
        // tag the layout gave them.
        this.coordinatorLayout.setTag(null);
        this.mToolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 1 rather than OR-ing marks a full rebind, and requestRebind then
                // schedules executeBindings instead of running it immediately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any variableId and stores nothing.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind, since no expression is bound to any view.
            mDirtyFlags = 0;
        }
    }
}
