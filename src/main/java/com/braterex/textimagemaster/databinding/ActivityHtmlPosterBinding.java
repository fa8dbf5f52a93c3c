/*
 * Exposes the title, the back and right image buttons and the aboutWebview container of the
 * activity_html_poster layout, and holds the WebPageActivity whose back method the back button
 * calls. inflate builds the tree from R.layout.activity_html_poster, and bind attaches to one
 * already built. ActivityHtmlPosterBindingImpl extends this class, implements setWeb and attaches
 * the listener; the view fields are final and set once.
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

import com.braterex.textimagemaster.R;
import com.braterex.textimagemaster.ui.activity.WebPageActivity;

/**
 * Holds the views of R.layout.activity_html_poster and the WebPageActivity whose back handler the
 * back button calls.
 */
public abstract class ActivityHtmlPosterBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout aboutWebview;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final ImageButton rightBtn;

  @NonNull
  public final TextView title;

  @Bindable
  protected WebPageActivity mWeb;

  /**
   * Argument order must match how the subclass reads its bindings array; back and rightBtn share a
   * type.
   */
  protected ActivityHtmlPosterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout aboutWebview, ImageButton back, ImageButton rightBtn, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutWebview = aboutWebview;
    this.back = back;
    this.rightBtn = rightBtn;
    this.title = title;
  }

  /**
   * Passing null leaves the back button with no click listener, since the subclass hands the null
   * listener through.
   */
  public abstract void setWeb(@Nullable WebPageActivity Web);

  /**
   * Null until setWeb has been called.
   */
  @Nullable
  public WebPageActivity getWeb() {
    return mWeb;
  }

  @NonNull
  public static ActivityHtmlPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHtmlPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id into root, adds it there only when attachToRoot is
    // true, and returns the binding of the new view.
    return ViewDataBinding.<ActivityHtmlPosterBinding>inflateInternal(inflater, R.layout.activity_html_poster, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHtmlPosterBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the component set through DataBindingUtil.setDefaultComponent, which is null if none
    // was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHtmlPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the new root is returned unattached and its layout_ attributes are
    // ignored.
    return ViewDataBinding.<ActivityHtmlPosterBinding>inflateInternal(inflater, R.layout.activity_html_poster, null, false, component);
  }

  public static ActivityHtmlPosterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHtmlPosterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_html_poster layout.
    return (ActivityHtmlPosterBinding)bind(component, view, R.layout.activity_html_poster);
  }
}
