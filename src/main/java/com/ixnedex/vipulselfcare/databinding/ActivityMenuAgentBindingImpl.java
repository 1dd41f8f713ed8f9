/*
 * Binds the agent menu layout: a DrawerLayout root containing a FrameLayout that includes
 * content_home_agent_activity_new, plus a NavigationView and two TextViews. It declares one local
 * field, the included binding, and uses two dirty bits. Bit 0 is set by onChangeInclude and bit 1
 * by invalidateAll. invalidateAll, hasPendingBindings and setLifecycleOwner also reach the
 * include. executeBindings clears both bits and then runs the include's pending bindings.
 */
package com.ixnedex.vipulselfcare.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnedex.vipulselfcare.R;

public class ActivityMenuAgentBindingImpl extends ActivityMenuAgentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The include is a child of the FrameLayout in slot 1, and its binding object is placed in
        // slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"content_home_agent_activity_new"},
            new int[] {2},
            new int[] {com.ixnedex.vipulselfcare.R.layout.content_home_agent_activity_new});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.navigationView, 3);
        sViewsWithIds.put(R.id.tv_versionname, 4);
        sViewsWithIds.put(R.id.tv_copyright, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public ActivityMenuAgentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityMenuAgentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the include, which is what onFieldChange
        // dispatches on.
        super(bindingComponent, root, 1
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (com.ixnedex.vipulselfcare.databinding.ContentHomeAgentActivityNewBinding) bindings[2]
            , (com.google.android.material.navigation.NavigationView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.drawerLayout.setTag(null);
        // Makes the include a contained binding of this one, so its rebind requests pass through
        // this binding.
        setContainedBinding(this.include);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        // Clears the FrameLayout's lookup tag after mapBindings has found it.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the full-invalidate bit by assignment, which also drops bit 0; any nonzero
                // value keeps hasPendingBindings true.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the include as well, so a full refresh covers the included layout.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when the include has any, even if both of this binding's bits are
        // clear.
        if (include.hasPendingBindings()) {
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
        // Passes the same owner to the include so both bindings share one lifecycle.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 maps to the include; any other id falls through to return
                // false and requests no rebind.
                return onChangeInclude((com.ixnedex.vipulselfcare.databinding.ContentHomeAgentActivityNewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.ixnedex.vipulselfcare.databinding.ContentHomeAgentActivityNewBinding include, int fieldId) {
        // Only fieldId 0 is handled; a change to any other field of the include returns false and
        // leaves the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    // ORs bit 0 in so that a pending full invalidate in bit 1 is kept; for
                    // example, flags of 0x2 become 0x3.
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the caller that this change needs a rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Both flags are cleared before the include is handed to executeBindingsOn.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(include);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): null
    flag mapping end*/
}
