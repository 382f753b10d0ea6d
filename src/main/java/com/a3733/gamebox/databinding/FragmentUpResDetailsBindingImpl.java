/*
 * Connects a layout with a root LinearLayout to its views and to three nested
 * item_up_portrait_list bindings. mapBindings fills a 32-slot array from the root view: slot 0
 * holds the root, slots 15, 16 and 18 hold the nested bindings, and the remaining slots hold views
 * matched by id. The array then goes to the base constructor. This class declares no variables, so
 * its dirty flag mostly serves to pass invalidation, pending checks, the lifecycle owner and
 * execution down to otherShare, plugs and sameResource.
 */
package com.a3733.gamebox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import com.a3733.gamebox.R;
import com.a3733.gamebox.widget.ExpandableLayout2;

public class FragmentUpResDetailsBindingImpl extends FragmentUpResDetailsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Thirty-two slots are the root at 0 plus every index up to 31, the highest one used
        // below, so each cast in the constructor reads a filled position.
        sIncludes = new ViewDataBinding.IncludedLayouts(32);
        // The three includes sit under slot 0, the root. The three arrays are read by position:
        // the first tag goes to slot 15 with the first layout id, the second to slot 16, and the
        // third to slot 18.
        sIncludes.setIncludes(0,
            new String[] {"item_up_portrait_list", "item_up_portrait_list", "item_up_portrait_list"},
            new int[] {15, 16, 18},
            new int[] {R.layout.item_up_portrait_list, R.layout.item_up_portrait_list, R.layout.item_up_portrait_list});
        // Id-to-slot table for views without a binding tag. Slots 15, 16 and 18 are absent because
        // the include table above fills them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.acceleratorDownTv, 1);
        sViewsWithIds.put(R.id.btnFocus, 2);
        sViewsWithIds.put(R.id.characteristicUpTv, 3);
        sViewsWithIds.put(R.id.clSay, 4);
        sViewsWithIds.put(R.id.clWarmHint, 5);
        sViewsWithIds.put(R.id.courseExpandTextLayout, 6);
        sViewsWithIds.put(R.id.downloadCourseTv, 7);
        sViewsWithIds.put(R.id.expressAdContainer, 8);
        sViewsWithIds.put(R.id.googleInstallerTv, 9);
        sViewsWithIds.put(R.id.ivAvatar, 10);
        sViewsWithIds.put(R.id.llApplicableAge, 11);
        sViewsWithIds.put(R.id.llCharacteristic, 12);
        sViewsWithIds.put(R.id.llNetworkType, 13);
        sViewsWithIds.put(R.id.llSource, 14);
        sViewsWithIds.put(R.id.rvImage, 17);
        sViewsWithIds.put(R.id.tvApplicableAge, 19);
        sViewsWithIds.put(R.id.tvFans, 20);
        sViewsWithIds.put(R.id.tvFilingInfo, 21);
        sViewsWithIds.put(R.id.tvFollows, 22);
        sViewsWithIds.put(R.id.tvNetworkType, 23);
        sViewsWithIds.put(R.id.tvNote, 24);
        sViewsWithIds.put(R.id.tvPermission, 25);
        sViewsWithIds.put(R.id.tvPrivacy, 26);
        sViewsWithIds.put(R.id.tvProperty, 27);
        sViewsWithIds.put(R.id.tvUpNickname, 28);
        sViewsWithIds.put(R.id.tvUserName, 29);
        sViewsWithIds.put(R.id.upAvatarIv, 30);
        sViewsWithIds.put(R.id.upExpandTextLayout, 31);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    /**
     * Walks the inflated tree once and passes the filled array to the three-argument constructor,
     * which does all the field setup.
     */
    public FragmentUpResDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    public FragmentUpResDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. Each cast must match the view the layout
        // puts at that slot, or construction fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[4]
            , (ConstraintLayout) bindings[5]
            , (ExpandableLayout2) bindings[6]
            , (TextView) bindings[7]
            , (FrameLayout) bindings[8]
            , (TextView) bindings[9]
            , (ImageView) bindings[10]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[14]
            , (ItemUpPortraitListBinding) bindings[15]
            , (ItemUpPortraitListBinding) bindings[16]
            , (RecyclerView) bindings[17]
            , (ItemUpPortraitListBinding) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[20]
            , (TextView) bindings[21]
            , (TextView) bindings[22]
            , (TextView) bindings[23]
            , (TextView) bindings[24]
            , (TextView) bindings[25]
            , (TextView) bindings[26]
            , (TextView) bindings[27]
            , (TextView) bindings[28]
            , (TextView) bindings[29]
            , (ImageView) bindings[30]
            , (ExpandableLayout2) bindings[31]
            );
        // The root's plain tag is cleared, and setRootTag then attaches this binding to root so a
        // later bind on the same view can find it.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Each nested binding is registered as a child, so a rebind it requests is routed through
        // this binding instead of running on its own.
        setContainedBinding(this.otherShare);
        setContainedBinding(this.plugs);
        setContainedBinding(this.sameResource);
        setRootTag(root);
        // By this point the field initialiser has already set mDirtyFlags to all ones, so this
        // call narrows it to 1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The children are invalidated as well, so one pass of executeBindings also refreshes the
        // included rows.
        otherShare.invalidateAll();
        plugs.invalidateAll();
        sameResource.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (otherShare.hasPendingBindings()) {
            return true;
        }
        if (plugs.hasPendingBindings()) {
            return true;
        }
        if (sameResource.hasPendingBindings()) {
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
        // The owner is forwarded to each nested binding so all three follow the same lifecycle as
        // this one.
        otherShare.setLifecycleOwner(lifecycleOwner);
        plugs.setLifecycleOwner(lifecycleOwner);
        sameResource.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flag is cleared before the children run, so an invalidation that arrives during the
        // pass sets it again instead of being lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs whatever each nested binding has pending, within this same pass.
        executeBindingsOn(otherShare);
        executeBindingsOn(plugs);
        executeBindingsOn(sameResource);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
