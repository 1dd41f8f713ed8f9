/*
 * Finds the claim form's views in an inflated tree and hands them to the abstract parent, which
 * stores them in its public fields. A static table maps each view id to a slot number. mapBindings
 * fills an array of 37 slots from the tree, and the private constructor casts each slot to its
 * view type and passes it on in the parent's parameter order. Slot 0 holds the root ScrollView. A
 * long of dirty bits records whether a rebind is pending, and executeBindings only clears it.
 */
package com.ixnedex.vipulselfcare.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnedex.vipulselfcare.R;

public class ActivityClaimIntimationNewBindingImpl
        extends ActivityClaimIntimationNewBinding {

    /**
     * Null, so mapBindings resolves no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Numbers start at 1 because the private constructor reads slot 0 as the root. Each number
        // here must match the index that constructor reads: btn_reset goes to slot 36, and
        // bindings[36] is passed as btnReset.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.til_patient_name, 1);
        sViewsWithIds.put(R.id.et_patient_name, 2);
        sViewsWithIds.put(R.id.til_policy_number, 3);
        sViewsWithIds.put(R.id.et_policy_number, 4);
        sViewsWithIds.put(R.id.til_id_card_number, 5);
        sViewsWithIds.put(R.id.et_id_card_number, 6);
        sViewsWithIds.put(R.id.til_hospital_name, 7);
        sViewsWithIds.put(R.id.et_hospital_name, 8);
        sViewsWithIds.put(R.id.constraintLayout7, 9);
        sViewsWithIds.put(R.id.textView9, 10);
        sViewsWithIds.put(R.id.rg_hospital_type, 11);
        sViewsWithIds.put(R.id.rb_network, 12);
        sViewsWithIds.put(R.id.rb_non_network, 13);
        sViewsWithIds.put(R.id.linearLayout, 14);
        sViewsWithIds.put(R.id.til_hospital_state, 15);
        sViewsWithIds.put(R.id.et_hospital_state, 16);
        sViewsWithIds.put(R.id.til_hospital_city, 17);
        sViewsWithIds.put(R.id.et_hospital_city, 18);
        sViewsWithIds.put(R.id.til_hospital_address, 19);
        sViewsWithIds.put(R.id.et_hospital_address, 20);
        sViewsWithIds.put(R.id.til_hospital_phone, 21);
        sViewsWithIds.put(R.id.et_hospital_phone, 22);
        sViewsWithIds.put(R.id.til_admission_date, 23);
        sViewsWithIds.put(R.id.et_admission_date, 24);
        sViewsWithIds.put(R.id.til_discharge_date, 25);
        sViewsWithIds.put(R.id.et_discharge_date, 26);
        sViewsWithIds.put(R.id.til_intimation_date, 27);
        sViewsWithIds.put(R.id.et_intimation_date, 28);
        sViewsWithIds.put(R.id.til_intimation_cost, 29);
        sViewsWithIds.put(R.id.et_intimation_cost, 30);
        sViewsWithIds.put(R.id.til_mobile_number, 31);
        sViewsWithIds.put(R.id.et_mobile_number, 32);
        sViewsWithIds.put(R.id.til_email_id, 33);
        sViewsWithIds.put(R.id.et_email_id, 34);
        sViewsWithIds.put(R.id.btn_submit, 35);
        sViewsWithIds.put(R.id.btn_reset, 36);
    }

    @NonNull
    private final ScrollView mboundView0;
    /**
     * Starts at -1, with all 64 bits set, so hasPendingBindings is true even before the
     * constructor's invalidateAll narrows it to the single bit 1.
     */
    private long mDirtyFlags = -1;

    public ActivityClaimIntimationNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 37 is the slot count: 36 mapped ids plus slot 0 for the root. A new id given slot 37 in
        // sViewsWithIds needs this count raised, or the array is too small.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }

    private ActivityClaimIntimationNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are tracked. Arguments follow the parent
        // constructor's order, not slot order: slot 36 (btn_reset) comes first, then 35
        // (btn_submit), then 9.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[36]
                , (android.widget.Button) bindings[35]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (com.google.android.material.textfield.TextInputEditText) bindings[24]
                , (com.google.android.material.textfield.TextInputEditText) bindings[26]
                , (com.google.android.material.textfield.TextInputEditText) bindings[34]
                , (com.google.android.material.textfield.TextInputEditText) bindings[20]
                , (com.google.android.material.textfield.TextInputEditText) bindings[18]
                , (com.google.android.material.textfield.TextInputEditText) bindings[8]
                , (com.google.android.material.textfield.TextInputEditText) bindings[22]
                , (com.google.android.material.textfield.TextInputEditText) bindings[16]
                , (com.google.android.material.textfield.TextInputEditText) bindings[6]
                , (com.google.android.material.textfield.TextInputEditText) bindings[30]
                , (com.google.android.material.textfield.TextInputEditText) bindings[28]
                , (com.google.android.material.textfield.TextInputEditText) bindings[32]
                , (com.google.android.material.textfield.TextInputEditText) bindings[2]
                , (com.google.android.material.textfield.TextInputEditText) bindings[4]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.RadioButton) bindings[12]
                , (android.widget.RadioButton) bindings[13]
                , (android.widget.RadioGroup) bindings[11]
                , (android.widget.TextView) bindings[10]
                , (com.google.android.material.textfield.TextInputLayout) bindings[23]
                , (com.google.android.material.textfield.TextInputLayout) bindings[25]
                , (com.google.android.material.textfield.TextInputLayout) bindings[33]
                , (com.google.android.material.textfield.TextInputLayout) bindings[19]
                , (com.google.android.material.textfield.TextInputLayout) bindings[17]
                , (com.google.android.material.textfield.TextInputLayout) bindings[7]
                , (com.google.android.material.textfield.TextInputLayout) bindings[21]
                , (com.google.android.material.textfield.TextInputLayout) bindings[15]
                , (com.google.android.material.textfield.TextInputLayout) bindings[5]
                , (com.google.android.material.textfield.TextInputLayout) bindings[29]
                , (com.google.android.material.textfield.TextInputLayout) bindings[27]
                , (com.google.android.material.textfield.TextInputLayout) bindings[31]
                , (com.google.android.material.textfield.TextInputLayout) bindings[1]
                , (com.google.android.material.textfield.TextInputLayout) bindings[3]
        );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Resets the root's plain tag to null after mapBindings has used the tags to locate views.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view under the library's own tag key, so
        // DataBindingUtil.getBinding on that root can find this instance.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    /**
     * Returns true while any dirty bit is set. The read takes the same lock that invalidateAll and
     * executeBindings() use to write.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets the single dirty bit under the lock. requestRebind() is called only after the lock is released.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Always false: with zero local fields no observable is ever registered here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variable id; the value is neither stored nor read in this class.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Only clears the dirty bits under the lock, and nothing is written to the views. After
        // this runs, hasPendingBindings returns false until the next invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
