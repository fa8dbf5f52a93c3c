package com.braterex.textimagemaster.bean;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.datatype.BmobFile;

/**
 * A texture (纹理) picture that fills the text.
 */
public class WenLiInfo extends BmobObject {
    private BmobFile thumbUrl;

    public BmobFile getThumbUrl() {
        return thumbUrl;
    }
}
