/*
 * Carries one push token string that reads as an empty string, not null, until setPushToken
 * replaces it.
 */
package com.hihonor.push.sdk.common;

import com.hihonor.push.sdk.c;
import com.hihonor.push.sdk.g;

public class PushTokenResult implements c {
    @g
    private String pushToken = "";

    public String getPushToken() {
        return this.pushToken;
    }

    public void setPushToken(String str) {
        this.pushToken = str;
    }
}
