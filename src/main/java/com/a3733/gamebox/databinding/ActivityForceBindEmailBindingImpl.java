/*
 * Concrete binding for activity_force_bind_email. The constructor has mapBindings walk the root
 * once and fill a nine-slot array (root plus eight id'd views), casts slots 1 to 8 for the base
 * class, and starts with a pending rebind. The only state afterwards is a dirty flag:
 * invalidateAll sets it, hasPendingBindings tests it, and executeBindings clears it.
 */
package com.a3733.gamebox.databinding;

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
import com.a3733.gamebox.R;
import com.a3733.gamebox.widget.GetCodeButton;

public class ActivityForceBindEmailBindingImpl extends ActivityForceBindEmailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot indices must line up with the casts in the array constructor; slot 7, for example,
        // is cast to ImageView.
        sViewsWithIds.put(R.id.btn, 1);
        sViewsWithIds.put(R.id.btnGetCode, 2);
        sViewsWithIds.put(R.id.etCode, 3);
        sViewsWithIds.put(R.id.etEmail, 4);
        sViewsWithIds.put(R.id.etPassword, 5);
        sViewsWithIds.put(R.id.etPasswordAgain, 6);
        sViewsWithIds.put(R.id.ivBack, 7);
        sViewsWithIds.put(R.id.tvTitle, 8);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public ActivityForceBindEmailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: slot 0 for the root and eight for the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ActivityForceBindEmailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (GetCodeButton) bindings[2]
            , (EditText) bindings[3]
            , (EditText) bindings[4]
            , (EditText) bindings[5]
            , (EditText) bindings[6]
            , (ImageView) bindings[7]
            , (TextView) bindings[8]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag after mapping; setRootTag then records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with 0x1; still nonzero, so a rebind is
                // pending.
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
            // Returns true for every id and keeps nothing.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field change, so none leads to a rebind.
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
