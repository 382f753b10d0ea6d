/*
 * Concrete binding for activity_up_comment_details. It maps the inflated tree into an 11-slot
 * array, passes slots 1 to 10 to the parent constructor and keeps slot 0 as the root LinearLayout.
 * Slot 5 holds the binding of the included view_comment layout, so invalidation, pending checks,
 * the lifecycle owner and rebinding are each forwarded to it. The layout declares no variables or
 * observed fields, so a rebind only clears one dirty flag and then runs the nested binding.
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
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import com.a3733.gamebox.R;
import com.a3733.gamebox.download.DownloadButton;

public class ActivityUpCommentDetailsBindingImpl extends ActivityUpCommentDetailsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots in total. The include sits directly under slot 0, and its binding is stored
        // at index 5 rather than as a View.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0,
            new String[] {"view_comment"},
            new int[] {5},
            new int[] {R.layout.view_comment});
        // Maps each view id to its slot, so R.id.rvComment ends up in bindings[6]. Index 5 is
        // absent because the include is placed through sIncludes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl, 1);
        sViewsWithIds.put(R.id.clGame, 2);
        sViewsWithIds.put(R.id.downloadBtn, 3);
        sViewsWithIds.put(R.id.ivGameIcon, 4);
        sViewsWithIds.put(R.id.rvComment, 6);
        sViewsWithIds.put(R.id.tvDescribe, 7);
        sViewsWithIds.put(R.id.tvGameTitle, 8);
        sViewsWithIds.put(R.id.tvPositiveOrder, 9);
        sViewsWithIds.put(R.id.tvReverseOrder, 10);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public ActivityUpCommentDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills the array from sIncludes and sViewsWithIds before
        // the other constructor casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ActivityUpCommentDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (DownloadButton) bindings[3]
            , (ImageView) bindings[4]
            , (ViewCommentBinding) bindings[5]
            , (RecyclerView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            );
        // Clears the root's tag, which the layout sets only so that mapBindings can find it.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the container of llBottom, so that rebind requests from the nested
        // binding go through this one.
        setContainedBinding(this.llBottom);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit this layout uses, and it replaces the all-ones start
                // value.
                mDirtyFlags = 0x1L;
        }
        llBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work in the included layout even when this binding's own flag is already
        // clear.
        if (llBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variable, so nothing is stored and the result is true for any
        // id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        llBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, since the local field count passed up is 0.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The flag is cleared under the lock first, and then the nested binding runs, so the
        // included views refresh in the same pass.
        executeBindingsOn(llBottom);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
