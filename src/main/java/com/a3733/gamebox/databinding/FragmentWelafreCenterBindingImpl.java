/*
 * Fills a four-slot array from the inflated root: the FrameLayout root goes in slot 0, and the
 * refresh layout, list and title row go in slots 1 to 3 by id. The three views are passed up in
 * the base class's order. The one dirty flag starts at -1, is set to 1 by the constructor's
 * invalidateAll and is cleared by executeBindings; hasPendingBindings reads it.
 */
package com.a3733.gamebox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.a3733.gamebox.R;

/**
 * Concrete binding for fragment_welafre_center that maps views by id with no expressions to evaluate.
 */
public class FragmentWelafreCenterBindingImpl extends FragmentWelafreCenterBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots are assigned in the order swipe refresh 1, list 2, title 3; slot 0 is left for the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefreshLayout, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.llTitle, 3);
    }
    // Root view of the layout
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    /**
     * -1 has every bit set. The invalidateAll call at the end of the constructor narrows it to 1
     * right away.
     */
    public long mDirtyFlags = -1L;

    public FragmentWelafreCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four is the highest id slot, 3, plus one for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public FragmentWelafreCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the base constructor: slot 3 goes to llTitle, slot 2 to
        // recyclerView and slot 1 to swipeRefreshLayout.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[3]
                , (cn.melsavio.libraries.widget.HMRecyclerView) bindings[2]
                , (cn.melsavio.libraries.widget.HMSwipeRefreshLayout) bindings[1]
        );
        // The layout's root must be a FrameLayout, or this cast fails.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initialisers, so the flag ends at 1 and a rebind is scheduled.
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
            // True from construction until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared; any id is accepted as set and nothing is stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change never marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is the whole pass, since no expressions are bound.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
