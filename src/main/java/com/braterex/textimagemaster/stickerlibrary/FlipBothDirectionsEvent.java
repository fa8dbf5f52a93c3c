/*
 * Supplies the constant 3 as this event's flip direction for AbstractFlipEvent.
 */
package com.braterex.textimagemaster.stickerlibrary;

public class FlipBothDirectionsEvent extends AbstractFlipEvent {
    @Override
    protected int getFlipDirection() {
        return 3;
    }
}
