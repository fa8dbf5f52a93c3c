/*
 * Holds direct references to the back button, the line and title text views and the recycler view
 * of the activity_sticker layout, so callers reach them without looking views up. Every inflate
 * and bind overload ends in a ViewDataBinding call with R.layout.activity_sticker. The short
 * overloads pass DataBindingUtil.getDefaultComponent() as the component. The class is abstract and
 * its constructor protected, so instances come only from these factory methods or from a subclass.
 */
package com.braterex.textimagemaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.braterex.textimagemaster.R;

public abstract class ActivityStickerBinding extends ViewDataBinding {
  public final ImageButton back;

  public final TextView line;

  public final RecyclerView recyclerView;

  public final TextView title;

  /**
   * Stores each view exactly once; the fields are final, so one binding never switches to other
   * views.
   */
  protected ActivityStickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton back, TextView line, RecyclerView recyclerView, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.line = line;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @NonNull
  public static ActivityStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root supplies the parent for inflation, but the view is added to it only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStickerBinding>inflateInternal(inflater, R.layout.activity_sticker, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated view is returned detached and the caller
    // must add it to a hierarchy itself.
    return ViewDataBinding.<ActivityStickerBinding>inflateInternal(inflater, R.layout.activity_sticker, null, false, component);
  }

  public static ActivityStickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStickerBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the activity_sticker layout id so the existing view is matched against that layout
    // before the result is cast to this type.
    return (ActivityStickerBinding)bind(component, view, R.layout.activity_sticker);
  }
}
