/*
 * Overrides only getKeyWord, returning null to its parent class.
 */
package com.braterex.textimagemaster.ui.fragment;

public class ResourceFragment extends NetWorkImageFragment {
    @Override
    public String getKeyWord() {
        return null;
    }
}
