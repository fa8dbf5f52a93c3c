/*
 * Sticker that draws a Drawable into the box 0..width by 0..height, placed on the canvas by the
 * sticker's matrix. The one-argument constructor takes the drawable's intrinsic size.
 */
package com.braterex.textimagemaster.stickerlibrary;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * A sticker showing a drawable stretched to its width and height.
 */
public class DrawableSticker extends Sticker {
    private final Drawable drawable;
    private int width;
    private int height;

    public DrawableSticker(Drawable drawable) {
        // A drawable without an intrinsic size reports -1 here, which gives an empty box.
        this(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    }

    public DrawableSticker(Drawable drawable, int width, int height) {
        this.drawable = drawable;
        this.width = width;
        this.height = height;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public void draw(Canvas canvas) {
        // save and restore keep this sticker's matrix from carrying over to whatever is drawn
        // next.
        canvas.save();
        canvas.concat(getMatrix());
        // Bounds are set on every draw, so setWidth and setHeight show up on the next frame.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        canvas.restore();
    }
}
