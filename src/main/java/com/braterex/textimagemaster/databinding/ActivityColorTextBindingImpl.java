/*
 * Binds the colour-text activity layout. The constructor collects the layout's views into ten
 * slots, hands them to the base class, clears their tags and schedules a first bind. The only
 * variable is click, BR id 5, a ColorTextActivity: setClick marks flag 0x1 and requests a rebind,
 * and executeBindings then attaches three reused listener objects to back, save and keyBoard.
 * mDirtyFlags is only read or changed under synchronized(this), so a flag set during a bind pass
 * is kept for the next pass.
 */
package com.braterex.textimagemaster.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.braterex.textimagemaster.R;

public class ActivityColorTextBindingImpl extends ActivityColorTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 0 to 3 (root, back, save, keyBoard) are found by their binding tags.
        sIncludes = null;
        // Keys are view ids and values are slot indexes in the bindings array; the slot count of
        // 10 passed to mapBindings must exceed the highest index, 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.first_item, 4);
        sViewsWithIds.put(R.id.container, 5);
        sViewsWithIds.put(R.id.special_text_view, 6);
        sViewsWithIds.put(R.id.tab_all, 7);
        sViewsWithIds.put(R.id.tab, 8);
        sViewsWithIds.put(R.id.viewpager, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    private OnClickListenerImpl mClickOnBackAndroidViewViewOnClickListener;
    /**
     * Each listener object is created on first use and then reused; later binds only change its
     * target.
     */
    private OnClickListenerImpl1 mClickOnSaveAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mClickOnKeyBoardAndroidViewViewOnClickListener;

    public ActivityColorTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @Nullable View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityColorTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields. The casts must follow the base constructor's
        // parameter order, not the slot order: back is slot 1, container 5, first_item 4, keyBoard
        // 3, save 2, and so on.
        super((Object) bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[2]
            , (com.braterex.textimagemaster.core.view.STextView) bindings[6]
            , (com.ogaclejapan.smarttablayout.SmartTabLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.viewpager.widget.ViewPager) bindings[9]
            );
        // Once mapped, the views' binding tags are cleared; the root gets the binding itself as
        // its tag through setRootTag.
        this.back.setTag(null);
        this.keyBoard.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.save.setTag(null);
        setRootTag(root);
        // This sets flag 0x2, so the first bind runs even if click is never set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: 0x2 is the "everything" flag, and it falls
                // inside the 0x3 mask that executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Example: after setClick the flags hold 0x1, so this returns true until
            // executeBindings resets them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id of "Click"
        if (5 == variableId) {
            // A variable that is not a ColorTextActivity throws ClassCastException here; null
            // passes the cast.
            setClick((com.braterex.textimagemaster.ui.activity.ColorTextActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.braterex.textimagemaster.ui.activity.ColorTextActivity Click) {
        this.mClick = Click;
        synchronized(this) {
            // OR keeps any other flag already pending.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding that property 5 (click) changed.
        notifyPropertyChanged(5);
        // This only schedules the bind; the listeners are attached later, in executeBindings.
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
            // The flags are copied and reset under one lock, so a setClick that runs during this
            // bind marks a fresh flag for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading mClick once gives the whole pass one consistent value.
        com.braterex.textimagemaster.ui.activity.ColorTextActivity click = mClick;
        OnClickListenerImpl clickOnBackAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 clickOnSaveAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 clickOnKeyBoardAndroidViewViewOnClickListener = null;

        // Mask 0x3 covers both the click flag and the "everything" flag.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null click, all three buttons lose their click handlers.
                if (click != null) {
                    // read click::onBack
                    clickOnBackAndroidViewViewOnClickListener = (((mClickOnBackAndroidViewViewOnClickListener == null) ? (mClickOnBackAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickOnBackAndroidViewViewOnClickListener).setValue(click));
                    // read click::onSave
                    clickOnSaveAndroidViewViewOnClickListener = (((mClickOnSaveAndroidViewViewOnClickListener == null) ? (mClickOnSaveAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mClickOnSaveAndroidViewViewOnClickListener).setValue(click));
                    // read click::onKeyBoard
                    clickOnKeyBoardAndroidViewViewOnClickListener = (((mClickOnKeyBoardAndroidViewViewOnClickListener == null) ? (mClickOnKeyBoardAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mClickOnKeyBoardAndroidViewViewOnClickListener).setValue(click));
                }
        }
        // The listeners are set even when null, which removes handlers left from an earlier click.
        if ((dirtyFlags & 0x3L) != 0) {

            this.back.setOnClickListener(clickOnBackAndroidViewViewOnClickListener);
            this.keyBoard.setOnClickListener(clickOnKeyBoardAndroidViewViewOnClickListener);
            this.save.setOnClickListener(clickOnSaveAndroidViewViewOnClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Click
        flag 1 (0x2L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.braterex.textimagemaster.ui.activity.ColorTextActivity value;
        public OnClickListenerImpl setValue(com.braterex.textimagemaster.ui.activity.ColorTextActivity value) {
            this.value = value;
            // It returns itself so executeBindings can chain the call; a null target gives null
            // instead of a listener that would fail when clicked.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on to the activity's onBack.
            this.value.onBack(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.braterex.textimagemaster.ui.activity.ColorTextActivity value;
        public OnClickListenerImpl1 setValue(com.braterex.textimagemaster.ui.activity.ColorTextActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on to the activity's onSave.
            this.value.onSave(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.braterex.textimagemaster.ui.activity.ColorTextActivity value;
        public OnClickListenerImpl2 setValue(com.braterex.textimagemaster.ui.activity.ColorTextActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on to the activity's onKeyBoard.
            this.value.onKeyBoard(arg0);
        }
    }
}
