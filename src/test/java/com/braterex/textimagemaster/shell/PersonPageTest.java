/*
 * Drives the personal page of MainActivity, the ViewPager page at index 4, through sign-in,
 * sign-out, VIP purchase and its other rows. setUp gives every test a store folder and a running
 * MainActivity on that page. tap clicks a view and hands back the intent it started. signIn
 * completes RGActivity from such an intent and then pauses and resumes MainActivity before the
 * button text is checked. PayTask.setTestResult is static, so tearDown clears the result that
 * buyVip sets.
 */
package com.braterex.textimagemaster.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import cn.bmob.v3.BmobUser;

import com.alipay.sdk.app.PayTask;
import com.braterex.textimagemaster.R;
import com.braterex.textimagemaster.TestSupport;
import com.braterex.textimagemaster.bean.User;
import com.braterex.textimagemaster.ui.activity.BuyActivity;
import com.braterex.textimagemaster.ui.activity.MainActivity;
import com.braterex.textimagemaster.ui.activity.RGActivity;
import com.braterex.textimagemaster.ui.activity.SuggestionActivity;
import com.braterex.textimagemaster.ui.activity.WebPageActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PersonPageTest {
    private File store;
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        // The store is the folder that holds the table files, such as AliInfo.json; tests write
        // into it to set up or read back rows.
        store = TestSupport.freshStore();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        ((ViewPager) main.get().findViewById(R.id.viewpager)).setCurrentItem(4);
        // The test waits until the login view can be found, because the page at index 4 is not
        // built by setup() alone.
        TestSupport.waitFor(() -> main.get().findViewById(R.id.login) != null);
    }

    @After
    public void tearDown() {
        PayTask.setTestResult(null);
    }

    private Intent tap(int id) {
        main.get().findViewById(id).performClick();
        // getNextStartedActivity removes the intent it returns and gives null when nothing was
        // started, so a null result from tap means the click opened no screen.
        return shadowOf(main.get()).getNextStartedActivity();
    }

    private void signIn(Intent rg, boolean register) {
        assertEquals(RGActivity.class.getName(), rg.getComponent().getClassName());
        // RGActivity is started with the page's own intent, so it receives any extras the caller
        // put there.
        Activity screen = Robolectric.buildActivity(RGActivity.class, rg).setup().get();
        ((EditText) screen.findViewById(R.id.rg_username)).setText("lily");
        ((EditText) screen.findViewById(R.id.rg_password)).setText("pw1");
        screen.findViewById(register ? R.id.rg_register : R.id.rg_login).performClick();
        // The account answer arrives later on the main thread, and the screen only finishes after
        // a success, so the test waits for isFinishing.
        TestSupport.waitFor(screen::isFinishing);
        // The pause and resume let MainActivity redraw the login button for the user who is now
        // signed in.
        main.pause().resume();
    }

    private String button() {
        return ((TextView) main.get().findViewById(R.id.login)).getText().toString();
    }

    /** Register, log out with the button, log in, log out with the log-out button. */
    @Test
    public void loginAndLogout() {
        // Registering "lily" also signs her in, so the button then reads sign_out.
        signIn(tap(R.id.login), true);
        assertEquals(main.get().getString(R.string.sign_out), button());
        // While someone is signed in, the login button signs out in place: no screen opens and the
        // unregister_success toast is shown.
        assertEquals(null, tap(R.id.login));
        assertEquals(main.get().getString(R.string.unregister_success), ShadowToast.getTextOfLatestToast());
        assertEquals(main.get().getString(R.string.go_login), button());
        // Logging in with the same name and password only works because the account stored by the
        // registration is still there.
        signIn(tap(R.id.login), false);
        assertEquals(main.get().getString(R.string.sign_out), button());
        tap(R.id.login_out);
        assertEquals(main.get().getString(R.string.login_out_success), ShadowToast.getTextOfLatestToast());
        assertEquals(main.get().getString(R.string.go_login), button());
    }

    /** RGActivity refuses empty fields and a wrong password; its link opens the forget page. */
    @Test
    public void loginScreenErrors() {
        Activity rg = Robolectric.buildActivity(RGActivity.class).setup().get();
        rg.findViewById(R.id.rg_login).performClick();
        // This check runs straight after the click, without waiting, so empty fields are refused
        // before any account call is made.
        assertEquals(rg.getString(R.string.rg_input_empty), ShadowToast.getTextOfLatestToast());
        ((EditText) rg.findViewById(R.id.rg_username)).setText("nobody");
        ((EditText) rg.findViewById(R.id.rg_password)).setText("bad");
        rg.findViewById(R.id.rg_login).performClick();
        // The user "nobody" does not exist, so the failure toast comes later from the posted login
        // answer.
        TestSupport.waitFor(() -> rg.getString(R.string.rg_login_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!rg.isFinishing());
        rg.findViewById(R.id.rg_forget_password).performClick();
        assertEquals(WebPageActivity.FROM_FORGET_PASSWORD,
                shadowOf(rg).getNextStartedActivity().getStringExtra(WebPageActivity.FROM));
    }

    /** Buying VIP: not logged in, unpaid, paid, then already VIP. */
    @Test
    public void buyVip() {
        // The same intent is reused at the end to open a second BuyActivity.
        Intent buy = tap(R.id.vip);
        Activity screen = Robolectric.buildActivity(BuyActivity.class, buy).setup().get();
        screen.findViewById(R.id.goumai).performClick();
        assertEquals(screen.getString(R.string.no_login), ShadowToast.getTextOfLatestToast());
        // With no one signed in, the buy button shows no_login and starts RGActivity; that intent
        // is used to register.
        signIn(shadowOf(screen).getNextStartedActivity(), true);
        screen.findViewById(R.id.goumai).performClick();
        // No PayTask result is set yet, so this first payment fails.
        TestSupport.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        String order = ShadowLog.getLogsForTag("PayTask").get(0).msg;
        // The first PayTask log line is the order string that was sent for payment. It has to
        // carry the app id and end with a non-empty sign parameter.
        assertTrue(order.contains("app_id=2021000000000000") && order.matches(".*&sign=[^&]+$"));
        // With resultStatus 9000 in the result map, the next payment succeeds and the buy screen
        // closes.
        PayTask.setTestResult(Map.of("resultStatus", "9000", "result", "ok"));
        screen.findViewById(R.id.goumai).performClick();
        TestSupport.waitFor(screen::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // The current user is read again from the stored table, so this proves the VIP flag was
        // saved.
        assertTrue(BmobUser.getCurrentUser(User.class).isVip());
        // A new buy screen for a user who is already VIP refuses with has_pro.
        Activity again = Robolectric.buildActivity(BuyActivity.class, buy).setup().get();
        again.findViewById(R.id.goumai).performClick();
        assertEquals(again.getString(R.string.has_pro), ShadowToast.getTextOfLatestToast());
    }

    /** Without the AliInfo row the buy screen reports it and closes. */
    @Test
    public void buyWithoutPaymentSetup() throws Exception {
        // An empty JSON array leaves the AliInfo table with no row, so the buy screen shows an
        // error toast and closes by itself.
        Files.write(new File(store, "AliInfo.json").toPath(), "[]".getBytes());
        Activity screen = Robolectric.buildActivity(BuyActivity.class, tap(R.id.vip)).setup().get();
        TestSupport.waitFor(screen::isFinishing);
        assertEquals("支付环境初始化失败", ShadowToast.getTextOfLatestToast());
    }

    /** Push toggle, rate (with and without a store) and the feedback, privacy and user rows. */
    @Test
    public void otherRows() {
        ImageView toggle = main.get().findViewById(R.id.push_toggle);
        toggle.performClick();
        // The first click switches the toggle on; the second switches it off again.
        assertEquals(R.mipmap.icon_open, shadowOf(toggle.getDrawable()).getCreatedFromResId());
        toggle.performClick();
        assertEquals(R.mipmap.icon_close, shadowOf(toggle.getDrawable()).getCreatedFromResId());
        assertEquals("market://details?id=" + main.get().getPackageName(), tap(R.id.my_comment).getDataString());
        // With activity checking on, starting an intent that no activity handles throws, so the
        // market link can no longer open. The page then starts nothing and shows not_online.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertEquals(null, tap(R.id.my_comment));
        assertEquals(main.get().getString(R.string.not_online), ShadowToast.getTextOfLatestToast());
        assertEquals(SuggestionActivity.class.getName(), tap(R.id.my_advice).getComponent().getClassName());
        assertEquals("from_pri", tap(R.id.my_pri).getStringExtra(WebPageActivity.FROM));
        assertEquals("from_user", tap(R.id.my_user).getStringExtra(WebPageActivity.FROM));
    }
}
