/*
 * Concrete binding for the simulator game detail layout that finds twenty views and passes
 * nineteen of them to the parent constructor, keeping the root ConstraintLayout in its own field.
 * The root in slot 0 and bottomLayout in slot 1 are reached through tags that are then cleared.
 * Slots 2 through 19 are looked up by id using the table built once in the static block. Nothing
 * is bound from data, so the only state is the dirty flag. The constructor sets it through
 * invalidateAll and executeBindings clears it, and every access is synchronized on the binding.
 */
package com.a3733.gamebox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.a3733.gamebox.R;

public class ActivitySimulatorGameDetailBindingImpl extends ActivitySimulatorGameDetailBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // For example, R.id.viewPager maps to 17, so bindings[17] is cast to ViewPager and passed
        // as viewPager. appBarLayout sits in slot 8 even though it is the first parent parameter,
        // because slot numbers follow this table, not the parameter list.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolBarLayout, 2);
        sViewsWithIds.put(R.id.ivBack, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.ivDetailMore, 5);
        sViewsWithIds.put(R.id.ivCollection, 6);
        sViewsWithIds.put(R.id.titleLine, 7);
        sViewsWithIds.put(R.id.appBarLayout, 8);
        sViewsWithIds.put(R.id.ivGameIcon, 9);
        sViewsWithIds.put(R.id.tvGameName, 10);
        sViewsWithIds.put(R.id.gameTagGroup, 11);
        sViewsWithIds.put(R.id.gameLayoutTag, 12);
        sViewsWithIds.put(R.id.tvDescribe, 13);
        sViewsWithIds.put(R.id.upAvatarIv, 14);
        sViewsWithIds.put(R.id.tabLayout, 15);
        sViewsWithIds.put(R.id.emptyLayout, 16);
        sViewsWithIds.put(R.id.viewPager, 17);
        sViewsWithIds.put(R.id.llComment, 18);
        sViewsWithIds.put(R.id.llStart, 19);
    }
    /**
     * -1L sets every bit, so the binding counts as pending from the moment it is created.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySimulatorGameDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is one past the highest slot, 19, so every id-table entry plus slots 0 and 1 fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public ActivitySimulatorGameDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (cn.melsavio.libraries.widget.HMEmptyLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.HorizontalScrollView) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (com.google.android.material.tabs.TabLayout) bindings[15]
            , (android.view.View) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (cn.melsavio.libraries.util.MarqueTextView) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[14]
            , (androidx.viewpager.widget.ViewPager) bindings[17]
            );
        // Only the tag-located views have their tags cleared; views found by id are left as they
        // are.
        this.bottomLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers this binding on the root so it can later be retrieved from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial -1L and the 1 that
            // invalidateAll sets.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId without keeping the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever triggers a rebind, matching the 0 local
        // fields passed to the parent.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all a rebind does, since no view takes its value from an
            // expression.
            mDirtyFlags = 0;
        }
    }
}
