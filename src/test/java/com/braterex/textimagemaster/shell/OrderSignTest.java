/*
 * Checks that PosterOrderInfoUtil2_0 turns an order map into a query string with its keys sorted
 * and its values URL-encoded, and that getSign signs the decoded text with a PKCS#8 RSA private
 * key: SHA256withRSA when rsa2 is true, SHA1withRSA otherwise.
 */
package com.braterex.textimagemaster.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.braterex.textimagemaster.bean.AliInfo;
import com.braterex.textimagemaster.utils.PosterOrderInfoUtil2_0;

import java.net.URLDecoder;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric supplies the working android.util.Base64 that both the test and the signing code
 * need.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderSignTest {

    /** The order is URL-encoded in key order and signed RSA2 (SHA256) or RSA (SHA1) with the key. */
    @Test
    public void orderIsSignedWithTheKey() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair pair = generator.generateKeyPair();
        // Base64.DEFAULT wraps long output in line breaks, so the test only passes if getSign
        // accepts a key in that form.
        String key = Base64.encodeToString(pair.getPrivate().getEncoded(), Base64.DEFAULT);
        for (boolean rsa2 : new boolean[] {true, false}) {
            Map<String, String> map = PosterOrderInfoUtil2_0.buildOrderParamMap("2021", rsa2, new AliInfo());
            assertEquals(rsa2 ? "RSA2" : "RSA", map.get("sign_type"));
            map.put("biz_content", "a b&c=中");
            String order = PosterOrderInfoUtil2_0.buildOrderParam(map);
            // Keys come out in alphabetical order and values are form-encoded: the space becomes
            // +, & becomes %26, = becomes %3D and 中 becomes its UTF-8 bytes %E4%B8%AD.
            assertTrue(order.startsWith("app_id=2021&biz_content=a+b%26c%3D%E4%B8%AD&charset=utf-8&method="));
            String sign = PosterOrderInfoUtil2_0.getSign(map, key, rsa2);
            Signature check = Signature.getInstance(rsa2 ? "SHA256withRSA" : "SHA1withRSA");
            check.initVerify(pair.getPublic());
            check.update(URLDecoder.decode(order, "UTF-8").getBytes("UTF-8"));
            // substring(5) drops the leading "sign="; the rest is URL-decoded and then
            // Base64-decoded into the raw signature, which has to verify against the decoded order
            // text.
            assertTrue(check.verify(Base64.decode(URLDecoder.decode(sign.substring(5), "UTF-8"), Base64.DEFAULT)));
        }
    }
}
