/*
 * Abstract data-binding class for the activity_advice layout. It holds final references to the
 * layout's views and a bindable SuggestionActivity variable, and its static inflate and bind
 * methods build or attach a binding for that layout. A subclass receives the resolved views in the
 * constructor and implements setAdvice, and the variable is later read when click listeners are
 * wired. The inflate and bind overloads without a component delegate to the deprecated ones,
 * passing DataBindingUtil's default component.
 */
package com.braterex.textimagemaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.braterex.textimagemaster.R;
import com.braterex.textimagemaster.ui.activity.SuggestionActivity;

public abstract class ActivityAdviceBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton back;

  @NonNull
  public final Button confirm;

  @NonNull
  public final EditText editTextUsername;

  @NonNull
  public final RelativeLayout first;

  @NonNull
  public final EditText phoneNumber;

  @NonNull
  public final TextInputLayout phoneNumberEt;

  @NonNull
  public final TextInputLayout relativeLayoutUsername;

  @NonNull
  public final RelativeLayout second;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleBar;

  /**
   * Bindable variable behind getAdvice; ActivityAdviceBindingImpl reads it in executeBindings to
   * route clicks on the back and confirm buttons to this activity.
   */
  @Bindable
  protected SuggestionActivity mAdvice;

  /**
   * The views arrive already looked up by the subclass, and because the fields are final they are
   * never reassigned after construction; _localFieldCount is forwarded unchanged to
   * ViewDataBinding.
   */
  protected ActivityAdviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton back, Button confirm, EditText editTextUsername, RelativeLayout first,
      EditText phoneNumber, TextInputLayout phoneNumberEt, TextInputLayout relativeLayoutUsername,
      RelativeLayout second, TextView title, RelativeLayout titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.confirm = confirm;
    this.editTextUsername = editTextUsername;
    this.first = first;
    this.phoneNumber = phoneNumber;
    this.phoneNumberEt = phoneNumberEt;
    this.relativeLayoutUsername = relativeLayoutUsername;
    this.second = second;
    this.title = title;
    this.titleBar = titleBar;
  }

  public abstract void setAdvice(@Nullable SuggestionActivity Advice);

  @Nullable
  public SuggestionActivity getAdvice() {
    return mAdvice;
  }

  @NonNull
  public static ActivityAdviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAdviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_advice and returns its binding; with attachToRoot false the view
    // is not added to root, though root still supplies layout params.
    return ViewDataBinding.<ActivityAdviceBinding>inflateInternal(inflater, R.layout.activity_advice, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAdviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAdviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent, so the inflated root gets no parent layout params and is not attached
    // anywhere.
    return ViewDataBinding.<ActivityAdviceBinding>inflateInternal(inflater, R.layout.activity_advice, null, false, component);
  }

  public static ActivityAdviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAdviceBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of an inflated activity_advice layout; the generic result is cast to
    // this type.
    return (ActivityAdviceBinding)bind(component, view, R.layout.activity_advice);
  }
}
