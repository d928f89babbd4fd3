/*
 * Plain stand-in for the Firebase instance-id client (Google's push service cannot be had here):
 * the result of FirebaseInstanceId.getInstanceId().
 */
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
