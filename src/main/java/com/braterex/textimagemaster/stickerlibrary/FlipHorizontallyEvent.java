/*
 * Supplies the constant 1 as this event's flip direction for AbstractFlipEvent.
 */
package com.braterex.textimagemaster.stickerlibrary;

public class FlipHorizontallyEvent extends AbstractFlipEvent {
    @Override
    protected int getFlipDirection() {
        return 1;
    }
}
