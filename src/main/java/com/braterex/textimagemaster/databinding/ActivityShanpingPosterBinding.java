/*
 * Exposes the allads FrameLayout of the activity_shanping_poster layout; the layout has no
 * variables, so the binding only finds views. inflate builds the tree from
 * R.layout.activity_shanping_poster and bind attaches to one already built; both go through
 * ViewDataBinding and yield ActivityShanpingPosterBindingImpl, which supplies the slot lookup.
 */
package com.braterex.textimagemaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braterex.textimagemaster.R;

/**
 * Holds the splash ad container of R.layout.activity_shanping_poster.
 */
public abstract class ActivityShanpingPosterBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout allads;

  protected ActivityShanpingPosterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout allads) {
    // _localFieldCount is the number of observable fields watched, passed up unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.allads = allads;
  }

  @NonNull
  public static ActivityShanpingPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the component set through DataBindingUtil.setDefaultComponent, which is null if none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShanpingPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id into root, adds it only when attachToRoot is true,
    // and returns the binding.
    return ViewDataBinding.<ActivityShanpingPosterBinding>inflateInternal(inflater, R.layout.activity_shanping_poster, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShanpingPosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShanpingPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the new view is returned unattached.
    return ViewDataBinding.<ActivityShanpingPosterBinding>inflateInternal(inflater, R.layout.activity_shanping_poster, null, false, component);
  }

  public static ActivityShanpingPosterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShanpingPosterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_shanping_poster layout.
    return (ActivityShanpingPosterBinding)bind(component, view, R.layout.activity_shanping_poster);
  }
}
