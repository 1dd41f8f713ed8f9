/*
 * Concrete binding for the content_home_agent_activity_new layout, a ScrollView root holding a
 * banner, a ConstraintLayout and a set of menu cards. sViewsWithIds assigns slots 1 to 34, so
 * mapBindings fills a 35-entry array with the root at slot 0. The private constructor casts every
 * slot and passes it to the base class in the base constructor's parameter order. It then clears
 * the root tag, registers the binding on the root and marks it dirty. Afterwards, only one dirty
 * flag changes: invalidateAll sets it, executeBindings clears it and hasPendingBindings reports
 * it. The layout declares no variables or observed fields.
 */
package com.ixnedex.vipulselfcare.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnedex.vipulselfcare.R;

public class ContentHomeAgentActivityNewBindingImpl extends ContentHomeAgentActivityNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots run in the order the ids are listed: view3 at 1, then the banner pieces (2 to 3)
        // and the container (4). Each card then takes three consecutive slots for its CardView,
        // ImageView and TextView, so cv_insured_details gets 5, 6 and 7, and cv_ecard gets 32, 33
        // and 34.
        sViewsWithIds.put(R.id.view3, 1);
        sViewsWithIds.put(R.id.bannerlayout, 2);
        sViewsWithIds.put(R.id.iv_banner, 3);
        sViewsWithIds.put(R.id.constraintLayout, 4);
        sViewsWithIds.put(R.id.cv_insured_details, 5);
        sViewsWithIds.put(R.id.iv_insured_details, 6);
        sViewsWithIds.put(R.id.tv_insured_details, 7);
        sViewsWithIds.put(R.id.cv_change_policies, 8);
        sViewsWithIds.put(R.id.iv_mypolicies, 9);
        sViewsWithIds.put(R.id.tv_mypolicies, 10);
        sViewsWithIds.put(R.id.cv_claim_intimation, 11);
        sViewsWithIds.put(R.id.iv_claim_intimation, 12);
        sViewsWithIds.put(R.id.tv_claim_intimation, 13);
        sViewsWithIds.put(R.id.cv_reimbursement, 14);
        sViewsWithIds.put(R.id.iv_reimbursement, 15);
        sViewsWithIds.put(R.id.tv_reimbursement, 16);
        sViewsWithIds.put(R.id.cv_cashless_claims, 17);
        sViewsWithIds.put(R.id.iv_cashless_claims, 18);
        sViewsWithIds.put(R.id.tv_cashless_claim, 19);
        sViewsWithIds.put(R.id.cv_view_policy_details, 20);
        sViewsWithIds.put(R.id.iv_view_policy_details, 21);
        sViewsWithIds.put(R.id.tv_view_policy_details, 22);
        sViewsWithIds.put(R.id.cv_locate_us, 23);
        sViewsWithIds.put(R.id.iv_locate_us, 24);
        sViewsWithIds.put(R.id.tv_locate_us, 25);
        sViewsWithIds.put(R.id.cv_ppn_network, 26);
        sViewsWithIds.put(R.id.iv_ppn_network, 27);
        sViewsWithIds.put(R.id.tv_ppn_network, 28);
        sViewsWithIds.put(R.id.cv_network_list, 29);
        sViewsWithIds.put(R.id.iv_network_list, 30);
        sViewsWithIds.put(R.id.tv_network_list, 31);
        sViewsWithIds.put(R.id.cv_ecard, 32);
        sViewsWithIds.put(R.id.iv_ecard, 33);
        sViewsWithIds.put(R.id.tv_ecard, 34);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ContentHomeAgentActivityNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 is slot 0 for the root plus the 34 mapped ids; it must grow with any new id or the
        // reads below go past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private ContentHomeAgentActivityNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the base constructor's parameters rather than the slot numbers. The
        // CardViews come first, then the ImageViews and TextViews, with view3 (slot 1) cast to a
        // plain View and passed last. The banner CardView at slot 2 precedes the ConstraintLayout
        // at slot 4, and iv_banner at slot 3 leads the images.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[17]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[32]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[23]
            , (androidx.cardview.widget.CardView) bindings[29]
            , (androidx.cardview.widget.CardView) bindings[26]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[20]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[22]
            , (android.view.View) bindings[1]
            );
        // Keeps the ScrollView root privately; the base class has no field for slot 0.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the root's layout tag before setRootTag stores this binding on the root, so it
        // can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in the mapping, so 0x1 marks all bindings dirty;
                // requestRebind then schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Starts true because the field begins at all ones, and stays true until
            // executeBindings zeroes it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and keeps nothing, since the flag mapping lists no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so no field change triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Swaps the flags to zero under the instance lock so a concurrent invalidateAll is kept
        // for the next pass; there are no expressions to apply.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
