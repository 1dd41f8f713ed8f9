/*
 * Typed binding for the activity_change_policy layout, holding final references to its drawer,
 * navigation view, search field, search button, reset image, policy RecyclerView and text views,
 * plus static inflate and bind entry points. Each entry point resolves to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind for R.layout.activity_change_policy.
 * Each one takes DataBindingUtil's default component unless one is given, and casts the result to
 * this type.
 */
package com.ixnedex.vipulselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.ixnedex.vipulselfcare.R;

@SuppressWarnings("unchecked")
public abstract class ActivityChangePolicyBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout UpperLayout;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final EditText search;

  @NonNull
  public final Button searchButton;

  @NonNull
  public final TextView tvCopyright;

  @NonNull
  public final ImageView tvResetButton;

  @NonNull
  public final TextView tvTotalPolicies;

  @NonNull
  public final TextView tvVersionname;

  /**
   * Called by the concrete subclass with every view already looked up; the base constructor
   * records the component, root and observed-field count.
   */
  protected ActivityChangePolicyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout UpperLayout, DrawerLayout drawerLayout, Guideline guideline,
      NavigationView navigationView, RecyclerView recycle, EditText search, Button searchButton,
      TextView tvCopyright, ImageView tvResetButton, TextView tvTotalPolicies,
      TextView tvVersionname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.UpperLayout = UpperLayout;
    this.drawerLayout = drawerLayout;
    this.guideline = guideline;
    this.navigationView = navigationView;
    this.recycle = recycle;
    this.search = search;
    this.searchButton = searchButton;
    this.tvCopyright = tvCopyright;
    this.tvResetButton = tvResetButton;
    this.tvTotalPolicies = tvTotalPolicies;
    this.tvVersionname = tvVersionname;
  }

  @NonNull
  public static ActivityChangePolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, through the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChangePolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the caller's component, or the default one from the overload above, to the library.
    return (ActivityChangePolicyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_change_policy, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityChangePolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above with a null root, so the view is neither attached nor sized by a
    // parent.
    return (ActivityChangePolicyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_change_policy, null, false, component);
  }

  public static ActivityChangePolicyBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_change_policy instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangePolicyBinding bind(@NonNull View view, @Nullable Object component) {
    // The library builds the binding for this layout ID and the result is cast to this type.
    return (ActivityChangePolicyBinding)ViewDataBinding.bind(component, view, R.layout.activity_change_policy);
  }
}
