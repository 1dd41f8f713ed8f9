/*
 * Holds the concrete binding for a scrolling form of text fields with three buttons and an image.
 * The public constructor walks the inflated view tree once and uses the id table from the static
 * block to put each view into a numbered slot. The private constructor then casts those slots and
 * hands them to the parent class as named fields. Nothing is bound to data, so the dirty flag only
 * records that a rebind was requested, and executeBindings clears it.
 */
package com.ixnedex.vipulselfcare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixnedex.vipulselfcare.R;

public class ActivityEcsintimationBindingImpl extends ActivityEcsintimationBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root
        // ScrollView, which has no entry, and slots 1 to 21 cover the rest, so the array size
        // passed to mapBindings is 22.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.constraintLayout, 1);
        sViewsWithIds.put(R.id.til_acc_holder_name, 2);
        sViewsWithIds.put(R.id.et_account_holder_name, 3);
        sViewsWithIds.put(R.id.til_account_number, 4);
        sViewsWithIds.put(R.id.et_account_number, 5);
        sViewsWithIds.put(R.id.til_account_type, 6);
        sViewsWithIds.put(R.id.et_account_type, 7);
        sViewsWithIds.put(R.id.til_bank_name, 8);
        sViewsWithIds.put(R.id.et_bank_name, 9);
        sViewsWithIds.put(R.id.til_ifsc_code, 10);
        sViewsWithIds.put(R.id.et_ifsc_code, 11);
        sViewsWithIds.put(R.id.til_mobile_number, 12);
        sViewsWithIds.put(R.id.et_mobile_number, 13);
        sViewsWithIds.put(R.id.textInputLayout6, 14);
        sViewsWithIds.put(R.id.et_email_id, 15);
        sViewsWithIds.put(R.id.til_bank_address, 16);
        sViewsWithIds.put(R.id.et_bank_address, 17);
        sViewsWithIds.put(R.id.btn_upload_cheque, 18);
        sViewsWithIds.put(R.id.btn_submit, 19);
        sViewsWithIds.put(R.id.btn_reset, 20);
        sViewsWithIds.put(R.id.iv_cheque, 21);
    }
    @NonNull
    private final ScrollView mboundView0;

    public ActivityEcsintimationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityEcsintimationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent constructor's parameter order, not in slot order. For
        // example, R.id.et_account_number sits in slot 5 and becomes the sixth view argument. The
        // leading 0 means no observable fields are tracked, which is why onFieldChange returns
        // false.
        super(bindingComponent, root, 0
            , (Button) bindings[20]
            , (Button) bindings[19]
            , (Button) bindings[18]
            , (ConstraintLayout) bindings[1]
            , (TextInputEditText) bindings[3]
            , (TextInputEditText) bindings[5]
            , (TextInputEditText) bindings[7]
            , (TextInputEditText) bindings[17]
            , (TextInputEditText) bindings[9]
            , (TextInputEditText) bindings[15]
            , (TextInputEditText) bindings[11]
            , (TextInputEditText) bindings[13]
            , (ImageView) bindings[21]
            , (TextInputLayout) bindings[14]
            , (TextInputLayout) bindings[2]
            , (TextInputLayout) bindings[4]
            , (TextInputLayout) bindings[6]
            , (TextInputLayout) bindings[16]
            , (TextInputLayout) bindings[8]
            , (TextInputLayout) bindings[10]
            , (TextInputLayout) bindings[12]
            );
        // The root ScrollView is kept here because the parent exposes no field for it.
        this.mboundView0 = (ScrollView) bindings[0];
        // The root's tag is cleared first, and setRootTag then stores this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier flags, including the all-ones start value, with flag 0
                // alone.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag counts as pending until executeBindings() resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any variable id and returns true without storing the value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * With zero tracked fields nothing can report a change, so no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags; there are no expressions to evaluate, so hasPendingBindings
            // turns false after this runs.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
