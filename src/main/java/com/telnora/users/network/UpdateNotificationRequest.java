/*
 * Body and reply of the updatenotification POST: sends an id and an answer, and Gson fills the
 * success string from the reply.
 */
package com.telnora.users.network;

import com.google.gson.annotations.SerializedName;

public class UpdateNotificationRequest {
    @SerializedName("id")
    public String id;

    @SerializedName("answer")
    public String answer;

    @SerializedName("success")
    public String success;

    public UpdateNotificationRequest(String id, String answer) {
        this.id = id;
        this.answer = answer;
    }

    public String getSuccess() {
        return success;
    }
}
