/*
 * Binds activity_game_detail_open_account by reading its tagged views into a seven-slot array and
 * tracking one dirty bit. The public constructor runs mapBindings over the root with
 * sViewsWithIds, and the array constructor casts slots 1 to 6 into the base fields and keeps slot
 * 0 as the root LinearLayout. The layout has no variables, so invalidateAll, hasPendingBindings
 * and executeBindings only set, test and clear mDirtyFlags.
 */
package com.a3733.gamebox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.a3733.cwbgamebox.ui.gamedetail.OpenAccountServerFilterView;
import com.a3733.cwbgamebox.ui.gamedetail.OpenAccountSortFilterView;
import com.a3733.gamebox.R;

public class ActivityGameDetailOpenAccountBindingImpl extends ActivityGameDetailOpenAccountBinding {

    /**
     * No included layouts are resolved for this layout.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Assigns each view id a slot index that the array constructor reads back. For example,
        // R.id.serverFilter is slot 3, cast to OpenAccountServerFilterView for serverFilter.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llServers, 1);
        sViewsWithIds.put(R.id.llSort, 2);
        sViewsWithIds.put(R.id.serverFilter, 3);
        sViewsWithIds.put(R.id.sortFilter, 4);
        sViewsWithIds.put(R.id.tvServerName, 5);
        sViewsWithIds.put(R.id.tvSortName, 6);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public ActivityGameDetailOpenAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: slot 0 for the root and six for the ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivityGameDetailOpenAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[2]
            , (OpenAccountServerFilterView) bindings[3]
            , (OpenAccountSortFilterView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        // The root holds slot 0. After its tag is cleared, setRootTag attaches this binding to the
        // root.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pass gets scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones field initializer with bit 1, the single flag that
                // exists. Any nonzero value counts as pending.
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
        // Accepts any id and returns true without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are tracked, so every change is ignored.
        return false;
    }

    @Override
    public void executeBindings() {
        // Zeroing the flags is the entire bind pass, and hasPendingBindings then reports false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
