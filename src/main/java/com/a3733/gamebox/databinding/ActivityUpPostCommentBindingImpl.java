/*
 * Concrete binding for R.layout.activity_up_post_comment. The short constructor runs mapBindings
 * over the root once, collecting seventeen views into an array whose slot numbers come from the
 * static id table. The long constructor casts slots 1 to 16 into the parent's typed fields and
 * keeps slot 0 as the root LinearLayout. After wiring it clears the root's tag, records this
 * binding on the root and marks itself dirty so a first bind is scheduled. Only mDirtyFlags
 * changes afterwards, and each method here touches it under this object's lock.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.a3733.gamebox.R;

public class ActivityUpPostCommentBindingImpl extends ActivityUpPostCommentBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each slot number is the position of that view's cast in the constructor, and the count
        // passed to mapBindings is 17 because slot 0 is reserved for the root; adding a view means
        // adding an entry, a cast and one to that count.
        sViewsWithIds.put(R.id.clCollectionIcon, 1);
        sViewsWithIds.put(R.id.etContent, 2);
        sViewsWithIds.put(R.id.ivBack, 3);
        sViewsWithIds.put(R.id.ivGameIcon, 4);
        sViewsWithIds.put(R.id.ivIcon1, 5);
        sViewsWithIds.put(R.id.ivIcon2, 6);
        sViewsWithIds.put(R.id.ivIcon3, 7);
        sViewsWithIds.put(R.id.ivImage, 8);
        sViewsWithIds.put(R.id.llBottom, 9);
        sViewsWithIds.put(R.id.llSource, 10);
        sViewsWithIds.put(R.id.llTop, 11);
        sViewsWithIds.put(R.id.rvImages, 12);
        sViewsWithIds.put(R.id.tvCount, 13);
        sViewsWithIds.put(R.id.tvDrafts, 14);
        sViewsWithIds.put(R.id.tvPublish, 15);
        sViewsWithIds.put(R.id.tvTitle, 16);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public ActivityUpPostCommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public ActivityUpPostCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (EditText) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[11]
            , (RecyclerView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag so it is not read again as a binding marker, before
        // setRootTag stores this binding on the root.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
