/*
 * Binds the comment-details layout. Its twenty id-mapped views and one included view_comment
 * layout are filled into a twenty-two-slot array and passed to the superclass. The included
 * layout's binding, llBottom, is registered as a child binding, and every lifecycle call is passed
 * on to it: invalidation, the pending check, lifecycle owner changes and execution. The layout has
 * no variables of its own, so the only state here is mDirtyFlags plus whatever llBottom holds.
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
import androidx.lifecycle.LifecycleOwner;
import com.a3733.gamebox.R;
import com.a3733.gamebox.download.DownloadButton;

public class ActivityUpCommentDetails2BindingImpl extends ActivityUpCommentDetails2Binding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Sized for all twenty-two slots, the same count that is passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        // Declares that the root, slot 0, directly contains an include of R.layout.view_comment.
        // Its binding is stored in slot 9, which is why the id map below skips 9.
        sIncludes.setIncludes(0,
            new String[] {"view_comment"},
            new int[] {9},
            new int[] {R.layout.view_comment});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl, 1);
        sViewsWithIds.put(R.id.clGame, 2);
        sViewsWithIds.put(R.id.downloadBtn, 3);
        sViewsWithIds.put(R.id.hsvBottom, 4);
        sViewsWithIds.put(R.id.imageLayout, 5);
        sViewsWithIds.put(R.id.ivAvatar, 6);
        sViewsWithIds.put(R.id.ivGameIcon, 7);
        sViewsWithIds.put(R.id.layoutTag, 8);
        // Numbering resumes at 10 after the included layout's slot 9.
        sViewsWithIds.put(R.id.tvBottomComment, 10);
        sViewsWithIds.put(R.id.tvContent, 11);
        sViewsWithIds.put(R.id.tvDescribe, 12);
        sViewsWithIds.put(R.id.tvDevice, 13);
        sViewsWithIds.put(R.id.tvGameTitle, 14);
        sViewsWithIds.put(R.id.tvLike, 15);
        sViewsWithIds.put(R.id.tvNickname, 16);
        sViewsWithIds.put(R.id.tvPositiveOrder, 17);
        sViewsWithIds.put(R.id.tvReplyNum, 18);
        sViewsWithIds.put(R.id.tvReverseOrder, 19);
        sViewsWithIds.put(R.id.tvTabCommentNum, 20);
        sViewsWithIds.put(R.id.tvTime, 21);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public ActivityUpCommentDetails2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-two slots: the root, twenty id-mapped views and the included binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    public ActivityUpCommentDetails2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (DownloadButton) bindings[3]
            , (HorizontalScrollView) bindings[4]
            , (LinearLayout) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[8]
            , (ViewCommentBinding) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[20]
            , (TextView) bindings[21]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag now that the tree has been mapped.
        this.mboundView0.setTag(null);
        // Registers llBottom as a child binding so that it belongs to this binding; it must happen
        // before invalidateAll below, which calls into llBottom.
        setContainedBinding(this.llBottom);
        setRootTag(root);
        // Marks this binding and llBottom dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Also invalidates the included binding, so that one call here refreshes both.
        llBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flag is checked first, and returns true without asking llBottom.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here too.
        if (llBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts any id and stores nothing; llBottom's variables are not set through this
            // method.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included binding so that both observe one lifecycle.
        llBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are tracked, so changes are never reported from this binding.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears only this binding's flag; llBottom's state is handled by the call below.
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending bindings after this one's, which keeps a parent
        // rebind from leaving llBottom stale.
        executeBindingsOn(llBottom);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
