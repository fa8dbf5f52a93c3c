package com.braterex.textimagemaster.bean;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.datatype.BmobFile;

/**
 * A special-text style: a preview picture and the DrawData JSON that ColorTextActivity draws with.
 */
public class SpecialTextInfo extends BmobObject {
    private BmobFile thumbImage;
    private String specialJson;

    public BmobFile getThumbImage() {
        return thumbImage;
    }

    public String getSpecialJson() {
        return specialJson;
    }
}
