/*
 * Concrete binding for activity_background. It maps the layout's views into a seven-slot array,
 * holds a BackgroundActivity variable, and during executeBindings gives the album text a click
 * listener that calls that activity's onSelectImage. setBg and invalidateAll set bits in
 * mDirtyFlags and request a rebind, which executeBindings consumes. The single listener object is
 * reused across passes and retargeted with setValue.
 */
package com.braterex.textimagemaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.braterex.textimagemaster.R;
import com.braterex.textimagemaster.ui.activity.BackgroundActivity;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class ActivityBackgroundBindingImpl extends ActivityBackgroundBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root and slot 1 is album, which is not listed here; the constructor clears
        // album's tag after mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.first, 2);
        sViewsWithIds.put(R.id.poster_back, 3);
        sViewsWithIds.put(R.id.devide, 4);
        sViewsWithIds.put(R.id.viewpagertab, 5);
        sViewsWithIds.put(R.id.viewpager, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    private OnClickListenerImpl mBgOnSelectImageAndroidViewViewOnClickListener;

    public ActivityBackgroundBindingImpl(@Nullable DataBindingComponent bindingComponent, @Nullable View root) {
        // 7 is the slot count, covering indices 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityBackgroundBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super((Object) bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageButton) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            , (com.ogaclejapan.smarttablayout.SmartTabLayout) bindings[5]
            );
        // Tags are cleared after mapping has used them, before setRootTag stores this binding on
        // the root view.
        this.album.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1; bit 0 comes from setBg, and either bit passes the 0x3 mask
                // checked in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id of "Bg"
        if (3 == variableId) {
            setBg((com.braterex.textimagemaster.ui.activity.BackgroundActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBg(@Nullable com.braterex.textimagemaster.ui.activity.BackgroundActivity Bg) {
        this.mBg = Bg;
        synchronized(this) {
            // Flags Bg as changed; for example 0x0 becomes 0x1, which passes the 0x3 mask on the
            // next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags together under the lock means a setBg during binding
            // sets a new bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.braterex.textimagemaster.ui.activity.BackgroundActivity Bg = mBg;
        OnClickListenerImpl bgOnSelectImageAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // When Bg is null the listener local stays null, so album's click listener is
                // removed on this pass.
                if (Bg != null) {
                    // read Bg::onSelectImage
                    bgOnSelectImageAndroidViewViewOnClickListener = (((mBgOnSelectImageAndroidViewViewOnClickListener == null) ? (mBgOnSelectImageAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mBgOnSelectImageAndroidViewViewOnClickListener).setValue(Bg));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.album.setOnClickListener(bgOnSelectImageAndroidViewViewOnClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Bg
        flag 1 (0x2L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.braterex.textimagemaster.ui.activity.BackgroundActivity value;
        /**
         * Reuses this instance for the new target and returns it, or returns null for a null value
         * so no listener is attached.
         */
        public OnClickListenerImpl setValue(com.braterex.textimagemaster.ui.activity.BackgroundActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Delegates the click to BackgroundActivity.onSelectImage with the clicked view.
            this.value.onSelectImage(arg0);
        }
    }
}
