/*
 * Body of the getnotification POST, carrying only userid because Gson skips null fields. It is
 * also the reply type, from which Gson fills success and the notification list under data.
 */
package com.telnora.users.network;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class NotificationRequest {

    @SerializedName("userid")
    public String userId;

    @SerializedName("success")
    public String success;

    @SerializedName("data")
    public ArrayList<NotificationItem> notifications;

    public NotificationRequest(String userId) {
        this.userId = userId;
    }

    public ArrayList<NotificationItem> getNotifications() {
        return notifications;
    }

    public String getSuccess() {
        return success;
    }
}
