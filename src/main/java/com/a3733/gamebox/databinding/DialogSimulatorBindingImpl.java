/*
 * Builds the simulator dialog binding by scanning the root with mapBindings into a fourteen-slot
 * array: slot 0 is the root LinearLayout, and slots 1 to 13 are passed to DialogSimulatorBinding's
 * constructor as typed views. The views include a CardView, a FrameLayout, two ImageViews, a
 * nested LinearLayout, a ProgressBar, a RecyclerView and six TextViews. The constructor then calls
 * invalidateAll, which sets one dirty bit and requests a rebind. The layout has no variables or
 * expressions, so executeBindings only clears that bit, and hasPendingBindings turns false after
 * the first pass.
 */
package com.a3733.gamebox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.a3733.gamebox.R;

public class DialogSimulatorBindingImpl extends DialogSimulatorBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers run from 1 to 13 in this list, and the cast at each index below must match
        // the view type at that slot; for example, R.id.progressBar in slot 6 is cast to
        // ProgressBar.
        sViewsWithIds.put(R.id.cvAdContainer, 1);
        sViewsWithIds.put(R.id.expressAdContainer, 2);
        sViewsWithIds.put(R.id.ivIcon, 3);
        sViewsWithIds.put(R.id.ivTitle, 4);
        sViewsWithIds.put(R.id.llTags, 5);
        sViewsWithIds.put(R.id.progressBar, 6);
        sViewsWithIds.put(R.id.rvTags, 7);
        sViewsWithIds.put(R.id.tvBackground, 8);
        sViewsWithIds.put(R.id.tvLoading, 9);
        sViewsWithIds.put(R.id.tvName, 10);
        sViewsWithIds.put(R.id.tvSpeed, 11);
        sViewsWithIds.put(R.id.tvTips, 12);
        sViewsWithIds.put(R.id.tvTitle, 13);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public DialogSimulatorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots are the root plus thirteen mapped ids, and a slot number of 14 or more
        // would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public DialogSimulatorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The thirteen casts are passed in slot order, and this order must match
        // DialogSimulatorBinding's constructor parameters, or a view would be assigned to the
        // wrong field or fail its cast.
        super(bindingComponent, root, 0
            , (CardView) bindings[1]
            , (FrameLayout) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[5]
            , (ProgressBar) bindings[6]
            , (RecyclerView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared after mapping has used it, and setRootTag then links this
        // binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The all-bits-set starting value is narrowed to 1, so hasPendingBindings reports
                // true until executeBindings zeroes it.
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
            // No variables are declared for this layout, so the id and value are ignored and true
            // is returned for every call.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, a binding pass here consists only of clearing the
            // dirty flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
