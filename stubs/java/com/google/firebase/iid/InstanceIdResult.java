/* Stand-in for Firebase Instance ID's InstanceIdResult (Google's servers can't be had). */
package com.google.firebase.iid;

public class InstanceIdResult {
    private final String token;

    InstanceIdResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
