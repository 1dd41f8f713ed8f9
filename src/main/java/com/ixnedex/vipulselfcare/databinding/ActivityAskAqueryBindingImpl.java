/*
 * Concrete binding for activity_ask_aquery. ViewDataBinding.mapBindings walks the view tree into
 * an eight-slot array, with the root in slot 0 and the seven ID'd views in the slots listed in
 * sViewsWithIds, and the constructor passes them to the base class. No variables are stored and no
 * field changes are tracked, so binding work is a dirty flag that invalidateAll sets and
 * executeBindings clears.
 */
package com.ixnedex.vipulselfcare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixnedex.vipulselfcare.R;

public class ActivityAskAqueryBindingImpl extends ActivityAskAqueryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the bindings array; slot 0 belongs to the root, which
        // has no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.til_category, 1);
        sViewsWithIds.put(R.id.et_category, 2);
        sViewsWithIds.put(R.id.til_queryRelated, 3);
        sViewsWithIds.put(R.id.et_queryRelated, 4);
        sViewsWithIds.put(R.id.askAQueryEditText, 5);
        sViewsWithIds.put(R.id.previousQueryButton, 6);
        sViewsWithIds.put(R.id.askButton, 7);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityAskAqueryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root plus the seven views in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityAskAqueryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are observed. Arguments follow the base constructor's order, each read
        // from the slot sViewsWithIds gives, e.g. askAQueryEditText from slot 5.
        super(bindingComponent, root, 0
            , (EditText) bindings[5]
            , (Button) bindings[7]
            , (TextInputEditText) bindings[2]
            , (TextInputEditText) bindings[4]
            , (Button) bindings[6]
            , (TextInputLayout) bindings[1]
            , (TextInputLayout) bindings[3]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tag on the root once mapBindings has read it.
        this.mboundView0.setTag(null);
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
        // With no observed fields, no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so executing only clears the flags and
            // hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, so hasPendingBindings is true until executeBindings() clears the flags.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
