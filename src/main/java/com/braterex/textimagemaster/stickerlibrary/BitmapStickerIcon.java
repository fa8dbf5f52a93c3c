/*
 * Round handle that StickerView moves onto a corner of the selected sticker on each placement.
 * setCenter sets the icon's matrix to a plain translation, and isTouched tests a circle around the
 * last centre it was given. Touch phases are passed to an optional iconEvent. The gravity value
 * doubles as the corner index into the sticker's mapped corners.
 */
package com.braterex.textimagemaster.stickerlibrary;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

/**
 * A round handle StickerView draws on one corner of the selected sticker; touches on it go to its
 * icon event.
 */
public class BitmapStickerIcon extends DrawableSticker implements StickerIconEvent {
    public static final int LEFT_TOP = 0;
    public static final int RIGHT_TOP = 1;
    /**
     * Value 3 selects the fourth corner pair, elements 6 and 7 of getMappedCorners.
     */
    public static final int RIGHT_BOTTOM = 3;

    private final int gravity;
    private StickerIconEvent iconEvent;
    private float x;
    private float y;

    public BitmapStickerIcon(Drawable drawable, int size, int gravity) {
        super(drawable, size, size);
        this.gravity = gravity;
    }

    public int getGravity() {
        return gravity;
    }

    public void setIconEvent(StickerIconEvent iconEvent) {
        this.iconEvent = iconEvent;
    }

    /** Centres the icon on the canvas point x,y. */
    void setCenter(float x, float y) {
        this.x = x;
        this.y = y;
        // For a 48 px icon centred at 100,100 the translation is 76,76.
        getMatrix().setTranslate(x - getWidth() / 2f, y - getHeight() / 2f);
    }

    /**
     * Uses the centre from the last setCenter, so the icon must be placed before testing. Squares
     * avoid a square root: radius 24 and an offset of 20,10 gives 500 <= 576, a hit.
     */
    boolean isTouched(float touchX, float touchY) {
        float dx = touchX - x;
        float dy = touchY - y;
        float radius = getWidth() / 2f;
        return dx * dx + dy * dy <= radius * radius;
    }

    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {
        // With no iconEvent set, the icon swallows touches and does nothing.
        if (iconEvent != null) {
            iconEvent.onActionDown(stickerView, event);
        }
    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
        if (iconEvent != null) {
            iconEvent.onActionMove(stickerView, event);
        }
    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        if (iconEvent != null) {
            iconEvent.onActionUp(stickerView, event);
        }
    }
}
