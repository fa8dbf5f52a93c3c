/*
 * Checks SuggestionActivity's feedback form. A filled field is saved as a row of the AdviceInfo
 * table and closes the screen. An empty field is refused on the spot. A save that cannot be
 * written leaves the screen open with an error toast.
 */
package com.braterex.textimagemaster.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.widget.EditText;

import com.braterex.textimagemaster.R;
import com.braterex.textimagemaster.TestSupport;
import com.braterex.textimagemaster.ui.activity.SuggestionActivity;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SuggestionTest {
    private File store;

    @Before
    public void setUp() throws Exception {
        store = TestSupport.freshStore();
    }

    /** Feedback text is saved as an AdviceInfo row from tupiandashi and the screen closes. */
    @Test
    public void feedbackIsSaved() throws Exception {
        Activity advice = Robolectric.buildActivity(SuggestionActivity.class).setup().get();
        ((EditText) advice.findViewById(R.id.editText_username)).setText("多些字体");
        advice.findViewById(R.id.confirm).performClick();
        // The save answers later on the main thread, and the screen only finishes after a success.
        TestSupport.waitFor(advice::isFinishing);
        JsonObject row = JsonParser.parseString(new String(Files.readAllBytes(
                new File(store, "AdviceInfo.json").toPath()), "UTF-8")).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("多些字体", row.get("title").getAsString());
        // The "from" field is filled in by the screen itself, not by the user.
        assertEquals("tupiandashi", row.get("from").getAsString());
    }

    /** Empty feedback marks the field, toasts and saves nothing; a failed save toasts and keeps the screen. */
    @Test
    public void emptyFeedbackIsRefused() throws Exception {
        Activity advice = Robolectric.buildActivity(SuggestionActivity.class).setup().get();
        advice.findViewById(R.id.confirm).performClick();
        // The condition is already true, so the checks below depend on no later answer.
        TestSupport.waitFor(() -> true);
        assertNotNull(((TextInputLayout) advice.findViewById(R.id.relativeLayout_username)).getError());
        assertEquals("请给点建议~", ShadowToast.getTextOfLatestToast());
        assertFalse(advice.isFinishing());
        // Since no AdviceInfo.json file exists, nothing was saved.
        assertFalse(new File(store, "AdviceInfo.json").exists());

        // The bmob.store property now names a plain file rather than a folder, so the next save
        // cannot write its table and answers with an error.
        System.setProperty("bmob.store", File.createTempFile("bmob", ".blocked").getAbsolutePath());
        ((EditText) advice.findViewById(R.id.editText_username)).setText("多些字体");
        advice.findViewById(R.id.confirm).performClick();
        TestSupport.waitFor(() -> "反馈失败~~".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(advice.isFinishing());
    }
}
