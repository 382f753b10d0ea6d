/*
 * Binds the rebate application form by mapping 21 id-tagged views to slots 1 to 21 and the root
 * LinearLayout to slot 0. The constructor builds the slot array with mapBindings, casts each slot
 * to the type the parent expects, then stores itself on the root and marks itself dirty. No
 * variables or observed fields exist, so invalidateAll only sets the dirty flag and
 * executeBindings only clears it, without touching any view.
 */
package com.a3733.gamebox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.a3733.gamebox.R;

public class ActivityRebateApplyBindingImpl extends ActivityRebateApplyBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow the alphabetical order of the ids and must agree with the casts in the
        // constructor. For example, imageRecyclerView in slot 11 is cast to RecyclerView.
        sViewsWithIds.put(R.id.accountTv, 1);
        sViewsWithIds.put(R.id.actTv, 2);
        sViewsWithIds.put(R.id.applyRemarkEdit, 3);
        sViewsWithIds.put(R.id.contactEdit, 4);
        sViewsWithIds.put(R.id.gameNameEdit, 5);
        sViewsWithIds.put(R.id.gameRoleEdit, 6);
        sViewsWithIds.put(R.id.gameRoleIdEdit, 7);
        sViewsWithIds.put(R.id.gameServerEdit, 8);
        sViewsWithIds.put(R.id.gameXiaohaoTv, 9);
        sViewsWithIds.put(R.id.guanMingEdit, 10);
        sViewsWithIds.put(R.id.imageRecyclerView, 11);
        sViewsWithIds.put(R.id.llGuanMing, 12);
        sViewsWithIds.put(R.id.llRechargeAmount, 13);
        sViewsWithIds.put(R.id.llRechargeDate, 14);
        sViewsWithIds.put(R.id.llSelectXiaohao, 15);
        sViewsWithIds.put(R.id.llUploadImage, 16);
        sViewsWithIds.put(R.id.rechargeAmountTv, 17);
        sViewsWithIds.put(R.id.rechargeDateEdit, 18);
        sViewsWithIds.put(R.id.rewardNameEdit, 19);
        sViewsWithIds.put(R.id.ruleTv, 20);
        sViewsWithIds.put(R.id.submitBtn, 21);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public ActivityRebateApplyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 22 slots: the root at 0 plus the 21 ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    public ActivityRebateApplyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast trusts the view found for that id, so a type mismatch in the layout surfaces
        // as a ClassCastException when this binding is created.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (EditText) bindings[3]
            , (EditText) bindings[4]
            , (EditText) bindings[5]
            , (EditText) bindings[6]
            , (EditText) bindings[7]
            , (EditText) bindings[8]
            , (EditText) bindings[9]
            , (EditText) bindings[10]
            , (RecyclerView) bindings[11]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[16]
            , (TextView) bindings[17]
            , (EditText) bindings[18]
            , (EditText) bindings[19]
            , (TextView) bindings[20]
            , (TextView) bindings[21]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared once mapping has used it, and setRootTag then stores this
        // binding on the root so it can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This sets the single dirty bit and schedules a rebind, which hasPendingBindings
                // reports until executeBindings resets it.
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This always returns false, because the 0 passed to the parent means no observables are
        // registered to call it.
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
