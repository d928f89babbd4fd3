/*
 * Body and reply of the readavisalert POST: sends userid and id; the boolean success stays false
 * when the reply omits it.
 */
package com.telnora.users.network;

import com.google.gson.annotations.SerializedName;

public class ReadAlertRequest {

    @SerializedName("userid")
    public String userId;

    @SerializedName("id")
    public String id;

    @SerializedName("success")
    public boolean success;

    public ReadAlertRequest(String userId, String id) {
        this.userId = userId;
        this.id = id;
    }

    public boolean isSuccess() {
        return success;
    }
}
