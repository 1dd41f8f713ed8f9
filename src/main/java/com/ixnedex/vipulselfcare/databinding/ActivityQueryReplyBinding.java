/*
 * Exposes the ten views of the activity_query_reply layout as typed final fields: the query text
 * views, the remark EditText, the upload and submit buttons and the RecyclerView. It provides
 * static inflate and bind factories over that layout. Overloads without a component argument
 * forward DataBindingUtil.getDefaultComponent() to their component-taking twins. Those twins call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_query_reply and
 * cast the result to this type. The subclass supplies the views through the protected constructor,
 * which is the only place the fields are written.
 */
package com.ixnedex.vipulselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnedex.vipulselfcare.R;

/**
 * Binding for activity_query_reply: the query's details, the remark, its documents and the buttons.
 */
public abstract class ActivityQueryReplyBinding extends ViewDataBinding {
    /**
     * Like every view field here, assigned once in the constructor and declared non-null
     * thereafter.
     */
    @NonNull
    public final Button btnSubmitReply;

    @NonNull
    public final Button btnUploadImage;

    @NonNull
    public final EditText etQueryRemark;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final TextView tvAdmDate;

    @NonNull
    public final TextView tvCard;

    @NonNull
    public final TextView tvDischargeDate;

    @NonNull
    public final TextView tvFileNum;

    @NonNull
    public final TextView tvPatientName;

    @NonNull
    public final TextView tvPolicy;

    /**
     * Parameters follow the alphabetical order of the field names, not their order in the layout.
     * A subclass must therefore pass each view in its matching position: the Button, EditText and
     * RecyclerView types are checked, but two swapped TextViews would still compile.
     */
    protected ActivityQueryReplyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnSubmitReply
        , Button btnUploadImage
        , EditText etQueryRemark
        , RecyclerView rv
        , TextView tvAdmDate
        , TextView tvCard
        , TextView tvDischargeDate
        , TextView tvFileNum
        , TextView tvPatientName
        , TextView tvPolicy) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmitReply = btnSubmitReply;
        this.btnUploadImage = btnUploadImage;
        this.etQueryRemark = etQueryRemark;
        this.rv = rv;
        this.tvAdmDate = tvAdmDate;
        this.tvCard = tvCard;
        this.tvDischargeDate = tvDischargeDate;
        this.tvFileNum = tvFileNum;
        this.tvPatientName = tvPatientName;
        this.tvPolicy = tvPolicy;
    }

    /**
     * Inflates activity_query_reply under root; with attachToRoot false, root only lends layout
     * parameters.
     */
    @NonNull
    public static ActivityQueryReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityQueryReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityQueryReplyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_query_reply, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityQueryReplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so the caller must place getRoot() into a
     * hierarchy itself.
     */
    @NonNull
    @Deprecated
    public static ActivityQueryReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityQueryReplyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_query_reply, null, false, component);
    }

    /**
     * Wraps a view that was already inflated from activity_query_reply, using the default
     * component.
     */
    public static ActivityQueryReplyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityQueryReplyBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityQueryReplyBinding) ViewDataBinding.bind(component, view, R.layout.activity_query_reply);
    }
}
