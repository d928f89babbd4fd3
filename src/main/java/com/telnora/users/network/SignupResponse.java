/*
 * Reply to the signup GET: a message, a boolean success that is false when absent, and a single
 * SignupData object, not a list.
 */
package com.telnora.users.network;

import com.google.gson.annotations.SerializedName;

public class SignupResponse {

    @SerializedName("message")
    public String message;

    @SerializedName("success")
    public boolean success;

    @SerializedName("data")
    public SignupData data;

    public String getMessage() {
        return message;
    }

    public SignupData getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }
}
