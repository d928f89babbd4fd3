/*
 * One report from the getReports reply. Its keys match those AddAlertRequest sends (title,
 * description, media, mediatype, lat, lng, date, address), plus status. Coordinates stay strings,
 * so lat and lng must be parsed before any numeric use, and parsing a null or empty value throws.
 */
package com.telnora.users.network;

import com.google.gson.annotations.SerializedName;

public class ReportItem {

    @SerializedName("date")
    public String date;

    @SerializedName("status")
    public String status;

    @SerializedName("title")
    public String title;

    @SerializedName("description")
    public String description;

    @SerializedName("address")
    public String address;

    @SerializedName("media")
    public String media;

    @SerializedName("mediatype")
    public String mediaType;

    @SerializedName("lat")
    public String lat;

    @SerializedName("lng")
    public String lng;

    public String getAddress() {
        return address;
    }

    public String getDescription() {
        return description;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getMedia() {
        return media;
    }

    public String getMediaType() {
        return mediaType;
    }

    public String getDate() {
        return date;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }
}
