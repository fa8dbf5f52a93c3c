/*
 * Exposes the back button and recycler view of the fragment_common_recyclerview layout as typed
 * fields, so screens that share this list layout avoid repeated view lookups. Each inflate variant
 * and each bind variant resolves to ViewDataBinding with R.layout.fragment_common_recyclerview.
 * The variants without a component argument fill it in from DataBindingUtil.getDefaultComponent().
 * Only the static factories or a subclass can create an instance, because the class is abstract.
 */
package com.braterex.textimagemaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.braterex.textimagemaster.R;

public abstract class FragmentCommonRecyclerviewBinding extends ViewDataBinding {
  public final ImageButton back;

  public final RecyclerView recyclerView;

  /**
   * Receives views that the caller has already located; nothing here checks them for null.
   */
  protected FragmentCommonRecyclerviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton back, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentCommonRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the view to root only when attachToRoot is true, but root still acts as the parent
    // during inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCommonRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCommonRecyclerviewBinding>inflateInternal(inflater, R.layout.fragment_common_recyclerview, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCommonRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCommonRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must place the returned root
    // view in a hierarchy itself.
    return ViewDataBinding.<FragmentCommonRecyclerviewBinding>inflateInternal(inflater, R.layout.fragment_common_recyclerview, null, false, component);
  }

  public static FragmentCommonRecyclerviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCommonRecyclerviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of the base bind call is cast to this type, with the layout id telling it which
    // layout the view must belong to.
    return (FragmentCommonRecyclerviewBinding)bind(component, view, R.layout.fragment_common_recyclerview);
  }
}
