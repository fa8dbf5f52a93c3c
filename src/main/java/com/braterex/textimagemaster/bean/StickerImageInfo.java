/*
 * Holds one remote BmobFile for the image; the class has a getter but no setter.
 */
package com.braterex.textimagemaster.bean;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.datatype.BmobFile;

/**
 * A sticker picture.
 */
public class StickerImageInfo extends BmobObject {
    private BmobFile imageUrl;

    public BmobFile getImageUrl() {
        return imageUrl;
    }
}
