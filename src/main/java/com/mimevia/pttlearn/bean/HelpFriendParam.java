/*
 * Carries one logId string for a request, null until setLogId runs.
 */
package com.mimevia.pttlearn.bean;

public class HelpFriendParam {
    private String logId;

    public String getLogId() {
        return logId;
    }

    public void setLogId(String logId) {
        this.logId = logId;
    }
}
