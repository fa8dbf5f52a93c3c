/*
 * Lets the user pick one local image, previews it, and on the process button opens
 * MakerDetaliActivity with its file path. A tap on add_image starts ImageSelectHelper with this
 * fragment as the listener. onResult stores the first result's real path and decodes it into the
 * ImageView. The later process tap checks that this path still names an existing file before
 * starting the editor. Status bar styling in onActivityCreated matches the other picker screens.
 */
package com.braterex.textimagemaster.ui.fragment;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.braterex.textimagemaster.R;
import com.braterex.textimagemaster.ui.activity.MakerDetaliActivity;
import com.braterex.textimagemaster.ui.common.ImageSelectHelper;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;

public class ImageSelectFragment extends BaseFragment implements View.OnClickListener, ImageSelectHelper.OnSelectListener {
    private static final String TAG = "ImageSelectFragment";
    ImageView imageView;
    /**
     * Null until onResult stores a selection; read by the process click, which refuses to continue
     * while it is empty.
     */
    private String path;

    @Override
    protected void onRealViewLoaded(@NonNull View rootView) {
        super.onRealViewLoaded(rootView);
        initView(rootView);

    }

    private void initView(View rootView) {
        rootView.findViewById(R.id.add_image).setOnClickListener(this);
        imageView = rootView.findViewById(R.id.image);
        rootView.findViewById(R.id.process).setOnClickListener(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d(TAG, "onActivityCreated: ");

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
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.add_image) {
            ImageSelectHelper helper = new ImageSelectHelper();
            helper.setOnSelectListener(this);
            // Limits the picker to one image, so onResult only has to read index 0.
            helper.setMaxSelectNum(1);
            helper.selectImage(getActivity());
        } else if (id == R.id.process) {
            // A path that is null, empty or points to a file that no longer exists shows the
            // prompt instead of opening the editor.
            if (TextUtils.isEmpty(path) || !(new File(path).exists())) {
                Toast.makeText(getActivity(), R.string.please_select_image, Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(getActivity(), MakerDetaliActivity.class);
                intent.putExtra("image_url", path);
                intent.putExtra("from", "from_diy_image");
                startActivity(intent);
            }
        }
    }


    @Override
    public int getResId() {
        return R.layout.fragment_image_bg;
    }

    /**
     * Cancelling leaves any earlier path and preview as they were.
     */
    @Override
    public void onCancel() {

    }

    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        // A null or empty result returns early and keeps the previous selection.
        if (result == null || result.isEmpty()) {
            Log.d(TAG, "onResult null");
            return;
        }
        path = result.get(0).getRealPath();
        // BitmapFactory.decodeFile returns null when the file cannot be decoded, which leaves the
        // ImageView without a bitmap.
        imageView.setImageBitmap(BitmapFactory.decodeFile(path));
    }
}
