package com.braterex.textimagemaster.bean;

import java.util.Map;

/**
 * The payment SDK's answer, read from the map that PayTask.payV2 returns. resultStatus 9000 means
 * paid; result is the raw answer text.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
