/*
 * Binds the views of item_up_game_list to the fields declared by its abstract parent, with no data
 * variables to evaluate. mapBindings walks the inflated tree and uses the id table to place each
 * view in a 23-slot array. The array constructor then passes those slots to the parent in the
 * parent's parameter order. After construction the dirty flag is set and a rebind is requested,
 * and executeBindings later only resets the flag.
 */
package com.a3733.gamebox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.a3733.gamebox.R;

public class ItemUpGameListBindingImpl extends ItemUpGameListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Each id gets one slot from 1 to 22, and slot 0 is kept for the root, which has no entry.
        // For example, R.id.tv_sub_title at slot 4 is the view that ends up in the parent's
        // tvSubTitle field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivIcon, 1);
        sViewsWithIds.put(R.id.tvDiscount, 2);
        sViewsWithIds.put(R.id.tvName, 3);
        sViewsWithIds.put(R.id.tv_sub_title, 4);
        sViewsWithIds.put(R.id.hsvCenter, 5);
        sViewsWithIds.put(R.id.tvTimeServer, 6);
        sViewsWithIds.put(R.id.llCenter, 7);
        sViewsWithIds.put(R.id.tvHot, 8);
        sViewsWithIds.put(R.id.tvType, 9);
        sViewsWithIds.put(R.id.tvSubscribe, 10);
        sViewsWithIds.put(R.id.tvServerDate, 11);
        sViewsWithIds.put(R.id.hsvBottom, 12);
        sViewsWithIds.put(R.id.layoutTag, 13);
        sViewsWithIds.put(R.id.tvBottomText, 14);
        sViewsWithIds.put(R.id.llDownload, 15);
        sViewsWithIds.put(R.id.downloadButton, 16);
        sViewsWithIds.put(R.id.ivSend648, 17);
        sViewsWithIds.put(R.id.clLabelDeduce, 18);
        sViewsWithIds.put(R.id.bgDeducePercent, 19);
        sViewsWithIds.put(R.id.hGuideline, 20);
        sViewsWithIds.put(R.id.vGuideline, 21);
        sViewsWithIds.put(R.id.tvDeducePercent, 22);
    }

    public long mDirtyFlags = -1L;

    public ItemUpGameListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the root plus the 22 mapped ids, so the array reaches slot 22 (tvDeducePercent).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    public ItemUpGameListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order. For example, the first
        // argument is slot 19 (bgDeducePercent), and the second is slot 0, the root
        // ConstraintLayout that becomes clContent.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[19]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
                , (com.a3733.gamebox.download.DownloadButton) bindings[16]
                , (androidx.constraintlayout.widget.Guideline) bindings[20]
                , (com.a3733.cwbgamebox.widget.ListHorizontalScrollView) bindings[12]
                , (com.a3733.cwbgamebox.widget.ListHorizontalScrollView) bindings[5]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[17]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[9]
                , (androidx.constraintlayout.widget.Guideline) bindings[21]
        );
        this.clContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets a single dirty bit so that hasPendingBindings reports true until
            // executeBindings clears it. requestRebind then schedules that pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
