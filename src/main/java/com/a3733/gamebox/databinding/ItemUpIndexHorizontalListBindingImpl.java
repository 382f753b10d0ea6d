/*
 * Builds the horizontal-list item binding from an inflated view and keeps it in step with the
 * included top section. The first constructor walks the view tree once through mapBindings and
 * fills a three-slot array with the root, the included top layout's binding and the RecyclerView.
 * The second constructor unpacks that array into fields. The layout declares no variables, so a
 * rebind only clears the dirty flag and passes the work on to the included binding. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each forward to layoutTop as well.
 */
package com.a3733.gamebox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import com.a3733.gamebox.R;

public class ItemUpIndexHorizontalListBindingImpl extends ItemUpIndexHorizontalListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, holds one include tagged layout_up_index_top, and its binding lands in
        // slot 1. The size 3 matches the array length that mapBindings is given.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"layout_up_index_top"},
            new int[] {1},
            new int[] {R.layout.layout_up_index_top});
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView has no binding expression, so it is found by its id and stored in slot
        // 2.
        sViewsWithIds.put(R.id.rv, 2);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public ItemUpIndexHorizontalListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemUpIndexHorizontalListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LayoutUpIndexTopBinding) bindings[1]
            , (RecyclerView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.layoutTop);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Invalidating the included binding as well keeps both in step, so that hasPendingBindings
        // and executeBindings also see the child's pending state.
        layoutTop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work as part of this binding's pass.
        executeBindingsOn(layoutTop);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
