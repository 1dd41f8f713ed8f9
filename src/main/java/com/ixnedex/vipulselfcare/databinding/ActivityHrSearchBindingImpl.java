/*
 * Concrete binding for the search layout, whose root is a ScrollView. Construction maps the tree
 * into seven slots using the id table from the static block. It casts six of those slots into the
 * parent's fields in its parameter order, then queues the first rebind. Nothing is bound to data,
 * so the dirty flag only marks that executeBindings should run, and executeBindings only clears
 * it.
 */
package com.ixnedex.vipulselfcare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixnedex.vipulselfcare.R;

public class ActivityHrSearchBindingImpl extends ActivityHrSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids take slots 1 to 6 and slot 0 is the root, which gives the array size of 7 passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.til_searchtype, 1);
        sViewsWithIds.put(R.id.et_searchType, 2);
        sViewsWithIds.put(R.id.til_criteria, 3);
        sViewsWithIds.put(R.id.et_criteria, 4);
        sViewsWithIds.put(R.id.searchButton, 5);
        sViewsWithIds.put(R.id.hrSearchDataRecyclerView, 6);
    }
    @NonNull
    private final ScrollView mboundView0;

    public ActivityHrSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityHrSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes follow the parent's parameters, not slot order. etCriteria comes first, so it
        // takes bindings[4] (R.id.et_criteria), and tilSearchtype comes last and takes
        // bindings[1].
        super(bindingComponent, root, 0
            , (TextInputEditText) bindings[4]
            , (TextInputEditText) bindings[2]
            , (RecyclerView) bindings[6]
            , (Button) bindings[5]
            , (TextInputLayout) bindings[3]
            , (TextInputLayout) bindings[1]
            );
        this.mboundView0 = (ScrollView) bindings[0];
        // The tag is cleared before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets flag 0 and requests a rebind, which runs executeBindings later rather than during
        // construction.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is reported as set, and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (the count passed above is 0), so no change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is all the work. Afterwards hasPendingBindings returns false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
