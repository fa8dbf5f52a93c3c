/*
 * Robolectric tests cover MainActivity's three new-picture pages: by proportion, by custom size
 * and from an album image. For each page the test checks the "from" value and the extras the page
 * puts on the editor intent. It then builds the editor from that intent and reads the
 * StickerView's layout size. setUp starts MainActivity afresh before each test, and page()
 * switches the pager. EditorTest reuses the static helpers png and allowAlbum.
 */
package com.braterex.textimagemaster.editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.braterex.textimagemaster.R;
import com.braterex.textimagemaster.TestSupport;
import com.braterex.textimagemaster.ui.activity.MainActivity;
import com.braterex.textimagemaster.ui.activity.MakerDetaliActivity;
import com.braterex.textimagemaster.ui.fragment.ImageSelectFragment;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NewPictureTest {
    private MainActivity main;
    private ViewPager pager;

    @Before
    public void setUp() throws Exception {
        TestSupport.freshStore();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        pager = main.findViewById(R.id.viewpager);
    }

    /**
     * Switches the pager without animation and idles so the page fragment creates its view before
     * the view is returned.
     */
    private View page(int index) {
        pager.setCurrentItem(index, false);
        shadowOf(Looper.getMainLooper()).idle();
        return ((FragmentPagerItemAdapter) pager.getAdapter()).getPage(index).getView();
    }

    /**
     * Builds a throwaway editor from the intent and returns its StickerView layout width and
     * height.
     */
    private int[] canvas(Intent intent) {
        ViewGroup.LayoutParams lp = Robolectric.buildActivity(MakerDetaliActivity.class, intent).setup().get()
                .findViewById(R.id.sticker_view).getLayoutParams();
        return new int[]{lp.width, lp.height};
    }

    /** New picture by proportion: each option opens the editor from_diy with its prop and canvas size (screen 320x470). */
    @Test
    public void eachProportionOpensEditorAtItsSize() {
        View page = page(0);
        int[] ids = {R.id.select_one, R.id.select_two, R.id.select_three, R.id.select_four, R.id.select_five,
                R.id.select_six, R.id.select_seven, R.id.select_eight};
        float[] props = {0, 1, 0.5f, 0.8f, 0.75f, 4f / 3, 0.5625f, 16f / 9};
        // Option 0 fills the 320x470 screen. Every other option is 256 px wide, which is 80% of
        // 320, with a height of 256 × prop cut to an integer: for example 256 × 0.8 = 204.8 gives
        // 204, and 256 × 16/9 ≈ 455.1 gives 455.
        int[] heights = {470, 256, 128, 204, 192, 341, 144, 455};
        for (int i = 0; i < ids.length; i++) {
            page.findViewById(ids[i]).performClick();
            // Each loop selects one option and then taps process; getNextStartedActivity consumes
            // that intent so the next loop sees only its own.
            page.findViewById(R.id.process).performClick();
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals("from_diy", intent.getStringExtra("from"));
            assertEquals(props[i], intent.getFloatExtra("prop", -1), 0);
            int[] size = canvas(intent);
            assertEquals(i == 0 ? 320 : 256, size[0]);
            assertEquals(heights[i], size[1]);
        }
    }

    /** New picture by custom size: an empty field or a side over 90% of the screen toasts and opens nothing. */
    @Test
    public void customSizeChecksFieldsThenOpensEditor() {
        View page = page(1);
        EditText width = page.findViewById(R.id.input_width);
        EditText height = page.findViewById(R.id.input_height);
        // Each row holds width, height and the expected toast. The limits are 288, which is 90% of
        // 320, and 423, which is 90% of 470.
        String[][] bad = {{"100", "", main.getString(R.string.please_input_width_height_no)},
                {"289", "100", main.getString(R.string.width_not_dayu_screen, 288)},
                {"288", "424", main.getString(R.string.height_not_dayu_screen, 423)}};
        for (String[] input : bad) {
            width.setText(input[0]);
            height.setText(input[1]);
            page.findViewById(R.id.process).performClick();
            assertEquals(input[2], ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(main).getNextStartedActivity());
        }
        // The width field still holds 288 from the last bad case, so both sides now sit exactly at
        // their limits and are accepted.
        height.setText("423");
        page.findViewById(R.id.process).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals("from_diy_custome", intent.getStringExtra("from"));
        assertEquals(288, canvas(intent)[0]);
        assertEquals(423, canvas(intent)[1]);
    }

    /** New picture from an album image: none picked toasts; a picked PNG opens the editor from_diy_image. */
    @Test
    public void albumImageOpensEditor() throws Exception {
        View page = page(2);
        page.findViewById(R.id.process).performClick();
        assertEquals(main.getString(R.string.please_select_image), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        allowAlbum();
        page.findViewById(R.id.add_image).performClick();
        assertEquals("com.luck.picture.lib.basic.PictureSelectorSupporterActivity",
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        LocalMedia media = new LocalMedia();
        media.setRealPath(png(400, 300).getPath());
        ((ImageSelectFragment) ((FragmentPagerItemAdapter) pager.getAdapter()).getPage(2))
                .onResult(new ArrayList<>(List.of(media)));
        page.findViewById(R.id.process).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals("from_diy_image", intent.getStringExtra("from"));
        assertEquals(media.getRealPath(), intent.getStringExtra("image_url"));
        // A 400x300 image gives a 256-px-wide canvas, and 256 × 300 / 400 = 192 px high.
        assertEquals(256, canvas(intent)[0]);
        assertEquals(192, canvas(intent)[1]);
    }

    /**
     * Writes a black RGB PNG of the given size into a temp file through desktop Java's ImageIO.
     */
    static File png(int width, int height) throws Exception {
        File file = File.createTempFile("pick", ".png");
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    /**
     * Sets the picture-selector library's static lastClickTime by reflection to 600 ms before the
     * current elapsedRealtime, so a tap made now counts as at least 600 ms after the previous one.
     */
    static void allowAlbum() throws Exception {
        java.lang.reflect.Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, SystemClock.elapsedRealtime() - 600);
    }
}
