/*
 * Concrete binding for the home drawer layout, which nests the binding of an included content
 * layout inside a FrameLayout. Construction maps six slots, with the included binding placed in
 * slot 2 through the include table. It then registers that binding as contained and requests a
 * first rebind. Invalidation, pending checks, the lifecycle owner and executeBindings each pass
 * through to the nested binding. Changes it reports arrive as local field 0 and set dirty flag 0,
 * while flag 1 marks a full invalidation.
 */
package com.ixnedex.vipulselfcare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.navigation.NavigationView;
import com.ixnedex.vipulselfcare.R;

public class ActivityHomeNewBindingImpl extends ActivityHomeNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are six slots in total. The FrameLayout in slot 1 hosts the included layout, whose
        // binding is built from R.layout.content_home_activity_new and fills slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"content_home_activity_new"},
            new int[] {2},
            new int[] {R.layout.content_home_activity_new});
        // Ids fill slots 3 to 5; slot 0 is the DrawerLayout root, which needs no entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.navigationView, 3);
        sViewsWithIds.put(R.id.tv_versionname, 4);
        sViewsWithIds.put(R.id.tv_copyright, 5);
    }
    @NonNull
    private final FrameLayout mboundView1;

    public ActivityHomeNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityHomeNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed field: field 0 is include, whose changes arrive through onFieldChange.
        super(bindingComponent, root, 1
            , (DrawerLayout) bindings[0]
            , (ContentHomeActivityNewBinding) bindings[2]
            , (NavigationView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            );
        // Clears the root's tag before setRootTag stores this binding on it.
        this.drawerLayout.setTag(null);
        // Links include to this binding as its containing binding, so a rebind request from the
        // child is routed through this one.
        setContainedBinding(this.include);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) marks a full invalidation, separate from flag 0, which records a
                // change inside include.
                mDirtyFlags = 0x2L;
        }
        // The nested binding is invalidated too, so its views are rebound when executeBindingsOn
        // runs it.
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
        // Pending work in the included layout counts as pending here, even when this binding's own
        // flags are 0.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout uses the same lifecycle owner as this binding.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding, is handled; any other id returns false and
        // triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((ContentHomeActivityNewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(ContentHomeActivityNewBinding Include, int fieldId) {
        switch (fieldId) {
            // 0: change to any property of the included binding
            case 0: {
                synchronized(this) {
                        // The flag is ORed in, so a flag 1 that is already pending is kept.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the nested binding's pending bindings after the flags are cleared, so one pass here
        // also updates the included layout.
        ViewDataBinding.executeBindingsOn(include);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): null
    flag mapping end*/
}
