/*
 * A network image grid that shows only the image_bg category.
 */
package com.braterex.textimagemaster.ui.fragment;

public class ImageBackgroundFragment extends NetWorkImageFragment {


    @Override
    public String getKeyWord() {
        return IMAGE_BG;
    }
}
