/*
 * STextView builds one Paint from each layer's paintParam; a null paintParam gives plain black.
 */
package com.braterex.textimagemaster.core.data;

/**
 * 一层文字的画笔参数。
 */
public class LayerData {

    public PaintParam paintParam;

    public static class PaintParam {
        // 十六进制颜色，不带 '#'，如 "9090ff"；为空时用默认的黑色
        public String color;
        // 可选的着色器，如纹理填充
        public ShaderParam shaderParam;
    }
}
