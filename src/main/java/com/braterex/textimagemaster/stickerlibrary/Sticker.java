package com.braterex.textimagemaster.stickerlibrary;

import android.graphics.Canvas;
import android.graphics.Matrix;

import com.braterex.textimagemaster.bean.ViewInfo;

/**
 * Something StickerView draws: content of getWidth() x getHeight() in its own coordinates, placed
 * on the canvas by its matrix (move, zoom, rotate and flip all live in the matrix, so a draft that
 * saves the 9 matrix values restores all of them).
 */
public abstract class Sticker {
    private final Matrix matrix = new Matrix();
    private ViewInfo viewInfo;
    // index in the StickerView's list, -1 when not on a view
    private int position = -1;

    public Matrix getMatrix() {
        return matrix;
    }

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract void draw(Canvas canvas);

    public ViewInfo getViewInfo() {
        return viewInfo;
    }

    public void setViewInfo(ViewInfo viewInfo) {
        this.viewInfo = viewInfo;
    }

    public int getPosition() {
        return position;
    }

    void setPosition(int position) {
        this.position = position;
    }

    /**
     * Corners on the canvas: left-top, right-top, left-bottom, right-bottom (x, y each). For a
     * mirrored sticker the left and right pairs are swapped, so they read as seen on screen.
     */
    float[] getMappedCorners() {
        float[] points = {0, 0, getWidth(), 0, 0, getHeight(), getWidth(), getHeight()};
        matrix.mapPoints(points);
        if (isMirrored()) {
            return new float[]{points[2], points[3], points[0], points[1],
                    points[6], points[7], points[4], points[5]};
        }
        return points;
    }

    float[] getMappedCenter() {
        float[] center = {getWidth() / 2f, getHeight() / 2f};
        matrix.mapPoints(center);
        return center;
    }

    /** A flip leaves a negative determinant in the matrix. */
    boolean isMirrored() {
        float[] values = new float[9];
        matrix.getValues(values);
        return values[Matrix.MSCALE_X] * values[Matrix.MSCALE_Y]
                - values[Matrix.MSKEW_X] * values[Matrix.MSKEW_Y] < 0;
    }

    /** Whether the canvas point x,y falls inside the sticker's box. */
    boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[0] <= getWidth() && point[1] >= 0 && point[1] <= getHeight();
    }

    /** Mirrors the sticker in place; direction 1 horizontally, 2 vertically, 3 both. */
    void flip(int direction) {
        float px = getWidth() / 2f;
        float py = getHeight() / 2f;
        if ((direction & 1) != 0) {
            matrix.preScale(-1, 1, px, py);
        }
        if ((direction & 2) != 0) {
            matrix.preScale(1, -1, px, py);
        }
    }
}
