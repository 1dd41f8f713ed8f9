/*
 * Concrete binding for activity_verify_otp that maps view ids to array slots and casts each slot
 * into the superclass fields. The layout binds no variables, so mDirtyFlags is its only state.
 * invalidateAll sets the flag and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is still set. Every read and write of mDirtyFlags happens
 * inside synchronized(this).
 */
package com.ixnedex.vipulselfcare.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixnedex.vipulselfcare.R;

public class ActivityVerifyOtpBindingImpl extends ActivityVerifyOtpBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers here must match the bindings[] indexes used in the constructor. For
        // example, etOne is put in slot 3, and the constructor passes bindings[3] as the etOne
        // argument. Slot 0 is kept for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvOtpText, 1);
        sViewsWithIds.put(R.id.otpContainer, 2);
        sViewsWithIds.put(R.id.etOne, 3);
        sViewsWithIds.put(R.id.etTwo, 4);
        sViewsWithIds.put(R.id.etThree, 5);
        sViewsWithIds.put(R.id.etFour, 6);
        sViewsWithIds.put(R.id.etFive, 7);
        sViewsWithIds.put(R.id.etSix, 8);
        sViewsWithIds.put(R.id.tvTextShouldArrive, 9);
        sViewsWithIds.put(R.id.tvOtpNotReceived, 10);
        sViewsWithIds.put(R.id.tvResendOtp, 11);
        sViewsWithIds.put(R.id.btnSignIn, 12);
    }
    /**
     * Starts as -1, with all bits set, so the binding counts as pending even before the
     * constructor's invalidateAll narrows the value to 0x1.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityVerifyOtpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array: slot 0 for the root plus the twelve ids mapped
        // above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityVerifyOtpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[12]
            , (com.ixnedex.vipulselfcare.utils.OTPEditText) bindings[7]
            , (com.ixnedex.vipulselfcare.utils.OTPEditText) bindings[6]
            , (com.ixnedex.vipulselfcare.utils.OTPEditText) bindings[3]
            , (com.ixnedex.vipulselfcare.utils.OTPEditText) bindings[8]
            , (com.ixnedex.vipulselfcare.utils.OTPEditText) bindings[5]
            , (com.ixnedex.vipulselfcare.utils.OTPEditText) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            );
        // Slot 0 holds the root ConstraintLayout, which has no public field and is kept only here.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Records this binding on the root view so that looking up the binding from that view
        // finds this object.
        setRootTag(root);
        // Called in the constructor so a new binding reports pending bindings until executeBindings() clears the
        // flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier value, including the initial -1, with the single bit 0x1.
                mDirtyFlags = 0x1L;
        }
        // Asks ViewDataBinding to schedule executeBindings, which is what clears the flag again.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending. After executeBindings() resets the flag to 0, this returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and any value, including null, without storing either, and
        // returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag. No view is changed, because the layout has no bound
            // expressions.
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed field change ever marks this binding dirty.
        return false;
    }
}
