package com.braterex.textimagemaster.bean;

import cn.bmob.v3.BmobObject;

/**
 * A feedback text and the app it came from.
 */
public class AdviceInfo extends BmobObject {
    private String title;
    private String from;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setFrom(String from) {
        this.from = from;
    }
}
