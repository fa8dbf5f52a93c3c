package com.braterex.textimagemaster.backend;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.braterex.textimagemaster.R;
import com.braterex.textimagemaster.TestSupport;
import com.braterex.textimagemaster.bean.BackgroundInfo;
import com.braterex.textimagemaster.ui.activity.BackgroundActivity;
import com.braterex.textimagemaster.ui.activity.ColorTextActivity;
import com.braterex.textimagemaster.ui.activity.MainActivity;
import com.braterex.textimagemaster.ui.activity.MakerDetaliActivity;
import com.braterex.textimagemaster.ui.activity.StickerImageActivity;
import com.braterex.textimagemaster.ui.fragment.GradientFragment;
import com.braterex.textimagemaster.ui.fragment.ImageBackgroundFragment;
import com.braterex.textimagemaster.ui.fragment.ResourceFragment;
import com.braterex.textimagemaster.ui.fragment.SpecialTextFragment;
import com.braterex.textimagemaster.ui.fragment.TextureFragment;
import com.ogaclejapan.smarttablayout.SmartTabLayout;


import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OnlineListsTest {
    /**
     * Set again before each test; table() and url() both resolve paths inside it.
     */
    private File store;

    @Before
    public void setUp() throws IOException {
        store = TestSupport.freshStore();
    }

    /** BackgroundActivity: the gradient and image tabs list their category only; tapping an image returns it. */
    @Test
    public void backgroundTabsListTheirCategoryAndReturnTheTappedImage() throws IOException {
        // Rows 0, 2 and 5 are gradient and rows 1, 3 and 6 are image_bg, so each tab expects 3
        // children. Row 4 ("other") must appear in neither.
        table("BackgroundInfo", "detailUrl", "gradient", "image_bg", "gradient", "image_bg", "other", "gradient", "image_bg");
        BackgroundActivity activity = Robolectric.buildActivity(BackgroundActivity.class).setup().get();
        tab(activity, 1);
        RecyclerView gradients = list(activity, GradientFragment.class);
        TestSupport.waitFor(() -> gradients.getChildCount() > 0);
        assertEquals(3, gradients.getChildCount());
        tab(activity, 2);
        RecyclerView images = list(activity, ImageBackgroundFragment.class);
        TestSupport.waitFor(() -> images.getChildCount() > 0);
        assertEquals(3, images.getChildCount());
        images.getChildAt(0).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("RESULT_TYPE_IMAGE", result.getStringExtra("result_type"));
        // The first image child is row 6, the image_bg row with the latest createdAt (10:06), so
        // that list is expected newest first.
        assertEquals(url(6), result.getStringExtra("image_bg"));
        assertTrue(activity.isFinishing());
    }

    /** ResourceFragment (tab 资源): every category, paged on downward scrolls until a short page; a tap opens the editor. */
    @Test
    public void resourceTabPagesAllCategoriesAndOpensTheEditor() throws IOException {
        // 22 gradient rows and one image_bg row; the resource tab lists every category, so all 23
        // are expected.
        String[] rows = new String[23];
        Arrays.fill(rows, "gradient");
        rows[5] = "image_bg";
        table("BackgroundInfo", "detailUrl", rows);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tab(main, 3);
        RecyclerView grid = list(main, ResourceFragment.class);
        // Pages of ten: 10, then 20, then a short page of 3 that brings the total to 23 and must
        // end paging.
        pages(grid, "BackgroundInfo", "detailUrl", 10, 20, 23);
        grid.findViewHolderForAdapterPosition(22).itemView.performClick();
        TestSupport.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent editor = shadowOf(main).getNextStartedActivity();
        assertEquals(MakerDetaliActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("from_diy_image", editor.getStringExtra("from"));
        // image_url must be an existing local file, so the tapped image is stored locally before
        // the editor starts.
        assertTrue(new File(editor.getStringExtra("image_url")).isFile());
    }

    /** StickerImageActivity pages the same way; tapping returns the sticker's URL with result code 2010. */
    @Test
    public void stickersPageAndReturnTheTappedOne() throws IOException {
        // Null entries are written as the category "null"; all 13 are still expected, so this
        // table is listed without a category filter.
        table("StickerImageInfo", "imageUrl", new String[13]);
        StickerImageActivity activity = Robolectric.buildActivity(StickerImageActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        pages(grid, "StickerImageInfo", "imageUrl", 10, 13);
        grid.findViewHolderForAdapterPosition(12).itemView.performClick();
        assertEquals(2010, shadowOf(activity).getResultCode());
        // Position 12 is the oldest row (row 0, createdAt 10:00), again consistent with
        // newest-first order.
        assertEquals(url(0), shadowOf(activity).getResultIntent().getStringExtra("image_bg"));
    }

    /** ColorTextActivity: the SpecialTextFragment and TextureFragment tabs list their rows; an empty style table lists none. */
    @Test
    public void colorTextTabsListStylesAndTextures() throws IOException {
        table("SpecialTextInfo", "thumbImage", new String[2]);
        table("WenLiInfo", "thumbUrl", new String[3]);
        ColorTextActivity activity = Robolectric.buildActivity(ColorTextActivity.class).setup().get();
        TestSupport.waitFor(() -> list(activity, TextureFragment.class).getChildCount() == 3);
        assertEquals(2, list(activity, SpecialTextFragment.class).getChildCount());
        // With no categories the file becomes "[]", an empty table.
        table("SpecialTextInfo", "thumbImage");
        ColorTextActivity again = Robolectric.buildActivity(ColorTextActivity.class).setup().get();
        TestSupport.waitFor(() -> list(again, TextureFragment.class).getChildCount() == 3);
        assertEquals(0, list(again, SpecialTextFragment.class).getChildCount());
    }

    /**
     * For each expected total it waits until the adapter holds that many items, then scrolls far
     * down to request the next page. Before the last scroll, the table is rewritten with ten extra
     * rows. If the screen kept loading after a short page it would pick those up, so the final
     * assertion proves that paging stops. For counts 10, 20, 23: the table grows to 33 rows, yet
     * the count must stay at 23.
     */
    private void pages(RecyclerView grid, String table, String field, int... counts) throws IOException {
        for (int i = 0; i < counts.length; i++) {
            int count = counts[i];
            TestSupport.waitFor(() -> grid.getAdapter().getItemCount() == count);
            if (i == counts.length - 1) {
                table(table, field, new String[count + 10]);
            }
            grid.scrollBy(0, 100000);
        }
        // A single idle pass, so a load started by the last scroll gets a chance to deliver before
        // the count is checked.
        TestSupport.waitFor(() -> true);
        assertEquals(counts[counts.length - 1], grid.getAdapter().getItemCount());
    }

    private void tab(FragmentActivity activity, int index) {
        ((SmartTabLayout) activity.findViewById(R.id.viewpagertab)).getTabAt(index).performClick();
        // One idle pass lets the tab switch and the fragment attach before the caller looks it up.
        TestSupport.waitFor(() -> true);
    }

    /**
     * Returns the list of the first attached fragment of that type; if none is attached, it fails
     * with the class as the message.
     */
    private static RecyclerView list(FragmentActivity activity, Class<?> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView().findViewById(R.id.recycler_view);
            }
        }
        throw new AssertionError(type);
    }

    private String url(int row) {
        // The expected value is the file URI of the row's copied image inside the store.
        return new File(store, "files/r" + row + ".png").toURI().toString();
    }

    /**
     * Overwrites the table's JSON file with one row per category. Row i gets objectId r<i>,
     * createdAt at minute i, the category and the field pointing at files/r<i>.png. That file is a
     * copy of the seed image. Minutes are formatted with %02d, so fewer than 60 rows keep
     * createdAt valid and increasing.
     */
    private void table(String name, String field, String... categories) throws IOException {
        StringBuilder json = new StringBuilder("[");
        new File(store, "files").mkdirs();
        for (int i = 0; i < categories.length; i++) {
            // A null category is formatted as the text "null", not left out.
            json.append(i == 0 ? "" : ",").append(String.format(Locale.US, "{\"objectId\":\"r%d\",\"createdAt\":\"2024-01-01 10:%02d:00\","
                    + "\"category\":\"%s\",\"%s\":{\"filename\":\"files/r%d.png\"}}", i, i, categories[i], field, i));
            Files.copy(Paths.get("stubs/bmob-seed/files/bg_1.png"), new File(store, "files/r" + i + ".png").toPath(),
                    StandardCopyOption.REPLACE_EXISTING);
        }
        Files.write(new File(store, name + ".json").toPath(), json.append("]").toString().getBytes(UTF_8));
    }
}
