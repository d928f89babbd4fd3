/*
 * One profile entry from the getprofile reply, holding the full name, contact details, password
 * and five com values, all as strings.
 */
package com.telnora.users.network;

import com.google.gson.annotations.SerializedName;

public class ProfileData {

    @SerializedName("fullname")
    public String fullName;

    @SerializedName("email")
    public String email;

    @SerializedName("phone")
    public String phone;

    @SerializedName("password")
    public String password;

    /**
     * Read from the JSON key "adress", while UpdateProfileRequest sends "address". Likewise email
     * here is "mail" there, so copying a profile into an update maps fields by name, not by key.
     */
    @SerializedName("adress")
    public String address;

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

    public String getAddress() {
        return address;
    }

    public String getCom1() {
        return com1;
    }

    public String getCom2() {
        return com2;
    }

    public String getCom3() {
        return com3;
    }

    public String getCom4() {
        return com4;
    }

    public String getCom5() {
        return com5;
    }

    public String getEmail() {
        return email;
    }

    public String getFullName() {
        return fullName;
    }

    public String getPassword() {
        return password;
    }

    public String getPhone() {
        return phone;
    }
}
