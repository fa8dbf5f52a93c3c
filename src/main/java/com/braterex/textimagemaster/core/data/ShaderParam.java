/*
 * Carries only a bitmap fill, which STextView skips while it is null.
 */
package com.braterex.textimagemaster.core.data;

/**
 * 一层文字的着色器参数。
 */
public class ShaderParam {

    public ShaderBitmapParam bitmapParam;
}
