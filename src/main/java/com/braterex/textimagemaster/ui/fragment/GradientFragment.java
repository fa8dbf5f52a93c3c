/*
 * A network image grid that shows only the gradient category.
 */
package com.braterex.textimagemaster.ui.fragment;

public class GradientFragment extends NetWorkImageFragment {

    @Override
    public String getKeyWord() {
        return GRADIENT;
    }
}
