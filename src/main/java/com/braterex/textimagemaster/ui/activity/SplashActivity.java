/*
 * Shows a full-screen splash, then opens MainActivity. The user must first accept the privacy
 * dialog, unless a "privacy" preference is already stored. processPermission then starts the ad
 * SDK and analytics. It either loads a splash ad into the allads container or waits two seconds.
 * Every exit path posts a message to the shared handler, which hides the container, starts
 * MainActivity and finishes this screen. A background Bmob lookup of an Ads record runs alongside.
 * It only rewrites the stored "adsads" flag that processPermission reads.
 */
package com.braterex.textimagemaster.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.MainThread;
import androidx.databinding.DataBindingUtil;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.QueryListener;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.braterex.textimagemaster.App;
import com.braterex.textimagemaster.R;
import com.braterex.textimagemaster.bean.Ads;
import com.braterex.textimagemaster.databinding.ActivityShanpingPosterBinding;
import com.braterex.textimagemaster.ui.dialog.PrivacyDialog;
import com.braterex.textimagemaster.utils.CommonUtils;
import com.braterex.textimagemaster.utils.PreferencesUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class SplashActivity extends Activity {

    private static final String TAG = "SplashActivity";
    /**
     * Passed to loadSplashAd as the load timeout in milliseconds; if no ad arrives within 3000 ms,
     * onTimeout ends the splash.
     */
    private static final int AD_TIME_OUT = 3000;

    private TTAdNative mTTAdNative;
    private String mCodeId = "YOUR_SPLASH_CODE_ID";

    private ActivityShanpingPosterBinding binding;
    private TextView loginName;
    private String apkUrl = "";
    PreferencesUtil spUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        spUtil = new PreferencesUtil(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // requestWindowFeature must come before the content view is set at the next line, because
        // the platform throws once content exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_shanping_poster);

        // Started before the privacy check and runs asynchronously, so the lookup happens even
        // while the dialog is still open.
        getAdsParamFromNetwork();
        //  需要确定隐私政策和用户协议才能进入
        if (!spUtil.contain("privacy")) {
            PrivacyDialog privacyDialog = new PrivacyDialog(this);
            privacyDialog.showDialog();
            privacyDialog.setConfirmClickListener(new PrivacyDialog.OnConfirmClickListener() {
                @Override
                public void confirm() {
                    // 用户同意隐私政策和用户协议
                    processPermission();
                }
            });
            return;
        }
        processPermission();
    }

    /**
     * Looks up one Ads record by object id. The "adsads" flag is set while the record is visible
     * and removed when it is not, so the remote switch turns ads off for later launches.
     */
    void getAdsParamFromNetwork(){
        Log.d(TAG, "getAdsParamFromNetwork");
        String adsId = CommonUtils.getAdsId();
        Log.d(TAG, "getAdsParamFromNetwork adsId : " + adsId);
        // An empty id from CommonUtils falls back to this fixed object id, so the lookup is always
        // attempted.
        if (TextUtils.isEmpty(adsId)) {
            adsId = "BytaH55P";
        }
        BmobQuery<Ads> bmobQuery = new BmobQuery<>();
        bmobQuery.getObject(adsId,
                new QueryListener<Ads>() {
                    @Override
                    public void done(Ads adsinfo, BmobException e) {
                        Log.d(TAG, "getAdsParamFromNetwork done: ");
                        if (e == null) {

                            if (adsinfo == null) {
                                Log.d(TAG, "size is 0");
                                return;
                            }
                            Log.d(TAG, "adsinfo.isVisible():" + adsinfo.isVisible());
                            if (adsinfo.isVisible()) {
                                Log.d(TAG, "ads from network visible");
                                spUtil.put("adsads", true);
                            } else {
                                spUtil.remove("adsads");
                            }
                        } else {
                            Log.d(TAG, "error:" + e.getMessage());
                        }
                    }
                });
    }


    void processPermission() {
        Log.d(TAG, "processPermission: ");
        initAdsSDK();
        UMConfigure.init(App.getApplication(), UMConfigure.DEVICE_TYPE_PHONE,null);
        // Reads the flag as stored right now; the lookup started in onCreate may not have
        // finished, so its result may only take effect on a later launch.
        if (spUtil.contain("adsads")) {
            binding.allads.setVisibility(View.VISIBLE);
            loadSplashAd();
        } else {
            // Without ads the splash stays for 2000 ms; the handler ignores the message's what
            // value, so 1 is only a marker.
            handler.sendEmptyMessageDelayed(1, 2000);
        }
    }

    private void loadSplashAd() {
        Log.d(TAG, "loadSplashAd: ");
        //创建开屏广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mCodeId) //广告位id
                .setImageAcceptedSize(1080, 1920)
                .build();
        //请求广告，调用开屏广告异步请求接口，对请求回调的广告作渲染处理
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            @MainThread
            public void onError(int code, String message) {
                Log.d(TAG, message + "code = " + code);
                // An error, a timeout or a null ad all post the same message, so a failed load
                // still leads to MainActivity.
                handler.sendEmptyMessage(1);
            }

            @Override
            @MainThread
            public void onTimeout() {
                handler.sendEmptyMessage(1);
            }

            @Override
            @MainThread
            public void onSplashAdLoad(TTSplashAd ad) {
                Log.d(TAG, "开屏广告请求成功");
                if (ad == null) {
                    handler.sendEmptyMessage(1);
                    return;
                }
                //获取SplashView
                View view = ad.getSplashView();
                // Clears the container first so it holds exactly the one splash view just loaded.
                binding.allads.removeAllViews();
                binding.allads.addView(view);
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d(TAG, "onAdClicked");
                    }

                    //广告展示
                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d(TAG, "onAdShow");
                    }

                    @Override
                    public void onAdSkip() {
                        Log.d(TAG, "onAdSkip");
                        handler.sendEmptyMessage(1);
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d(TAG, "onAdTimeOver");
                        handler.sendEmptyMessage(1);
                    }
                });

            }
        }, AD_TIME_OUT);
    }

    /**
     * Created with the activity, so it posts to the main looper; any message, whatever its what
     * value, hides the ad container and replaces this screen with MainActivity.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            binding.allads.setVisibility(View.GONE);
            Intent intent = new Intent(SplashActivity.this, MainActivity.class);
            startActivity(intent);
            finish();
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    void initAdsSDK() {
        // loadSplashAd uses mTTAdNative, so this method must run before it, as processPermission
        // does.
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(this);
        TTAdSdk.init(App.getApplication(), new TTAdConfig.Builder()
                .appId("YOUR_PANGLE_APP_ID")
                .useTextureView(false)
                .allowShowNotify(false)
                .debug(false)
                .directDownloadNetworkType(4, 5)
                .supportMultiProcess(false)
                .needClearTaskReset()
                .build(), new TTAdSdk.InitCallback() {
            @Override
            public void success() {
                // Both init callbacks only log; a failed init does not stop the flow, which still
                // relies on the splash listener's error or timeout to move on.
                Log.i(TAG, "success: " + TTAdSdk.isInitSuccess());
            }

            @Override
            public void fail(int code, String msg) {
                Log.i(TAG, "fail:  code = " + code + " msg = " + msg);
            }
        });
    }
}
