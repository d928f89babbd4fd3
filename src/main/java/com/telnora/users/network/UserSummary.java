/*
 * One user entry in the login reply's data list: id, the full name from the key fullname, and
 * image, all as strings.
 */
package com.telnora.users.network;

import com.google.gson.annotations.SerializedName;

public class UserSummary {

    @SerializedName("id")
    public String id;

    @SerializedName("fullname")
    public String fullName;

    @SerializedName("image")
    public String image;

    public String getFullName() {
        return fullName;
    }

    public String getImage() {
        return image;
    }

    public String getId() {
        return id;
    }
}
