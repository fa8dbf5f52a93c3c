/*
 * Exposes every view of the activity_maker_detail layout that the binding looks up as a typed
 * final field, and holds the MakerDetaliActivity whose click handlers the toolbar buttons call.
 * inflate builds the view tree from R.layout.activity_maker_detail, and bind attaches to a tree
 * already built from it; both go through ViewDataBinding. The fields are set once, in the
 * constructor's argument order, and never change. The maker variable is stored in a protected
 * field that the subclass writes through setMaker.
 */
package com.braterex.textimagemaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braterex.textimagemaster.R;
import com.braterex.textimagemaster.stickerlibrary.StickerView;
import com.braterex.textimagemaster.ui.activity.MakerDetaliActivity;
import com.github.ybq.android.spinkit.SpinKitView;

/**
 * Holds the views of R.layout.activity_maker_detail, plus the MakerDetaliActivity whose click
 * handlers the toolbar buttons call.
 */
public abstract class ActivityMakerDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addBg;

  @NonNull
  public final LinearLayout addIcon;

  @NonNull
  public final LinearLayout addImage;

  @NonNull
  public final LinearLayout addText;

  @NonNull
  public final LinearLayout addYuanshu;

  @NonNull
  public final ImageButton allAddOperator;

  @NonNull
  public final LinearLayout allOperation;

  /**
   * back, rightBtn, closeDialog and allAddOperator are all ImageButtons, so only their position in
   * the constructor arguments tells them apart.
   */
  @NonNull
  public final ImageButton back;

  @NonNull
  public final TextView centerLineOne;

  @NonNull
  public final TextView centerLineTwo;

  @NonNull
  public final ImageButton closeDialog;

  @NonNull
  public final RelativeLayout dialogAll;

  @NonNull
  public final RelativeLayout dialogFirst;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final FrameLayout frameFragment;

  @NonNull
  public final TextView imageCopy;

  @NonNull
  public final TextView imageDelete;

  @NonNull
  public final LinearLayout imageOperation;

  @NonNull
  public final TextView imageTop;

  @NonNull
  public final TextView line;

  @NonNull
  public final ImageButton rightBtn;

  @NonNull
  public final TextView save;

  /**
   * sourceImage is the only plain ImageView the binding exposes.
   */
  @NonNull
  public final ImageView sourceImage;

  /**
   * SpinKitView comes from the com.github.ybq spinkit library imported above.
   */
  @NonNull
  public final SpinKitView spinKit;

  /**
   * StickerView comes from the app's own stickerlibrary package.
   */
  @NonNull
  public final StickerView stickerView;

  @NonNull
  public final TextView textBgColor;

  @NonNull
  public final TextView textColor;

  @NonNull
  public final TextView textCopy;

  @NonNull
  public final TextView textDelete;

  @NonNull
  public final TextView textEdit;

  @NonNull
  public final TextView textFont;

  @NonNull
  public final LinearLayout textOperation;

  @NonNull
  public final TextView textSize;

  @NonNull
  public final TextView textTop;

  @Bindable
  protected MakerDetaliActivity mMaker;

  /**
   * Argument order must match how the subclass reads its bindings array. Many of these views share
   * a type, so a swap still compiles but wires the wrong widget.
   */
  protected ActivityMakerDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addBg, LinearLayout addIcon, LinearLayout addImage, LinearLayout addText,
      LinearLayout addYuanshu, ImageButton allAddOperator, LinearLayout allOperation,
      ImageButton back, TextView centerLineOne, TextView centerLineTwo, ImageButton closeDialog,
      RelativeLayout dialogAll, RelativeLayout dialogFirst, TextView dialogTitle,
      FrameLayout frameFragment, TextView imageCopy, TextView imageDelete,
      LinearLayout imageOperation, TextView imageTop, TextView line, ImageButton rightBtn,
      TextView save, ImageView sourceImage, SpinKitView spinKit, StickerView stickerView,
      TextView textBgColor, TextView textColor, TextView textCopy, TextView textDelete,
      TextView textEdit, TextView textFont, LinearLayout textOperation, TextView textSize,
      TextView textTop) {
    // _localFieldCount is the number of observable fields the binding watches, passed up
    // unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.addBg = addBg;
    this.addIcon = addIcon;
    this.addImage = addImage;
    this.addText = addText;
    this.addYuanshu = addYuanshu;
    this.allAddOperator = allAddOperator;
    this.allOperation = allOperation;
    this.back = back;
    this.centerLineOne = centerLineOne;
    this.centerLineTwo = centerLineTwo;
    this.closeDialog = closeDialog;
    this.dialogAll = dialogAll;
    this.dialogFirst = dialogFirst;
    this.dialogTitle = dialogTitle;
    this.frameFragment = frameFragment;
    this.imageCopy = imageCopy;
    this.imageDelete = imageDelete;
    this.imageOperation = imageOperation;
    this.imageTop = imageTop;
    this.line = line;
    this.rightBtn = rightBtn;
    this.save = save;
    this.sourceImage = sourceImage;
    this.spinKit = spinKit;
    this.stickerView = stickerView;
    this.textBgColor = textBgColor;
    this.textColor = textColor;
    this.textCopy = textCopy;
    this.textDelete = textDelete;
    this.textEdit = textEdit;
    this.textFont = textFont;
    this.textOperation = textOperation;
    this.textSize = textSize;
    this.textTop = textTop;
  }

  /**
   * ActivityMakerDetailBindingImpl stores the value and schedules a rebind. Passing null leaves the
   * buttons without click listeners.
   */
  public abstract void setMaker(@Nullable MakerDetaliActivity Maker);

  /**
   * Null until setMaker has been called.
   */
  @Nullable
  public MakerDetaliActivity getMaker() {
    return mMaker;
  }

  @NonNull
  public static ActivityMakerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the component set through DataBindingUtil.setDefaultComponent, which is null if none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMakerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id into root, adds the new view there only when
    // attachToRoot is true, and returns the binding for it.
    return ViewDataBinding.<ActivityMakerDetailBinding>inflateInternal(inflater, R.layout.activity_maker_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMakerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same default component as the three-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMakerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the new view is returned unattached and the layout_ attributes on its
    // root are not applied.
    return ViewDataBinding.<ActivityMakerDetailBinding>inflateInternal(inflater, R.layout.activity_maker_detail, null, false, component);
  }

  public static ActivityMakerDetailBinding bind(@NonNull View view) {
    // Delegates with the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMakerDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_maker_detail layout.
    return (ActivityMakerDetailBinding)bind(component, view, R.layout.activity_maker_detail);
  }
}
