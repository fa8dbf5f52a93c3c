/*
 * Edits a single string in a bottom dialog and hands the result to the caller through
 * onFinishListener, without changing any other view. Content and color set beforehand are pushed
 * into the EditText from three places: initEditText during binding, a runnable 100 ms later that
 * also opens the keyboard, and show() when the field already exists from an earlier binding.
 * Confirming with empty text shows a toast and keeps the dialog open; otherwise the listener gets
 * the text and the dialog closes.
 */
package com.braterex.textimagemaster.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.braterex.textimagemaster.R;

public class InputTextDialog extends BaseBottomDialog {
    private Activity context;
    private EditText mEditText;
    private String content;
    private boolean isMainTitle = false;
    private int textColor = 0;
    /**
     * Optional; when null, confirm only closes the dialog.
     */
    private onFinishListener finishListener;
    private View rootView;

    public void setContext(Activity context) {
        this.context = context;
    }

    public void setFinishListener(onFinishListener finishListener) {
        this.finishListener = finishListener;
    }

    @Override
    public void bindView(View v) {
        initEditText(v);
        v.findViewById(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        v.findViewById(R.id.dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty text leaves the dialog open so the listener never receives an empty
                // string.
                if (mEditText == null || TextUtils.isEmpty(mEditText.getText().toString())) {
                    Toast.makeText(getActivity(), R.string.please_input_content, Toast.LENGTH_SHORT).show();
                    return;
                }

                String text = mEditText.getText().toString();

                if(finishListener != null) {
                    finishListener.onFinish(text);
                }

                dismiss();
            }
        });
    }

    private void initEditText(View v) {
        Log.d("InputTextDialog", "initEditText content=" +content);
        mEditText = v.findViewById(R.id.edit_text);
        mEditText.setFocusable(true);
        mEditText.setFocusableInTouchMode(true);
        mEditText.setSelectAllOnFocus(true);
        mEditText.requestFocus();

        // 延时100毫秒弹出键盘
        mEditText.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) mEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(mEditText, 0);
                // Content is applied again after the delay, with the whole text selected, so
                // typing replaces it rather than appending.
                if(content != null) {
                    mEditText.setText(content);
                }
                if(!TextUtils.isEmpty(content)) {
                    mEditText.setSelection(0, content.length());
                }

            }
        }, 100);
        if (!TextUtils.isEmpty(content)) {
            mEditText.setText(content);
            mEditText.setSelection(0, content.length());
        } else {
            mEditText.setHint(R.string.input_hint_text);
        }
        // 0 stands for "no color given", so a color value of 0 is never applied.
        if (textColor != 0) {
            mEditText.setTextColor(textColor);
        }
    }

    @Override
    public float getDimAmount() {
        return 0.9f;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_input_text;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void setContent(String content) {
        Log.d("InputTextDialog", content);
        this.content = content;
    }

    public void setTextColor(int colorCode) {
        this.textColor = colorCode;
    }

    public void setRootView(View rootView) {
        this.rootView = rootView;
    }


    @Override
    public void show(FragmentManager manager) {
        super.show(manager);
        // Before the first binding there is no field yet; initEditText applies content and color
        // when the view is created.
        if(mEditText == null) {
            return;
        }
        if (!TextUtils.isEmpty(content)) {
            Log.d("InputTextDialog show", content);
            mEditText.setText(content);
            mEditText.setSelection(0, content.length());
        } else {
            mEditText.setHint(R.string.input_hint_text);
        }
        if (textColor != 0) {
            mEditText.setTextColor(textColor);
        }
    }

    /**
     * Receives the confirmed, non-empty text before the dialog is dismissed.
     */
    public interface onFinishListener {
        void onFinish(String text);
    }
}
