/*
 * Binds the insured-details layout. It finds a RelativeLayout root and insuredDetailsRecyclerView,
 * then hands the RecyclerView to the parent class. Its only state is a one-bit dirty flag guarded
 * by the instance lock. invalidateAll sets the bit and requests a rebind, hasPendingBindings
 * reports it, and executeBindings does nothing but clear it.
 */
package com.ixnedex.vipulselfcare.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnedex.vipulselfcare.R;

public class ActivityInsuredDetailsBindingImpl extends ActivityInsuredDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The RecyclerView lands in slot 1 and the root in slot 0, which gives the array size of 2
        // used in the constructor.
        sViewsWithIds.put(R.id.insuredDetailsRecyclerView, 1);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityInsuredDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Finds both views in a single pass over the root; the private constructor then casts them
        // by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityInsuredDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing is watched, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Removes the lookup tag from the root once mapBindings has found it.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can later be retrieved from that view.
        setRootTag(root);
        // Sets flag 0 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the bit, because 0x1L is the only flag this binding has.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
