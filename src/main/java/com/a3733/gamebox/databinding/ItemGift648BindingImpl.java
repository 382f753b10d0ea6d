/*
 * Binds item_gift_648, including an item_up_game_list layout nested under its root. mapBindings
 * fills five slots, creating the child binding for the include at slot 1 and placing btnGet,
 * tvDesc and tvGiftValue at slots 2 to 4 by id. The child is registered as a contained binding.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each pass through to
 * it, so both share one rebind cycle.
 */
package com.a3733.gamebox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import com.a3733.cwbgamebox.widget.Gift648CodeButton;
import com.a3733.gamebox.R;

public class ItemGift648BindingImpl extends ItemGift648Binding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The include sits under slot 0, the root; the tag name item_up_game_list is matched, and
        // the binding it gets is stored in slot 1.
        sIncludes.setIncludes(0,
            new String[] {"item_up_game_list"},
            new int[] {1},
            new int[] {R.layout.item_up_game_list});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnGet, 2);
        sViewsWithIds.put(R.id.tvDesc, 3);
        sViewsWithIds.put(R.id.tvGiftValue, 4);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public ItemGift648BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root, the included binding and three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemGift648BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Gift648CodeButton) bindings[2]
            , (ItemUpGameListBinding) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers gameView as a child so that its rebinds run as part of this binding.
        setContainedBinding(this.gameView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Marks the child dirty too, so a full refresh reaches its views.
        gameView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child's pending work counts as this binding's, even when mDirtyFlags is 0.
        if (gameView.hasPendingBindings()) {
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
        // Forwards the owner so any LiveData in the child follows the same lifecycle.
        gameView.setLifecycleOwner(lifecycleOwner);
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
        // Runs the child's pending bindings after this binding's flag is cleared.
        executeBindingsOn(gameView);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
