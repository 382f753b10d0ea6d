/*
 * Maps nine views of the layout into an array of that size and casts slots 1 to 8 into the
 * parent's mixed LinearLayout, RecyclerView, ImageView and TextView fields. Slot 0 is the root
 * LinearLayout, kept in this class. The binding has no variables and no observed fields. Its
 * rebind cycle only sets and clears mDirtyFlags under lock, leaving every view as callers set it.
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
import androidx.recyclerview.widget.RecyclerView;
import com.a3733.gamebox.R;

public class ItemNewOrReturnSign7BindingImpl extends ItemNewOrReturnSign7Binding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Each id's slot must equal the index the second constructor casts for that view. Because
     * types alternate here, a reordered entry is likely to throw ClassCastException at run time.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headTitle, 1);
        sViewsWithIds.put(R.id.llSignedLayout, 2);
        sViewsWithIds.put(R.id.llUnSignedLayout, 3);
        sViewsWithIds.put(R.id.rv, 4);
        sViewsWithIds.put(R.id.signedBgIv, 5);
        sViewsWithIds.put(R.id.signedLeftIcon, 6);
        sViewsWithIds.put(R.id.tvSignedDesc, 7);
        sViewsWithIds.put(R.id.tvSignedTitle, 8);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public ItemNewOrReturnSign7BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 9 is the root slot plus eight ids. It must follow any change to sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ItemNewOrReturnSign7BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero local fields to the parent.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[3]
            , (RecyclerView) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag after mapping. setRootTag then records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Resets the all-ones initial flags to one dirty bit and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is guarded by this object's lock for both writes and reads.
        synchronized(this) {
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
        // Takes any id, stores nothing and reports true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flags. Visibility and content of the views are left to callers.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
