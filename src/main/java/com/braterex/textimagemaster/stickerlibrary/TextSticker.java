package com.braterex.textimagemaster.stickerlibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;

import java.io.File;

/**
 * A sticker of text laid out with a StaticLayout inside a box of the given width and height, over
 * an optional background drawable. resizeText fits the text into the box, starting from the max
 * text size. setWidth and setHeight only take effect on the box at resetBounds.
 */
public class TextSticker extends Sticker {
    private static final String TAG = "TextSticker";
    // smallest size resizeText shrinks to, in px
    private static final float MIN_TEXT_SIZE = 6f;

    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Rect bounds = new Rect();
    private int width;
    private int height;
    private Drawable drawable;
    private String text;
    private Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
    private float maxTextSize;
    private StaticLayout staticLayout;

    public TextSticker(Context context, int width, int height) {
        this.width = width;
        this.height = height;
        bounds.set(0, 0, width, height);
        maxTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 32,
                context.getResources().getDisplayMetrics());
        textPaint.setTextSize(maxTextSize);
        textPaint.setColor(Color.BLACK);
    }

    @Override
    public int getWidth() {
        return bounds.width();
    }

    @Override
    public int getHeight() {
        return bounds.height();
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void resetBounds() {
        bounds.set(0, 0, width, height);
        staticLayout = null;
    }

    public void setText(String text) {
        this.text = text;
        staticLayout = null;
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
    }

    public void setMaxTextSize(float size) {
        maxTextSize = size;
        textPaint.setTextSize(size);
        staticLayout = null;
    }

    /** A null, empty, missing or unreadable font file keeps the current typeface. */
    public void setTextFont(String path) {
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            return;
        }
        try {
            textPaint.setTypeface(Typeface.createFromFile(path));
        } catch (RuntimeException e) {
            Log.d(TAG, "bad font file: " + path);
            return;
        }
        // another font takes another room, so the text is fitted again
        resizeText();
    }

    public void setTextBold(boolean bold) {
        textPaint.setFakeBoldText(bold);
        staticLayout = null;
    }

    public void setTextAlign(Layout.Alignment alignment) {
        this.alignment = alignment;
        staticLayout = null;
    }

    /** Background drawn under the text, filling the box. */
    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    /** Shrinks the text from the max size until its height fits the box, down to MIN_TEXT_SIZE. */
    public void resizeText() {
        if (TextUtils.isEmpty(text) || bounds.width() <= 0 || bounds.height() <= 0) {
            return;
        }
        float size = maxTextSize;
        textPaint.setTextSize(size);
        staticLayout = makeLayout(text, bounds.width());
        while (staticLayout.getHeight() > bounds.height() && size > MIN_TEXT_SIZE) {
            size = Math.max(size - 1, MIN_TEXT_SIZE);
            textPaint.setTextSize(size);
            staticLayout = makeLayout(text, bounds.width());
        }
        Log.d(TAG, "resizeText: " + maxTextSize + " -> " + size);
    }

    /** Width in px of the widest line of text at the current size. */
    public int getTextWidth(String text) {
        return (int) Math.ceil(Layout.getDesiredWidth(text, textPaint));
    }

    /** Height in px of text laid out at the given width and the current size. */
    public int getTextHeight(String text, int width) {
        return makeLayout(text, width).getHeight();
    }

    private StaticLayout makeLayout(String text, int width) {
        // the constructor rather than StaticLayout.Builder, which needs API 23 (minSdk is 21)
        return new StaticLayout(text, textPaint, Math.max(width, 1), alignment, 1f, 0f, true);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(getMatrix());
        if (drawable != null) {
            drawable.setBounds(bounds);
            drawable.draw(canvas);
        }
        if (!TextUtils.isEmpty(text)) {
            if (staticLayout == null) {
                staticLayout = makeLayout(text, bounds.width());
            }
            // centred vertically in the box
            canvas.translate(0, (bounds.height() - staticLayout.getHeight()) / 2f);
            staticLayout.draw(canvas);
        }
        canvas.restore();
    }
}
