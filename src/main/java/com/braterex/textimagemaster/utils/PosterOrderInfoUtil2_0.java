package com.braterex.textimagemaster.utils;

import android.util.Base64;
import android.util.Log;

import com.braterex.textimagemaster.bean.AliInfo;

import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * Builds and signs the order string for the payment SDK (app payment API 2.0): the order's
 * parameters, URL-encoded in key order, and their RSA2 (SHA256withRSA) or RSA (SHA1withRSA)
 * signature made with the base64 PKCS#8 private key.
 */
public class PosterOrderInfoUtil2_0 {

    private static final String TAG = "PosterOrderInfoUtil2_0";

    public static Map<String, String> buildOrderParamMap(String appId, boolean rsa2, AliInfo info) {
        Map<String, String> biz = new LinkedHashMap<>();
        biz.put("timeout_express", "30m");
        biz.put("product_code", "QUICK_MSECURITY_PAY");
        biz.put("total_amount", info.getPrice());
        biz.put("subject", info.getSubject());
        biz.put("out_trade_no", getOutTradeNo());

        Map<String, String> keyValues = new HashMap<>();
        keyValues.put("app_id", appId);
        keyValues.put("biz_content", new JSONObject(biz).toString());
        keyValues.put("charset", "utf-8");
        keyValues.put("method", "alipay.trade.app.pay");
        keyValues.put("sign_type", rsa2 ? "RSA2" : "RSA");
        keyValues.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date()));
        keyValues.put("version", "1.0");
        return keyValues;
    }

    /**
     * The parameters as key=value pairs joined with &, in key order, each value URL-encoded.
     */
    public static String buildOrderParam(Map<String, String> map) {
        return join(map, true);
    }

    /**
     * Signs the unencoded key=value pairs, in key order, and returns "sign=" with the URL-encoded
     * base64 signature; an empty string when the key cannot sign.
     */
    public static String getSign(Map<String, String> map, String privateKey, boolean rsa2) {
        String content = join(map, false);
        try {
            PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT));
            PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(keySpec);
            Signature signature = Signature.getInstance(rsa2 ? "SHA256withRSA" : "SHA1withRSA");
            signature.initSign(key);
            signature.update(content.getBytes("UTF-8"));
            return "sign=" + encode(Base64.encodeToString(signature.sign(), Base64.NO_WRAP));
        } catch (Exception e) {
            Log.e(TAG, "getSign: " + e);
            return "";
        }
    }

    // key=value pairs in key order, joined with &; the values URL-encoded when encode is set
    private static String join(Map<String, String> map, boolean encode) {
        List<String> keys = new ArrayList<>(map.keySet());
        Collections.sort(keys);
        StringBuilder sb = new StringBuilder();
        for (String key : keys) {
            if (sb.length() > 0) {
                sb.append("&");
            }
            sb.append(key).append("=").append(encode ? encode(map.get(key)) : map.get(key));
        }
        return sb.toString();
    }

    // 商户订单号：时间加随机数
    private static String getOutTradeNo() {
        String time = new SimpleDateFormat("MMddHHmmss", Locale.getDefault()).format(new Date());
        return time + new Random().nextInt(100000);
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
}
