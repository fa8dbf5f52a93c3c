package com.braterex.textimagemaster.core.data;

import java.util.ArrayList;

/**
 * 彩色文字的绘制数据。每一层用自己的画笔把文字画一遍，前面的层在下面。
 * Read with Gson from SpecialTextInfo.specialJson, e.g. {"layers":[{"paintParam":{"color":"ff0000"}}]}.
 */
public class DrawData {

    public ArrayList<LayerData> layers;
}
