/*
 * Fills the bounty-quest row binding by mapping ten view ids to array slots and casting each slot
 * to its declared widget type. The constructor also clears the root's lookup tag, stores the
 * binding on the root, and starts the dirty-flag cycle. Because the layout has no variables, each
 * rebind just resets the flag.
 */
package com.a3733.gamebox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.a3733.cwbgamebox.widget.TaskTimeView;
import com.a3733.gamebox.R;

public class ItemWelfareCenterBountyQuestBindingImpl extends ItemWelfareCenterBountyQuestBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ids take consecutive slots 1 to 10 in the same order as the parent constructor's
        // parameters.
        sViewsWithIds.put(R.id.ivIcon, 1);
        sViewsWithIds.put(R.id.ratingBar, 2);
        sViewsWithIds.put(R.id.taskTimeView, 3);
        sViewsWithIds.put(R.id.tvDemand, 4);
        sViewsWithIds.put(R.id.tvGet, 5);
        sViewsWithIds.put(R.id.tvRemain, 6);
        sViewsWithIds.put(R.id.tvRemainingTime, 7);
        sViewsWithIds.put(R.id.tvRewards, 8);
        sViewsWithIds.put(R.id.tvSubTitle, 9);
        sViewsWithIds.put(R.id.tvTitle, 10);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public ItemWelfareCenterBountyQuestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 11 is root slot 0 plus ten id slots; it must grow if an id is added to the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ItemWelfareCenterBountyQuestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must agree with the widget in the layout XML, or a ClassCastException is
        // thrown here.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (RatingBar) bindings[2]
            , (TaskTimeView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the tag that mapBindings matched on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Stores this binding on the root, then marks it dirty so the first rebind runs.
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
            // Only this binding's own flag is checked, since the layout has no includes.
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting to zero ends the pending state without touching any view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
