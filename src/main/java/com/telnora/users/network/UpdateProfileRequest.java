/*
 * Body and reply of the updateprofile POST, sending userid, phone, password, address, mail and
 * com1 to com5; Gson fills success from the reply.
 */
package com.telnora.users.network;

import com.google.gson.annotations.SerializedName;

public class UpdateProfileRequest {

    @SerializedName("userid")
    public String userId;

    @SerializedName("phone")
    public String phone;

    @SerializedName("password")
    public String password;

    @SerializedName("address")
    public String address;

    @SerializedName("mail")
    public String mail;

    @SerializedName("com1")
    public String com1;

    @SerializedName("com2")
    public String com2;

    @SerializedName("com3")
    public String com3;

    @SerializedName("com4")
    public String com4;

    @SerializedName("com5")
    public String com5;

    @SerializedName("success")
    public String success;

    /**
     * Parameter order differs from field order: the five com values follow password, and address
     * and mail come last, e.g. (id, phone, pwd, c1, c2, c3, c4, c5, address, mail).
     */
    public UpdateProfileRequest(String userId, String phone, String password, String com1, String com2, String com3, String com4, String com5, String address, String mail) {
        this.com1 = com1;
        this.com2 = com2;
        this.com3 = com3;
        this.com4 = com4;
        this.com5 = com5;
        this.password = password;
        this.phone = phone;
        this.userId = userId;
        this.address = address;
        this.mail = mail;
    }

    public String getSuccess() {
        return success;
    }
}
