/*
 * Reply to getReports: a success string and the report list under key data, null when absent.
 */
package com.telnora.users.network;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ReportListResponse {

    @SerializedName("success")
    public String success;

    @SerializedName("data")
    public ArrayList<ReportItem> reports;

    public ArrayList<ReportItem> getReports() {
        return reports;
    }

    public String getSuccess() {
        return success;
    }
}
