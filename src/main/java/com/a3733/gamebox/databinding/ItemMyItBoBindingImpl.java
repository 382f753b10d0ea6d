/*
 * Shows the title of a JBeanIndexExtra.QuestionBean in the one TextView of the item_my_it_bo
 * layout. Neither view carries an id, so sViewsWithIds is null and mapBindings places the
 * LinearLayout root in slot 0 and the TextView in slot 1. setBean, reached directly or through
 * setVariable with BR.bean, stores the bean, raises dirty bit 0x1, notifies listeners and requests
 * a rebind. invalidateAll raises bit 0x2 instead. executeBindings copies and clears the bits under
 * the lock, then writes the title when either bit is set and the bean is non-null.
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
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.a3733.gamebox.BR;
import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.JBeanIndexExtra;

public class ItemMyItBoBindingImpl extends ItemMyItBoBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView mboundView1;

    public ItemMyItBoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ItemMyItBoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        // Clears the tag that mapBindings used to find this TextView, as for the root above.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full refresh, distinct from 0x1 for a bean change; the 0x3
                // mask in executeBindings accepts either.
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
        if (BR.bean == variableId) {
            setBean((Object) variable);
        }
        else {
            // Any id other than BR.bean is declined so the caller learns this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable Object Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // OR keeps any 0x2 already pending, so a queued full refresh is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and clearing inside the lock means a setBean racing with this pass
            // raises its bit again for the next pass rather than being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        JBeanIndexExtra.QuestionBean bean = (JBeanIndexExtra.QuestionBean) mBean;
        // Example: after setBean alone the flags are 0x1 and 0x1 & 0x3 is nonzero, so the title is
        // written; with a null bean the TextView keeps whatever text it had.
        if ((dirtyFlags & 0x3L) != 0 && bean != null) {
            TextViewBindingAdapter.setText(this.mboundView1, bean.getTitle());
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
