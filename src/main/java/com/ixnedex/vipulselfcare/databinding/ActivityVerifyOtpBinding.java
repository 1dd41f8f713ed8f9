/*
 * Holds typed references to the views of the activity_verify_otp layout: a sign-in button, six
 * OTPEditText fields, the container around them and four text views. Every static inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_verify_otp. The concrete ActivityVerifyOtpBindingImpl then passes the
 * looked-up views to the protected constructor, which stores them in final fields. Overloads
 * without a component argument supply DataBindingUtil.getDefaultComponent().
 */
package com.ixnedex.vipulselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnedex.vipulselfcare.R;
import com.ixnedex.vipulselfcare.utils.OTPEditText;

/**
 * Abstract so the typed view fields and factories live here, while dirty-flag handling lives in
 * ActivityVerifyOtpBindingImpl.
 */
public abstract class ActivityVerifyOtpBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSignIn;

  @NonNull
  public final OTPEditText etFive;

  @NonNull
  public final OTPEditText etFour;

  @NonNull
  public final OTPEditText etOne;

  @NonNull
  public final OTPEditText etSix;

  @NonNull
  public final OTPEditText etThree;

  @NonNull
  public final OTPEditText etTwo;

  @NonNull
  public final ConstraintLayout otpContainer;

  @NonNull
  public final TextView tvOtpNotReceived;

  @NonNull
  public final TextView tvOtpText;

  @NonNull
  public final TextView tvResendOtp;

  @NonNull
  public final TextView tvTextShouldArrive;

  /**
   * View parameters follow the alphabetical order of the field names, and a subclass must pass
   * them in that order. Swapping two OTPEditText arguments would compile and silently put the
   * wrong digit box into a field.
   */
  protected ActivityVerifyOtpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSignIn, OTPEditText etFive, OTPEditText etFour, OTPEditText etOne,
      OTPEditText etSix, OTPEditText etThree, OTPEditText etTwo, ConstraintLayout otpContainer,
      TextView tvOtpNotReceived, TextView tvOtpText, TextView tvResendOtp,
      TextView tvTextShouldArrive) {
    // The local field count is handed to ViewDataBinding before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSignIn = btnSignIn;
    this.etFive = etFive;
    this.etFour = etFour;
    this.etOne = etOne;
    this.etSix = etSix;
    this.etThree = etThree;
    this.etTwo = etTwo;
    this.otpContainer = otpContainer;
    this.tvOtpNotReceived = tvOtpNotReceived;
    this.tvOtpText = tvOtpText;
    this.tvResendOtp = tvResendOtp;
    this.tvTextShouldArrive = tvTextShouldArrive;
  }

  @NonNull
  public static ActivityVerifyOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the (inflater, component) overload, so the layout is inflated with no parent:
    // root null and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVerifyOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVerifyOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast assumes R.layout.activity_verify_otp resolves to this binding type.
    return (ActivityVerifyOtpBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_verify_otp, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityVerifyOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityVerifyOtpBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_verify_otp, null, false, component);
  }

  /**
   * Use this for a view that is already inflated from activity_verify_otp, rather than inflating a
   * new one.
   */
  public static ActivityVerifyOtpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVerifyOtpBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityVerifyOtpBinding) ViewDataBinding.bind(component, view, R.layout.activity_verify_otp);
  }
}
