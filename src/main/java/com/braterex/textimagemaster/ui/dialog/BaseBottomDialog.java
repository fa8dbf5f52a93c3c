/*
 * Gives its subclasses a bottom sheet. onCreate drops the title bar, and onCreateView inflates
 * getLayoutRes() and lets bindView wire it. Once the window exists, onStart stretches it to full
 * width and content height at the bottom, dimmed by getDimAmount. show(FragmentManager) adds the
 * dialog under one fixed tag.
 */
package com.braterex.textimagemaster.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * A dialog anchored to the bottom of the window, full width, over a dimmed screen. Subclasses give
 * the layout and bind its views.
 */
public abstract class BaseBottomDialog extends DialogFragment {

    /**
     * Every subclass is added under this same tag, so a tag lookup cannot tell which bottom dialog
     * is showing.
     */
    private static final String TAG = "base_bottom_dialog";

    /**
     * Dim runs from 0.0, no darkening, to 1.0, fully black; subclasses change it by overriding
     * getDimAmount.
     */
    private static final float DEFAULT_DIM = 0.2f;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A theme of 0 keeps the default dialog theme; only the title bar is removed.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // DialogFragment builds its dialog before onCreateView, so getDialog() is already set
        // here.
        getDialog().setCanceledOnTouchOutside(true);
        View v = inflater.inflate(getLayoutRes(), container, false);
        bindView(v);
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Done in onStart because the dialog's window exists and is attached by then; this runs on
        // each start, so the sizing is reapplied whenever the dialog comes back.
        Window window = getDialog().getWindow();
        // 去掉默认背景的边距，才能铺满宽度
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = getDimAmount();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        // Without this flag the dimAmount set above has no visible effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    public abstract int getLayoutRes();

    public abstract void bindView(View v);

    public float getDimAmount() {
        return DEFAULT_DIM;
    }

    public void show(FragmentManager fragmentManager) {
        show(fragmentManager, TAG);
    }
}
