/*
 * Connects the BuyActivity variable to the goumai button's click listener. mapBindings fills a
 * two-slot view array, and the constructor takes the root and the button from it and marks
 * everything dirty. From then on every change takes one path: a setter or invalidateAll sets bits
 * in mDirtyFlags and calls requestRebind, and executeBindings later takes and clears those bits
 * under the lock and reattaches the listener. One OnClickListenerImpl is reused across rebinds;
 * only its target changes.
 */
package com.braterex.textimagemaster.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.braterex.textimagemaster.R;

public class ActivityGoumaiPosterBindingImpl extends ActivityGoumaiPosterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 (root) and slot 1 (goumai) are found by their binding tags; no view is looked up
        // by id.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    private OnClickListenerImpl mBuyBuyAndroidViewViewOnClickListener;

    public ActivityGoumaiPosterBindingImpl(@Nullable DataBindingComponent bindingComponent, @Nullable View root) {
        // 2 is the slot count, slot 0 for the root and slot 1 for the button; the private
        // constructor reads them by those indexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityGoumaiPosterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super((Object) bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            );
        // Clears the binding markers that mapBindings used to find these views.
        this.goumai.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 alone is enough: executeBindings tests with 0x3, so the first pass runs
                // the listener code even before setBuy is called.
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
        // variable id of "Buy"
        if (4 == variableId) {
            // Same id 4 that setBuy passes to notifyPropertyChanged; a variable of any other type
            // makes the cast throw ClassCastException.
            setBuy((com.braterex.textimagemaster.ui.activity.BuyActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBuy(@Nullable com.braterex.textimagemaster.ui.activity.BuyActivity Buy) {
        this.mBuy = Buy;
        synchronized(this) {
            // Bit 0 marks Buy dirty; it is ORed in so that a pending invalidateAll bit is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched (local field count 0), so no field change ever triggers
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setter that runs during binding
        // leaves its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.braterex.textimagemaster.ui.activity.BuyActivity buy = mBuy;
        OnClickListenerImpl buyBuyAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null buy leaves the listener null, which removes the goumai click handler.
                if (buy != null) {
                    // read buy::buy
                    buyBuyAndroidViewViewOnClickListener = (((mBuyBuyAndroidViewViewOnClickListener == null) ? (mBuyBuyAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mBuyBuyAndroidViewViewOnClickListener).setValue(buy));
                }
        }
        // Example: after invalidateAll only 0x2 is set, 0x2 & 0x3 is nonzero, so goumai gets a
        // null listener while no BuyActivity has been given.
        if ((dirtyFlags & 0x3L) != 0) {

            this.goumai.setOnClickListener(buyBuyAndroidViewViewOnClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Buy
        flag 1 (0x2L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.braterex.textimagemaster.ui.activity.BuyActivity value;
        public OnClickListenerImpl setValue(com.braterex.textimagemaster.ui.activity.BuyActivity value) {
            this.value = value;
            // Returning null for a null value lets executeBindings hand the result straight to
            // setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.buy(arg0);
        }
    }
}
