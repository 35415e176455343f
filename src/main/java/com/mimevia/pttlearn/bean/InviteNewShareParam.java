/*
 * Wraps one inviteId string, which is stored and returned unchanged and is null until set.
 */
package com.mimevia.pttlearn.bean;

public class InviteNewShareParam {

    private String inviteId;

    public String getInviteId() {
        return inviteId;
    }

    public void setInviteId(String inviteId) {
        this.inviteId = inviteId;
    }
}
