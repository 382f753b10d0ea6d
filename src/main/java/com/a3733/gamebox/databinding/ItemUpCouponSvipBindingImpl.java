/*
 * Connects the coupon item layout's views to typed references and runs a rebind cycle that has
 * nothing to bind. The static table gives each view id a slot in a 13-entry array, which
 * mapBindings fills from the inflated tree, with slot 0 holding the root. The three-argument
 * constructor hands those slots to the superclass, then marks the binding dirty so that a rebind
 * is requested. Because no variables or observable fields are bound, executeBindings only clears
 * mDirtyFlags.
 */
package com.a3733.gamebox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.a3733.gamebox.R;

public class ItemUpCouponSvipBindingImpl extends ItemUpCouponSvipBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers here must agree with the bindings[] indexes read in the constructor. For
        // example, R.id.ivCouponFinish gets slot 8, which the constructor casts to ImageView. Slot
        // 0 is left for the root, which has no entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line1, 1);
        sViewsWithIds.put(R.id.ivFirstReceiveCoupon, 2);
        sViewsWithIds.put(R.id.llMoney, 3);
        sViewsWithIds.put(R.id.tvYuan, 4);
        sViewsWithIds.put(R.id.tvMoney, 5);
        sViewsWithIds.put(R.id.tvReachMoney, 6);
        sViewsWithIds.put(R.id.line2, 7);
        sViewsWithIds.put(R.id.ivCouponFinish, 8);
        sViewsWithIds.put(R.id.tvRemark, 9);
        sViewsWithIds.put(R.id.tvXhCanUse, 10);
        sViewsWithIds.put(R.id.tvPeriod, 11);
        sViewsWithIds.put(R.id.tvAction, 12);
    }

    /**
     * Dirty bits are read and written only under this object's lock. -1 has every bit set, and the
     * constructor's invalidateAll narrows it to the single bit 0x1.
     */
    public long mDirtyFlags = -1L;

    public ItemUpCouponSvipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size: the root plus the twelve ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public ItemUpCouponSvipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[2]
                , (androidx.constraintlayout.widget.Guideline) bindings[1]
                , (androidx.constraintlayout.widget.Guideline) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[3]
                , (com.a3733.cwbgamebox.widget.CouponGetButton) bindings[12]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[4]
        );
        // Clears the root's view tag after mapping, then records this binding on the root so that
        // it can be looked up from that view.
        this.llItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // hasPendingBindings stays true from here until executeBindings resets the flags to 0.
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
