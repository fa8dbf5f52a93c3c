package com.braterex.textimagemaster.stickerlibrary;

import android.view.MotionEvent;

/**
 * Flips the selected sticker when the finger leaves the icon; subclasses give the direction
 * (1 horizontal, 2 vertical, 3 both).
 */
public abstract class AbstractFlipEvent implements StickerIconEvent {

    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        stickerView.flipCurrentSticker(getFlipDirection());
    }

    protected abstract int getFlipDirection();
}
