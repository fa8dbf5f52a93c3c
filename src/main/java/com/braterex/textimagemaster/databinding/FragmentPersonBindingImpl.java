/*
 * Connects a PersonFragment to the fragment_person view tree by turning its methods into click
 * listeners. The constructor maps the inflated tree into 25 slots, hands them to the base class
 * fields and marks everything dirty. setPerson stores the fragment and sets another dirty bit.
 * executeBindings then reads and clears the bits under the object lock and, when either bit is
 * set, retargets nine reusable listeners and attaches them. The shared state is mPerson plus
 * mDirtyFlags, and mDirtyFlags is only read or written inside synchronized blocks.
 */
package com.braterex.textimagemaster.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.braterex.textimagemaster.R;

/**
 * Wires nine views to PersonFragment handlers: login to onLogin, slot 2 to toDraft, myAdvice,
 * myComment, myPri and myUser to their handlers, vip to buyVip, pushToggle to push and loginOut to
 * loginOut. All other views are only looked up.
 */
public class FragmentPersonBindingImpl extends FragmentPersonBinding {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Slot 0, the root of the layout; the base class has no field for it, so it is kept here to
     * clear its tag.
     */
    @NonNull
    private final ScrollView mboundView0;
    /**
     * Slot 2 has no field in the base class either; it is kept so executeBindings can give it the
     * toDraft listener.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    /**
     * Each listener field stays null until the first pass with a non-null Person creates it. After
     * that the same object is reused and only its target fragment changes.
     */
    private OnClickListenerImpl3 mPersonOnLoginAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mPersonToAdviceAndroidViewViewOnClickListener;
    private OnClickListenerImpl mPersonToCommentAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mPersonToDraftAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mPersonToPriAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mPersonToUserAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mPersonBuyVipAndroidViewViewOnClickListener;
    private OnClickListenerImpl7 mPersonPushAndroidViewViewOnClickListener;
    private OnClickListenerImpl8 mPersonLoginOutAndroidViewViewOnClickListener;
    /**
     * Dirty bits: 0x1 means Person changed and 0x2 means a full rebind. The initial -1 has every
     * bit set until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Maps the ids of views that carry no binding tag to bindings slots 7 to 24. Slots 0 to 6
        // hold the root and the six tagged views that get listeners.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.line, 8);
        sViewsWithIds.put(R.id.username, 9);
        sViewsWithIds.put(R.id.modify_phone, 10);
        sViewsWithIds.put(R.id.vip, 11);
        sViewsWithIds.put(R.id.vip_icon, 12);
        sViewsWithIds.put(R.id.my_bc, 13);
        sViewsWithIds.put(R.id.image_two, 14);
        sViewsWithIds.put(R.id.image_three, 15);
        sViewsWithIds.put(R.id.image_four, 16);
        sViewsWithIds.put(R.id.my_guide, 17);
        sViewsWithIds.put(R.id.image_five, 18);
        sViewsWithIds.put(R.id.image_six, 19);
        sViewsWithIds.put(R.id.image_seven, 20);
        sViewsWithIds.put(R.id.my_push, 21);
        sViewsWithIds.put(R.id.image_eight, 22);
        sViewsWithIds.put(R.id.push_toggle, 23);
        sViewsWithIds.put(R.id.login_out, 24);
    }

    public FragmentPersonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is one more than the highest slot, 24, which holds the loginOut button; the array is
        // filled from binding tags and from the ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentPersonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because this layout watches no observable fields. The
        // casts then pick each base field from its slot.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[24]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.ImageView) bindings[12]
            );
        // Clears the tags of the seven tagged views (login, root, slot 2, myAdvice, myComment,
        // myPri, myUser) once mapBindings has used them to find those views.
        this.login.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.myAdvice.setTag(null);
        this.myComment.setTag(null);
        this.myPri.setTag(null);
        this.myUser.setTag(null);
        // Records this binding on the root view, so later binding lookups on that view return this
        // instance.
        setRootTag(root);
        // Sets the full-rebind bit, so the first executeBindings pass visits all nine views even
        // though Person is still null at this point.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Dropping a pending 0x1 bit is harmless because
                // executeBindings tests both bits with the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts. After construction the flags are 0x2, so this returns true
            // until executeBindings copies and zeroes them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the same property id that setPerson passes to notifyPropertyChanged. A value
        // that is not a PersonFragment fails the cast, and any other id leaves variableSet false.
        if (1 == variableId) {
            setPerson((com.braterex.textimagemaster.ui.fragment.PersonFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPerson(@Nullable com.braterex.textimagemaster.ui.fragment.PersonFragment Person) {
        // mPerson is written before the bit is set inside the lock, so a pass that takes 0x1 from
        // the flags then reads this fragment.
        this.mPerson = Person;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 1 and only requests a rebind; the views get new listeners
        // when executeBindings runs later.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed with a field count of 0, so no field change can mark this binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and then zeroes the flags under the lock. A setPerson call that arrives during
        // this pass sets fresh bits for a later pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener oldPersonToPriAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener oldPersonToAdviceAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener oldPersonToUserAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener oldPersonToDraftAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener oldPersonToCommentAndroidViewViewOnClickListener = null;
        // Person is read once into a local, so every listener built in this pass targets the same
        // fragment.
        com.braterex.textimagemaster.ui.fragment.PersonFragment Person = mPerson;
        android.view.View.OnClickListener oldPersonOnLoginAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener oldPersonBuyVipAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener oldPersonPushAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener oldPersonLoginOutAndroidViewViewOnClickListener = null;

        // Example: after setPerson the flags are 0x1, and 0x1 & 0x3 = 1, so the listeners are
        // rebuilt. With flags 0 the pass leaves every view as it was.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null Person every listener stays null and all nine views lose their
                // handlers. Listener objects are created once, reused and only retargeted.
                if (Person != null) {
                    // read Person::onLogin
                    oldPersonOnLoginAndroidViewViewOnClickListener = (((((mPersonOnLoginAndroidViewViewOnClickListener == null) ? (mPersonOnLoginAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mPersonOnLoginAndroidViewViewOnClickListener).setValue(Person))));
                    // read Person::toAdvice
                    oldPersonToAdviceAndroidViewViewOnClickListener = (((((mPersonToAdviceAndroidViewViewOnClickListener == null) ? (mPersonToAdviceAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mPersonToAdviceAndroidViewViewOnClickListener).setValue(Person))));
                    // read Person::toUser
                    oldPersonToUserAndroidViewViewOnClickListener = (((((mPersonToUserAndroidViewViewOnClickListener == null) ? (mPersonToUserAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPersonToUserAndroidViewViewOnClickListener).setValue(Person))));
                    // read Person::toDraft
                    oldPersonToDraftAndroidViewViewOnClickListener = (((((mPersonToDraftAndroidViewViewOnClickListener == null) ? (mPersonToDraftAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mPersonToDraftAndroidViewViewOnClickListener).setValue(Person))));
                    // read Person::toPri
                    oldPersonToPriAndroidViewViewOnClickListener = (((((mPersonToPriAndroidViewViewOnClickListener == null) ? (mPersonToPriAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mPersonToPriAndroidViewViewOnClickListener).setValue(Person))));
                    // read Person::toComment
                    oldPersonToCommentAndroidViewViewOnClickListener = (((((mPersonToCommentAndroidViewViewOnClickListener == null) ? (mPersonToCommentAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPersonToCommentAndroidViewViewOnClickListener).setValue(Person))));
                    // read Person::buyVip
                    oldPersonBuyVipAndroidViewViewOnClickListener = (((((mPersonBuyVipAndroidViewViewOnClickListener == null) ? (mPersonBuyVipAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mPersonBuyVipAndroidViewViewOnClickListener).setValue(Person))));
                    // read Person::push
                    oldPersonPushAndroidViewViewOnClickListener = (((((mPersonPushAndroidViewViewOnClickListener == null) ? (mPersonPushAndroidViewViewOnClickListener = new OnClickListenerImpl7()) : mPersonPushAndroidViewViewOnClickListener).setValue(Person))));
                    // read Person::loginOut
                    oldPersonLoginOutAndroidViewViewOnClickListener = (((((mPersonLoginOutAndroidViewViewOnClickListener == null) ? (mPersonLoginOutAndroidViewViewOnClickListener = new OnClickListenerImpl8()) : mPersonLoginOutAndroidViewViewOnClickListener).setValue(Person))));
                }
        }
        // Uses the same mask as the block above, so views are touched only on passes that
        // recomputed the local listeners.
        if ((dirtyFlags & 0x3L) != 0) {

            this.login.setOnClickListener(oldPersonOnLoginAndroidViewViewOnClickListener);
            this.loginOut.setOnClickListener(oldPersonLoginOutAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(oldPersonToDraftAndroidViewViewOnClickListener);
            this.myAdvice.setOnClickListener(oldPersonToAdviceAndroidViewViewOnClickListener);
            this.myComment.setOnClickListener(oldPersonToCommentAndroidViewViewOnClickListener);
            this.myPri.setOnClickListener(oldPersonToPriAndroidViewViewOnClickListener);
            this.myUser.setOnClickListener(oldPersonToUserAndroidViewViewOnClickListener);
            this.pushToggle.setOnClickListener(oldPersonPushAndroidViewViewOnClickListener);
            this.vip.setOnClickListener(oldPersonBuyVipAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.braterex.textimagemaster.ui.fragment.PersonFragment value;
        public OnClickListenerImpl setValue(com.braterex.textimagemaster.ui.fragment.PersonFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toComment(arg0);
        }
    }
    /**
     * Forwards clicks on myUser to toUser, passing the clicked view along.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.braterex.textimagemaster.ui.fragment.PersonFragment value;
        public OnClickListenerImpl1 setValue(com.braterex.textimagemaster.ui.fragment.PersonFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toUser(arg0);
        }
    }
    /**
     * Forwards clicks on myAdvice to toAdvice with the clicked view.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.braterex.textimagemaster.ui.fragment.PersonFragment value;
        public OnClickListenerImpl2 setValue(com.braterex.textimagemaster.ui.fragment.PersonFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toAdvice(arg0);
        }
    }
    /**
     * Forwards clicks on the login text to onLogin with the clicked view.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.braterex.textimagemaster.ui.fragment.PersonFragment value;
        public OnClickListenerImpl3 setValue(com.braterex.textimagemaster.ui.fragment.PersonFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onLogin(arg0);
        }
    }
    /**
     * Forwards clicks on myPri to toPri with the clicked view.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.braterex.textimagemaster.ui.fragment.PersonFragment value;
        public OnClickListenerImpl4 setValue(com.braterex.textimagemaster.ui.fragment.PersonFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toPri(arg0);
        }
    }
    /**
     * Forwards clicks on the slot 2 layout to toDraft with the clicked view.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.braterex.textimagemaster.ui.fragment.PersonFragment value;
        public OnClickListenerImpl5 setValue(com.braterex.textimagemaster.ui.fragment.PersonFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.toDraft(arg0);
        }
    }
    /**
     * Forwards clicks on vip to buyVip with the clicked view.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.braterex.textimagemaster.ui.fragment.PersonFragment value;
        public OnClickListenerImpl6 setValue(com.braterex.textimagemaster.ui.fragment.PersonFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.buyVip(arg0);
        }
    }
    /**
     * Forwards clicks on pushToggle to push, so the toggle image itself receives the tap rather
     * than the surrounding myPush row.
     */
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private com.braterex.textimagemaster.ui.fragment.PersonFragment value;
        public OnClickListenerImpl7 setValue(com.braterex.textimagemaster.ui.fragment.PersonFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.push(arg0);
        }
    }
    /**
     * Forwards clicks on the loginOut button to the fragment's loginOut with the clicked view.
     */
    public static class OnClickListenerImpl8 implements android.view.View.OnClickListener{
        private com.braterex.textimagemaster.ui.fragment.PersonFragment value;
        public OnClickListenerImpl8 setValue(com.braterex.textimagemaster.ui.fragment.PersonFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.loginOut(arg0);
        }
    }
}
