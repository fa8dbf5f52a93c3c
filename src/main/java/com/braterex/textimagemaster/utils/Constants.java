package com.braterex.textimagemaster.utils;

import com.braterex.textimagemaster.R;

/**
 * Values shared by the editor screens.
 */
public class Constants {

    /**
     * Colour resource ids offered for backgrounds and text. Index 18 (white) is the default canvas.
     */
    public static final Integer[] bgColors = {
            R.color.color_1, R.color.color_2, R.color.color_3, R.color.color_4, R.color.color_5,
            R.color.color_6, R.color.color_7, R.color.color_8, R.color.color_9, R.color.color_10,
            R.color.color_11, R.color.color_12, R.color.color_13, R.color.color_14, R.color.color_15,
            R.color.color_16, R.color.color_17, R.color.color_18, R.color.color_19, R.color.color_20
    };

    /**
     * Text sizes in sp, the same as R.array.text_size_array.
     */
    public static final int[] textsizes = {12, 14, 16, 18, 20, 24, 28, 32, 36, 48, 64};

    /**
     * Result code of ColorTextActivity: its "image_url" extra is a PNG to add as a sticker.
     */
    public static final int COLOR_TEXT_RESULT = 2009;
}
