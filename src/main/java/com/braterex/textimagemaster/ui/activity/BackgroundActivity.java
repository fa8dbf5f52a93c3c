/*
 * Lets the user pick a background from three tabbed pages (color, gradient, image) or pick one
 * image from the device. The picked image's real path goes back to the calling activity as a
 * result. onSelectImage starts a single-image picker with this activity as its listener. onResult
 * then packs the first chosen item into the result Intent and finishes.
 */
package com.braterex.textimagemaster.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.braterex.textimagemaster.R;
import com.braterex.textimagemaster.databinding.ActivityBackgroundBinding;
import com.braterex.textimagemaster.ui.common.ImageSelectHelper;
import com.braterex.textimagemaster.ui.fragment.ColorBackgroundFragment;
import com.braterex.textimagemaster.ui.fragment.GradientFragment;
import com.braterex.textimagemaster.ui.fragment.ImageBackgroundFragment;
import com.luck.picture.lib.entity.LocalMedia;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import java.util.ArrayList;

public class BackgroundActivity extends AppCompatActivity implements ImageSelectHelper.OnSelectListener {

    private static final String TAG = "BackgroundActivity";

    /**
     * Intent extra key whose boolean is read into isFromMain when the activity is created; it
     * defaults to false when absent.
     */
    public static final String IS_FROM_MAIN="is_from_main";

    private ActivityBackgroundBinding binding;

    //是否是从首页跳转的过来的
    private boolean isFromMain=false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 23) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(android.R.color.white));
            //需要设置这个flag才能调用setStatusBarColor来设置状态栏颜色
            //黑色字体
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        // Hands this activity to the layout's data-binding variable so the layout can reach its
        // public methods, such as onSelectImage.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_background);
        binding.setBg(this);

        Intent intent = getIntent();
        if (intent != null) {
            isFromMain = intent.getBooleanExtra(IS_FROM_MAIN,false);

        }

        View decorView = getWindow().getDecorView();

        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        // Tab order here fixes page order: index 0 is color, 1 is gradient and 2 is image, each
        // titled by its string resource.
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(),
                FragmentPagerItems.with(this)
                        .add(R.string.bg_title_color, ColorBackgroundFragment.class)
                        .add(R.string.bg_title_grident, GradientFragment.class)
                        .add(R.string.bg_title_image, ImageBackgroundFragment.class)
                        .create());

        binding.viewpager.setAdapter(adapter);
        // Linking the tab strip after the adapter is set lets it build one tab per adapter page.
        binding.viewpagertab.setViewPager(binding.viewpager);

        // All three callbacks are empty, so page changes trigger no extra work here.
        binding.viewpagertab.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    /**
     * A fresh helper is made on every call and limited to one image, so onResult normally gets at
     * most one item.
     */
    public void onSelectImage(View view) {
        ImageSelectHelper imageSelectHelper = new ImageSelectHelper();
        imageSelectHelper.setOnSelectListener(this);
        imageSelectHelper.setMaxSelectNum(1);
        imageSelectHelper.selectImage(this);
    }

    /**
     * Cancelling the picker leaves the activity open with no result set.
     */
    @Override
    public void onCancel() {

    }

    /**
     * Only the first item is used. The caller receives result_type RESULT_TYPE_IMAGE and the path
     * under image_bg with RESULT_OK. A null or empty list just logs and keeps the activity open.
     */
    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        if (result != null && !result.isEmpty()) {
            LocalMedia media = result.get(0);
            String imageUrl = media.getRealPath();
            Intent intent=new Intent();
            intent.putExtra("result_type","RESULT_TYPE_IMAGE");
            intent.putExtra("image_bg",imageUrl);
            setResult(Activity.RESULT_OK,intent);
            finish();
        } else {
            Log.d(TAG, "onResult null");
        }
    }
}
