/*
 * Declares typed references to the 23 views of the fragment_person layout and a bindable
 * PersonFragment variable that a concrete subclass connects to those views. The inflate and bind
 * overloads resolve the layout through ViewDataBinding with R.layout.fragment_person and cast the
 * result to this type. Overloads without a component use DataBindingUtil.getDefaultComponent().
 * setPerson is left abstract, while getPerson only returns the stored mPerson. That field stays
 * null until a subclass setter writes it.
 */
package com.braterex.textimagemaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braterex.textimagemaster.R;
import com.braterex.textimagemaster.ui.fragment.PersonFragment;

public abstract class FragmentPersonBinding extends ViewDataBinding {
  public final ImageView imageEight;

  public final ImageView imageFive;

  public final ImageView imageFour;

  public final ImageView imageSeven;

  public final ImageView imageSix;

  public final ImageView imageThree;

  public final ImageView imageTwo;

  public final TextView line;

  public final TextView login;

  public final Button loginOut;

  public final ImageButton modifyPhone;

  public final RelativeLayout myAdvice;

  public final RelativeLayout myBc;

  public final RelativeLayout myComment;

  public final RelativeLayout myGuide;

  public final RelativeLayout myPri;

  public final RelativeLayout myPush;

  public final RelativeLayout myUser;

  public final ImageView pushToggle;

  public final TextView title;

  public final TextView username;

  public final RelativeLayout vip;

  public final ImageView vipIcon;

  @Bindable
  protected PersonFragment mPerson;

  /**
   * Takes every view already located by the caller and stores each in a final field, so a binding
   * never points at a different view later. The argument order must match the field order that
   * subclasses pass in; FragmentPersonBindingImpl, for example, supplies imageEight from slot 22
   * and login from slot 1.
   */
  protected FragmentPersonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageEight, ImageView imageFive, ImageView imageFour, ImageView imageSeven,
      ImageView imageSix, ImageView imageThree, ImageView imageTwo, TextView line, TextView login,
      Button loginOut, ImageButton modifyPhone, RelativeLayout myAdvice, RelativeLayout myBc,
      RelativeLayout myComment, RelativeLayout myGuide, RelativeLayout myPri, RelativeLayout myPush,
      RelativeLayout myUser, ImageView pushToggle, TextView title, TextView username,
      RelativeLayout vip, ImageView vipIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageEight = imageEight;
    this.imageFive = imageFive;
    this.imageFour = imageFour;
    this.imageSeven = imageSeven;
    this.imageSix = imageSix;
    this.imageThree = imageThree;
    this.imageTwo = imageTwo;
    this.line = line;
    this.login = login;
    this.loginOut = loginOut;
    this.modifyPhone = modifyPhone;
    this.myAdvice = myAdvice;
    this.myBc = myBc;
    this.myComment = myComment;
    this.myGuide = myGuide;
    this.myPri = myPri;
    this.myPush = myPush;
    this.myUser = myUser;
    this.pushToggle = pushToggle;
    this.title = title;
    this.username = username;
    this.vip = vip;
    this.vipIcon = vipIcon;
  }

  /**
   * Left abstract so the concrete binding decides how a new fragment reaches the views.
   * FragmentPersonBindingImpl stores it, sets a dirty bit and requests a rebind, and the listeners
   * change only when that rebind runs.
   */
  public abstract void setPerson(@Nullable PersonFragment Person);

  @Nullable
  public PersonFragment getPerson() {
    // Returns null before any setPerson call, and null again after setPerson(null).
    return mPerson;
  }

  @NonNull
  public static FragmentPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root still acts as the parent during inflation, but the inflated
    // tree is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPersonBinding>inflateInternal(inflater, R.layout.fragment_person, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment, leaving the caller to add the returned root
    // view to a hierarchy.
    return ViewDataBinding.<FragmentPersonBinding>inflateInternal(inflater, R.layout.fragment_person, null, false, component);
  }

  public static FragmentPersonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPersonBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base bind call match the view to fragment_person before the cast to
    // this type.
    return (FragmentPersonBinding)bind(component, view, R.layout.fragment_person);
  }
}
