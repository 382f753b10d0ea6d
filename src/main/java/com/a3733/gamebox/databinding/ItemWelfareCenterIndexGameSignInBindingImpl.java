/*
 * Binds the game sign-in card, which embeds two included layouts alongside six id-bearing views.
 * The static tables tell mapBindings to place the include bindings in slots 1 and 2 and the plain
 * views in slots 3 to 8. Each lifecycle method forwards to both includes: invalidateAll dirties
 * them, hasPendingBindings reports their pending work, setLifecycleOwner shares the owner, and
 * executeBindings brings them up to date. This binding has no variables, so its own rebind only
 * clears its flag.
 */
package com.a3733.gamebox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import com.a3733.cwbgamebox.widget.GameSignInView;
import com.a3733.gamebox.R;

public class ItemWelfareCenterIndexGameSignInBindingImpl extends ItemWelfareCenterIndexGameSignInBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The 9 matches the bindings array size. setIncludes(0, ...) says the two included layouts
        // sit inside the view in slot 0, with their bindings going to slots 1 and 2 respectively.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0,
            new String[] {"include_welfare_center_index_item_bottom", "include_welfare_center_index_item_top"},
            new int[] {1, 2},
            new int[] {R.layout.include_welfare_center_index_item_bottom, R.layout.include_welfare_center_index_item_top});
        sViewsWithIds = new SparseIntArray();
        // Plain view ids start at slot 3 because slots 1 and 2 already hold the include bindings.
        sViewsWithIds.put(R.id.clContent, 3);
        sViewsWithIds.put(R.id.signInView, 4);
        sViewsWithIds.put(R.id.tvDesc, 5);
        sViewsWithIds.put(R.id.tvSign, 6);
        sViewsWithIds.put(R.id.tvTag, 7);
        sViewsWithIds.put(R.id.tvTitle, 8);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public ItemWelfareCenterIndexGameSignInBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 9 is the root, two includes and six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ItemWelfareCenterIndexGameSignInBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot indexes are not in parameter order; for example, clContent is the first
        // parameter but is read from slot 3.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[3]
            , (IncludeWelfareCenterIndexItemBottomBinding) bindings[1]
            , (IncludeWelfareCenterIndexItemTopBinding) bindings[2]
            , (GameSignInView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers each include as contained in this binding, so a rebind that an include
        // requests is routed through this one.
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
        // Dirties both includes as well, so the next pass rebinds them along with this binding.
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
        // Pending work in either include counts as pending here, even when this binding's own flag
        // is zero.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the includes observe the same lifecycle as this binding.
        includeBottom.setLifecycleOwner(lifecycleOwner);
        includeTop.setLifecycleOwner(lifecycleOwner);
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
        // Runs any pending bindings of each include in the same pass, after this binding's own
        // flag is cleared.
        executeBindingsOn(includeBottom);
        executeBindingsOn(includeTop);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
