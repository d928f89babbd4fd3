/*
 * One alert from the getAlerts reply list. Every field, isread included, holds the raw string Gson
 * reads, so read state has to be compared as text. The department name comes from the key
 * deptname, and image is whatever the server puts under the key image.
 */
package com.telnora.users.network;

import com.google.gson.annotations.SerializedName;

public class AlertItem {

    @SerializedName("id")
    public String id;

    @SerializedName("date")
    public String date;

    @SerializedName("deptname")
    public String deptName;

    @SerializedName("description")
    public String description;

    @SerializedName("image")
    public String image;

    @SerializedName("isread")
    public String isRead;

    @SerializedName("title")
    public String title;

    @SerializedName("type")
    public String type;

    public String getId() {
        return id;
    }

    public String getDate() {
        return date;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getIsRead() {
        return isRead;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }
}
