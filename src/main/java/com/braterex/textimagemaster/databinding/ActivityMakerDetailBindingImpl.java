/*
 * Wires the views of the maker-detail screen's layout to click handlers on a MakerDetaliActivity
 * instance. The constructor gathers 35 views from the inflated layout, hands them to the
 * superclass and schedules a first binding pass. setMaker stores the activity and marks it dirty.
 * The dirty bits in mDirtyFlags are read and cleared under the instance lock. executeBindings
 * turns any set bit into a full pass that attaches cached forwarding listeners to 20 views. Each
 * nested listener class holds the activity and calls one handler method on it, so clicks reach the
 * activity only after a non-null maker has been bound.
 */
package com.braterex.textimagemaster.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.braterex.textimagemaster.R;

/**
 * Binds a single variable, the activity passed to setMaker, and observes no fields, so only
 * setMaker and invalidateAll can trigger a rebind.
 */
public class ActivityMakerDetailBindingImpl extends ActivityMakerDetailBinding  {

    /**
     * Null because this layout passes no included layouts to mapBindings; every view is located
     * through layout tags or the id table below.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to fixed slots in the bindings array. Views found by id fill slots 21
     * to 34, after the 21 tagged views in slots 0 to 20.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sticker_view, 21);
        sViewsWithIds.put(R.id.source_image, 22);
        sViewsWithIds.put(R.id.right_btn, 23);
        sViewsWithIds.put(R.id.all_operation, 24);
        sViewsWithIds.put(R.id.text_operation, 25);
        sViewsWithIds.put(R.id.image_operation, 26);
        sViewsWithIds.put(R.id.spin_kit, 27);
        sViewsWithIds.put(R.id.center_line_one, 28);
        sViewsWithIds.put(R.id.center_line_two, 29);
        sViewsWithIds.put(R.id.dialog_all, 30);
        sViewsWithIds.put(R.id.dialog_first, 31);
        sViewsWithIds.put(R.id.dialog_title, 32);
        sViewsWithIds.put(R.id.line, 33);
        sViewsWithIds.put(R.id.frame_fragment, 34);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Each listener is created lazily on the first pass that has a non-null maker and then kept.
     * Later passes only repoint its activity reference through setValue instead of allocating a
     * new object.
     */
    private OnClickListenerImpl mMakerChangeBGClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mMakerTextcopyClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mMakerCloseDialogClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mMakerAddStickerClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mMakerTextEditClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mMakerImageCopyClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mMakerAllOperationClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl7 mMakerTextBackgroundClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl8 mMakerOnSaveClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl9 mMakerTextColorClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl10 mMakerAddTextClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl11 mMakerTextDeleteClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl12 mMakerTextFontClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl13 mMakerOnBackClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl14 mMakerTextSizeClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl15 mMakerAddColorTextClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl16 mMakerAddImageClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl17 mMakerTextTopClickAndroidViewViewOnClickListener;
    // dirty flag: bit 0 = maker, bit 1 = invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Entry point used at inflation. It collects the views into a 35-slot array (21 found by tag
     * plus 14 found by id), then delegates to the private constructor.
     */
    public ActivityMakerDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled array and casts each slot to the view class expected there. A view whose
     * type does not match its slot throws ClassCastException during construction.
     */
    private ActivityMakerDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that this binding observes no fields, which matches
        // onFieldChange returning false. The view arguments must follow the superclass
        // constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageButton) bindings[19]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.ImageButton) bindings[20]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.FrameLayout) bindings[34]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[33]
            , (android.widget.ImageButton) bindings[23]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[22]
            , (com.github.ybq.android.spinkit.SpinKitView) bindings[27]
            , (com.braterex.textimagemaster.stickerlibrary.StickerView) bindings[21]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            );
        // mapBindings needed these tags only to place each view in its slot. Once the views are
        // held in fields, the tags are reset to null.
        this.addBg.setTag(null);
        this.addIcon.setTag(null);
        this.addImage.setTag(null);
        this.addText.setTag(null);
        this.addYuanshu.setTag(null);
        this.allAddOperator.setTag(null);
        this.back.setTag(null);
        this.closeDialog.setTag(null);
        this.imageCopy.setTag(null);
        this.imageDelete.setTag(null);
        this.imageTop.setTag(null);
        // The root layout sits in slot 0 and is not passed to the superclass, so this private
        // field is its only reference here.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.save.setTag(null);
        this.textBgColor.setTag(null);
        this.textColor.setTag(null);
        this.textCopy.setTag(null);
        this.textDelete.setTag(null);
        this.textEdit.setTag(null);
        this.textFont.setTag(null);
        this.textSize.setTag(null);
        this.textTop.setTag(null);
        // Records this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Schedules the first pass by setting mDirtyFlags to 0x2, overwriting its all-ones start
        // value. Listeners are therefore assigned even if setMaker is never called, and in that
        // case every click listener is set to null.
        invalidateAll();
    }

    /**
     * Assigns the flags rather than ORing them. Whatever bits were pending, the result 0x2 still
     * falls inside the 0x3 mask that executeBindings tests, so a full pass follows.
     */
    @Override
    public void invalidateAll() {
        // setMaker and executeBindings take the same lock, so a flag write cannot slip in between
        // executeBindings reading the flags and zeroing them.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set, for example 0x1 after setMaker or 0x2 after
     * invalidateAll, until executeBindings resets the flags to 0.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter used by code that binds by variable id. It returns true only for id 7; for
     * any other id it returns false and leaves all state unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is the generated id of the "maker" variable
        if (7 == variableId) {
            // A non-null value of any other type fails this cast with ClassCastException. Null
            // passes the cast and clears the maker.
            setMaker((com.braterex.textimagemaster.ui.activity.MakerDetaliActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the activity, marks bit 0 dirty, notifies observers that property 7 changed and asks
     * for a rebind. Null is accepted: the next pass then detaches the click listeners from all 20
     * views.
     */
    @Override
    public void setMaker(@Nullable com.braterex.textimagemaster.ui.activity.MakerDetaliActivity Maker) {
        this.mMaker = Maker;
        synchronized(this) {
            // ORing keeps any pending invalidate bit. Starting from 0x2 this gives 0x3, and
            // executeBindings handles both bits in a single pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        // requestRebind schedules the pass instead of running it here. A caller that needs the
        // listeners in place at once can force the pass with executePendingBindings.
        super.requestRebind();
    }

    /**
     * No fields are registered for observation, so no field change ever marks the binding dirty or
     * requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs one binding pass. It snapshots and clears the dirty bits, builds the listeners from the
     * current maker, then assigns them to the views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then zeroing under the lock means a setMaker that arrives during this pass
        // sets a fresh bit. That bit triggers another pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mMaker is read once, so every listener built in this pass points at the same activity
        // even if setMaker runs at the same time.
        com.braterex.textimagemaster.ui.activity.MakerDetaliActivity maker = mMaker;
        // Each of these locals stays null unless a non-null maker is present. That null is how a
        // missing maker clears the views' click listeners.
        OnClickListenerImpl maMakerChangeBGClick = null;
        OnClickListenerImpl2 maMakerCloseDialogClick = null;
        OnClickListenerImpl6 maMakerAllOperationClick = null;
        OnClickListenerImpl3 maMakerAddStickerClick = null;
        OnClickListenerImpl13 maMakerOnBackClick = null;
        OnClickListenerImpl1 maMakerTextcopyClick = null;
        OnClickListenerImpl17 maMakerTextTopClick = null;
        OnClickListenerImpl8 maMakerOnSaveClick = null;
        OnClickListenerImpl7 maMakerTextBackgroundClick = null;
        OnClickListenerImpl10 maMakerAddTextClick = null;
        OnClickListenerImpl11 maMakerTextDeleteClick = null;
        OnClickListenerImpl9 maMakerTextColorClick = null;
        OnClickListenerImpl5 maMakerImageCopyClick = null;
        OnClickListenerImpl4 maMakerTextEditClick = null;
        OnClickListenerImpl12 maMakerTextFontClick = null;
        OnClickListenerImpl14 maMakerTextSizeClick = null;
        OnClickListenerImpl15 maMakerAddColorTextClick = null;
        OnClickListenerImpl16 maMakerAddImageClick = null;

        // 0x3 covers both bits, so a pass started by setMaker (0x1), by invalidateAll (0x2) or by
        // both (0x3) rebuilds every listener. With no bit set, nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a non-null maker, each cached listener is created on first use. setValue
                // then points it at the activity and returns that same instance, never null.
                if (maker != null) {
                    // read maker::changeBGClick
                    maMakerChangeBGClick = (((mMakerChangeBGClickAndroidViewViewOnClickListener == null) ? (mMakerChangeBGClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mMakerChangeBGClickAndroidViewViewOnClickListener).setValue(maker));
                    // read maker::textcopyClick
                    maMakerTextcopyClick = (((mMakerTextcopyClickAndroidViewViewOnClickListener == null) ? (mMakerTextcopyClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mMakerTextcopyClickAndroidViewViewOnClickListener).setValue(maker));
                    // read maker::closeDialogClick
                    maMakerCloseDialogClick = (((mMakerCloseDialogClickAndroidViewViewOnClickListener == null) ? (mMakerCloseDialogClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mMakerCloseDialogClickAndroidViewViewOnClickListener).setValue(maker));
                    // read maker::addStickerClick
                    maMakerAddStickerClick = (((mMakerAddStickerClickAndroidViewViewOnClickListener == null) ? (mMakerAddStickerClickAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mMakerAddStickerClickAndroidViewViewOnClickListener).setValue(maker));
                    // read maker::textEditClick
                    maMakerTextEditClick = (((mMakerTextEditClickAndroidViewViewOnClickListener == null) ? (mMakerTextEditClickAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mMakerTextEditClickAndroidViewViewOnClickListener).setValue(maker));
                    // read maker::imageCopyClick
                    maMakerImageCopyClick = (((mMakerImageCopyClickAndroidViewViewOnClickListener == null) ? (mMakerImageCopyClickAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mMakerImageCopyClickAndroidViewViewOnClickListener).setValue(maker));
                    // read maker::allOperationClick
                    maMakerAllOperationClick = (((mMakerAllOperationClickAndroidViewViewOnClickListener == null) ? (mMakerAllOperationClickAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mMakerAllOperationClickAndroidViewViewOnClickListener).setValue(maker));
                    // read maker::textBackgroundClick
                    maMakerTextBackgroundClick = (((mMakerTextBackgroundClickAndroidViewViewOnClickListener == null) ? (mMakerTextBackgroundClickAndroidViewViewOnClickListener = new OnClickListenerImpl7()) : mMakerTextBackgroundClickAndroidViewViewOnClickListener).setValue(maker));
                    // read maker::onSaveClick
                    maMakerOnSaveClick = (((mMakerOnSaveClickAndroidViewViewOnClickListener == null) ? (mMakerOnSaveClickAndroidViewViewOnClickListener = new OnClickListenerImpl8()) : mMakerOnSaveClickAndroidViewViewOnClickListener).setValue(maker));
                    // read maker::textColorClick
                    maMakerTextColorClick = (((mMakerTextColorClickAndroidViewViewOnClickListener == null) ? (mMakerTextColorClickAndroidViewViewOnClickListener = new OnClickListenerImpl9()) : mMakerTextColorClickAndroidViewViewOnClickListener).setValue(maker));
                    // read maker::addTextClick
                    maMakerAddTextClick = (((mMakerAddTextClickAndroidViewViewOnClickListener == null) ? (mMakerAddTextClickAndroidViewViewOnClickListener = new OnClickListenerImpl10()) : mMakerAddTextClickAndroidViewViewOnClickListener).setValue(maker));
                    // read maker::textDeleteClick
                    maMakerTextDeleteClick = (((mMakerTextDeleteClickAndroidViewViewOnClickListener == null) ? (mMakerTextDeleteClickAndroidViewViewOnClickListener = new OnClickListenerImpl11()) : mMakerTextDeleteClickAndroidViewViewOnClickListener).setValue(maker));
                    // read maker::textFontClick
                    maMakerTextFontClick = (((mMakerTextFontClickAndroidViewViewOnClickListener == null) ? (mMakerTextFontClickAndroidViewViewOnClickListener = new OnClickListenerImpl12()) : mMakerTextFontClickAndroidViewViewOnClickListener).setValue(maker));
                    // read maker::onBackClick
                    maMakerOnBackClick = (((mMakerOnBackClickAndroidViewViewOnClickListener == null) ? (mMakerOnBackClickAndroidViewViewOnClickListener = new OnClickListenerImpl13()) : mMakerOnBackClickAndroidViewViewOnClickListener).setValue(maker));
                    // read maker::textSizeClick
                    maMakerTextSizeClick = (((mMakerTextSizeClickAndroidViewViewOnClickListener == null) ? (mMakerTextSizeClickAndroidViewViewOnClickListener = new OnClickListenerImpl14()) : mMakerTextSizeClickAndroidViewViewOnClickListener).setValue(maker));
                    // read maker::addColorTextClick
                    maMakerAddColorTextClick = (((mMakerAddColorTextClickAndroidViewViewOnClickListener == null) ? (mMakerAddColorTextClickAndroidViewViewOnClickListener = new OnClickListenerImpl15()) : mMakerAddColorTextClickAndroidViewViewOnClickListener).setValue(maker));
                    // read maker::addImageClick
                    maMakerAddImageClick = (((mMakerAddImageClickAndroidViewViewOnClickListener == null) ? (mMakerAddImageClickAndroidViewViewOnClickListener = new OnClickListenerImpl16()) : mMakerAddImageClickAndroidViewViewOnClickListener).setValue(maker));
                    // read maker::textTopClick
                    maMakerTextTopClick = (((mMakerTextTopClickAndroidViewViewOnClickListener == null) ? (mMakerTextTopClickAndroidViewViewOnClickListener = new OnClickListenerImpl17()) : mMakerTextTopClickAndroidViewViewOnClickListener).setValue(maker));
                }


        }
        // Applies the listeners under the same mask. When maker is null every call passes null,
        // which removes the click handler from that view. imageDelete shares one instance with
        // textDelete, and imageTop shares one with textTop.
        if ((dirtyFlags & 0x3L) != 0) {

            this.addBg.setOnClickListener(maMakerChangeBGClick);
            this.addIcon.setOnClickListener(maMakerAddColorTextClick);
            this.addImage.setOnClickListener(maMakerAddImageClick);
            this.addText.setOnClickListener(maMakerAddTextClick);
            this.addYuanshu.setOnClickListener(maMakerAddStickerClick);
            this.allAddOperator.setOnClickListener(maMakerAllOperationClick);
            this.back.setOnClickListener(maMakerOnBackClick);
            this.closeDialog.setOnClickListener(maMakerCloseDialogClick);
            this.imageCopy.setOnClickListener(maMakerImageCopyClick);
            this.imageDelete.setOnClickListener(maMakerTextDeleteClick);
            this.imageTop.setOnClickListener(maMakerTextTopClick);
            this.save.setOnClickListener(maMakerOnSaveClick);
            this.textBgColor.setOnClickListener(maMakerTextBackgroundClick);
            this.textColor.setOnClickListener(maMakerTextColorClick);
            this.textCopy.setOnClickListener(maMakerTextcopyClick);
            this.textDelete.setOnClickListener(maMakerTextDeleteClick);
            this.textEdit.setOnClickListener(maMakerTextEditClick);
            this.textFont.setOnClickListener(maMakerTextFontClick);
            this.textSize.setOnClickListener(maMakerTextSizeClick);
            this.textTop.setOnClickListener(maMakerTextTopClick);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The activity this listener forwards to. Each binding pass replaces it rather than
         * creating a new listener.
         */
        private com.braterex.textimagemaster.ui.activity.MakerDetaliActivity value;
        /**
         * Returns this for a non-null activity and null otherwise, so the result can go straight
         * into setOnClickListener. A null activity therefore never becomes a listener.
         */
        public OnClickListenerImpl setValue(com.braterex.textimagemaster.ui.activity.MakerDetaliActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Forwards the clicked view unchanged. value is not checked here; executeBindings installs
         * an instance only after setValue has given it a non-null activity.
         */
        @Override
        public void onClick(android.view.View arg0) {
            value.changeBGClick(arg0);
        }
    }
    /**
     * Same forwarding shape as OnClickListenerImpl. It routes clicks to textcopyClick and is
     * installed on the textCopy view.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.braterex.textimagemaster.ui.activity.MakerDetaliActivity value;
        public OnClickListenerImpl1 setValue(com.braterex.textimagemaster.ui.activity.MakerDetaliActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.textcopyClick(arg0);
        }
    }
    /**
     * Routes clicks to addTextClick and is installed on the addText view. Its activity is
     * repointed on each pass that has a maker.
     */
    public static class OnClickListenerImpl10 implements android.view.View.OnClickListener{
        private com.braterex.textimagemaster.ui.activity.MakerDetaliActivity value;
        public OnClickListenerImpl10 setValue(com.braterex.textimagemaster.ui.activity.MakerDetaliActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.addTextClick(arg0);
        }
    }
    /**
     * Routes clicks to textDeleteClick. One instance is installed on both the textDelete and
     * imageDelete views.
     */
    public static class OnClickListenerImpl11 implements android.view.View.OnClickListener{
        private com.braterex.textimagemaster.ui.activity.MakerDetaliActivity value;
        public OnClickListenerImpl11 setValue(com.braterex.textimagemaster.ui.activity.MakerDetaliActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.textDeleteClick(arg0);
        }
    }
    /**
     * Routes clicks to textFontClick and is installed on the textFont view.
     */
    public static class OnClickListenerImpl12 implements android.view.View.OnClickListener{
        private com.braterex.textimagemaster.ui.activity.MakerDetaliActivity value;
        public OnClickListenerImpl12 setValue(com.braterex.textimagemaster.ui.activity.MakerDetaliActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.textFontClick(arg0);
        }
    }
    /**
     * Routes clicks to onBackClick and is installed on the back view.
     */
    public static class OnClickListenerImpl13 implements android.view.View.OnClickListener{
        private com.braterex.textimagemaster.ui.activity.MakerDetaliActivity value;
        public OnClickListenerImpl13 setValue(com.braterex.textimagemaster.ui.activity.MakerDetaliActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onBackClick(arg0);
        }
    }
    /**
     * Routes clicks to textSizeClick and is installed on the textSize view.
     */
    public static class OnClickListenerImpl14 implements android.view.View.OnClickListener{
        private com.braterex.textimagemaster.ui.activity.MakerDetaliActivity value;
        public OnClickListenerImpl14 setValue(com.braterex.textimagemaster.ui.activity.MakerDetaliActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.textSizeClick(arg0);
        }
    }
    /**
     * Routes clicks to addColorTextClick and is installed on the addIcon view.
     */
    public static class OnClickListenerImpl15 implements android.view.View.OnClickListener{
        private com.braterex.textimagemaster.ui.activity.MakerDetaliActivity value;
        public OnClickListenerImpl15 setValue(com.braterex.textimagemaster.ui.activity.MakerDetaliActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.addColorTextClick(arg0);
        }
    }
    /**
     * Routes clicks to addImageClick and is installed on the addImage view.
     */
    public static class OnClickListenerImpl16 implements android.view.View.OnClickListener{
        private com.braterex.textimagemaster.ui.activity.MakerDetaliActivity value;
        public OnClickListenerImpl16 setValue(com.braterex.textimagemaster.ui.activity.MakerDetaliActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.addImageClick(arg0);
        }
    }
    /**
     * Routes clicks to textTopClick. One instance is installed on both the textTop and imageTop
     * views.
     */
    public static class OnClickListenerImpl17 implements android.view.View.OnClickListener{
        private com.braterex.textimagemaster.ui.activity.MakerDetaliActivity value;
        public OnClickListenerImpl17 setValue(com.braterex.textimagemaster.ui.activity.MakerDetaliActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.textTopClick(arg0);
        }
    }
    /**
     * Routes clicks to closeDialogClick and is installed on the closeDialog view.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.braterex.textimagemaster.ui.activity.MakerDetaliActivity value;
        public OnClickListenerImpl2 setValue(com.braterex.textimagemaster.ui.activity.MakerDetaliActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.closeDialogClick(arg0);
        }
    }
    /**
     * Routes clicks to addStickerClick and is installed on the addYuanshu view.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.braterex.textimagemaster.ui.activity.MakerDetaliActivity value;
        public OnClickListenerImpl3 setValue(com.braterex.textimagemaster.ui.activity.MakerDetaliActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.addStickerClick(arg0);
        }
    }
    /**
     * Routes clicks to textEditClick and is installed on the textEdit view.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.braterex.textimagemaster.ui.activity.MakerDetaliActivity value;
        public OnClickListenerImpl4 setValue(com.braterex.textimagemaster.ui.activity.MakerDetaliActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.textEditClick(arg0);
        }
    }
    /**
     * Routes clicks to imageCopyClick and is installed on the imageCopy view.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.braterex.textimagemaster.ui.activity.MakerDetaliActivity value;
        public OnClickListenerImpl5 setValue(com.braterex.textimagemaster.ui.activity.MakerDetaliActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.imageCopyClick(arg0);
        }
    }
    /**
     * Routes clicks to allOperationClick and is installed on the allAddOperator view.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.braterex.textimagemaster.ui.activity.MakerDetaliActivity value;
        public OnClickListenerImpl6 setValue(com.braterex.textimagemaster.ui.activity.MakerDetaliActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.allOperationClick(arg0);
        }
    }
    /**
     * Routes clicks to textBackgroundClick and is installed on the textBgColor view.
     */
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private com.braterex.textimagemaster.ui.activity.MakerDetaliActivity value;
        public OnClickListenerImpl7 setValue(com.braterex.textimagemaster.ui.activity.MakerDetaliActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.textBackgroundClick(arg0);
        }
    }
    /**
     * Routes clicks to onSaveClick and is installed on the save view.
     */
    public static class OnClickListenerImpl8 implements android.view.View.OnClickListener{
        private com.braterex.textimagemaster.ui.activity.MakerDetaliActivity value;
        public OnClickListenerImpl8 setValue(com.braterex.textimagemaster.ui.activity.MakerDetaliActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onSaveClick(arg0);
        }
    }
    /**
     * Routes clicks to textColorClick and is installed on the textColor view. Like every listener
     * here, it holds the activity only until the next pass repoints it.
     */
    public static class OnClickListenerImpl9 implements android.view.View.OnClickListener{
        private com.braterex.textimagemaster.ui.activity.MakerDetaliActivity value;
        public OnClickListenerImpl9 setValue(com.braterex.textimagemaster.ui.activity.MakerDetaliActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.textColorClick(arg0);
        }
    }
}
