/*
 * Concrete binding for activity_change_policy. mapBindings fills an eleven-slot array with the
 * root DrawerLayout in slot 0 and ten ID'd views in the slots from sViewsWithIds, and the
 * constructor hands them to the base class in its parameter order. With no variables or watched
 * fields, invalidateAll and executeBindings only set and clear a dirty flag.
 */
package com.ixnedex.vipulselfcare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.ixnedex.vipulselfcare.R;

public class ActivityChangePolicyBindingImpl extends ActivityChangePolicyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps each view ID to its slot in the bindings array; slot 0 is the root, so it has no
        // entry here.
        sViewsWithIds.put(R.id.UpperLayout, 1);
        sViewsWithIds.put(R.id.searchButton, 2);
        sViewsWithIds.put(R.id.guideline, 3);
        sViewsWithIds.put(R.id.search, 4);
        sViewsWithIds.put(R.id.tvResetButton, 5);
        sViewsWithIds.put(R.id.tvTotalPolicies, 6);
        sViewsWithIds.put(R.id.recycle, 7);
        sViewsWithIds.put(R.id.navigationView, 8);
        sViewsWithIds.put(R.id.tv_versionname, 9);
        sViewsWithIds.put(R.id.tv_copyright, 10);
    }

    public ActivityChangePolicyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root DrawerLayout plus the ten views in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityChangePolicyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // drawerLayout comes from slot 0, the root itself; the other arguments come from the slots
        // in sViewsWithIds, e.g. recycle from slot 7.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (DrawerLayout) bindings[0]
            , (Guideline) bindings[3]
            , (NavigationView) bindings[8]
            , (RecyclerView) bindings[7]
            , (EditText) bindings[4]
            , (Button) bindings[2]
            , (TextView) bindings[10]
            , (ImageView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            );
        // The root is the DrawerLayout, so clearing its tag removes the layout tag mapBindings has
        // read.
        this.drawerLayout.setTag(null);
        // Stores this binding on the root view so the library can find it from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marking the flags dirty before requestRebind makes the scheduled pass run
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing, since this binding has no variables.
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
            // Nothing is bound from expressions, so executing only clears the flags and
            // hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, so hasPendingBindings is true until executeBindings() clears the flags.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
