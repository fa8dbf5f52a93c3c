/*
 * Robolectric test of the first launch path. It gives the backend a new store and resolves the
 * package's launcher intent. It then clicks through SplashActivity's privacy dialog, follows the
 * recorded start intent into MainActivity and checks that MainActivity shows the five tab labels.
 * Finally it starts the splash again with the same intent to prove the consent was kept. The steps
 * depend on each other: the last check only passes because the earlier click stored the consent.
 */
package com.braterex.textimagemaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.braterex.textimagemaster.ui.activity.MainActivity;
import com.braterex.textimagemaster.ui.activity.SplashActivity;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The README's start command: launches the app as Android's launcher would, accepts the
 * first-run privacy dialog and prints the screen it reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {

    @Test
    public void launcherGoesThroughPrivacyToMainScreen() throws Exception {
        // A new backend folder, so the run does not see rows left by other tests.
        TestSupport.freshStore();
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The launcher entry must be the splash screen; otherwise the privacy step below would be
        // skipped.
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        View confirm = splash.getWindow().getDecorView().findViewById(R.id.privacy_confirm);
        assertNotNull("first run shows the privacy dialog", confirm);
        // The click is what records consent and leads to the next activity being started.
        confirm.performClick();
        // Advances the main looper by three seconds, so work the splash posts with a delay of up
        // to that long has run.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

        // Robolectric only records the started intent and does not launch it, so MainActivity is
        // built by hand from it below.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Only visible, non-empty TextViews are collected, so labels on hidden views cannot
        // satisfy the check.
        List<String> texts = TestSupport.texts(main.getWindow().getDecorView());
        System.out.println("Screen: " + main.getClass().getSimpleName() + " " + texts);
        assertTrue(texts.containsAll(List.of(main.getString(R.string.main_tab_proportion),
                main.getString(R.string.main_tab_custom), main.getString(R.string.main_tab_image),
                main.getString(R.string.main_tab_resource), main.getString(R.string.main_tab_person))));

        // The consent is remembered: the next start shows no dialog.
        Activity again = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // The second start uses the same intent; the dialog's button must now be absent.
        assertNull(again.getWindow().getDecorView().findViewById(R.id.privacy_confirm));
    }
}
