/*
 * Builds the concrete binding for the index top section. mapBindings collects the root
 * LinearLayout and nine id-tagged views into a ten-slot array. The constructor casts the slots in
 * order into the parent's fields, drops the root's layout tag, stores the binding on the root and
 * schedules a first pass. The class holds no variables or observed fields, so mDirtyFlags is its
 * only changing state, and executeBindings simply clears it.
 */
package com.a3733.gamebox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.a3733.gamebox.R;
import com.a3733.gamebox.widget.AutoHeightBanner;
import com.youth.banner.indicator.CircleIndicator;

public class ItemUpWelfareCenterIndexTopBindingImpl extends ItemUpWelfareCenterIndexTopBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids are numbered 1 to 9 in alphabetical order. Slot 0 stays reserved for the root.
        sViewsWithIds.put(R.id.banner, 1);
        sViewsWithIds.put(R.id.clUser, 2);
        sViewsWithIds.put(R.id.flBanner, 3);
        sViewsWithIds.put(R.id.indicator, 4);
        sViewsWithIds.put(R.id.ivAvatar, 5);
        sViewsWithIds.put(R.id.ivTopBanner, 6);
        sViewsWithIds.put(R.id.tvAccount, 7);
        sViewsWithIds.put(R.id.tvNickname, 8);
        sViewsWithIds.put(R.id.tvSign, 9);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public ItemUpWelfareCenterIndexTopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: one for the root and nine for the mapped ids. For example, R.id.tvSign lands
        // in slot 9, the last index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ItemUpWelfareCenterIndexTopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must line up with the parent constructor's parameter order. Swapping two slots
        // of the same type, such as 7 and 8, would compile but would place each view in the
        // other's field.
        super(bindingComponent, root, 0
            , (AutoHeightBanner) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (FrameLayout) bindings[3]
            , (CircleIndicator) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            );
        // The root must be a LinearLayout, or this cast fails.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Keeps the binding on the root view, so looking it up from that view returns this
        // instance.
        setRootTag(root);
        // Schedules the first pass only after every field has been assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit marks the whole binding dirty because there are no separate
                // expressions to mark.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings runs, including right after construction, when the flag
            // is all ones or 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // The class has no variables, so the value is ignored and every id is accepted.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is tracked, so a change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the pending state. No view properties are written because nothing in this
            // binding is bound to data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
