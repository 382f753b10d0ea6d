/*
 * Fills a nine-slot array from the inflated root: the root LinearLayout goes in slot 0 and eight
 * views found by id go in slots 1 to 8. Those eight are reordered into the base constructor's
 * alphabetical parameter order. The only state is one dirty flag: it starts at -1, the
 * constructor's invalidateAll sets it to 1 and executeBindings sets it to 0; hasPendingBindings
 * reads it.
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
 * Concrete binding for include_up_home_tab_search that maps views by id with no expressions to evaluate.
 */
public class IncludeUpHomeTabSearchBindingImpl extends IncludeUpHomeTabSearchBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Ids take slots 1 to 8 in the order listed, and slot 0 stays free for the root. For
        // example, ivMessage gets slot 7 and tvRedMessagePoint gets slot 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llSearch, 1);
        sViewsWithIds.put(R.id.ivSearch, 2);
        sViewsWithIds.put(R.id.vst, 3);
        sViewsWithIds.put(R.id.ivQrCode, 4);
        sViewsWithIds.put(R.id.downloadBadgeView, 5);
        sViewsWithIds.put(R.id.ivMessageCenter, 6);
        sViewsWithIds.put(R.id.ivMessage, 7);
        sViewsWithIds.put(R.id.tvRedMessagePoint, 8);
    }
    // Root view of the layout
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    /**
     * -1 has every bit set; the constructor's invalidateAll reduces it to 1 straight away.
     */
    public long mDirtyFlags = -1L;

    public IncludeUpHomeTabSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine is the highest id slot, 8, plus one for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public IncludeUpHomeTabSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indices are reordered to fit the base parameter order. Slot 6 must be a
        // RelativeLayout and slot 3 a VerticalScrollTextView, or the casts throw.
        super(bindingComponent, root, 0
                , (com.a3733.gamebox.download.DownloadBadgeView) bindings[5]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.RelativeLayout) bindings[6]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.TextView) bindings[8]
                , (com.a3733.cwbgamebox.widget.VerticalScrollTextView) bindings[3]
        );
        // The layout's root must be a LinearLayout, or this cast fails.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initialisers, so the flag ends at 1 and a first pass is scheduled.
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
            // True from construction until executeBindings resets the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared; true is returned for every id and nothing is stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never marks the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // The only work is resetting the flag, since no view is bound to an expression.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
