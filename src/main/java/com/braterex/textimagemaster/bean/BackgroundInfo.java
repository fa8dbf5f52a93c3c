package com.braterex.textimagemaster.bean;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.datatype.BmobFile;

/**
 * A background picture. category ("gradient" or "image_bg") is only queried on, never read.
 */
public class BackgroundInfo extends BmobObject {
    private BmobFile detailUrl;
    private String category;

    public BmobFile getDetailUrl() {
        return detailUrl;
    }
}
