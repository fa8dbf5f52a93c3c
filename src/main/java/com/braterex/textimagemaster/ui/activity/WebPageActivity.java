/*
 * Shows one web page in an AgentWeb view. The "from" intent extra picks the title and the page:
 * the privacy policy or user agreement from local assets, or the password-reset or help page
 * online. Callers pass these public constants to choose a page.
 */
package com.braterex.textimagemaster.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import com.braterex.textimagemaster.R;
import com.braterex.textimagemaster.databinding.ActivityHtmlPosterBinding;
import com.just.library.AgentWeb;

public class WebPageActivity extends Activity {
    public static final String FROM = "from";
    public static final String FROM_USER = "from_user";

    public static final String FROM_HELP = "from_help";
    public static final String FROM_PRI = "from_pri";
    public static final String FROM_FORGET_PASSWORD = "from_forget_password";


    RelativeLayout aboutWebview;
    private ActivityHtmlPosterBinding binding;
    private String title;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_html_poster);
        binding.setWeb(this);
        // The right-hand toolbar button is hidden on every page this screen shows.
        binding.rightBtn.setVisibility(View.GONE);
        Intent intent = getIntent();
        // The extra is compared with equals on the constant, so a null or unknown value never
        // matches and falls through to the help page.
        if (intent != null) {
            String from = intent.getStringExtra(FROM);
            if (FROM_PRI.equals(from)) {
                binding.title.setText("隐私政策");
                url = "file:///android_asset/privacy.html";
            } else  if(FROM_FORGET_PASSWORD.equals(from)){
                binding.title.setText(R.string.forget_password);
                url = "https://docs.example/forget_password.html";
            }else if (FROM_USER.equals(from)) {

                binding.title.setText("用户协议");
                url = "file:///android_asset/user.html";
            } else{
                binding.title.setText("帮助引导");
                url = "https://docs.example/help.html";
            }
        } else {
            finish();
        }
        RelativeLayout webParent = findViewById(R.id.about_webview);

        // AgentWeb fills the about_webview container at full size and shows its default progress
        // bar while the chosen url loads.
        AgentWeb.with(this)//传入Activity
                .setAgentWebParent(webParent, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT))//传入AgentWeb 的父控件
                .useDefaultIndicator()// 使用默认进度条
                .defaultProgressBarColor() // 使用默认进度条颜色
                .createAgentWeb()
                .ready()
                .go(url);

    }

    public void back(View view) {
        finish();
    }
}
