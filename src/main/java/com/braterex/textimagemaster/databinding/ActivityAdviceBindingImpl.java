/*
 * Concrete binding for activity_advice. It maps the inflated views into a slot array, keeps a
 * SuggestionActivity variable, and in executeBindings attaches click listeners that forward the
 * back and confirm buttons to that activity's back and confirm methods. setAdvice and
 * invalidateAll set bits in mDirtyFlags and request a rebind, and executeBindings later consumes
 * those bits. The listener objects are created once and reused, being retargeted through setValue
 * on each pass.
 */
package com.braterex.textimagemaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.braterex.textimagemaster.R;
import com.braterex.textimagemaster.ui.activity.SuggestionActivity;

public class ActivityAdviceBindingImpl extends ActivityAdviceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view IDs to slots in the bindings array; slot 0 is the root, and slots 1 and 2 hold
        // back and confirm, which are not listed here and whose tags the constructor clears after
        // mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.first, 5);
        sViewsWithIds.put(R.id.relativeLayout_username, 6);
        sViewsWithIds.put(R.id.editText_username, 7);
        sViewsWithIds.put(R.id.second, 8);
        sViewsWithIds.put(R.id.phoneNumber_et, 9);
        sViewsWithIds.put(R.id.phoneNumber, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    private OnClickListenerImpl mAdviceBackAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mAdviceConfirmAndroidViewViewOnClickListener;

    public ActivityAdviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @Nullable View root) {
        // 11 is the slot count, covering indices 0 to 10, which matches the highest index used in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityAdviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super((Object) bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.EditText) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.EditText) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            );
        // Tags are cleared once mapping has consumed them, before setRootTag stores this binding
        // on the root view.
        this.back.setTag(null);
        this.confirm.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value with 0x2 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1; bit 0 (Advice) is added separately by setAdvice, and either bit
                // passes the 0x3 mask checked in executeBindings.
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
        // variable id of "Advice"
        if (2 == variableId) {
            setAdvice((com.braterex.textimagemaster.ui.activity.SuggestionActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdvice(@Nullable com.braterex.textimagemaster.ui.activity.SuggestionActivity Advice) {
        this.mAdvice = Advice;
        synchronized(this) {
            // Marks the Advice bit; for example flags of 0x0 become 0x1, so the next
            // executeBindings pass rewires both listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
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
            // Flags are copied and reset under the lock, so a setAdvice that arrives while
            // bindings run sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.braterex.textimagemaster.ui.activity.SuggestionActivity advice = mAdvice;
        OnClickListenerImpl adviceBackAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 adviceConfirmAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null advice both listener locals stay null, so the buttons below lose
                // their click listeners; for example setAdvice(null) sets 0x1, which passes the
                // 0x3 mask and clears both.
                if (advice != null) {
                    // read advice::back
                    adviceBackAndroidViewViewOnClickListener = (((mAdviceBackAndroidViewViewOnClickListener == null) ? (mAdviceBackAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mAdviceBackAndroidViewViewOnClickListener).setValue(advice));
                    // read advice::confirm
                    adviceConfirmAndroidViewViewOnClickListener = (((mAdviceConfirmAndroidViewViewOnClickListener == null) ? (mAdviceConfirmAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mAdviceConfirmAndroidViewViewOnClickListener).setValue(advice));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.back.setOnClickListener(adviceBackAndroidViewViewOnClickListener);
            this.confirm.setOnClickListener(adviceConfirmAndroidViewViewOnClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Advice
        flag 1 (0x2L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.braterex.textimagemaster.ui.activity.SuggestionActivity value;
        /**
         * Retargets this reused listener and returns it, or returns null when value is null so the
         * caller attaches no listener.
         */
        public OnClickListenerImpl setValue(com.braterex.textimagemaster.ui.activity.SuggestionActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to SuggestionActivity.back; value is set by setValue before the
            // listener is attached.
            this.value.back(arg0);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but the click is forwarded to
     * SuggestionActivity.confirm.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.braterex.textimagemaster.ui.activity.SuggestionActivity value;
        public OnClickListenerImpl1 setValue(com.braterex.textimagemaster.ui.activity.SuggestionActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.confirm(arg0);
        }
    }
}
