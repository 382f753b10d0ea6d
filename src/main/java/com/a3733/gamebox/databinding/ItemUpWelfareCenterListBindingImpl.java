/*
 * Builds the concrete binding for a list item that embeds two included layouts. mapBindings uses
 * sIncludes to create the include bindings in slots 2 and 3, and uses sViewsWithIds for the
 * container and rv. The constructor registers both include bindings as contained in this one.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings pass each call on to
 * both includes, so the parent and its children are invalidated, checked and rebound together. The
 * parent holds no variables, so its own flag only tracks whether a pass is due.
 */
package com.a3733.gamebox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import com.a3733.gamebox.R;

public class ItemUpWelfareCenterListBindingImpl extends ItemUpWelfareCenterListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Size 5 matches the slot array. The includes are declared under slot 0, the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The names, slots and layout ids are parallel arrays, matched by index. For example, the
        // second entry puts the top include's binding in slot 3.
        sIncludes.setIncludes(0,
            new String[] {"include_welfare_center_index_item_bottom", "include_welfare_center_index_item_top"},
            new int[] {2, 3},
            new int[] {R.layout.include_welfare_center_index_item_bottom, R.layout.include_welfare_center_index_item_top});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clContent, 1);
        // Slot 4 follows the include slots, so the id-tagged views use slots 1 and 4.
        sViewsWithIds.put(R.id.rv, 4);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public ItemUpWelfareCenterListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root, clContent, the two include bindings and rv.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemUpWelfareCenterListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 and 3 hold binding objects, not views, which is why they are cast to the include
        // binding types.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (IncludeWelfareCenterIndexItemBottomBinding) bindings[2]
            , (IncludeWelfareCenterIndexItemTopBinding) bindings[3]
            , (RecyclerView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers each include as a child of this binding, so its rebinds are driven through the
        // parent's passes.
        setContainedBinding(this.includeBottom);
        setContainedBinding(this.includeTop);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Includes are invalidated too, so one call marks the whole tree dirty.
        includeBottom.invalidateAll();
        includeTop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The parent counts as pending if either include still has work, even when its own flag is
        // zero.
        if (includeBottom.hasPendingBindings()) {
            return true;
        }
        if (includeTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist here, so nothing is stored or passed on to the includes, and every id
        // is accepted.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Includes get the same owner, so any lifecycle-aware state inside them follows the
        // parent's lifecycle.
        includeBottom.setLifecycleOwner(lifecycleOwner);
        includeTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered on the parent, so this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The parent's own flag is cleared first. Then each include runs its pending bindings
            // within the same pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeBottom);
        executeBindingsOn(includeTop);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
