/*
 * Serves as the log-in and sign-up screen. Both buttons build a User from the two fields through
 * getInputUser and hand it to Bmob's login or signUp. Both share one callback from answer, which
 * closes the screen on success and shows the matching failure toast otherwise. Forgotten passwords
 * go to WebPageActivity instead.
 */
package com.braterex.textimagemaster.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import com.braterex.textimagemaster.R;
import com.braterex.textimagemaster.bean.User;

/**
 * Log-in and registration screen, opened when nobody is logged in. It closes once the account
 * service answers with success; the layout calls back, login, register and forgetPassword.
 */
public class RGActivity extends AppCompatActivity {

    private static final String TAG = "RGActivity";

    private EditText username;
    private EditText password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rg);
        username = findViewById(R.id.rg_username);
        password = findViewById(R.id.rg_password);
        // Asks for dark status-bar icons so they stay visible over a light layout; this call sets
        // the whole flag set to just this one flag.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public void back(View view) {
        finish();
    }

    public void login(View view) {
        User user = getInputUser();
        if (user != null) {
            // The request is asynchronous, so nothing is known here; the outcome arrives later in
            // the listener from answer.
            user.login(answer(R.string.rg_login_success, R.string.rg_login_failed));
        }
    }

    public void register(View view) {
        User user = getInputUser();
        if (user != null) {
            user.signUp(answer(R.string.rg_register_success, R.string.rg_register_failed));
        }
    }

    // 成功则提示并关闭页面，失败则提示
    private SaveListener<User> answer(final int successText, final int failedText) {
        // Each call makes a fresh listener that captures the two string resource ids, so login and
        // register share the logic but show their own texts.
        return new SaveListener<User>() {
            @Override
            public void done(User user, BmobException e) {
                if (e == null) {
                    Toast.makeText(RGActivity.this, successText, Toast.LENGTH_SHORT).show();
                    // Only success closes the screen; on failure the typed values stay in the
                    // fields for another try.
                    finish();
                } else {
                    // The exception is logged for debugging; the user only sees the generic
                    // failure text.
                    Log.d(TAG, "login or register: " + e);
                    Toast.makeText(RGActivity.this, failedText, Toast.LENGTH_SHORT).show();
                }
            }
        };
    }

    public void forgetPassword(View view) {
        Intent intent = new Intent(this, WebPageActivity.class);
        // Marks that the page was opened for a forgotten password; what WebPageActivity shows for
        // this value is decided there.
        intent.putExtra(WebPageActivity.FROM, WebPageActivity.FROM_FORGET_PASSWORD);
        startActivity(intent);
    }

    // 两项都填了才返回用户，否则提示并返回null
    private User getInputUser() {
        String name = username.getText().toString();
        String pwd = password.getText().toString();
        // TextUtils.isEmpty treats an empty field as missing, but a field of spaces passes and is
        // sent as typed.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(pwd)) {
            Toast.makeText(this, R.string.rg_input_empty, Toast.LENGTH_SHORT).show();
            return null;
        }
        User user = new User();
        user.setUsername(name);
        user.setPassword(pwd);
        return user;
    }
}
