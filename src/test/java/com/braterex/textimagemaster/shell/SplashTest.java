/*
 * Runs SplashActivity through its privacy dialog and its ads flag. The first two tests start with
 * no stored privacy consent, so the dialog appears; one test follows each of its two links into
 * WebPageActivity, the other declines. The third test stores the consent, then writes an Ads
 * table. It checks that a visible row sets the "adsads" preference, that the next start shows the
 * ad view and then opens MainActivity, and that a hidden row removes the preference again.
 */
package com.braterex.textimagemaster.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.braterex.textimagemaster.R;
import com.braterex.textimagemaster.TestSupport;
import com.braterex.textimagemaster.ui.activity.MainActivity;
import com.braterex.textimagemaster.ui.activity.SplashActivity;
import com.braterex.textimagemaster.ui.activity.WebPageActivity;
import com.braterex.textimagemaster.utils.PreferencesUtil;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private File store;

    @Before
    public void setUp() throws Exception {
        store = TestSupport.freshStore();
    }

    /** The privacy dialog's two links open the asset pages in WebPageActivity. */
    @Test
    public void privacyLinksOpenAssetPages() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The dialog's views are looked up through the window's decor view.
        TextView content = splash.getWindow().getDecorView().findViewById(R.id.privacy_content);
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, spans.length);
        for (ClickableSpan span : spans) {
            // The span whose text is "<<用户协议>>" is the user agreement link; the other span is
            // taken to be the privacy link.
            boolean user = "<<用户协议>>".equals(text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString());
            // Clicking a span directly starts WebPageActivity with an intent whose FROM extra
            // names the page.
            span.onClick(content);
            Intent intent = shadowOf(splash).getNextStartedActivity();
            assertEquals(user ? "from_user" : "from_pri", intent.getStringExtra(WebPageActivity.FROM));
            String page = user ? "user.html" : "privacy.html";
            Activity web = Robolectric.buildActivity(WebPageActivity.class, intent).setup().get();
            // The WebView is the first child of the about_webview container, not that view itself.
            WebView webView = (WebView) ((ViewGroup) web.findViewById(R.id.about_webview)).getChildAt(0);
            assertEquals("file:///android_asset/" + page, shadowOf(webView).getLastLoadedUrl());
            // Opening the asset fails with an IOException if the page is missing from the assets,
            // which fails the test.
            web.getAssets().open(page).close();
        }
    }

    /** Declining the privacy dialog toasts and closes the splash. */
    @Test
    public void decliningClosesSplash() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.getWindow().getDecorView().findViewById(R.id.privacy_not_confirm).performClick();
        assertEquals(splash.getString(R.string.not_confirm_toast), ShadowToast.getTextOfLatestToast());
        assertTrue(splash.isFinishing());
    }

    /** A visible Ads row is stored on the first start; the next start asks for the ad, then main; a hidden row turns ads off again. */
    @Test
    public void visibleAdsShowAdOnNextStart() throws Exception {
        Files.write(new File(store, "Ads.json").toPath(),
                "[{\"objectId\":\"BytaH55P\",\"createdAt\":\"2024-03-06 08:00:00\",\"visible\":true}]".getBytes());
        PreferencesUtil prefs = new PreferencesUtil(RuntimeEnvironment.getApplication());
        // With consent already stored, the splash skips the dialog and goes on to the ads check.
        prefs.put("privacy", true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertTrue(prefs.contain("adsads"));
        // Only create() runs here, so the ad view's visibility is checked before the rest of the
        // start-up.
        ActivityController<SplashActivity> next = Robolectric.buildActivity(SplashActivity.class).create();
        assertEquals(View.VISIBLE, next.get().findViewById(R.id.allads).getVisibility());
        // Idling the main looper runs the queued work that ends the ad step and starts
        // MainActivity.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(),
                shadowOf(next.get()).getNextStartedActivity().getComponent().getClassName());

        Files.write(new File(store, "Ads.json").toPath(),
                "[{\"objectId\":\"BytaH55P\",\"createdAt\":\"2024-03-06 08:00:00\",\"visible\":false}]".getBytes());
        // This start reads the hidden row and has to clear the stored flag.
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertFalse(prefs.contain("adsads"));
    }
}
