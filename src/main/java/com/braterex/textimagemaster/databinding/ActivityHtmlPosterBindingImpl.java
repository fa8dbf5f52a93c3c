/*
 * Connects the WebPageActivity variable to the back button's click listener and looks up the other
 * views so callers can reach them. mapBindings fills five slots, some found by binding tag and
 * some by id through sViewsWithIds. setWeb or invalidateAll set bits in mDirtyFlags and request a
 * rebind; executeBindings then takes and clears those bits under the lock and sets the listener.
 * One OnClickListenerImpl is reused; only its target changes.
 */
package com.braterex.textimagemaster.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.braterex.textimagemaster.R;

public class ActivityHtmlPosterBindingImpl extends ActivityHtmlPosterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 (root) and slot 1 (back) are found by their binding tags instead.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views that are found by id are mapped to slots here: title to 2, right_btn to 3 and
        // about_webview to 4.
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.right_btn, 3);
        sViewsWithIds.put(R.id.about_webview, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    private OnClickListenerImpl mWebBackAndroidViewViewOnClickListener;

    public ActivityHtmlPosterBindingImpl(@Nullable DataBindingComponent bindingComponent, @Nullable View root) {
        // 5 slots: 0 for the root, 1 for back, 2 for title, 3 for the right button and 4 for the
        // webview container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityHtmlPosterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: slot 4 comes first, and
        // the two ImageButtons come from slots 1 and 3, so swapping those indexes would still
        // compile.
        super((Object) bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Only the tagged slots, back and the root, have their binding markers cleared.
        this.back.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 alone is enough: executeBindings tests with 0x3, so the first pass runs
                // even before setWeb is called.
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
        // variable id of "Web"
        if (6 == variableId) {
            // Id 6 matches the id setWeb passes to notifyPropertyChanged; any other type makes the
            // cast throw ClassCastException.
            setWeb((com.braterex.textimagemaster.ui.activity.WebPageActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWeb(@Nullable com.braterex.textimagemaster.ui.activity.WebPageActivity Web) {
        this.mWeb = Web;
        synchronized(this) {
            // ORed in so that a pending invalidateAll bit is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing under the lock keeps a bit set by a concurrent setWeb for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.braterex.textimagemaster.ui.activity.WebPageActivity web = mWeb;
        OnClickListenerImpl webBackAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null web leaves the listener null, which removes the back click handler.
                if (web != null) {
                    // read web::back
                    webBackAndroidViewViewOnClickListener = (((mWebBackAndroidViewViewOnClickListener == null) ? (mWebBackAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mWebBackAndroidViewViewOnClickListener).setValue(web));
                }
        }
        // Example: with no WebPageActivity set yet, the flags are 0x2, 0x2 & 0x3 is nonzero, and
        // back gets a null listener.
        if ((dirtyFlags & 0x3L) != 0) {

            this.back.setOnClickListener(webBackAndroidViewViewOnClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Web
        flag 1 (0x2L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.braterex.textimagemaster.ui.activity.WebPageActivity value;
        public OnClickListenerImpl setValue(com.braterex.textimagemaster.ui.activity.WebPageActivity value) {
            this.value = value;
            // A null return lets executeBindings pass the result straight to setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.back(arg0);
        }
    }
}
