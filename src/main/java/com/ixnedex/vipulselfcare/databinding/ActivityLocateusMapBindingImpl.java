/*
 * Binds the locate-us map layout. Its CoordinatorLayout root includes the sheet_locate_us layout
 * and holds the list and map buttons. The constructor gathers four objects in one pass: the root,
 * the included sheet's own binding, and the two buttons. Each lifecycle call is forwarded to the
 * sheet binding: invalidateAll invalidates it, hasPendingBindings also asks it, setLifecycleOwner
 * passes the owner on, and executeBindings runs it after clearing this binding's own flag.
 */
package com.ixnedex.vipulselfcare.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnedex.vipulselfcare.R;

public class ActivityLocateusMapBindingImpl extends ActivityLocateusMapBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root, 1 is the included sheet binding, 2 is the list button and 3
        // is the map button.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The include sits directly inside the view in slot 0, which is the root, and its binding
        // object is stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"sheet_locate_us"},
            new int[] {1},
            new int[] {com.ixnedex.vipulselfcare.R.layout.sheet_locate_us});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.list_button, 2);
        sViewsWithIds.put(R.id.map_button, 3);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView01;
    @Nullable
    private final com.ixnedex.vipulselfcare.databinding.SheetLocateUsBinding mboundView0;

    public ActivityLocateusMapBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 must cover every slot filled by sIncludes and sViewsWithIds, from 0 up to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityLocateusMapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[2]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3]
            );
        this.mboundView0 = (com.ixnedex.vipulselfcare.databinding.SheetLocateUsBinding) bindings[1];
        // Registers the sheet binding as contained in this one, so its rebind requests go through
        // this binding.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the root's lookup tag now that the root has been found.
        this.mboundView01.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Invalidates the sheet as well, so a full invalidate also refreshes the included layout.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the sheet counts as pending here, even when this binding's own flag
        // is clear.
        if (mboundView0.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the sheet the same owner, so both bindings observe under one lifecycle.
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, because this binding declares zero local fields and so watches
        // nothing.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // This binding's flags are cleared before the sheet binding is passed to executeBindingsOn.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
