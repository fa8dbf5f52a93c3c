/*
 * Robolectric tests, run with native graphics so that saved and drawn bitmaps hold real pixels,
 * cover saving a picture and the drafts that saving leaves behind. savePicture builds the state
 * the first two tests share: an editor with one blue sticker, background colour 2 and the sticker
 * dragged 50 px right, followed by a tap on save. Its fields editor and canvas carry that state
 * into the assertions. The tests read the draft files back into DraftInfo with Gson. They then
 * walk the draft list from MainActivity through DraftActivity, reopen a draft, delete it, and hand
 * the editor broken draft JSON.
 */
package com.braterex.textimagemaster.drafts;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.braterex.textimagemaster.R;
import com.braterex.textimagemaster.TestSupport;
import com.braterex.textimagemaster.bean.DraftInfo;
import com.braterex.textimagemaster.stickerlibrary.StickerView;
import com.braterex.textimagemaster.ui.activity.DraftActivity;
import com.braterex.textimagemaster.ui.activity.MainActivity;
import com.braterex.textimagemaster.ui.activity.MakerDetaliActivity;
import com.braterex.textimagemaster.ui.activity.SaveSuccessActivity;
import com.braterex.textimagemaster.utils.Constants;
import com.braterex.textimagemaster.utils.FileUtil;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveDraftTest {
    /**
     * Opaque blue in ARGB. Filling the sticker with it lets the test tell sticker pixels from
     * background pixels.
     */
    private static final int BLUE = 0xFF0000FF;
    /**
     * Set by savePicture; both fields stay null in any test that does not call it.
     */
    private MakerDetaliActivity editor;
    private StickerView canvas;

    @Before
    public void setUp() throws Exception {
        TestSupport.freshStore();
    }

    /**
     * Leaves the editor with one sticker, background index 2 and the sticker moved, then taps
     * save. Callers read the started SaveSuccessActivity and the written draft afterwards.
     */
    private void savePicture() throws Exception {
        editor = BackgroundChangeTest.editor();
        canvas = editor.findViewById(R.id.sticker_view);
        File png = new File(editor.getCacheDir(), "sticker.png");
        Bitmap sticker = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        sticker.eraseColor(BLUE);
        try (FileOutputStream out = new FileOutputStream(png)) {
            sticker.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // add_icon starts an activity for a result. Its request intent is reused for both results
        // below, so the editor sees the request code it used.
        editor.findViewById(R.id.add_icon).performClick();
        Intent request = shadowOf(editor).getNextStartedActivityForResult().intent;
        // A result with the code Constants.COLOR_TEXT_RESULT and an image_url adds that PNG as a
        // sticker; the wait below checks for exactly one sticker.
        shadowOf(editor).receiveResult(request, Constants.COLOR_TEXT_RESULT,
                new Intent().putExtra("image_url", png.getAbsolutePath()));
        // This second result comes under the same add_icon request. The pixel checks in
        // saveWritesPictureAndDraft show that the editor still applies it as background colour
        // index 2.
        shadowOf(editor).receiveResult(request, Activity.RESULT_OK,
                new Intent().putExtra("result_type", "RESULT_TYPE_COLOR").putExtra("color_bg", 2));
        // The sticker image loads asynchronously, so the test waits for it before touching the
        // canvas.
        TestSupport.waitFor(() -> canvas.getStickerCount() == 1);
        // A down at the canvas centre, then a move and an up 50 px to the right, drags the sticker
        // 50 px right of centre.
        for (int[] step : new int[][] {{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 50}, {MotionEvent.ACTION_UP, 50}}) {
            // The arguments are downTime, eventTime, action, x, y and metaState. The x offset
            // comes from step[1] and the y coordinate stays at the vertical centre.
            canvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, step[0], canvas.getWidth() / 2f + step[1], canvas.getHeight() / 2f, 0));
        }
        editor.findViewById(R.id.save).performClick();
    }

    /** The PNG holds the canvas with its sticker, the success screen shows it, a draft is written. */
    @Test
    public void saveWritesPictureAndDraft() throws Exception {
        savePicture();
        Intent next = shadowOf(editor).getNextStartedActivity();
        assertEquals(SaveSuccessActivity.class.getName(), next.getComponent().getClassName());
        String path = next.getStringExtra("image_path");
        Bitmap saved = BitmapFactory.decodeFile(path);
        // The saved PNG has the canvas's layout width and height, not its measured size.
        assertEquals(canvas.getLayoutParams().width, saved.getWidth());
        assertEquals(canvas.getLayoutParams().height, saved.getHeight());
        // Pixel (3,3) lies near the corner, away from the sticker, so it shows the background
        // colour.
        assertEquals(editor.getColor(Constants.bgColors[2]), saved.getPixel(3, 3));
        // The centre has moved by 50 px, so blue shows at w/2 + 50. The old centre showing
        // background colour means the sticker's drawn half-width is under 50 px.
        assertEquals(BLUE, saved.getPixel(saved.getWidth() / 2 + 50, saved.getHeight() / 2));
        assertEquals(editor.getColor(Constants.bgColors[2]), saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));

        // Building SaveSuccessActivity from the started intent loads the file at image_path into
        // R.id.image asynchronously.
        ImageView shown = Robolectric.buildActivity(SaveSuccessActivity.class, next).setup().get().findViewById(R.id.image);
        TestSupport.waitFor(() -> shown.getDrawable() instanceof BitmapDrawable);
        File[] drafts = new File(FileUtil.getDraftPath()).listFiles();
        assertEquals(1, drafts.length);
        // The draft's tempPath is the saved PNG. It records background index 2 and one view info
        // for the one sticker.
        DraftInfo draft = new Gson().fromJson(FileUtil.readTextFile(drafts[0].getAbsolutePath()), DraftInfo.class);
        assertEquals(path, draft.getTempPath());
        assertEquals(2, draft.getBgColorIndex());
        assertEquals(1, draft.getViewInfos().size());
    }

    /** The person tab's draft row lists the draft, tapping reopens it as saved, delete removes it. */
    @Test
    public void draftListReopensAndDeletes() throws Exception {
        savePicture();
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(4, false);
        // The condition is always true, so this call serves only to let the page finish whatever
        // waitFor processes before its first check.
        TestSupport.waitFor(() -> true);
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText collects views whose text contains the draft title. The loop then
        // climbs to the first ancestor that has a click listener, which is the clickable row.
        main.getWindow().getDecorView().findViewsWithText(found, main.getString(R.string.draft_title), View.FIND_VIEWS_WITH_TEXT);
        View row = found.get(0);
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(DraftActivity.class.getName(), open.getComponent().getClassName());
        DraftActivity drafts = Robolectric.buildActivity(DraftActivity.class, open).setup().get();
        RecyclerView list = drafts.findViewById(R.id.recycler_view);
        // The test waits both for the single row and for its thumbnail drawable, because the
        // thumbnail loads asynchronously.
        TestSupport.waitFor(() -> list.getChildCount() == 1
                && ((ImageView) list.getChildAt(0).findViewById(R.id.template_image)).getDrawable() != null);
        File json = new File(FileUtil.getDraftPath()).listFiles()[0];
        DraftInfo draft = new Gson().fromJson(FileUtil.readTextFile(json.getAbsolutePath()), DraftInfo.class);
        // The date label is the create_at string followed directly by the date stored in the
        // draft.
        assertEquals(drafts.getString(R.string.create_at) + draft.getDate(),
                ((TextView) list.getChildAt(0).findViewById(R.id.date)).getText().toString());

        list.getChildAt(0).performClick();
        Intent reopen = shadowOf(drafts).getNextStartedActivity();
        assertEquals("from_draft", reopen.getStringExtra("from"));
        assertEquals(json.getAbsolutePath(), reopen.getStringExtra(MakerDetaliActivity.TXT_PATH));
        MakerDetaliActivity again = Robolectric.buildActivity(MakerDetaliActivity.class, reopen).setup().get();
        StickerView reopened = again.findViewById(R.id.sticker_view);
        TestSupport.waitFor(() -> reopened.getStickerCount() == 1);
        // All nine matrix values are compared with zero tolerance. The reopened sticker has to sit
        // exactly where the dragged original was, including the 50-px move.
        float[] before = new float[9];
        float[] after = new float[9];
        canvas.getStickerPosters().get(0).getMatrix().getValues(before);
        reopened.getStickerPosters().get(0).getMatrix().getValues(after);
        assertArrayEquals(before, after, 0f);
        assertEquals(editor.getColor(Constants.bgColors[2]),
                ((ColorDrawable) ((ImageView) again.findViewById(R.id.source_image)).getDrawable()).getColor());

        // The delete button opens a SweetAlertDialog; only the confirm button removes the file and
        // the row.
        list.getChildAt(0).findViewById(R.id.draft_delete).performClick();
        ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getButton(SweetAlertDialog.BUTTON_CONFIRM).performClick();
        assertFalse(json.exists());
        TestSupport.waitFor(() -> list.getChildCount() == 0);
    }

    /** Unreadable draft files are passed over, a list emptied elsewhere shows the empty icon on return;
     *  a draft without a sticker list, or cut short, closes the editor with a toast. */
    @Test
    public void emptyListAndDraftWithoutStickers() throws Exception {
        // The folder gets three drafts: a valid one with an empty viewInfos list, an empty file
        // and a JSON text cut short. Exactly one row must appear, so the two unreadable files are
        // skipped.
        File good = new File(FileUtil.getDraftPath(), "1.txt");
        FileUtil.saveJsonToSDCard(good.getAbsolutePath(), "{\"date\": \"2024-03-06\", \"viewInfos\": []}");
        FileUtil.saveJsonToSDCard(new File(FileUtil.getDraftPath(), "2.txt").getAbsolutePath(), "");
        FileUtil.saveJsonToSDCard(new File(FileUtil.getDraftPath(), "3.txt").getAbsolutePath(), "{\"viewInfos\": [");
        ActivityController<DraftActivity> controller = Robolectric.buildActivity(DraftActivity.class).setup();
        DraftActivity drafts = controller.get();
        RecyclerView list = drafts.findViewById(R.id.recycler_view);
        TestSupport.waitFor(() -> list.getChildCount() == 1);
        // The good draft is deleted outside the activity. Pausing and resuming then makes the list
        // reload, show the empty-state icon and leave no rows.
        good.delete();
        controller.pause().resume();
        TestSupport.waitFor(() -> drafts.findViewById(R.id.icon).getVisibility() == View.VISIBLE && list.getChildCount() == 0);

        // The file sits in the cache folder, not the draft folder, because the editor reads
        // whatever path TXT_PATH names.
        File broken = new File(drafts.getCacheDir(), "broken.txt");
        // Two inputs reuse the same file: valid JSON with no viewInfos, and JSON that is cut
        // short. Both must end in the parse-error toast and a finishing editor.
        for (String json : new String[] {"{\"width\": 100}", "{\"width\": 100, \"viewInfos\": ["}) {
            FileUtil.saveJsonToSDCard(broken.getAbsolutePath(), json);
            Intent intent = new Intent(drafts, MakerDetaliActivity.class).putExtra("from", "from_draft")
                    .putExtra(MakerDetaliActivity.TXT_PATH, broken.getAbsolutePath());
            Activity editor = Robolectric.buildActivity(MakerDetaliActivity.class, intent).setup().get();
            assertEquals(editor.getString(R.string.toast_parse_error), ShadowToast.getTextOfLatestToast());
            assertTrue(editor.isFinishing());
        }
    }
}
