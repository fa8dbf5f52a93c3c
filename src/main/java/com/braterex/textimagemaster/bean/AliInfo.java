package com.braterex.textimagemaster.bean;

import cn.bmob.v3.BmobObject;

/**
 * Payment set-up: key is the Alipay app id, ace the RSA private key (PKCS#8, base64) the order is
 * signed with; price is the order's total_amount and subject its subject.
 */
public class AliInfo extends BmobObject {
    private String key;
    private String ace;
    private String price;
    private String subject;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getAce() {
        return ace;
    }

    public void setAce(String ace) {
        this.ace = ace;
    }

    public String getPrice() {
        return price;
    }

    public String getSubject() {
        return subject;
    }
}
