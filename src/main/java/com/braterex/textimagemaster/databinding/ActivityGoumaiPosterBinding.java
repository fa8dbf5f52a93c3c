/*
 * Exposes the one button of the activity_goumai_poster layout and holds the BuyActivity whose buy
 * method that button calls. inflate builds the view tree from R.layout.activity_goumai_poster, and
 * bind attaches to a tree already built from it; both go through ViewDataBinding.
 * ActivityGoumaiPosterBindingImpl extends this class, implements setBuy and attaches the click
 * listener, so this class only keeps the view and the variable.
 */
package com.braterex.textimagemaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braterex.textimagemaster.R;
import com.braterex.textimagemaster.ui.activity.BuyActivity;

/**
 * Holds the buy button of R.layout.activity_goumai_poster and the BuyActivity whose buy handler it
 * calls.
 */
public abstract class ActivityGoumaiPosterBinding extends ViewDataBinding {
  @NonNull
  public final Button goumai;

  /**
   * Written by the subclass's setBuy and read by its executeBindings; it is protected so both can
   * reach it.
   */
  @Bindable
  protected BuyActivity mBuy;

  protected ActivityGoumaiPosterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button goumai) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goumai = goumai;
  }

  /**
   * Storing the value schedules a rebind; passing null removes the click listener from goumai.
   */
  public abstract void setBuy(@Nullable BuyActivity Buy);

  /**
   * Null until setBuy has been called.
   */
  @Nullable
  public BuyActivity getBuy() {
    return mBuy;
  }

  @NonNull
  public static ActivityGoumaiPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoumaiPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id into root, adds it there only when attachToRoot is
    // true, and returns the binding of the new view.
    return ViewDataBinding.<ActivityGoumaiPosterBinding>inflateInternal(inflater, R.layout.activity_goumai_poster, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGoumaiPosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoumaiPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the new view is returned unattached and the layout_ attributes on its root
    // are not applied.
    return ViewDataBinding.<ActivityGoumaiPosterBinding>inflateInternal(inflater, R.layout.activity_goumai_poster, null, false, component);
  }

  public static ActivityGoumaiPosterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGoumaiPosterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_goumai_poster layout.
    return (ActivityGoumaiPosterBinding)bind(component, view, R.layout.activity_goumai_poster);
  }
}
