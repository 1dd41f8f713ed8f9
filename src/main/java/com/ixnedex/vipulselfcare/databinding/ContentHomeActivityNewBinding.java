/*
 * Holds typed references to the views of content_home_activity_new: a banner CardView with its
 * ImageView, a GridView, a ConstraintLayout and a plain View named view3. The inflate and bind
 * factories all resolve through ViewDataBinding with R.layout.content_home_activity_new. Overloads
 * lacking a component fill in DataBindingUtil.getDefaultComponent(), and
 * ContentHomeActivityNewBindingImpl hands the looked-up views to the protected constructor.
 */
package com.ixnedex.vipulselfcare.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixnedex.vipulselfcare.R;

public abstract class ContentHomeActivityNewBinding extends ViewDataBinding {
  @NonNull
  public final CardView bannerlayout;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final View view3;

  /**
   * Parameter order follows the field names, bannerlayout first and view3 last. The subclass's
   * bindings[] indexes must be given in this same order.
   */
  protected ContentHomeActivityNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView bannerlayout, ConstraintLayout constraintLayout, GridView gridView, ImageView ivBanner,
      View view3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerlayout = bannerlayout;
    this.constraintLayout = constraintLayout;
    this.gridView = gridView;
    this.ivBanner = ivBanner;
    this.view3 = view3;
  }

  @NonNull
  public static ContentHomeActivityNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContentHomeActivityNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentHomeActivityNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only if R.layout.content_home_activity_new is bound to this class.
    return (ContentHomeActivityNewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.content_home_activity_new, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ContentHomeActivityNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflation with root null and attachToRoot false, so the caller must attach the returned root
    // view itself.
    return (ContentHomeActivityNewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.content_home_activity_new, null, false, component);
  }

  /**
   * For a view already inflated from content_home_activity_new, for instance one inside a larger
   * hierarchy.
   */
  public static ContentHomeActivityNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentHomeActivityNewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ContentHomeActivityNewBinding) ViewDataBinding.bind(component, view, R.layout.content_home_activity_new);
  }
}
