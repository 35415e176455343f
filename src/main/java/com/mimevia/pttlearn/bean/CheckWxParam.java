/*
 * Pairs an accessToken with an openId as one request value; both are Strings and null until set.
 */
package com.mimevia.pttlearn.bean;

public class CheckWxParam {
    private String accessToken;
    private String openId;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }
}
