/*
 * Concrete binding for activity_set_security, which owns a nested binding for one included layout.
 * mapBindings fills three slots: the root LinearLayout, the IncludeMyItBoBinding built for the
 * include, and btnOk. The constructor registers the nested binding as contained, and each
 * lifecycle method passes on to it: invalidation, the pending check, the lifecycle owner and
 * execution. This keeps parent and child in step.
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
import androidx.lifecycle.LifecycleOwner;
import com.a3733.gamebox.R;

public class ActivitySetSecurityBindingImpl extends ActivitySetSecurityBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 3 is the number of slots the bindings array will hold.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The include tagged "include_my_it_bo" sits inside the view at slot 0, and its binding
        // for layout include_my_it_bo is stored at slot 1.
        sIncludes.setIncludes(0,
            new String[] {"include_my_it_bo"},
            new int[] {1},
            new int[] {R.layout.include_my_it_bo});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnOk, 2);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public ActivitySetSecurityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The three slots are filled as 0 for the root, 1 for the nested binding and 2 for btnOk.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ActivitySetSecurityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (IncludeMyItBoBinding) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // This makes the nested binding's rebind requests go through this binding instead of
        // running on their own.
        setContainedBinding(this.SecurityView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The child is invalidated too, so a full rebind also refreshes the included layout.
        SecurityView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This reports pending when only the child has work, even if this binding's own flag is
        // already clear.
        if (SecurityView.hasPendingBindings()) {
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
        // Forwarding the owner lets the included layout follow the same lifecycle as this binding.
        SecurityView.setLifecycleOwner(lifecycleOwner);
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
        // Runs any pending bindings of the child after this binding's own flag is cleared.
        executeBindingsOn(SecurityView);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
