package com.braterex.textimagemaster.bean;

import cn.bmob.v3.BmobObject;

/**
 * The remote ads switch read by SplashActivity.
 */
public class Ads extends BmobObject {
    private boolean visible;

    public boolean isVisible() {
        return visible;
    }
}
