/*
 * One notification from the getnotification reply, holding the id, title and description read from
 * keys of the same names.
 */
package com.telnora.users.network;

import com.google.gson.annotations.SerializedName;

public class NotificationItem {

    @SerializedName("id")
    public String id;

    @SerializedName("title")
    public String title;

    @SerializedName("description")
    public String description;

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
