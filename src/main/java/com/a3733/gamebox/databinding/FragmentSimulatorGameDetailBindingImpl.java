/*
 * Concrete binding for the simulator game detail layout. A static table maps each view id to a
 * slot in an array of 21 entries, mapBindings walks the inflated tree once to fill that array, and
 * the constructor hands slots 1 to 20 to the parent's fields while keeping slot 0 as the root
 * LinearLayout. One long, mDirtyFlags, guarded by the instance lock, records whether a pass is
 * pending: invalidateAll sets it and schedules a pass, and executeBindings clears it. There are no
 * variables or observed fields, so a pass changes no view.
 */
package com.a3733.gamebox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.a3733.gamebox.R;
import com.a3733.gamebox.widget.EmojiTextView;

public class FragmentSimulatorGameDetailBindingImpl extends FragmentSimulatorGameDetailBinding {

    /**
     * Null, so mapBindings creates no nested bindings for included layouts.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array, with slot 0 left for the root. For
     * example, R.id.rvComment maps to 9, so bindings[9] becomes rvComment.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clCommentLayout, 1);
        sViewsWithIds.put(R.id.clDetailInfo, 2);
        sViewsWithIds.put(R.id.ivIntroDown, 3);
        sViewsWithIds.put(R.id.ivShowMore, 4);
        sViewsWithIds.put(R.id.llGameIntro, 5);
        sViewsWithIds.put(R.id.llRecommendGame, 6);
        sViewsWithIds.put(R.id.mGameLayoutTag, 7);
        sViewsWithIds.put(R.id.mGameTagHsv, 8);
        sViewsWithIds.put(R.id.rvComment, 9);
        sViewsWithIds.put(R.id.rvDetailInfo, 10);
        sViewsWithIds.put(R.id.rvImages, 11);
        sViewsWithIds.put(R.id.rvRecommendGame, 12);
        sViewsWithIds.put(R.id.tvCheckAllComment, 13);
        sViewsWithIds.put(R.id.tvCheckAllInfo, 14);
        sViewsWithIds.put(R.id.tvCommentNum, 15);
        sViewsWithIds.put(R.id.tvDetailInfoTip, 16);
        sViewsWithIds.put(R.id.tvIntro, 17);
        sViewsWithIds.put(R.id.tvToComment, 18);
        sViewsWithIds.put(R.id.warmHintExLayout, 19);
        sViewsWithIds.put(R.id.warmHintLayout, 20);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public FragmentSimulatorGameDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the array size: slot 0 for the root plus the 20 ids in the table. The value must
        // reach the highest slot, 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    public FragmentSimulatorGameDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view class in the layout, or construction fails with
        // ClassCastException, and the argument order must follow the parent's parameters. The 0
        // means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[7]
            , (HorizontalScrollView) bindings[8]
            , (RecyclerView) bindings[9]
            , (RecyclerView) bindings[10]
            , (RecyclerView) bindings[11]
            , (RecyclerView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (EmojiTextView) bindings[19]
            , (LinearLayout) bindings[20]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag so that setRootTag can record this binding on the root, letting
        // the binding be looked up from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass, so hasPendingBindings reports true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with bit 0x1; any non-zero value means a
                // pass is pending.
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

    /**
     * Accepts any variable id, stores nothing and still reports true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Returns false for every change because no observable fields are registered, so a rebind is
     * never triggered this way.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clearing the flags under the lock is the whole pass; no view property is set here.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
