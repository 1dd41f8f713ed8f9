/*
 * Holds typed references to the views of content_home_agent_activity_new: 34 fields in all. These
 * are eleven CardViews including bannerlayout, eleven ImageViews including ivBanner, ten
 * TextViews, one ConstraintLayout and the View view3. The static inflate and bind overloads all
 * reach ViewDataBinding with R.layout.content_home_agent_activity_new, and the overloads without a
 * component use DataBindingUtil.getDefaultComponent(). The protected constructor only stores the
 * views a subclass passes it, in the order of its parameters.
 */
package com.ixnedex.vipulselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnedex.vipulselfcare.R;

/**
 * Card, icon and label fields are separate references, so changing one view, such as hiding a
 * card, does not touch the others. Names do not pair one to one. For example, there are
 * ivMypolicies and tvMypolicies but no cvMypolicies, and there is cvChangePolicies but no
 * ivChangePolicies.
 */
public abstract class ContentHomeAgentActivityNewBinding extends ViewDataBinding {
  @NonNull
  public final CardView bannerlayout;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final CardView cvCashlessClaims;

  @NonNull
  public final CardView cvChangePolicies;

  @NonNull
  public final CardView cvClaimIntimation;

  @NonNull
  public final CardView cvEcard;

  @NonNull
  public final CardView cvInsuredDetails;

  @NonNull
  public final CardView cvLocateUs;

  @NonNull
  public final CardView cvNetworkList;

  @NonNull
  public final CardView cvPpnNetwork;

  @NonNull
  public final CardView cvReimbursement;

  @NonNull
  public final CardView cvViewPolicyDetails;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivCashlessClaims;

  @NonNull
  public final ImageView ivClaimIntimation;

  @NonNull
  public final ImageView ivEcard;

  @NonNull
  public final ImageView ivInsuredDetails;

  @NonNull
  public final ImageView ivLocateUs;

  @NonNull
  public final ImageView ivMypolicies;

  @NonNull
  public final ImageView ivNetworkList;

  @NonNull
  public final ImageView ivPpnNetwork;

  @NonNull
  public final ImageView ivReimbursement;

  @NonNull
  public final ImageView ivViewPolicyDetails;

  @NonNull
  public final TextView tvCashlessClaim;

  @NonNull
  public final TextView tvClaimIntimation;

  @NonNull
  public final TextView tvEcard;

  @NonNull
  public final TextView tvInsuredDetails;

  @NonNull
  public final TextView tvLocateUs;

  @NonNull
  public final TextView tvMypolicies;

  @NonNull
  public final TextView tvNetworkList;

  @NonNull
  public final TextView tvPpnNetwork;

  @NonNull
  public final TextView tvReimbursement;

  @NonNull
  public final TextView tvViewPolicyDetails;

  @NonNull
  public final View view3;

  /**
   * The 34 view parameters run in alphabetical field order: bannerlayout, constraintLayout, the
   * ten cv fields, the eleven iv fields, the ten tv fields, then view3. A subclass passing
   * arguments of the same type in a different order would compile but put views into the wrong
   * fields.
   */
  protected ContentHomeAgentActivityNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView bannerlayout, ConstraintLayout constraintLayout,
      CardView cvCashlessClaims, CardView cvChangePolicies, CardView cvClaimIntimation,
      CardView cvEcard, CardView cvInsuredDetails, CardView cvLocateUs, CardView cvNetworkList,
      CardView cvPpnNetwork, CardView cvReimbursement, CardView cvViewPolicyDetails,
      ImageView ivBanner, ImageView ivCashlessClaims, ImageView ivClaimIntimation,
      ImageView ivEcard, ImageView ivInsuredDetails, ImageView ivLocateUs, ImageView ivMypolicies,
      ImageView ivNetworkList, ImageView ivPpnNetwork, ImageView ivReimbursement,
      ImageView ivViewPolicyDetails, TextView tvCashlessClaim, TextView tvClaimIntimation,
      TextView tvEcard, TextView tvInsuredDetails, TextView tvLocateUs, TextView tvMypolicies,
      TextView tvNetworkList, TextView tvPpnNetwork, TextView tvReimbursement,
      TextView tvViewPolicyDetails, View view3) {
    // ViewDataBinding is set up with the component, root and local field count before the view
    // fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerlayout = bannerlayout;
    this.constraintLayout = constraintLayout;
    this.cvCashlessClaims = cvCashlessClaims;
    this.cvChangePolicies = cvChangePolicies;
    this.cvClaimIntimation = cvClaimIntimation;
    this.cvEcard = cvEcard;
    this.cvInsuredDetails = cvInsuredDetails;
    this.cvLocateUs = cvLocateUs;
    this.cvNetworkList = cvNetworkList;
    this.cvPpnNetwork = cvPpnNetwork;
    this.cvReimbursement = cvReimbursement;
    this.cvViewPolicyDetails = cvViewPolicyDetails;
    this.ivBanner = ivBanner;
    this.ivCashlessClaims = ivCashlessClaims;
    this.ivClaimIntimation = ivClaimIntimation;
    this.ivEcard = ivEcard;
    this.ivInsuredDetails = ivInsuredDetails;
    this.ivLocateUs = ivLocateUs;
    this.ivMypolicies = ivMypolicies;
    this.ivNetworkList = ivNetworkList;
    this.ivPpnNetwork = ivPpnNetwork;
    this.ivReimbursement = ivReimbursement;
    this.ivViewPolicyDetails = ivViewPolicyDetails;
    this.tvCashlessClaim = tvCashlessClaim;
    this.tvClaimIntimation = tvClaimIntimation;
    this.tvEcard = tvEcard;
    this.tvInsuredDetails = tvInsuredDetails;
    this.tvLocateUs = tvLocateUs;
    this.tvMypolicies = tvMypolicies;
    this.tvNetworkList = tvNetworkList;
    this.tvPpnNetwork = tvPpnNetwork;
    this.tvReimbursement = tvReimbursement;
    this.tvViewPolicyDetails = tvViewPolicyDetails;
    this.view3 = view3;
  }

  @NonNull
  public static ContentHomeAgentActivityNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the (inflater, component) overload, so the layout is inflated with root null and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContentHomeAgentActivityNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's root and attachToRoot and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentHomeAgentActivityNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.content_home_agent_activity_new and returns its binding.
    // The cast assumes that layout maps to this class.
    return (ContentHomeAgentActivityNewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.content_home_agent_activity_new, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ContentHomeAgentActivityNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same inflation without a parent, so the returned root view is unattached.
    return (ContentHomeAgentActivityNewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.content_home_agent_activity_new, null, false, component);
  }

  public static ContentHomeAgentActivityNewBinding bind(@NonNull View view) {
    // Looks up the binding for an existing view of this layout with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentHomeAgentActivityNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Uses the layout id to choose the binding type for the given view, then casts the result to
    // this class.
    return (ContentHomeAgentActivityNewBinding) ViewDataBinding.bind(component, view, R.layout.content_home_agent_activity_new);
  }
}
