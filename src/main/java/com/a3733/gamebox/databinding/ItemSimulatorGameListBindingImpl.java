/*
 * Builds the item_simulator_game_list binding by mapping the inflated tree into seven slots. Slots
 * 1 to 6 go to the base class in the order that sViewsWithIds assigns, and slot 0 is the root
 * ConstraintLayout. The layout has no variables or observable fields, so the dirty-flag cycle is
 * the only state. Construction calls invalidateAll, which sets the flags to 1 and requests a
 * rebind, and executeBindings then resets them to 0, all under the instance lock.
 */
package com.a3733.gamebox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.a3733.cwbgamebox.widget.InnerHorizontalScrollView;
import com.a3733.gamebox.R;

public class ItemSimulatorGameListBindingImpl extends ItemSimulatorGameListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot numbers here must match the indexes the constructor reads. For example,
        // hsvCenter is put at 2 and is read back as bindings[2].
        sViewsWithIds.put(R.id.btn, 1);
        sViewsWithIds.put(R.id.hsvCenter, 2);
        sViewsWithIds.put(R.id.ivIcon, 3);
        sViewsWithIds.put(R.id.layoutTag, 4);
        sViewsWithIds.put(R.id.tvIntro, 5);
        sViewsWithIds.put(R.id.tvName, 6);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public ItemSimulatorGameListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses seven slots: the root in slot 0 and six views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemSimulatorGameListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to its declared type, so a layout view whose type differs would throw
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (InnerHorizontalScrollView) bindings[2]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        // Slot 0 is always the layout root, here a ConstraintLayout.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after all fields are set, so that a scheduled rebind sees a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because nothing finer is ever tracked.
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field ever reports in, and returning false
        // marks nothing dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing under the lock keeps hasPendingBindings consistent with this rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
