package com.braterex.textimagemaster;

/**
 * Ids of the layout variables. The binding classes test these same numbers in setVariable.
 */
public class BR {
    public static final int _all = 0;

    public static final int person = 1;

    public static final int advice = 2;

    public static final int bg = 3;

    public static final int buy = 4;

    public static final int click = 5;

    public static final int web = 6;

    public static final int maker = 7;
}
