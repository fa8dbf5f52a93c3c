/*
 * Robolectric tests of the editor (MakerDetaliActivity). They cover the colour-text round trip and
 * opening template zips. template() writes card.zip into the store with card.json (CARD), the
 * image and optionally the background. open() then starts the editor in template mode with that
 * zip's URL. at() reads a sticker's matrix, so placement can be checked against CARD's coordinates
 * scaled to the view width.
 */
package com.braterex.textimagemaster.color;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.braterex.textimagemaster.R;
import com.braterex.textimagemaster.TestSupport;
import com.braterex.textimagemaster.core.view.STextView;
import com.braterex.textimagemaster.stickerlibrary.DrawableSticker;
import com.braterex.textimagemaster.stickerlibrary.Sticker;
import com.braterex.textimagemaster.stickerlibrary.StickerView;
import com.braterex.textimagemaster.stickerlibrary.TextSticker;
import com.braterex.textimagemaster.ui.activity.ColorTextActivity;
import com.braterex.textimagemaster.ui.activity.MakerDetaliActivity;
import com.braterex.textimagemaster.ui.fragment.FontFragment;
import com.braterex.textimagemaster.utils.Constants;
import com.braterex.textimagemaster.utils.DownloadUtil;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EditorColorTest {

    /**
     * The background is bg.png. The image sticker spans (50,100) to (250,200), so it is 200 wide.
     * The text sticker is 300 by 100 at (0,300). The zip's bg.png is 400 by 500, which sets the
     * scale.
     */
    private static final String CARD = "{\"makeUrl\":\"bg.png\",\"viewInfos\":["
            + "{\"type\":1,\"imagePath\":\"pic.png\",\"x\":50,\"y\":100,\"x1\":250,\"y1\":200},"
            + "{\"type\":0,\"width\":300,\"height\":100,\"x\":0,\"y\":300,\"editInfo\":{\"text\":\"模板\","
            + "\"textSize\":40,\"textColor\":\"#ff336699\",\"textAligment\":1}}]}";

    private File store;

    @Before
    public void setUp() throws Exception {
        store = TestSupport.freshStore();
    }

    /** Colour text from the editor: save returns a PNG that the editor adds as an image sticker. */
    @Test
    public void saveReturnsPngToEditor() {
        MakerDetaliActivity editor = Robolectric.buildActivity(MakerDetaliActivity.class,
                new Intent().putExtra("from", "from_diy").putExtra("prop", 1f)).setup().get();
        editor.findViewById(R.id.add_icon).performClick();
        // The request the editor started is captured and handed to ColorTextActivity by hand,
        // because Robolectric does not launch it.
        Intent request = shadowOf(editor).getNextStartedActivityForResult().intent;
        ColorTextActivity act = Robolectric.buildActivity(ColorTextActivity.class, request).setup().get();
        // The saved PNG must keep the rendered text bitmap's width.
        int width = ((STextView) act.findViewById(R.id.special_text_view)).getBitmap().getWidth();
        act.findViewById(R.id.save).performClick();
        // Saving completes asynchronously, so the test waits for the activity to finish before
        // reading its result.
        TestSupport.waitFor(act::isFinishing);
        assertEquals(Constants.COLOR_TEXT_RESULT, shadowOf(act).getResultCode());
        Intent result = shadowOf(act).getResultIntent();
        String path = result.getStringExtra("image_url");
        assertEquals(width, BitmapFactory.decodeFile(path).getWidth());
        // The result is delivered back to the editor manually, which should turn it into one image
        // sticker.
        shadowOf(editor).receiveResult(request, Constants.COLOR_TEXT_RESULT, result);
        StickerView stickers = editor.findViewById(R.id.sticker_view);
        TestSupport.waitFor(() -> stickers.getStickerCount() == 1);
        DrawableSticker sticker = (DrawableSticker) stickers.getStickerPosters().get(0);
        assertEquals(path, sticker.getViewInfo().getImagePath());
    }

    /** A template zip opens at 4/5 of the screen width with its stickers scaled and placed. */
    @Test
    public void templateZipOpensScaled() throws Exception {
        MakerDetaliActivity editor = template(true);
        StickerView view = editor.findViewById(R.id.sticker_view);
        TestSupport.waitFor(() -> view.getStickerCount() == 2);
        // The view is 4/5 of the screen width, and scale is that width over the background's 400.
        // For example, a 320-pixel screen gives width 256, scale 0.64 and height (int)(500 * 0.64)
        // = 320.
        int width = (int) (editor.getResources().getDisplayMetrics().widthPixels * 4 / 5f);
        float scale = width / 400f;
        assertEquals(width, view.getLayoutParams().width);
        assertEquals((int) (500 * scale), view.getLayoutParams().height);
        List<Sticker> stickers = view.getStickerPosters();
        assertTrue(stickers.get(0) instanceof DrawableSticker);
        assertEquals((int) (200 * scale), stickers.get(0).getWidth());
        // The image sticker's x of 50 must be scaled the same way as its size.
        assertEquals(50 * scale, at(stickers.get(0), Matrix.MTRANS_X), 0.01);
        assertTrue(stickers.get(1) instanceof TextSticker);
        assertEquals((int) (100 * scale), stickers.get(1).getHeight());
        assertEquals(300 * scale, at(stickers.get(1), Matrix.MTRANS_Y), 0.01);
    }

    /** A zip without its background, or a zip that cannot be downloaded, closes the editor. */
    @Test
    public void brokenOrMissingTemplateCloses() throws Exception {
        // Two failure cases: a zip lacking bg.png, and a URL with no file behind it. Each must
        // show the parse-error toast and finish.
        for (MakerDetaliActivity editor : new MakerDetaliActivity[] {template(false), open("file:/no/such.zip")}) {
            TestSupport.waitFor(editor::isFinishing);
            assertEquals(editor.getString(R.string.toast_parse_error), ShadowToast.getTextOfLatestToast());
        }
    }

    /** Editor: with a text sticker selected, the font button's panel downloads a font and sets it on that sticker. */
    @Test
    public void fontButtonSetsFontOnTextSticker() throws Exception {
        MakerDetaliActivity editor = template(true);
        StickerView view = editor.findViewById(R.id.sticker_view);
        TestSupport.waitFor(() -> view.getStickerCount() == 2);
        editor.findViewById(R.id.text_font).performClick();
        View panel = editor.findViewById(R.id.dialog_all);
        assertEquals(View.VISIBLE, panel.getVisibility());
        // The font panel's fragment is attached asynchronously, so the test waits for it before
        // finding its list.
        TestSupport.waitFor(() -> editor.getSupportFragmentManager().findFragmentById(R.id.frame_fragment) instanceof FontFragment);
        RecyclerView list = editor.findViewById(R.id.frame_fragment).findViewById(R.id.recycler_view);
        TestSupport.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.download).performClick();
        // The panel hiding marks that the download finished and the font was applied.
        TestSupport.waitFor(() -> panel.getVisibility() == View.GONE);
        String url = new File(store, "files/fonts/DejaVuSerif.ttf").toURI().toString();
        // The text sticker must hold the local path of the downloaded file, not the remote URL.
        assertEquals(DownloadUtil.get().getFile(url).getAbsolutePath(),
                view.getStickerPosters().get(1).getViewInfo().getEditInfo().getFontUrl());
    }

    private MakerDetaliActivity template(boolean withBackground) throws Exception {
        File zip = new File(store, "card.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("card.json"));
            // UTF-8 bytes, because the card's text is Chinese.
            out.write(CARD.getBytes("UTF-8"));
            png(out, "pic.png", 200, 100);
            if (withBackground) {
                png(out, "bg.png", 400, 500);
            }
        }
        return open(zip.toURI().toString());
    }

    private static void png(ZipOutputStream out, String name, int w, int h) throws Exception {
        out.putNextEntry(new ZipEntry(name));
        // Writes a blank black RGB PNG of the given size into the entry just opened.
        ImageIO.write(new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB), "png", out);
    }

    private static MakerDetaliActivity open(String zipUrl) {
        // The TITLE extra is passed with the zip URL; only the zip URL differs between the cases
        // tested here.
        return Robolectric.buildActivity(MakerDetaliActivity.class, new Intent().putExtra("from", "from_template")
                .putExtra(MakerDetaliActivity.CARD_ZIP_URL, zipUrl).putExtra(MakerDetaliActivity.TITLE, "模板")).setup().get();
    }

    /**
     * Returns one entry of the sticker's 3x3 matrix, for example its x translation for MTRANS_X.
     */
    private static float at(Sticker sticker, int index) {
        float[] values = new float[9];
        sticker.getMatrix().getValues(values);
        return values[index];
    }
}
