/*
 * Lets the user type a custom canvas width and height, checks them against 90% of the screen size
 * and against storage permission, then opens MakerDetaliActivity with that size. initView runs
 * from onRealViewLoaded and sets maxWidth, maxHeight and the two hint strings, and onClick later
 * reuses those hints as its rejection messages, so the view must be loaded before any click.
 * onActivityCreated turns the host window's status bar white with dark icons on Android M and
 * later.
 */
package com.braterex.textimagemaster.ui.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.braterex.textimagemaster.R;
import com.braterex.textimagemaster.ui.activity.MakerDetaliActivity;
import com.braterex.textimagemaster.utils.CommonUtils;

/**
 * 自定义宽高
 */
public class CustomFragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG = "CustomFragment";

    EditText widthET;
    EditText heightET;
    private String widthHint;
    private String heightHint;
    /**
     * Upper limits for the input, in the units CommonUtils reports the screen size in; set once in
     * initView.
     */
    private int maxWidth;
    private int maxHeight;

    @Override
    protected void onRealViewLoaded(@NonNull View rootView) {
        super.onRealViewLoaded(rootView);

        initView(rootView);

    }

    private void initView(@NonNull View rootView) {
        widthET = rootView.findViewById(R.id.input_width);
        heightET = rootView.findViewById(R.id.input_height);

        rootView.findViewById(R.id.process).setOnClickListener(this);

        int screenHeight = CommonUtils.getScreenHeight(getContext());
        int screenWidth = CommonUtils.getScreenWidth(getContext());

        // Takes 90% of each screen side and truncates toward zero, e.g. a width of 1080 gives 972
        // and 1081 gives 972 as well.
        maxWidth = (int) ((float) screenWidth * 9 / 10);
        maxHeight = (int) ((float) screenHeight * 9 / 10);

        // The limit is formatted into the text, so the same string can serve as the field hint and
        // as the toast shown when input is too large.
        widthHint = String.format(getResources().getString(R.string.width_not_dayu_screen), maxWidth);
        heightHint = String.format(getResources().getString(R.string.height_not_dayu_screen), maxHeight);
        widthET.setHint(widthHint);
        heightET.setHint(heightHint);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d(TAG, "onActivityCreated: ");

        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR needs API 23, which is why the styling runs only on M
        // and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //获取window对象
            Window window = getActivity().getWindow();
            //状态栏背景色
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(android.R.color.white));
            //更改状态栏字体，图标颜色
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.process) {
            String inputWidth = widthET.getText().toString();
            String inputHeight = heightET.getText().toString();

            // Either field left blank stops here with a prompt, before any number parsing.
            if (TextUtils.isEmpty(inputWidth) || TextUtils.isEmpty(inputHeight)) {
                Toast.makeText(getActivity(), R.string.please_input_width_height_no, Toast.LENGTH_SHORT).show();
                return;
            }
            int width = Integer.parseInt(inputWidth);
            int height = Integer.parseInt(inputHeight);

            // Only values above the limit are rejected, so a value equal to it passes, e.g. 972
            // with maxWidth 972.
            if (width > maxWidth) {

                Toast.makeText(getActivity(), widthHint, Toast.LENGTH_SHORT).show();
                return;
            }
            if (height > maxHeight) {
                Toast.makeText(getActivity(), heightHint, Toast.LENGTH_SHORT).show();
                return;
            }
            // Permission is checked after the size checks, so size errors show first; without
            // permission it requests it and returns, and the user taps again once it is granted.
            if (!CommonUtils.isHasStoragePer(getContext())) {
                CommonUtils.requestPermission(getActivity());
                Toast.makeText(getContext(), R.string.permission_request, Toast.LENGTH_SHORT).show();
                return;
            }

            // Hands over the checked size under the keys width and height, plus a from tag marking
            // the custom-size entry point.
            Intent intent = new Intent(getActivity(), MakerDetaliActivity.class);
            intent.putExtra("width", width);
            intent.putExtra("height", height);
            intent.putExtra("from", "from_diy_custome");
            startActivity(intent);

        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public int getResId() {
        return R.layout.fragment_custom;
    }

}
