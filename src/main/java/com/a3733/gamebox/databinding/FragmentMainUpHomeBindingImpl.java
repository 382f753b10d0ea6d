/*
 * Concrete binding for fragment_main_up_home that maps views by id and also owns the child binding
 * of the included search layout, keeping it in step. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each also act on searchView after this binding's own
 * handling. As a result, a rebind of the parent also rebinds the child, and pending work in either
 * one is reported.
 */
package com.a3733.gamebox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.a3733.gamebox.R;

/**
 * Concrete binding for fragment_main_up_home: maps views by id and holds the included search bar, with no expressions to evaluate.
 */
public class FragmentMainUpHomeBindingImpl extends FragmentMainUpHomeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Array size is 5: root at 0, llTop at 1, the included binding at 2, viewPager at 3 and
        // tabLayout at 4. The include entry says the layout tagged include_up_home_tab_search
        // inside slot 1 is bound into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1,
            new String[] {"include_up_home_tab_search"},
            new int[] {2},
            new int[] {R.layout.include_up_home_tab_search});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewPager, 3);
        sViewsWithIds.put(R.id.tabLayout, 4);
    }
    // Root view of the layout
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public long mDirtyFlags = -1L;

    public FragmentMainUpHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public FragmentMainUpHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[1]
                , (IncludeUpHomeTabSearchBinding) bindings[2]
                , (com.google.android.material.tabs.TabLayout) bindings[4]
                , (com.a3733.gamebox.widget.NoScrollViewPager) bindings[3]
        );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // llTop carries a marker tag because it holds the include, not because of an id mapping;
        // clearing it mirrors what is done for the root.
        this.llTop.setTag(null);
        // Links the child to this binding so the child's rebind requests are routed through this
        // one.
        setContainedBinding(this.searchView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        searchView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding's own flag is clear, so pending work in the child still
        // counts.
        return searchView.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the child so both bindings follow one lifecycle.
        searchView.setLifecycleOwner(lifecycleOwner);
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
        // Runs the child's pending bindings in the same pass, so the search layout is updated
        // whenever this binding executes.
        executeBindingsOn(searchView);
    }
}
