/*
 * Sells the VIP upgrade through the Alipay SDK, with data stored in Bmob. initView starts getInfo,
 * which fetches the AliInfo record (key and signing secret) into the shared info field. It closes
 * the activity if that fetch fails. buy sends logged-out users to RGActivity and already-VIP users
 * a notice; anyone else goes to payV2. payV2 builds and signs the order, then runs PayTask on a
 * worker thread. The result comes back through mHandler on the main thread, which marks the user
 * VIP and saves the change.
 */
package com.braterex.textimagemaster.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.QueryListener;
import cn.bmob.v3.listener.UpdateListener;

import com.alipay.sdk.app.PayTask;
import com.braterex.textimagemaster.R;
import com.braterex.textimagemaster.bean.AliInfo;
import com.braterex.textimagemaster.bean.PayResult;
import com.braterex.textimagemaster.bean.User;
import com.braterex.textimagemaster.databinding.ActivityGoumaiPosterBinding;
import com.braterex.textimagemaster.utils.PosterOrderInfoUtil2_0;

import java.util.Map;

public class BuyActivity extends AppCompatActivity {


    private ActivityGoumaiPosterBinding binding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_goumai_poster);
        binding.setBuy(this);
        initView();

    }

    /**
     * Besides styling the status bar, starts the asynchronous AliInfo fetch. It shows the bought
     * label at once if the cached current user is already VIP.
     */
    public void initView() {
        if (Build.VERSION.SDK_INT >= 23) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(android.R.color.white));
            //需要设置这个flag才能调用setStatusBarColor来设置状态栏颜色
            //黑色字体
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        getInfo();

        User user = User.getCurrentUser(User.class);
        if (user != null) {
            if (user.isVip()) {
                binding.goumai.setText(R.string.has_buy);

            }

        }
    }

    /**
     * Starts as an empty AliInfo and is replaced only when getInfo's query succeeds; payV2 reads
     * its key and secret.
     */
    AliInfo info = new AliInfo();

    void getInfo() {
        BmobQuery<AliInfo> query = new BmobQuery<>();
        // Queries a single AliInfo row by a fixed object id; the callback arrives later, so info
        // stays empty until then.
        query.getObject("iMuDAAAM", new QueryListener<AliInfo>() {
            @Override
            public void done(AliInfo aliInfo, BmobException e) {
                if (e == null) {
                    info = aliInfo;
                    info.setAce(aliInfo.getAce());
                    info.setKey(aliInfo.getKey());
                } else {
                    Log.d("GoumaiActivity", e.toString());
                    Toast.makeText(BuyActivity.this, "支付环境初始化失败", Toast.LENGTH_SHORT).show();
                    // Without payment settings no order can be signed, so the activity closes
                    // after the toast.
                    BuyActivity.this.finish();
                }
            }
        });
    }

    /**
     * Bound to the buy button. Login is checked first and VIP status second, so only logged-in,
     * non-VIP users reach payV2.
     */
    public void buy(View view) {
        User user = User.getCurrentUser(User.class);
        if (user == null) {
            Toast.makeText(this, R.string.no_login, Toast.LENGTH_SHORT).show();
            startActivity(new Intent(this, RGActivity.class));
        } else {
            User user1 = User.getCurrentUser(User.class);
            if (user1.isVip()) {
                Toast.makeText(this, R.string.has_pro, Toast.LENGTH_SHORT).show();
                binding.goumai.setText(R.string.has_buy);
            } else {
                payV2(view);
            }
        }


    }


    /**
     * Built during field initialization on the main thread, so handleMessage runs there and may
     * touch views and toasts.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Code 1 matches msg.what set by payRunnable in payV2.
                case 1: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();

                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(BuyActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        User user = User.getCurrentUser(User.class);
                        // The VIP flag is set on the cached user first, then saved to the server;
                        // finish runs in the callback whether or not the update failed.
                        user.setVip(true);
                        user.update(new UpdateListener() {
                            @Override
                            public void done(BmobException e) {
                                finish();
                            }
                        });
                    } else {
                        Toast.makeText(BuyActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }

                default:
                    break;
            }
        }
    };


    public void payV2(View v) {
        // RSA2 signing is chosen whenever the stored secret is non-empty; an empty secret selects
        // the other signing mode.
        boolean rsa2 = false;
        if (info.getAce().length() > 0) {
            rsa2 = true;
        } else {
            rsa2 = false;
        }
        Map<String, String> params = PosterOrderInfoUtil2_0.buildOrderParamMap(info.getKey(), rsa2, info);
        String orderParam = PosterOrderInfoUtil2_0.buildOrderParam(params);
        String sign = PosterOrderInfoUtil2_0.getSign(params, info.getAce(), rsa2);
        // The final order string is the encoded parameters, then '&', then the signature returned
        // by getSign.
        final String orderInfo = orderParam + "&" + sign;
        final Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // PayTask.payV2 blocks until the payment flow ends, which is why it runs on this
                // worker thread; true asks the SDK to show its loading indicator.
                Map<String, String> result = new PayTask(BuyActivity.this).payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                // The raw result map crosses back to the main thread through mHandler.
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


}
