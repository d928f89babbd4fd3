/*
 * Body and reply of the addalert POST. The nine string fields go out under their serialized keys.
 * The boolean success is filled from the reply and stays false if the reply lacks that key.
 */
package com.telnora.users.network;

import com.google.gson.annotations.SerializedName;

public class AddAlertRequest {

    @SerializedName("userid")
    public String userId;

    @SerializedName("lat")
    public String lat;

    @SerializedName("lng")
    public String lng;

    @SerializedName("mediatype")
    public String mediaType;

    @SerializedName("media")
    public String media;

    @SerializedName("description")
    public String description;

    @SerializedName("title")
    public String title;

    @SerializedName("date")
    public String date;

    @SerializedName("address")
    public String address;

    @SerializedName("success")
    public boolean success;

    /**
     * Media comes second here, before title and description, whereas NineStringCallback puts title
     * right after userId; match arguments by name, not by position.
     */
    public AddAlertRequest(String userId, String media, String title, String description, String lat, String lng, String mediaType, String date, String address) {
        this.description = description;
        this.address = address;
        this.title = title;
        this.media = media;
        this.userId = userId;
        this.lat = lat;
        this.lng = lng;
        this.mediaType = mediaType;
        this.date = date;
    }

    public boolean isSuccess() {
        return success;
    }
}
