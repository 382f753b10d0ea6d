/*
 * Concrete binding for dialog_sign_in_success. A static table assigns five ids to slots 1 to 5,
 * mapBindings fills a six-slot array including the root LinearLayout, and the second constructor
 * passes the slots to the base class. There are no variables or observable fields, so the only
 * state is a dirty flag. invalidateAll sets it and asks for a rebind, executeBindings clears it,
 * and hasPendingBindings checks it.
 */
package com.a3733.gamebox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.a3733.gamebox.R;

public class DialogSignInSuccessBindingImpl extends DialogSignInSuccessBinding {

    /**
     * Null as the layout includes no other layout.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; tvCoin 1, tvExp 2, tvTake 3, tipTv 4, ivClose 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvCoin, 1);
        sViewsWithIds.put(R.id.tvExp, 2);
        sViewsWithIds.put(R.id.tvTake, 3);
        sViewsWithIds.put(R.id.tipTv, 4);
        sViewsWithIds.put(R.id.ivClose, 5);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public DialogSignInSuccessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, one for the root plus five id entries; this must grow with the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public DialogSignInSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base order ivClose, tipTv, tvCoin, tvExp, tvTake gives slot reads 5, 4, 1, 2, 3.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's mapping tag, then setRootTag stores this binding on the root for later
        // lookup.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a first binding pass requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 1 is used, so it is assigned directly.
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
        // Returns true for any variableId; the value is ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed with local field count 0, so no change is handled.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the pending flag only; views keep what the layout set.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
