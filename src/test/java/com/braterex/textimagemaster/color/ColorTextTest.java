/*
 * Robolectric tests of the colour-text screen, run against the seeded store contents and the files
 * some tests add. open() builds ColorTextActivity and keeps its controller and its STextView.
 * fragment() and item() locate a tab's fragment and wait until a given row is bound. data() reads
 * the view's private DrawData through reflection. The tests cover special styles, text size, fonts
 * (download success, a far-down row, a missing file), textures and the keyboard dialog.
 */
package com.braterex.textimagemaster.color;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.braterex.textimagemaster.R;
import com.braterex.textimagemaster.TestSupport;
import com.braterex.textimagemaster.core.data.DrawData;
import com.braterex.textimagemaster.core.view.STextView;
import com.braterex.textimagemaster.ui.activity.ColorTextActivity;
import com.braterex.textimagemaster.ui.fragment.FontFragment;
import com.braterex.textimagemaster.ui.fragment.FontSizeFragment;
import com.braterex.textimagemaster.ui.fragment.SpecialTextFragment;
import com.braterex.textimagemaster.ui.fragment.TextureFragment;
import com.braterex.textimagemaster.utils.DownloadUtil;
import com.braterex.textimagemaster.utils.PreferencesUtil;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import cn.pedant.SweetAlert.SweetAlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ColorTextTest {

    private File store;
    /**
     * Kept so that a test can recreate the same activity instance.
     */
    private ActivityController<ColorTextActivity> controller;
    private ColorTextActivity act;
    private STextView text;

    @Before
    public void setUp() throws Exception {
        store = TestSupport.freshStore();
    }

    /** Colour text: tapping a special style draws the text with that style's layers; a recreated screen lists each style once. */
    @Test
    public void specialStyleDrawsItsLayers() {
        open();
        item(SpecialTextFragment.class, R.id.recycler_view, 0).performClick();
        // The first seeded style has two layers, and the second layer's colour must be ffcc00.
        assertEquals(2, data().layers.size());
        assertEquals("ffcc00", data().layers.get(1).paintParam.color);
        Bitmap drawn = text.getBitmap();
        // Exact opaque ARGB values, so both the coloured layer and the black layer must have been
        // rendered.
        assertTrue(hasPixel(drawn, 0xFFFFCC00) && hasPixel(drawn, 0xFF000000));

        act = controller.recreate().get();
        // Waits for row 2 after recreation; the count of 3 shows the styles were not appended a
        // second time.
        item(SpecialTextFragment.class, R.id.recycler_view, 2);
        assertEquals(3, ((RecyclerView) fragment(SpecialTextFragment.class).getView().findViewById(R.id.recycler_view))
                .getAdapter().getItemCount());
    }

    /** Colour text: the size tab shows the chosen size and the text grows to it. */
    @Test
    public void sizeTabSetsTextSize() {
        open();
        int before = text.getBitmap().getHeight();
        // Size row 5 must label as 24pt and make the rendered bitmap more than 1.3 times taller
        // than before.
        item(FontSizeFragment.class, R.id.text_size_recyclerview, 5).performClick();
        TextView label = act.findViewById(R.id.font_size_number);
        assertEquals("24pt", label.getText().toString());
        assertTrue(text.getBitmap().getHeight() > before * 1.3);
    }

    /** Colour text: a font downloads, is marked in use and the text takes it; DownloadUtil's 0/1/2 status. */
    @Test
    public void fontTabDownloadsAndUsesFont() {
        open();
        TextView button = item(FontFragment.class, R.id.recycler_view, 0).findViewById(R.id.download);
        assertEquals("下载", button.getText().toString());
        String url = new File(store, "files/fonts/DejaVuSerif.ttf").toURI().toString();
        // Status 0 before any download. After it, 2 means the file is downloaded and is the font
        // in use, and 1 means it is downloaded but another URL (here "") is in use.
        assertEquals(0, DownloadUtil.get().getFileStatusType(url, ""));
        button.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        // The download completes off the main thread, so the test polls for the success toast
        // instead of checking at once.
        TestSupport.waitFor(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        TextView now = item(FontFragment.class, R.id.recycler_view, 0).findViewById(R.id.download);
        assertEquals("正在使用", now.getText().toString());
        // The chosen font's URL is saved under the "url" preference key.
        assertEquals(url, new PreferencesUtil(act).getSharedPreference("url", ""));
        assertEquals(2, DownloadUtil.get().getFileStatusType(url, url));
        assertEquals(1, DownloadUtil.get().getFileStatusType(url, ""));
        assertNotNull(ReflectionHelpers.getField(text, "typeface"));
    }

    /** Colour text: a font far down a long list, past rows never shown, downloads and is marked in use. */
    @Test
    public void fontFarDownTheListDownloads() throws Exception {
        File font = new File(store, "files/fonts/DejaVuSerif.ttf");
        font.getParentFile().mkdirs();
        // The font file is placed in the store so every row's download can succeed; the image file
        // the rows name is never created.
        Files.copy(new File("stubs/bmob-seed/files/fonts/DejaVuSerif.ttf").toPath(), font.toPath());
        StringBuilder rows = new StringBuilder("[");
        for (int i = 0; i < 40; i++) {
            rows.append(i == 0 ? "" : ",").append("{\"objectId\":\"font").append(i).append("\",\"createdAt\":")
                    .append("\"2024-03-05 10:00:00\",\"fontUrl\":{\"filename\":\"files/fonts/DejaVuSerif.ttf\"},")
                    .append("\"imageUrl\":{\"filename\":\"files/none.png\"}}");
        }
        Files.write(new File(store, "FontInfo.json").toPath(), rows.append("]").toString().getBytes());
        open();
        // Waiting for row 0 first makes sure the list has loaded before scrolling to its last
        // position.
        item(FontFragment.class, R.id.recycler_view, 0);
        ((RecyclerView) fragment(FontFragment.class).getView().findViewById(R.id.recycler_view)).scrollToPosition(39);
        // Row 39 is bound only after the scroll, so this checks that binding a previously unseen
        // row still wires its download button.
        item(FontFragment.class, R.id.recycler_view, 39).findViewById(R.id.download).performClick();
        TestSupport.waitFor(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        TextView now = item(FontFragment.class, R.id.recycler_view, 39).findViewById(R.id.download);
        assertEquals("正在使用", now.getText().toString());
    }

    /** Colour text: a font whose file is missing fails to download. */
    @Test
    public void missingFontFileShowsDownloadProblem() throws Exception {
        Files.write(new File(store, "FontInfo.json").toPath(), ("[{\"objectId\":\"fontBad1\",\"createdAt\":"
                + "\"2024-03-05 10:00:00\",\"fontUrl\":{\"filename\":\"files/none.ttf\"},"
                + "\"imageUrl\":{\"filename\":\"files/none.png\"}}]").getBytes());
        open();
        item(FontFragment.class, R.id.recycler_view, 0).findViewById(R.id.download).performClick();
        TestSupport.waitFor(() -> "下载出现问题".equals(ShadowToast.getTextOfLatestToast()));
        // A failed download must leave the view's typeface unset.
        assertNull(ReflectionHelpers.getField(text, "typeface"));
    }

    /** Colour text: the texture tab fills the text's top layer with the texture; a tab removed while loading is safe. */
    @Test
    public void textureTabFillsText() {
        open();
        item(TextureFragment.class, R.id.recycler_view, 0).performClick();
        // The texture is applied asynchronously, so the test waits before reading the layers.
        TestSupport.waitFor(() -> data() != null);
        assertNotNull(data().layers.get(1).paintParam.shaderParam.bitmapParam.bitmap);

        item(TextureFragment.class, R.id.recycler_view, 1).performClick();
        // The tab is removed while the second texture may still be loading; the following wait
        // lets any late callback run against the detached fragment.
        act.getSupportFragmentManager().beginTransaction().remove(fragment(TextureFragment.class)).commitNow();
        long end = System.currentTimeMillis() + 1000;
        // About one second of real time; at 25 ms per pass this takes roughly 40 of waitFor's 200
        // tries, so it finishes without error.
        TestSupport.waitFor(() -> System.currentTimeMillis() > end);
    }

    /** Colour text: the keyboard dialog can close at once; it changes the text; empty input is refused. */
    @Test
    public void keyboardChangesText() {
        open();
        act.findViewById(R.id.key_board).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((DialogFragment) act.getSupportFragmentManager().findFragmentByTag("base_bottom_dialog")).getView()
                .findViewById(R.id.dialog_cancel).performClick();
        // Lets the cancelled dialog finish dismissing before the button opens it again under the
        // same tag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        act.findViewById(R.id.key_board).performClick();
        TestSupport.waitFor(() -> act.getSupportFragmentManager().findFragmentByTag("base_bottom_dialog") != null);
        View dialog = ((DialogFragment) act.getSupportFragmentManager().findFragmentByTag("base_bottom_dialog")).getView();
        EditText edit = dialog.findViewById(R.id.edit_text);
        edit.setText("");
        dialog.findViewById(R.id.dialog_confirm).performClick();
        // Empty input must only show the prompt toast, and the default text must stay unchanged.
        assertEquals(act.getString(R.string.please_input_content), ShadowToast.getTextOfLatestToast());
        assertEquals("文字图片大师", ReflectionHelpers.getField(text, "text"));
        edit.setText("你好");
        dialog.findViewById(R.id.dialog_confirm).performClick();
        assertEquals("你好", ReflectionHelpers.getField(text, "text"));
    }

    private void open() {
        controller = Robolectric.buildActivity(ColorTextActivity.class).setup();
        act = controller.get();
        text = act.findViewById(R.id.special_text_view);
    }

    /**
     * Scans every attached fragment and keeps the last one of the given type; returns null if
     * there is none.
     */
    private Fragment fragment(Class<? extends Fragment> tab) {
        Fragment f = null;
        for (Fragment each : act.getSupportFragmentManager().getFragments()) {
            f = tab.isInstance(each) ? each : f;
        }
        return f;
    }

    private View item(Class<? extends Fragment> tab, int listId, int pos) {
        RecyclerView list = fragment(tab).getView().findViewById(listId);
        // Polls until the row at pos is laid out; waitFor fails with an AssertionError after 200
        // tries.
        TestSupport.waitFor(() -> list.findViewHolderForAdapterPosition(pos) != null);
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    private DrawData data() {
        return ReflectionHelpers.getField(text, "data");
    }

    /**
     * A full scan that compares exact ARGB values, so anti-aliased edge colours never match.
     */
    private static boolean hasPixel(Bitmap b, int color) {
        for (int x = 0; x < b.getWidth(); x++) {
            for (int y = 0; y < b.getHeight(); y++) {
                if (b.getPixel(x, y) == color) {
                    return true;
                }
            }
        }
        return false;
    }
}
