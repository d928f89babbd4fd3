/*
 * Body of the getprofile POST, sending only userid, and also its reply type; Gson fills success
 * and the data list of ProfileData entries.
 */
package com.telnora.users.network;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ProfileRequest {

    @SerializedName("userid")
    public String userId;

    @SerializedName("success")
    public String success;

    @SerializedName("data")
    public ArrayList<ProfileData> profiles;

    public ProfileRequest(String userId) {
        this.userId = userId;
    }

    public ArrayList<ProfileData> getProfiles() {
        return profiles;
    }

    public String getSuccess() {
        return success;
    }
}
