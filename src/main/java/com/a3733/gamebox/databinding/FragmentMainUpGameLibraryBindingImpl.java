/*
 * Concrete binding for fragment_main_up_game_library that gathers the root LinearLayout and eight
 * id-mapped views in one tree walk. The three-argument constructor unpacks that array into the
 * parent's alphabetically ordered parameters, tags the root with this binding and marks it dirty.
 * Binding state is only mDirtyFlags, which invalidateAll, hasPendingBindings and executeBindings
 * set, read and clear under a lock on this object.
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
 * Concrete binding for fragment_main_up_game_library that maps views by id with no expressions to evaluate.
 */
public class FragmentMainUpGameLibraryBindingImpl extends FragmentMainUpGameLibraryBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers are what the constructor indexes by; for example, dataImportProgressBar in
        // slot 5 arrives as bindings[5]. Slot 0 is kept for the root.
        sViewsWithIds.put(R.id.ll, 1);
        sViewsWithIds.put(R.id.llSearch, 2);
        sViewsWithIds.put(R.id.ivSandBoxManage, 3);
        sViewsWithIds.put(R.id.llShowDataImport, 4);
        sViewsWithIds.put(R.id.dataImportProgressBar, 5);
        sViewsWithIds.put(R.id.tvImportProgress, 6);
        sViewsWithIds.put(R.id.tvImportDesc, 7);
        sViewsWithIds.put(R.id.fl, 8);
    }
    // Root view of the layout
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    /**
     * Starts with every bit set. The constructor's invalidateAll replaces it with 1, and any
     * nonzero value means a rebind is pending.
     */
    public long mDirtyFlags = -1L;

    public FragmentMainUpGameLibraryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 9 is the root plus the eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public FragmentMainUpGameLibraryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument positions follow the parent's parameter list, so the indices jump: the first
        // argument is bindings[5], the progress bar, and the second is bindings[8], the
        // FrameLayout.
        super(bindingComponent, root, 0
                , (android.widget.ProgressBar) bindings[5]
                , (android.widget.FrameLayout) bindings[8]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag before setRootTag stores the binding on the same root.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
