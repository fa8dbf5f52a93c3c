/*
 * Robolectric tests drive the editor's text and image sticker tools through its buttons, its
 * bottom dialog and touch events on the StickerView. setUp builds the editor in the "from_diy"
 * mode with proportion 1 and fetches the sticker list once; the tests then read that list after
 * every action. The helper click idles the looper after a tap, and addText fills in and confirms
 * the text dialog. at and centre map sticker-local points through each sticker's matrix into
 * canvas coordinates, and touch sends a down, move and up sequence at those points.
 */
package com.braterex.textimagemaster.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.braterex.textimagemaster.R;
import com.braterex.textimagemaster.TestSupport;
import com.braterex.textimagemaster.bean.EditInfo;
import com.braterex.textimagemaster.stickerlibrary.DrawableSticker;
import com.braterex.textimagemaster.stickerlibrary.Sticker;
import com.braterex.textimagemaster.stickerlibrary.StickerView;
import com.braterex.textimagemaster.stickerlibrary.TextSticker;
import com.braterex.textimagemaster.ui.activity.MakerDetaliActivity;
import com.braterex.textimagemaster.utils.CommonUtils;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    /**
     * Set anew for each test by setUp.
     */
    private MakerDetaliActivity editor;
    private StickerView canvas;
    private List<Sticker> stickers;

    @Before
    public void setUp() throws Exception {
        TestSupport.freshStore();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MakerDetaliActivity.class)
                .putExtra("from", "from_diy").putExtra("prop", 1f);
        editor = Robolectric.buildActivity(MakerDetaliActivity.class, intent).setup().get();
        canvas = editor.findViewById(R.id.sticker_view);
        stickers = canvas.getStickerPosters();
    }

    /**
     * After the tap, the main looper runs everything posted within the next 600 ms of looper time,
     * so work the click schedules with a short delay is finished before the test goes on.
     */
    private void click(int id) {
        editor.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /**
     * Returns the view of the bottom dialog fragment tagged "base_bottom_dialog". If that dialog
     * is not showing, the lookup yields null and the cast call fails.
     */
    private View dialog() {
        return ((DialogFragment) editor.getSupportFragmentManager().findFragmentByTag("base_bottom_dialog")).getView();
    }

    /**
     * Clicks the laid-out child at that index, which matches the adapter position only while the
     * list is not scrolled.
     */
    private void pick(View list, int position) {
        ((ViewGroup) list).getChildAt(position).performClick();
    }

    /**
     * Types the text, picks the first item inside the dialog list's third child, switches to the
     * font-size tab, picks item 5 and confirms. addTextWithColourAndSize checks that these picks
     * give color_3 and size 24. The new sticker is expected at the end of the list.
     */
    private TextSticker addText(String text) {
        click(R.id.add_text);
        ((EditText) dialog().findViewById(R.id.edit_text)).setText(text);
        pick(((ViewGroup) dialog().findViewById(R.id.recyclerView)).getChildAt(2), 0);
        dialog().findViewById(R.id.dialog_font_size).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        pick(dialog().findViewById(R.id.recyclerView), 5);
        dialog().findViewById(R.id.dialog_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (TextSticker) stickers.get(stickers.size() - 1);
    }

    /**
     * Maps a point in the sticker's own coordinates through its matrix into canvas coordinates.
     * For example, (0, 0) gives the canvas position of the sticker's top-left corner.
     */
    private static float[] at(Sticker sticker, float x, float y) {
        float[] point = {x, y};
        sticker.getMatrix().mapPoints(point);
        return point;
    }

    private static float[] centre(Sticker sticker) {
        return at(sticker, sticker.getWidth() / 2f, sticker.getHeight() / 2f);
    }

    /**
     * When down and up are the same point the sequence acts as a tap; otherwise it is a drag from
     * down to up.
     */
    private void touch(float[] down, float[] up) {
        canvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, down[0], down[1], 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, up[0], up[1], 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, up[0], up[1], 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * EditInfo keeps colours as strings, so resource colours go through CommonUtils.colorToString
     * before being compared.
     */
    private String colour(int res) {
        return CommonUtils.colorToString(editor.getColor(res));
    }

    /** Add text: closing at once is safe; empty text toasts and adds nothing; text becomes a TextSticker in the picked colour and size. */
    @Test
    public void addTextWithColourAndSize() {
        // The dialog is opened and cancelled with only a plain idle, proving that closing it
        // straight away works. The 600-ms idle afterwards lets the dialog go before it is opened
        // again.
        editor.findViewById(R.id.add_text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        dialog().findViewById(R.id.dialog_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        click(R.id.add_text);
        // Confirming with no text shows a toast and leaves the dialog open, so it is cancelled by
        // hand before the real text is added.
        dialog().findViewById(R.id.dialog_confirm).performClick();
        assertEquals(editor.getString(R.string.please_input_content), ShadowToast.getTextOfLatestToast());
        assertEquals(0, stickers.size());
        dialog().findViewById(R.id.dialog_cancel).performClick();

        EditInfo info = addText("Hello").getViewInfo().getEditInfo();
        assertEquals(1, stickers.size());
        assertEquals("Hello", info.getText());
        assertEquals(colour(R.color.color_3), info.getTextColor());
        assertEquals(24, info.getTextSize());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.text_operation).getVisibility());
    }

    /** Edit text: nothing selected toasts; the tapped sticker gets the text typed in InputTextDialog. */
    @Test
    public void tappedStickerTextIsEdited() {
        click(R.id.text_edit);
        assertEquals(editor.getString(R.string.please_select_sticker), ShadowToast.getTextOfLatestToast());
        TextSticker one = addText("one");
        float[] c = centre(one);
        // The first sticker is dragged 60 px down so the second sticker, added later, does not
        // cover it. A tap on its centre then selects it.
        touch(c, new float[]{c[0], c[1] + 60});
        TextSticker two = addText("two");
        // The width is recorded before the edit. Longer text must widen the sticker, and its
        // ViewInfo width must follow.
        int width = one.getWidth();
        touch(centre(one), centre(one));
        click(R.id.text_edit);
        EditText input = dialog().findViewById(R.id.edit_text);
        assertEquals("one", input.getText().toString());
        input.setText("one more");
        dialog().findViewById(R.id.dialog_confirm).performClick();
        assertEquals("one more", one.getViewInfo().getEditInfo().getText());
        assertTrue(one.getWidth() > width);
        assertEquals(one.getWidth(), one.getViewInfo().getWidth());
        // The second sticker keeps its text, so the edit reaches only the selected sticker.
        assertEquals("two", two.getViewInfo().getEditInfo().getText());
    }

    /** Text colour and text background through ColorFragment: EditInfo and the drawing change. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void colourPanelSetsTextAndBackgroundColour() {
        TextSticker sticker = addText("oo");
        // The sticker is drawn on its own before any change, so a colour change can be detected
        // pixel by pixel.
        Bitmap before = draw(sticker);
        click(R.id.text_color);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.dialog_all).getVisibility());
        // Item 0 of the colour panel gives color_1, and picking it hides the panel again.
        pick(editor.findViewById(R.id.recycler_view), 0);
        assertEquals(colour(R.color.color_1), sticker.getViewInfo().getEditInfo().getTextColor());
        assertFalse(before.sameAs(draw(sticker)));
        assertEquals(View.GONE, editor.findViewById(R.id.dialog_all).getVisibility());

        click(R.id.text_bg_color);
        pick(editor.findViewById(R.id.recycler_view), 5);
        assertEquals(colour(R.color.color_6), sticker.getViewInfo().getEditInfo().getBgColor());
        // Sticker-local (1, 1), mapped to the canvas, lies just inside the sticker's corner.
        // Finding color_6 there shows that the background fills the sticker to its edge.
        float[] corner = at(sticker, 1, 1);
        assertEquals(editor.getColor(R.color.color_6), draw(sticker).getPixel((int) corner[0], (int) corner[1]));
    }

    /**
     * Draws this one sticker onto a transparent bitmap the size of the canvas view, so points
     * mapped with at() fall inside it.
     */
    private Bitmap draw(Sticker sticker) {
        Bitmap bitmap = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
        sticker.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Copy, bring to top and delete the selected text sticker. */
    @Test
    public void copyTopAndDeleteText() {
        TextSticker first = addText("Hello");
        // The copy is appended at index 1. It has the same text and colour but a ViewInfo object
        // of its own.
        click(R.id.text_copy);
        assertEquals(2, stickers.size());
        TextSticker copy = (TextSticker) stickers.get(1);
        assertEquals("Hello", copy.getViewInfo().getEditInfo().getText());
        assertEquals(colour(R.color.color_3), copy.getViewInfo().getEditInfo().getTextColor());
        assertNotSame(first.getViewInfo(), copy.getViewInfo());

        float[] c = centre(copy);
        // The copy is moved 60 px down and the first sticker is then tapped to select it. "Top"
        // moves the selected sticker to the last index, and delete then leaves only the copy.
        touch(c, new float[]{c[0], c[1] + 60});
        touch(centre(first), centre(first));
        click(R.id.text_top);
        assertEquals(editor.getString(R.string.has_set_to_top), ShadowToast.getTextOfLatestToast());
        assertSame(first, stickers.get(1));
        click(R.id.text_delete);
        assertEquals(List.of(copy), stickers);
    }

    /**
     * allowAlbum back-dates the library's click time so the tap on add_image opens the selector.
     * The selector is never driven; its result listener receives a list holding a 100x80 PNG
     * directly.
     */
    private DrawableSticker addImage() throws Exception {
        NewPictureTest.allowAlbum();
        click(R.id.add_image);
        assertEquals("com.luck.picture.lib.basic.PictureSelectorSupporterActivity",
                shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        LocalMedia media = new LocalMedia();
        media.setRealPath(NewPictureTest.png(100, 80).getPath());
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(List.of(media)));
        shadowOf(Looper.getMainLooper()).idle();
        return (DrawableSticker) stickers.get(stickers.size() - 1);
    }

    /** Add an image from the album and copy it. */
    @Test
    public void albumImageIsAddedAndCopied() throws Exception {
        DrawableSticker image = addImage();
        assertEquals(100, image.getWidth());
        // Type 1 is the value an album image gets in its ViewInfo.
        assertEquals(1, image.getViewInfo().getType());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.image_operation).getVisibility());
        click(R.id.image_copy);
        assertEquals(2, stickers.size());
        Sticker copy = stickers.get(1);
        assertEquals(image.getViewInfo().getImagePath(), copy.getViewInfo().getImagePath());
        assertEquals(80, copy.getHeight());
        assertNotSame(image.getViewInfo(), copy.getViewInfo());
    }

    /** Drag, flip, zoom/rotate and delete the selected sticker with touches and its corner icons. */
    @Test
    public void iconsFlipZoomRotateAndDelete() throws Exception {
        DrawableSticker image = addImage();
        // A drag from the centre by (30, 20) must move the centre by exactly that much.
        float[] c = centre(image);
        touch(c, new float[]{c[0] + 30, c[1] + 20});
        assertEquals(c[0] + 30, centre(image)[0], 0.01);
        assertEquals(c[1] + 20, centre(image)[1], 0.01);

        // A tap on the sticker's corner at local (100, 0) flips it, which makes matrix value 0
        // (the x scale) equal to -1.
        touch(at(image, 100, 0), at(image, 100, 0));
        assertEquals(-1, values(image)[0], 0.01);

        c = centre(image);
        float[] corner = at(image, 0, 80);
        // Drags the corner at local (0, 80) to the point that is the corner's offset from the
        // centre turned 90° and doubled. For example, an offset of (50, 40) ends the drag at (c0 −
        // 80, c1 + 100). The sticker should therefore be rotated a quarter turn and doubled in
        // size about a fixed centre.
        touch(corner, new float[]{c[0] - 2 * (corner[1] - c[1]), c[1] + 2 * (corner[0] - c[0])});
        float[] left = at(image, 0, 0);
        float[] right = at(image, 100, 0);
        assertEquals(c[0], centre(image)[0], 0.01);
        assertEquals(0, right[0] - left[0], 0.01);
        // After the rotation the top edge is vertical: its 100-px length is doubled to 200 and
        // runs upward from local (0, 0) to local (100, 0).
        assertEquals(200, left[1] - right[1], 0.01);

        // After these moves, a tap on local (100, 0) hits the delete icon.
        touch(at(image, 100, 0), at(image, 100, 0));
        assertEquals(0, stickers.size());
    }

    /**
     * The nine values of the sticker's 3x3 matrix in row order; index 0 is the x scale.
     */
    private static float[] values(Sticker sticker) {
        float[] values = new float[9];
        sticker.getMatrix().getValues(values);
        return values;
    }
}
