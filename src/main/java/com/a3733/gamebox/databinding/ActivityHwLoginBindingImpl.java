/*
 * Binds the activity_hw_login layout: the root LinearLayout plus nineteen views found by id, with
 * no variables or observed fields. The static table assigns each id a slot from 1 to 19, and
 * mapBindings walks the tree once to fill a twenty-slot array. The constructor casts slots 1 to 19
 * in order into the base constructor and keeps slot 0 as the root. After the root is tagged,
 * invalidateAll requests one rebind, whose executeBindings only resets the dirty flags.
 */
package com.a3733.gamebox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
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

public class ActivityHwLoginBindingImpl extends ActivityHwLoginBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow the base constructor's parameter order. For example, R.id.tvTitle
        // maps to 19, so bindings[19] is cast to TextView and becomes tvTitle.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnForgotPassword, 1);
        sViewsWithIds.put(R.id.btnGetCode, 2);
        sViewsWithIds.put(R.id.btnLogin, 3);
        sViewsWithIds.put(R.id.cbCheck, 4);
        sViewsWithIds.put(R.id.cbSavePassword, 5);
        sViewsWithIds.put(R.id.etAccount, 6);
        sViewsWithIds.put(R.id.etCode, 7);
        sViewsWithIds.put(R.id.etPassword, 8);
        sViewsWithIds.put(R.id.etPasswordAgain, 9);
        sViewsWithIds.put(R.id.ivAccount, 10);
        sViewsWithIds.put(R.id.ivBack, 11);
        sViewsWithIds.put(R.id.llAccount, 12);
        sViewsWithIds.put(R.id.llContent, 13);
        sViewsWithIds.put(R.id.llLoginAbout, 14);
        sViewsWithIds.put(R.id.llPassWordAgain, 15);
        sViewsWithIds.put(R.id.llVerificationCode, 16);
        sViewsWithIds.put(R.id.tvChangeMode, 17);
        sViewsWithIds.put(R.id.tvSmsLogin, 18);
        sViewsWithIds.put(R.id.tvTitle, 19);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public ActivityHwLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 20 is slot 0 for the root plus one slot for each of the nineteen table
        // entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public ActivityHwLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (GetCodeButton) bindings[2]
            , (TextView) bindings[3]
            , (CheckBox) bindings[4]
            , (CheckBox) bindings[5]
            , (EditText) bindings[6]
            , (EditText) bindings[7]
            , (EditText) bindings[8]
            , (EditText) bindings[9]
            , (ImageView) bindings[10]
            , (ImageView) bindings[11]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag first, so setRootTag can then store this binding on the
        // root for later bind calls.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        // Accepts any variable id without storing it, since no variables are declared here.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only resets the flags: none of the nineteen views gets a value from this binding, so
        // their state is set by whoever holds it.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
