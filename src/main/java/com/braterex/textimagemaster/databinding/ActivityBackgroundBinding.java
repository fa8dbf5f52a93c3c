/*
 * Abstract data-binding class for the activity_background layout, exposing the layout's views as
 * final fields plus a bindable BackgroundActivity variable. A subclass passes the resolved views
 * into the constructor and implements setBg. The static inflate and bind methods create or attach
 * a binding for this layout, and the overloads without a component use DataBindingUtil's default
 * component.
 */
package com.braterex.textimagemaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.braterex.textimagemaster.R;
import com.braterex.textimagemaster.ui.activity.BackgroundActivity;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public abstract class ActivityBackgroundBinding extends ViewDataBinding {
  @NonNull
  public final TextView album;

  @NonNull
  public final TextView devide;

  @NonNull
  public final RelativeLayout first;

  @NonNull
  public final ImageButton posterBack;

  @NonNull
  public final ViewPager viewpager;

  @NonNull
  public final SmartTabLayout viewpagertab;

  /**
   * Bindable variable behind getBg; ActivityBackgroundBindingImpl reads it to send album clicks to
   * BackgroundActivity.onSelectImage.
   */
  @Bindable
  protected BackgroundActivity mBg;

  /**
   * All six view references are fixed here and never reassigned, since the fields are final.
   */
  protected ActivityBackgroundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView album, TextView devide, RelativeLayout first, ImageButton posterBack,
      ViewPager viewpager, SmartTabLayout viewpagertab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.album = album;
    this.devide = devide;
    this.first = first;
    this.posterBack = posterBack;
    this.viewpager = viewpager;
    this.viewpagertab = viewpagertab;
  }

  public abstract void setBg(@Nullable BackgroundActivity Bg);

  @Nullable
  public BackgroundActivity getBg() {
    return mBg;
  }

  @NonNull
  public static ActivityBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_background; root only supplies layout params unless attachToRoot
    // is true.
    return ViewDataBinding.<ActivityBackgroundBinding>inflateInternal(inflater, R.layout.activity_background, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached and has no parent layout params.
    return ViewDataBinding.<ActivityBackgroundBinding>inflateInternal(inflater, R.layout.activity_background, null, false, component);
  }

  public static ActivityBackgroundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBackgroundBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of an inflated activity_background layout and casts the generic result
    // to this type.
    return (ActivityBackgroundBinding)bind(component, view, R.layout.activity_background);
  }
}
