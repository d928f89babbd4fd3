/*
 * Reply to getAlerts: a success string plus the alert list under key data, null when absent.
 */
package com.telnora.users.network;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AlertListResponse {

    @SerializedName("success")
    public String success;

    @SerializedName("data")
    public ArrayList<AlertItem> data;

    public ArrayList<AlertItem> getData() {
        return data;
    }

    public String getSuccess() {
        return success;
    }
}
