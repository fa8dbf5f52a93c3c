/*
 * Sets up the main screen: on API 23 and up it gives the status bar a white background with dark
 * icons, then inflates activity_main. It connects a ViewPager to a SmartTabLayout showing five
 * fragment tabs: proportion, custom, image select, resource and person. The order of the add calls
 * is the tab order.
 */
package com.braterex.textimagemaster.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.braterex.textimagemaster.R;
import com.braterex.textimagemaster.ui.fragment.CustomFragment;
import com.braterex.textimagemaster.ui.fragment.ImageSelectFragment;
import com.braterex.textimagemaster.ui.fragment.PersonFragment;
import com.braterex.textimagemaster.ui.fragment.ProportionFragment;
import com.braterex.textimagemaster.ui.fragment.ResourceFragment;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

/**
 * Main screen that SplashActivity opens: the five tabs for a new picture, the resources and the
 * person page.
 */
public class MainActivity extends AppCompatActivity {

    private static final String TAG = "MainActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The light status bar flag below needs API 23.
        if (Build.VERSION.SDK_INT >= 23) {
            Window window = this.getWindow();
            // setStatusBarColor only takes effect when the window draws the system bar
            // backgrounds.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(android.R.color.white));
            //黑色字体
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        setContentView(R.layout.activity_main);

        // The adapter builds each tab's fragment from its class when the pager asks for it, titled
        // by the given string resource.
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(),
                FragmentPagerItems.with(this)
                        .add(R.string.main_tab_proportion, ProportionFragment.class)
                        .add(R.string.main_tab_custom, CustomFragment.class)
                        .add(R.string.main_tab_image, ImageSelectFragment.class)
                        .add(R.string.main_tab_resource, ResourceFragment.class)
                        .add(R.string.main_tab_person, PersonFragment.class)
                        .create());

        ViewPager viewPager = findViewById(R.id.viewpager);
        SmartTabLayout viewPagerTab = findViewById(R.id.viewpagertab);
        viewPager.setAdapter(adapter);
        // The tab strip builds its tabs from the pager's adapter, so the adapter must be set
        // first.
        viewPagerTab.setViewPager(viewPager);
    }
}
