/*
 * Holds the stickers in an ordered list and draws them after its children. The selected sticker
 * (handlingSticker) gets a border and corner icons. On finger down, a hit on an icon of the
 * selected sticker routes the gesture to that icon; otherwise the topmost sticker under the finger
 * is selected and dragged. Both paths save the sticker's matrix in downMatrix, and each move
 * rebuilds the matrix from that saved copy. Each sticker's position is kept equal to its list
 * index, and the optional listener hears about adds, deletes, taps, drags, zooms and flips.
 */
package com.braterex.textimagemaster.stickerlibrary;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The editor canvas: its child (the background image) is drawn first, then the stickers in list
 * order, the last one on top. The selected sticker gets a border and the corner icons; touching
 * selects the topmost sticker under the finger and drags it, and the icons delete, zoom/rotate and
 * flip it.
 */
public class StickerView extends FrameLayout {
    private static final String TAG = "StickerView";
    // a second tap on the same sticker within this many ms is a double tap
    private static final long DOUBLE_TAP_TIMEOUT = 200;

    /**
     * MODE_ICON sends move and up events to currentIcon; MODE_DRAG moves handlingSticker.
     */
    private static final int MODE_NONE = 0;
    private static final int MODE_DRAG = 1;
    private static final int MODE_ICON = 2;

    /**
     * Index is each sticker's position; later entries are drawn over earlier ones.
     */
    private final List<Sticker> stickers = new ArrayList<>();
    private final List<BitmapStickerIcon> icons = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Matrix at finger down; drag and zoom reset to it and apply the whole change since down, so
     * errors do not add up over many moves.
     */
    private final Matrix downMatrix = new Matrix();
    /**
     * Movement within this many px still counts as a tap.
     */
    private final int touchSlop;
    private final float density;

    private Sticker handlingSticker;
    private BitmapStickerIcon currentIcon;
    private int mode = MODE_NONE;
    private boolean moved;
    private float downX;
    private float downY;
    /**
     * Canvas centre of the selected sticker at down, with the finger's distance and angle from it,
     * used as the zoom and rotate baseline.
     */
    private float[] midPoint;
    private float oldDistance;
    private float oldRotation;
    /**
     * Previous tap's sticker and time, used to spot a double tap.
     */
    private Sticker lastClickedSticker;
    private long lastClickTime;
    private OnStickerOperationListener onStickerOperationListener;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        density = getResources().getDisplayMetrics().density;
        borderPaint.setColor(Color.GRAY);
        // Border one dp wide.
        borderPaint.setStrokeWidth(density);
        configDefaultIcons();
    }

    /** Delete on the left-top corner, flip on the right-top, zoom/rotate on the right-bottom. */
    public void configDefaultIcons() {
        // The order added below decides which icon wins in findIcon when icons overlap: the first
        // in the list.
        BitmapStickerIcon deleteIcon = createIcon(0xFFE53935, BitmapStickerIcon.LEFT_TOP);
        deleteIcon.setIconEvent(new DeleteIconEvent());
        BitmapStickerIcon flipIcon = createIcon(0xFF43A047, BitmapStickerIcon.RIGHT_TOP);
        flipIcon.setIconEvent(new FlipHorizontallyEvent());
        BitmapStickerIcon zoomIcon = createIcon(0xFF1E88E5, BitmapStickerIcon.RIGHT_BOTTOM);
        zoomIcon.setIconEvent(new ZoomIconEvent());
        // Clearing first means calling this again replaces the icons instead of adding duplicates.
        icons.clear();
        icons.add(deleteIcon);
        icons.add(flipIcon);
        icons.add(zoomIcon);
        invalidate();
    }

    private BitmapStickerIcon createIcon(int color, int gravity) {
        ShapeDrawable circle = new ShapeDrawable(new OvalShape());
        circle.getPaint().setColor(color);
        // Icons are 24 dp across.
        return new BitmapStickerIcon(circle, (int) (24 * density), gravity);
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.onStickerOperationListener = listener;
    }

    /** Adds the sticker centred, shrunk to fit if it is larger than the view. */
    public void addSticker(final Sticker sticker) {
        // Before layout the view has no size to centre in, so the add is retried on the message
        // queue.
        if (!isLaidOut()) {
            // no size to centre in yet
            post(new Runnable() {
                @Override
                public void run() {
                    addSticker(sticker);
                }
            });
            return;
        }
        // The scale is capped at 1, so only larger stickers shrink. In a 1000x800 view a 2000x400
        // sticker gets min(1, min(0.5, 2)) = 0.5.
        float scale = Math.min(1f, Math.min(getWidth() / (float) sticker.getWidth(),
                getHeight() / (float) sticker.getHeight()));
        Matrix matrix = sticker.getMatrix();
        // Centring first and then scaling about the view's centre keeps it centred: that sticker's
        // x range -500..1500 maps to 0..1000.
        matrix.setTranslate((getWidth() - sticker.getWidth()) / 2f, (getHeight() - sticker.getHeight()) / 2f);
        matrix.postScale(scale, scale, getWidth() / 2f, getHeight() / 2f);
        addStickerImmediately(sticker);
    }

    /** Adds the sticker with its left-top corner at x,y. */
    public void addSticker(Sticker sticker, float x, float y) {
        sticker.getMatrix().setTranslate(x, y);
        addStickerImmediately(sticker);
    }

    /** Adds the sticker with a matrix saved as its 9 values. */
    public void addSticker(Sticker sticker, float[] matrixValues) {
        sticker.getMatrix().setValues(matrixValues);
        addStickerImmediately(sticker);
    }

    private void addStickerImmediately(Sticker sticker) {
        stickers.add(sticker);
        // The new sticker is last, so it is on top, and it becomes the selection.
        sticker.setPosition(stickers.size() - 1);
        handlingSticker = sticker;
        if (onStickerOperationListener != null) {
            onStickerOperationListener.onStickerAdded(sticker);
        }
        invalidate();
    }

    public boolean remove(Sticker sticker) {
        // A sticker not in the list returns false with no listener call.
        if (!stickers.remove(sticker)) {
            return false;
        }
        sticker.setPosition(-1);
        // Renumbers the remaining stickers so positions match indexes again.
        updatePositions();
        if (handlingSticker == sticker) {
            handlingSticker = null;
        }
        if (onStickerOperationListener != null) {
            onStickerOperationListener.onStickerDeleted(sticker);
        }
        invalidate();
        return true;
    }

    void removeCurrentSticker() {
        if (handlingSticker != null) {
            remove(handlingSticker);
        }
    }

    /** Moves the sticker at oldPos to layer newPos; the last layer is drawn on top. */
    public void sendToLayer(int oldPos, int newPos) {
        // Out-of-range layers are logged and ignored.
        if (oldPos < 0 || oldPos >= stickers.size() || newPos < 0 || newPos >= stickers.size()) {
            Log.d(TAG, "sendToLayer: no layer " + oldPos + " -> " + newPos);
            return;
        }
        // Remove then insert: A,B,C with sendToLayer(0, 2) becomes B,C,A, putting A on top.
        stickers.add(newPos, stickers.remove(oldPos));
        updatePositions();
        invalidate();
    }

    private void updatePositions() {
        for (int i = 0; i < stickers.size(); i++) {
            stickers.get(i).setPosition(i);
        }
    }

    public int getStickerCount() {
        return stickers.size();
    }

    /** The stickers in layer order, bottom first. */
    public List<Sticker> getStickerPosters() {
        // Returns the list field itself, so callers see later changes.
        return stickers;
    }

    void flipCurrentSticker(int direction) {
        if (handlingSticker == null) {
            return;
        }
        handlingSticker.flip(direction);
        if (onStickerOperationListener != null) {
            onStickerOperationListener.onStickerFlipped(handlingSticker);
        }
        invalidate();
    }

    /** Scales and turns the selected sticker about its centre as the finger moves from downX,downY. */
    void zoomAndRotateCurrentSticker(MotionEvent event) {
        // oldDistance is 0 when the finger went down exactly on the centre; returning avoids
        // dividing by it.
        if (handlingSticker == null || oldDistance == 0) {
            return;
        }
        // Moving from 50 px to 100 px from the centre gives scale 2; the angle change is added in
        // degrees about the same centre.
        float scale = distance(midPoint, event.getX(), event.getY()) / oldDistance;
        Matrix matrix = handlingSticker.getMatrix();
        // Starts from the matrix at down so the scale and angle are totals since down.
        matrix.set(downMatrix);
        matrix.postScale(scale, scale, midPoint[0], midPoint[1]);
        matrix.postRotate(rotation(midPoint, event.getX(), event.getY()) - oldRotation, midPoint[0], midPoint[1]);
        invalidate();
    }

    void zoomFinished() {
        if (handlingSticker != null && onStickerOperationListener != null) {
            onStickerOperationListener.onStickerZoomFinished(handlingSticker);
        }
    }

    private static float distance(float[] center, float x, float y) {
        return (float) Math.hypot(x - center[0], y - center[1]);
    }

    private static float rotation(float[] center, float x, float y) {
        return (float) Math.toDegrees(Math.atan2(y - center[1], x - center[0]));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children such as the background image are drawn first, under the stickers.
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (handlingSticker != null) {
            drawSelection(canvas, handlingSticker);
        }
    }

    private void drawSelection(Canvas canvas, Sticker sticker) {
        // Icons are moved to the corners every frame so they follow the sticker.
        float[] p = placeIcons(sticker);
        // Corner pairs are left-top 0,1, right-top 2,3, left-bottom 4,5 and right-bottom 6,7; the
        // four lines go round the box in that loop.
        canvas.drawLine(p[0], p[1], p[2], p[3], borderPaint);
        canvas.drawLine(p[2], p[3], p[6], p[7], borderPaint);
        canvas.drawLine(p[6], p[7], p[4], p[5], borderPaint);
        canvas.drawLine(p[4], p[5], p[0], p[1], borderPaint);
        for (BitmapStickerIcon icon : icons) {
            icon.draw(canvas);
        }
    }

    /** Puts each icon on its corner of the sticker and returns the corners. */
    private float[] placeIcons(Sticker sticker) {
        float[] p = sticker.getMappedCorners();
        for (BitmapStickerIcon icon : icons) {
            // Gravity times two is the x index of its corner: RIGHT_BOTTOM 3 gives 6 and 7.
            int corner = icon.getGravity() * 2;
            icon.setCenter(p[corner], p[corner + 1]);
        }
        return p;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                moved = false;
                currentIcon = findIcon(x, y);
                if (currentIcon != null) {
                    mode = MODE_ICON;
                    // handlingSticker is set here, since findIcon returns null when nothing is
                    // selected.
                    downMatrix.set(handlingSticker.getMatrix());
                    midPoint = handlingSticker.getMappedCenter();
                    oldDistance = distance(midPoint, x, y);
                    oldRotation = rotation(midPoint, x, y);
                    currentIcon.onActionDown(this, event);
                    return true;
                }
                // Tapping empty space clears the selection and returns false, so this view gets no
                // more events from that gesture.
                handlingSticker = findSticker(x, y);
                invalidate();
                if (handlingSticker == null) {
                    mode = MODE_NONE;
                    return false;
                }
                mode = MODE_DRAG;
                downMatrix.set(handlingSticker.getMatrix());
                if (onStickerOperationListener != null) {
                    onStickerOperationListener.onStickerTouchedDown(handlingSticker);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // moved latches once the finger passes touchSlop: with slop 8, an offset of 6,6 is
                // 8.49 and counts.
                if (!moved && Math.hypot(x - downX, y - downY) > touchSlop) {
                    moved = true;
                }
                if (mode == MODE_ICON) {
                    currentIcon.onActionMove(this, event);
                } else if (mode == MODE_DRAG && moved && handlingSticker != null) {
                    // Rebuilds from downMatrix and adds the total offset from the down point.
                    handlingSticker.getMatrix().set(downMatrix);
                    handlingSticker.getMatrix().postTranslate(x - downX, y - downY);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mode == MODE_ICON) {
                    currentIcon.onActionUp(this, event);
                } else if (mode == MODE_DRAG && handlingSticker != null) {
                    onDragUp(event.getEventTime());
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                // Up and cancel both end the gesture and redraw.
                mode = MODE_NONE;
                currentIcon = null;
                invalidate();
                return true;
            default:
                // Other actions, such as a second finger going down, go to FrameLayout.
                return super.onTouchEvent(event);
        }
    }

    /**
     * With no listener, taps are not tracked at all.
     */
    private void onDragUp(long time) {
        if (onStickerOperationListener == null) {
            return;
        }
        // A drag ends any tap sequence.
        if (moved) {
            onStickerOperationListener.onStickerDragFinished(handlingSticker);
            lastClickedSticker = null;
            return;
        }
        onStickerOperationListener.onStickerClicked(handlingSticker);
        // A second tap on the same sticker within 200 ms is a double tap: ups at 1000 and 1150
        // differ by 150. Clearing lastClickedSticker makes a third tap start a new pair.
        if (lastClickedSticker == handlingSticker && time - lastClickTime < DOUBLE_TAP_TIMEOUT) {
            onStickerOperationListener.onStickerDoubleTapped(handlingSticker);
            lastClickedSticker = null;
        } else {
            lastClickedSticker = handlingSticker;
            lastClickTime = time;
        }
    }

    private BitmapStickerIcon findIcon(float x, float y) {
        if (handlingSticker == null) {
            return null;
        }
        // Icon centres are set only when placed, and the sticker may have changed since the last
        // frame, so they are placed again before testing.
        placeIcons(handlingSticker);
        for (BitmapStickerIcon icon : icons) {
            if (icon.isTouched(x, y)) {
                return icon;
            }
        }
        return null;
    }

    /** The topmost sticker under x,y. */
    private Sticker findSticker(float x, float y) {
        // Scans from the end so the topmost sticker wins.
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }

    /** Writes the view, its stickers included but not the selection, as a PNG. */
    public void save(File file) {
        // The selection is cleared while rendering so the border and icons stay out of the image,
        // then restored.
        Sticker selected = handlingSticker;
        handlingSticker = null;
        // The view must be laid out; createBitmap rejects a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        handlingSticker = selected;
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Log.e(TAG, "save failed: " + file, e);
        }
        bitmap.recycle();
    }

    /**
     * Every callback gets the sticker involved.
     */
    public interface OnStickerOperationListener {
        void onStickerAdded(@NonNull Sticker sticker);

        void onStickerClicked(@NonNull Sticker sticker);

        void onStickerDeleted(@NonNull Sticker sticker);

        void onStickerDragFinished(@NonNull Sticker sticker);

        void onStickerZoomFinished(@NonNull Sticker sticker);

        void onStickerFlipped(@NonNull Sticker sticker);

        void onStickerDoubleTapped(@NonNull Sticker sticker);

        void onStickerTouchedDown(@NonNull Sticker sticker);
    }
}
