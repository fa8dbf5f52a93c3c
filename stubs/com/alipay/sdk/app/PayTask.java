/*
 * Stand-in for Alipay's PayTask. Alipay's SDK is a billing service: a real payment needs Alipay's
 * app or servers, which this machine cannot reach. payV2 never pays: it answers unpaid
 * (resultStatus 6001, "用户取消"), unless a test's own call to setTestResult has set another answer.
 * Nothing in the app calls setTestResult.
 */
package com.alipay.sdk.app;

import android.app.Activity;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static final String TAG = "PayTask";

    private static volatile Map<String, String> testResult;

    public PayTask(Activity activity) {
    }

    /**
     * Called off the main thread, as the real SDK must be. Returns the result map with the keys
     * resultStatus, result and memo.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Log.d(TAG, "payV2: " + orderInfo);
        Map<String, String> answer = testResult;
        if (answer != null) {
            return new HashMap<>(answer);
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户取消");
        return result;
    }

    /**
     * For tests only: the answer payV2 gives from now on; null restores the unpaid answer.
     */
    public static void setTestResult(Map<String, String> result) {
        testResult = result;
    }
}
