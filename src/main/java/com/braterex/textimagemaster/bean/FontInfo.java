package com.braterex.textimagemaster.bean;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.datatype.BmobFile;

/**
 * A downloadable font and its preview picture. statusType is set by FontAdapter: 0 not downloaded,
 * 1 downloaded, 2 in use.
 */
public class FontInfo extends BmobObject {
    private BmobFile fontUrl;
    private BmobFile imageUrl;
    public int statusType;

    public BmobFile getFontUrl() {
        return fontUrl;
    }

    public BmobFile getImageUrl() {
        return imageUrl;
    }
}
