/*
 * Concrete binding for activity_query_reply that finds its eleven views once and keeps only
 * dirty-flag state afterwards. mapBindings walks the root and fills an array sized 11 from
 * sViewsWithIds, with the ScrollView root at slot 0 and the ten named views at slots 1 to 10. The
 * private constructor reorders those slots into the base constructor's parameter order. No
 * variables or observed fields exist, so executeBindings only clears the flag that invalidateAll
 * sets.
 */
package com.ixnedex.vipulselfcare.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixnedex.vipulselfcare.R;

public class ActivityQueryReplyBindingImpl extends ActivityQueryReplyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 10 follow the order of the ids; slot 0 is the root, which is why the array
        // built below has eleven entries.
        sViewsWithIds.put(R.id.tvFileNum, 1);
        sViewsWithIds.put(R.id.tvPatientName, 2);
        sViewsWithIds.put(R.id.tvPolicy, 3);
        sViewsWithIds.put(R.id.tvCard, 4);
        sViewsWithIds.put(R.id.tvAdmDate, 5);
        sViewsWithIds.put(R.id.tvDischargeDate, 6);
        sViewsWithIds.put(R.id.etQueryRemark, 7);
        sViewsWithIds.put(R.id.btnUploadImage, 8);
        sViewsWithIds.put(R.id.rv, 9);
        sViewsWithIds.put(R.id.btnSubmitReply, 10);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityQueryReplyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 must cover slot 0 plus the ten mapped slots, or reading bindings[10] would fall
        // outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityQueryReplyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base class's alphabetical parameter order, so the indices jump
        // around. For example, slot 10 (btnSubmitReply) comes first, while slot 1 (tvFileNum) is
        // eighth.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[8]
            , (android.widget.EditText) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // After the root's own tag is cleared, setRootTag links this binding to the root view, and
        // invalidateAll then queues the first pass.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 covers the single flag in the mapping. Together with the all-ones initial
                // value, hasPendingBindings stays true until executeBindings runs.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing, as the flag mapping lists no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The empty switch means no field change ever causes a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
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
