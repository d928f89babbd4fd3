/*
 * User record inside a signup reply: id, name, image, address, phone, email and com1, all as
 * strings. The address key is spelled "adress", and getImgUrl returns the raw value of the key
 * image.
 */
package com.telnora.users.network;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class SignupData {

    @SerializedName("id")
    public String id;

    @SerializedName("fullname")
    public String fullname;

    @SerializedName("image")
    public String image;

    @SerializedName("adress")
    public String adress;

    @SerializedName("phone")
    public String phone;

    @SerializedName("email")
    public String email;

    @SerializedName("com1")
    public String com1;

    public String getAdress() {
        return adress;
    }

    public String getCom1() {
        return com1;
    }

    public String getEmail() {
        return email;
    }

    public String getFullname() {
        return fullname;
    }

    public String getId() {
        return id;
    }

    public String getImgUrl() {
        return image;
    }

    public String getPhone() {
        return phone;
    }
}
