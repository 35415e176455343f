/*
 * Carries one token string, null until setToken runs.
 */
package com.mimevia.pttlearn.bean;

public class ForumLoginParam {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
