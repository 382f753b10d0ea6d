/*
 * Binds the quick password-reset layout by resolving sixteen id-tagged views and one included
 * layout into an 18-slot array and passing them to the parent's fields. Unlike the simpler
 * bindings, it owns a child binding, myItBoView, and forwards each lifecycle step to it.
 * invalidateAll and setLifecycleOwner pass through to the child, and hasPendingBindings also
 * reports the child's pending state. executeBindings runs the child's bindings after clearing its
 * own flag.
 */
package com.a3733.gamebox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import com.a3733.gamebox.R;
import com.a3733.gamebox.widget.GetCodeButton;

public class ActivityQuickResetPasswordBindingImpl extends ActivityQuickResetPasswordBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // The include sits inside the view in slot 12 (llSecurity) and its binding goes into slot
        // 14, which is why 14 is the one index missing from sViewsWithIds below.
        sIncludes.setIncludes(12,
            new String[] {"include_my_it_bo"},
            new int[] {14},
            new int[] {R.layout.include_my_it_bo});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnDeletePhone, 1);
        sViewsWithIds.put(R.id.btnGetCode, 2);
        sViewsWithIds.put(R.id.btnOk, 3);
        sViewsWithIds.put(R.id.etAccount, 4);
        sViewsWithIds.put(R.id.etPassword, 5);
        sViewsWithIds.put(R.id.etPhone, 6);
        sViewsWithIds.put(R.id.etSecurityCode, 7);
        sViewsWithIds.put(R.id.llAccount, 8);
        sViewsWithIds.put(R.id.llCountryArea, 9);
        sViewsWithIds.put(R.id.llPassWord, 10);
        sViewsWithIds.put(R.id.llPassWordContent, 11);
        sViewsWithIds.put(R.id.llSecurity, 12);
        sViewsWithIds.put(R.id.llVerificationCode, 13);
        sViewsWithIds.put(R.id.nsv, 15);
        sViewsWithIds.put(R.id.tvCountryCode, 16);
        sViewsWithIds.put(R.id.tvPassword, 17);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public ActivityQuickResetPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 18 slots are 0 for the root, 1 to 13 and 15 to 17 for the sixteen id views, and 14
        // for the include's binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public ActivityQuickResetPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (GetCodeButton) bindings[2]
            , (TextView) bindings[3]
            , (EditText) bindings[4]
            , (EditText) bindings[5]
            , (EditText) bindings[6]
            , (EditText) bindings[7]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[13]
            , (IncludeMyItBoBinding) bindings[14]
            , (NestedScrollView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // This registers this binding as the include's container, so rebinds the child requests
        // are routed through this one.
        setContainedBinding(this.myItBoView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The child is invalidated too, so a full refresh of this screen also refreshes the
        // included layout.
        myItBoView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, even when this binding's own flag is
        // 0.
        if (myItBoView.hasPendingBindings()) {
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
        // The owner is passed down so the included binding follows the same lifecycle as this one.
        myItBoView.setLifecycleOwner(lifecycleOwner);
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
        // The child's pending bindings run within this pass, after this binding's own flag has
        // been reset.
        executeBindingsOn(myItBoView);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
