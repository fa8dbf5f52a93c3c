/*
 * Abstract data-binding class for the activity_color_text layout. Final fields reference its back,
 * keyBoard and save buttons, its containers, an STextView, a SmartTabLayout and a ViewPager, and a
 * bindable ColorTextActivity variable is exposed through getClick and setClick. The static inflate
 * and bind methods create or attach a binding for this layout, and the overloads without a
 * component forward to the deprecated ones with DataBindingUtil's default component.
 */
package com.braterex.textimagemaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.braterex.textimagemaster.R;
import com.braterex.textimagemaster.core.view.STextView;
import com.braterex.textimagemaster.ui.activity.ColorTextActivity;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public abstract class ActivityColorTextBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton back;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RelativeLayout firstItem;

  @NonNull
  public final ImageButton keyBoard;

  @NonNull
  public final ImageButton save;

  @NonNull
  public final STextView specialTextView;

  @NonNull
  public final SmartTabLayout tab;

  @NonNull
  public final RelativeLayout tabAll;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Bindable variable returned by getClick; the subclass that implements setClick has direct
   * access to it.
   */
  @Bindable
  protected ColorTextActivity mClick;

  /**
   * The nine view references are set once here; since the fields are final, a subclass must supply
   * every view at construction.
   */
  protected ActivityColorTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton back, RelativeLayout container, RelativeLayout firstItem, ImageButton keyBoard,
      ImageButton save, STextView specialTextView, SmartTabLayout tab, RelativeLayout tabAll,
      ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.container = container;
    this.firstItem = firstItem;
    this.keyBoard = keyBoard;
    this.save = save;
    this.specialTextView = specialTextView;
    this.tab = tab;
    this.tabAll = tabAll;
    this.viewpager = viewpager;
  }

  /**
   * Abstract, so each concrete binding subclass supplies the body.
   */
  public abstract void setClick(@Nullable ColorTextActivity Click);

  @Nullable
  public ColorTextActivity getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityColorTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityColorTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_color_text; the view is added to root only when attachToRoot is
    // true.
    return ViewDataBinding.<ActivityColorTextBinding>inflateInternal(inflater, R.layout.activity_color_text, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityColorTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityColorTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the result is a detached view with no
    // parent layout params.
    return ViewDataBinding.<ActivityColorTextBinding>inflateInternal(inflater, R.layout.activity_color_text, null, false, component);
  }

  public static ActivityColorTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityColorTextBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of an inflated activity_color_text layout; the generic result is cast
    // to this type.
    return (ActivityColorTextBinding)bind(component, view, R.layout.activity_color_text);
  }
}
