/*
 * Supplies the constant 2 as this event's flip direction for AbstractFlipEvent.
 */
package com.braterex.textimagemaster.stickerlibrary;

public class FlipVerticallyEvent extends AbstractFlipEvent {
    @Override
    protected int getFlipDirection() {
        return 2;
    }
}
