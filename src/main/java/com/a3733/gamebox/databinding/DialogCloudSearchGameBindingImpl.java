/*
 * Concrete binding for the search game layout. Its first constructor has mapBindings walk the
 * inflated tree and fill a 13-slot array, putting the root in slot 0 and each id'd view in the
 * slot sViewsWithIds gives it; the second constructor casts slots 1 to 12 into the parent's fields
 * in that order. Rebind state is the mDirtyFlags value, guarded by synchronizing on this;
 * invalidateAll sets it and requests a rebind, executeBindings sets it back to 0 and updates no
 * view, and the Dialog variable is only stored.
 */
package com.a3733.gamebox.databinding;

import android.app.Dialog;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import cn.melsavio.libraries.widget.HMEmptyLayout;
import cn.melsavio.libraries.widget.HMRecyclerView;
import cn.melsavio.libraries.widget.HMSwipeRefreshLayout;
import com.a3733.gamebox.BR;
import com.a3733.gamebox.R;

public class DialogCloudSearchGameBindingImpl extends DialogCloudSearchGameBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers 1 to 12 follow the order of the parent constructor's parameters; a new id
        // needs the next free slot, a matching cast below and a larger count in mapBindings.
        sViewsWithIds.put(R.id.emptyLayout, 1);
        sViewsWithIds.put(R.id.etSearch, 2);
        sViewsWithIds.put(R.id.ivClear, 3);
        sViewsWithIds.put(R.id.ivRecordBack, 4);
        sViewsWithIds.put(R.id.llRecords, 5);
        sViewsWithIds.put(R.id.llSearch, 6);
        sViewsWithIds.put(R.id.rvGame, 7);
        sViewsWithIds.put(R.id.rvSearchThink, 8);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 9);
        sViewsWithIds.put(R.id.tvRecordTip, 10);
        sViewsWithIds.put(R.id.tvSearch, 11);
        sViewsWithIds.put(R.id.tvTitle, 12);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public DialogCloudSearchGameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root plus the 12 views in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public DialogCloudSearchGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast assumes the view in that slot has that class; a mismatch throws
        // ClassCastException while the binding is built.
        super(bindingComponent, root, 0
            , (HMEmptyLayout) bindings[1]
            , (EditText) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[6]
            , (HMRecyclerView) bindings[7]
            , (RecyclerView) bindings[8]
            , (HMSwipeRefreshLayout) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer set mDirtyFlags to all ones, replacing it with 0x2 so
        // hasPendingBindings answers true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        if (BR.dialog == variableId) {
            // A non-null value that is not a Dialog makes this cast throw ClassCastException; null
            // is stored as is.
            setDialog((Dialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference and nothing else; the dirty flags are left alone and no rebind is
     * requested.
     */
    public void setDialog(@Nullable Dialog Dialog) {
        this.mDialog = Dialog;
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
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
