/*
 * Reply holding only a success string; getStatus returns this type.
 */
package com.telnora.users.network;

import com.google.gson.annotations.SerializedName;

public class StatusResponse {

    @SerializedName("success")
    public String success;

    public String getSuccess() {
        return success;
    }
}
