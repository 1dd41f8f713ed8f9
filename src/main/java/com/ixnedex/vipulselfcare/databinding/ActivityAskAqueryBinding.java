/*
 * Typed binding for the activity_ask_aquery layout, holding final references to its two
 * TextInputLayouts, two TextInputEditTexts, a free-text EditText and two buttons, plus static
 * inflate and bind entry points. Every entry point ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_ask_aquery. Each one uses DataBindingUtil's default
 * component unless a component is passed, and casts the result to this type.
 */
package com.ixnedex.vipulselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixnedex.vipulselfcare.R;

@SuppressWarnings("unchecked")
public abstract class ActivityAskAqueryBinding extends ViewDataBinding {
  @NonNull
  public final EditText askAQueryEditText;

  @NonNull
  public final Button askButton;

  @NonNull
  public final TextInputEditText etCategory;

  @NonNull
  public final TextInputEditText etQueryRelated;

  @NonNull
  public final Button previousQueryButton;

  @NonNull
  public final TextInputLayout tilCategory;

  @NonNull
  public final TextInputLayout tilQueryRelated;

  /**
   * Called by the concrete subclass with views already found in the inflated tree;
   * _localFieldCount is how many observable fields the binding watches.
   */
  protected ActivityAskAqueryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText askAQueryEditText, Button askButton, TextInputEditText etCategory,
      TextInputEditText etQueryRelated, Button previousQueryButton, TextInputLayout tilCategory,
      TextInputLayout tilQueryRelated) {
    super(_bindingComponent, _root, _localFieldCount);
    this.askAQueryEditText = askAQueryEditText;
    this.askButton = askButton;
    this.etCategory = etCategory;
    this.etQueryRelated = etQueryRelated;
    this.previousQueryButton = previousQueryButton;
    this.tilCategory = tilCategory;
    this.tilQueryRelated = tilQueryRelated;
  }

  @NonNull
  public static ActivityAskAqueryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAskAqueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAskAqueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument goes straight to the library, so null is passed through unchanged.
    return (ActivityAskAqueryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_ask_aquery, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityAskAqueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above with a null root and no attaching.
    return (ActivityAskAqueryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_ask_aquery, null, false, component);
  }

  public static ActivityAskAqueryBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_ask_aquery instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAskAqueryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAskAqueryBinding)ViewDataBinding.bind(component, view, R.layout.activity_ask_aquery);
  }
}
