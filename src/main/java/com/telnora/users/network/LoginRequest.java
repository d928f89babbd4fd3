/*
 * Login payload and reply. The login GET call returns this type, so Gson fills success and the
 * user list under key data. The constructor sets action to "login" and copies TelnoraApp.gcmToken
 * as it is at that moment, which is empty until a token has been stored.
 */
package com.telnora.users.network;

import com.telnora.users.util.TelnoraApp;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LoginRequest {

    @SerializedName("action")
    public String action;

    @SerializedName("email")
    public String email;

    @SerializedName("password")
    public String password;

    @SerializedName("gcmtoken")
    public String gcmToken;

    @SerializedName("success")
    public String success;

    @SerializedName("data")
    public ArrayList<UserSummary> users;

    public LoginRequest(String email, String password) {
        this.email = email;
        this.password = password;
        this.action = "login";
        this.gcmToken = TelnoraApp.gcmToken;
    }

    public ArrayList<UserSummary> getUsers() {
        return users;
    }

    public String getSuccess() {
        return success;
    }
}
