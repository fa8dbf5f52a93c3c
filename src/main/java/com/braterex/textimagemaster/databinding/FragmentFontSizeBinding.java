/*
 * Gives typed access to the font size number text and the text size recycler view of the
 * fragment_font_size layout. All inflate and bind variants route to ViewDataBinding with
 * R.layout.fragment_font_size. The ones without a component argument supply
 * DataBindingUtil.getDefaultComponent(). The abstract class with a protected constructor leaves
 * construction to those factories or a subclass.
 */
package com.braterex.textimagemaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.braterex.textimagemaster.R;

public abstract class FragmentFontSizeBinding extends ViewDataBinding {
  public final TextView fontSizeNumber;

  public final RecyclerView textSizeRecyclerview;

  /**
   * Keeps the two views in final fields, set once from views the caller has already found.
   */
  protected FragmentFontSizeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView fontSizeNumber, RecyclerView textSizeRecyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fontSizeNumber = fontSizeNumber;
    this.textSizeRecyclerview = textSizeRecyclerview;
  }

  @NonNull
  public static FragmentFontSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The view is attached to root only when attachToRoot is true; otherwise root serves only as
    // the parent during inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFontSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFontSizeBinding>inflateInternal(inflater, R.layout.fragment_font_size, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFontSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFontSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned view is not attached anywhere yet.
    return ViewDataBinding.<FragmentFontSizeBinding>inflateInternal(inflater, R.layout.fragment_font_size, null, false, component);
  }

  public static FragmentFontSizeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFontSizeBinding bind(@NonNull View view, @Nullable Object component) {
    // The fragment_font_size id tells the base bind call which layout the given view must come
    // from before the cast.
    return (FragmentFontSizeBinding)bind(component, view, R.layout.fragment_font_size);
  }
}
