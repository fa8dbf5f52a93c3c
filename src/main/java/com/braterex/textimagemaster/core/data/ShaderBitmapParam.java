package com.braterex.textimagemaster.core.data;

import android.graphics.Bitmap;

/**
 * 纹理填充：用图片平铺填充文字。
 */
public class ShaderBitmapParam {

    // 只在运行时设置（纹理页），不参与 Gson 读写
    public transient Bitmap bitmap;
    // Shader.TileMode 的名字，如 "REPEAT"
    public String tileModeX;
    public String tileModeY;
}
