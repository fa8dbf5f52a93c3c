/*
 * Every setter stores its value and then rebuilds all paints through initPaints, which also
 * requests a new layout and a redraw. Measuring, drawing and getBitmap all derive the content size
 * from the first paint's text width and font metrics, plus one layer offset for each layer after
 * the first. onDraw centres that content inside the view, while getBitmap draws the same layers at
 * the origin of a bitmap of exactly the content size. The paints list is never left empty, because
 * the code that reads paints.get(0) depends on that.
 */
package com.braterex.textimagemaster.core.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import com.braterex.textimagemaster.core.data.DrawData;
import com.braterex.textimagemaster.core.data.LayerData;
import com.braterex.textimagemaster.core.data.ShaderBitmapParam;

import java.util.ArrayList;
import java.util.List;

/**
 * 彩色文字。Draws its text once per layer of its DrawData, each layer with its own paint (colour,
 * or a bitmap shader for a texture). The last layer is on top; every layer below it is drawn
 * LAYER_OFFSET_DP further right and down, so the lower layers show as a shadow.
 * The view wraps its text and centres it.
 */
public class STextView extends View {

    private static final String TAG = "STextView";

    // 层与层之间的错位
    private static final float LAYER_OFFSET_DP = 2;

    /**
     * While this is null, or has no layers, initPaints falls back to a single black paint.
     */
    private DrawData data;
    private String text = "文字图片大师";
    private float textSize;
    private Typeface typeface;
    /**
     * Offset in pixels, converted once in the constructor: 2dp at density 3 becomes 6px.
     */
    private float layerOffset;
    // 每层一支画笔，与 data.layers 一一对应；没有层时只有一支默认画笔
    private List<Paint> paints = new ArrayList<>();

    public STextView(Context context) {
        this(context, null);
    }

    public STextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        layerOffset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, LAYER_OFFSET_DP,
                getResources().getDisplayMetrics());
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                getResources().getDisplayMetrics());
        initPaints();
    }

    public void setData(DrawData data) {
        this.data = data;
        initPaints();
    }

    public void setText(String text) {
        this.text = text;
        requestLayout();
        invalidate();
    }

    /**
     * @param textSize 字号，单位 sp
     */
    public void setTextSize(int textSize) {
        // Converted from sp to pixels before the paints are rebuilt: 20sp at a scaled density of 2
        // becomes 40px.
        this.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize,
                getResources().getDisplayMetrics());
        initPaints();
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        initPaints();
    }

    /**
     * The text as drawn, on a transparent bitmap of the text's size.
     */
    public Bitmap getBitmap() {
        // Math.max(1, ...) is needed because Bitmap.createBitmap throws for a zero width or
        // height, which empty text would otherwise give.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, getContentWidth()), Math.max(1, getContentHeight()),
                Bitmap.Config.ARGB_8888);
        drawLayers(new Canvas(bitmap), 0, 0);
        return bitmap;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Padding only enlarges the measured size; resolveSize then fits that size to the parent's
        // measure spec.
        int width = getContentWidth() + getPaddingLeft() + getPaddingRight();
        int height = getContentHeight() + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example: a view 200px wide with content 120px wide starts drawing at left 40.
        drawLayers(canvas, (getWidth() - getContentWidth()) / 2f, (getHeight() - getContentHeight()) / 2f);
    }

    private void drawLayers(Canvas canvas, float left, float top) {
        // The baseline is -ascent, so the top of the ascent sits at y 0; every layer uses the
        // first paint's metrics, which is sound because all paints get the same size and typeface.
        float baseline = -paints.get(0).getFontMetrics().ascent;
        int count = paints.size();
        for (int i = 0; i < count; i++) {
            // Example: three layers and a 6px offset give offsets 12, 6 and 0, so the last layer
            // is drawn at the origin and on top.
            float offset = (count - 1 - i) * layerOffset;
            // 平移画布，纹理跟着文字走
            canvas.save();
            canvas.translate(left + offset, top + offset);
            canvas.drawText(text, 0, baseline, paints.get(i));
            // Restoring the canvas keeps the translations from adding up, so each layer is offset
            // from the same origin.
            canvas.restore();
        }
    }

    private int getContentWidth() {
        float offsets = (paints.size() - 1) * layerOffset;
        // Example: text measuring 100.2px with three layers at 6px gives ceil(112.2) = 113.
        return (int) Math.ceil(paints.get(0).measureText(text) + offsets);
    }

    private int getContentHeight() {
        Paint.FontMetrics fm = paints.get(0).getFontMetrics();
        float offsets = (paints.size() - 1) * layerOffset;
        // The height is descent minus ascent, plus the same layer offsets as the width.
        return (int) Math.ceil(fm.descent - fm.ascent + offsets);
    }

    /**
     * Rebuilds one paint per layer after the data, size or typeface changed.
     */
    private void initPaints() {
        // Clearing first stops the old layers from piling up on each rebuild.
        paints.clear();
        if (data != null && data.layers != null) {
            for (LayerData layer : data.layers) {
                paints.add(createPaint(layer.paintParam));
            }
        }
        // This guarantees at least one paint, which measuring and drawing read through
        // paints.get(0).
        if (paints.isEmpty()) {
            paints.add(createPaint(null));
        }
        Log.d(TAG, "layers: " + paints.size());
        // Both are needed: a new size or typeface can change the measured size as well as the
        // pixels.
        requestLayout();
        invalidate();
    }

    private Paint createPaint(LayerData.PaintParam param) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        paint.setTypeface(typeface);
        // 没有颜色的层用黑色
        paint.setColor(Color.BLACK);
        if (param == null) {
            return paint;
        }
        if (!TextUtils.isEmpty(param.color)) {
            // Color.parseColor throws IllegalArgumentException on a string it cannot read;
            // "9090ff" becomes "#9090ff", an opaque colour.
            paint.setColor(Color.parseColor("#" + param.color));
        }
        // The bitmap is transient, so a layer read by Gson gets its texture only once code sets
        // the bitmap at run time; until then the layer is drawn in its colour alone.
        if (param.shaderParam != null && param.shaderParam.bitmapParam != null
                && param.shaderParam.bitmapParam.bitmap != null) {
            ShaderBitmapParam bitmapParam = param.shaderParam.bitmapParam;
            paint.setShader(new BitmapShader(bitmapParam.bitmap, tileMode(bitmapParam.tileModeX),
                    tileMode(bitmapParam.tileModeY)));
        }
        return paint;
    }

    private Shader.TileMode tileMode(String name) {
        // A null or empty name gives REPEAT; otherwise the name must be an exact TileMode constant
        // such as "CLAMP" or "MIRROR", or valueOf throws IllegalArgumentException.
        return TextUtils.isEmpty(name) ? Shader.TileMode.REPEAT : Shader.TileMode.valueOf(name);
    }
}
