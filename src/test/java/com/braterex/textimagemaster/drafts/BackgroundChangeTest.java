/*
 * Robolectric tests check that the editor takes a new background from the background screen, which
 * the editor's add-background button opens. The helpers editor() and openBackground() build the
 * two activities one after the other from real intents. Because each activity is built separately,
 * the tests pass the background screen's result into the editor by hand with receiveResult. The
 * first test picks a colour. The second picks an album image, saves the picture and reopens its
 * draft, then waits for the same image to load again.
 */
package com.braterex.textimagemaster.drafts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.braterex.textimagemaster.R;
import com.braterex.textimagemaster.TestSupport;
import com.braterex.textimagemaster.ui.activity.BackgroundActivity;
import com.braterex.textimagemaster.ui.activity.MakerDetaliActivity;
import com.braterex.textimagemaster.ui.fragment.ColorBackgroundFragment;
import com.braterex.textimagemaster.utils.Constants;
import com.braterex.textimagemaster.utils.FileUtil;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BackgroundChangeTest {

    /**
     * Taps add_bg and takes the intent the editor started for a result. It checks that the intent
     * targets BackgroundActivity, then builds that activity from the same intent, so the new
     * activity sees whatever extras the editor put on it.
     */
    static BackgroundActivity openBackground(MakerDetaliActivity editor) {
        editor.findViewById(R.id.add_bg).performClick();
        Intent launch = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(BackgroundActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(BackgroundActivity.class, launch).setup().get();
    }

    /**
     * Builds the editor in the "from_diy" mode with a proportion of 1. It is package-private so
     * that SaveDraftTest can start from the same editor.
     */
    static MakerDetaliActivity editor() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MakerDetaliActivity.class)
                .putExtra("from", "from_diy").putExtra("prop", 1f);
        return Robolectric.buildActivity(MakerDetaliActivity.class, intent).setup().get();
    }

    /** A colour tapped in the colour tab becomes the editor's background. */
    @Test
    public void colourTabSetsEditorBackground() throws Exception {
        TestSupport.freshStore();
        MakerDetaliActivity editor = editor();
        BackgroundActivity bg = openBackground(editor);
        ColorBackgroundFragment colours = null;
        // Keeps the last ColorBackgroundFragment found among the attached fragments. If none is
        // attached, colours stays null and the view lookup below fails the test.
        for (Object f : bg.getSupportFragmentManager().getFragments()) {
            if (f instanceof ColorBackgroundFragment) colours = (ColorBackgroundFragment) f;
        }
        RecyclerView list = colours.getView().findViewById(R.id.recycler_view);
        // Adapter position 5 is expected to give Constants.bgColors[5], which the last assertion
        // checks on the editor's side.
        list.findViewHolderForAdapterPosition(5).itemView.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(bg).getResultCode());
        assertTrue(bg.isFinishing());
        // receiveResult matches this fresh intent to the earlier launch with filterEquals, which
        // ignores extras. The editor's onActivityResult therefore gets the request code it used
        // when it started the background screen.
        shadowOf(editor).receiveResult(new Intent(editor, BackgroundActivity.class), Activity.RESULT_OK,
                shadowOf(bg).getResultIntent());
        // A colour background is shown as a ColorDrawable. If a bitmap were shown instead, this
        // cast would fail.
        ColorDrawable shown = (ColorDrawable) ((ImageView) editor.findViewById(R.id.source_image)).getDrawable();
        assertEquals(editor.getColor(Constants.bgColors[5]), shown.getColor());
    }

    /** An album image becomes the background, and its draft reopens with it. */
    @Test
    public void albumImageBecomesBackgroundAndDraftKeepsIt() throws Exception {
        TestSupport.freshStore();
        // A 30x20 PNG in the cache folder. Its width of 30 is what waitForImage looks for later.
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "album.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MakerDetaliActivity editor = editor();
        BackgroundActivity bg = openBackground(editor);
        // Runs pending main-thread work and moves the clock on by one second before the album
        // button is tapped.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        bg.findViewById(R.id.album).performClick();
        // The picture-selector activity is never driven. Instead, bg.onResult receives the list
        // the selector would return, holding one item whose real path is the PNG.
        assertEquals("com.luck.picture.lib.basic.PictureSelectorSupporterActivity",
                shadowOf(bg).getNextStartedActivity().getComponent().getClassName());
        LocalMedia media = new LocalMedia();
        media.setRealPath(png.getAbsolutePath());
        bg.onResult(new ArrayList<>(List.of(media)));
        Intent result = shadowOf(bg).getResultIntent();
        // "RESULT_TYPE_IMAGE" marks an image result; a colour result carries "RESULT_TYPE_COLOR"
        // instead, as SaveDraftTest shows.
        assertEquals("RESULT_TYPE_IMAGE", result.getStringExtra("result_type"));
        shadowOf(editor).receiveResult(new Intent(editor, BackgroundActivity.class), shadowOf(bg).getResultCode(), result);
        // The image loads asynchronously, so the test polls for it instead of asserting at once.
        waitForImage(editor);

        // Saving writes a draft. The reopen intent names the first file in the draft folder, the
        // draft this save produced.
        editor.findViewById(R.id.save).performClick();
        Intent reopen = new Intent(editor, MakerDetaliActivity.class).putExtra("from", "from_draft")
                .putExtra(MakerDetaliActivity.TXT_PATH, new File(FileUtil.getDraftPath()).listFiles()[0].getAbsolutePath());
        // The reopened editor has to show the same 30-px-wide bitmap, which proves the draft kept
        // the background image.
        waitForImage(Robolectric.buildActivity(MakerDetaliActivity.class, reopen).setup().get());
    }

    /**
     * Polls until source_image holds a BitmapDrawable whose bitmap is 30 px wide, the width of the
     * album PNG. The parameter is an Activity, so the original editor and the reopened one can
     * both be passed in.
     */
    private static void waitForImage(Activity editor) {
        ImageView source = editor.findViewById(R.id.source_image);
        TestSupport.waitFor(() -> source.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) source.getDrawable()).getBitmap().getWidth() == 30);
    }
}
