/*
 * Contract for fetching a profile by id and saving its editable fields.
 */
package com.telnora.users.model;

public interface ProfileActions {
    void getProfile(String id);

    void updateProfile(String id, String phone, String password, String com1, String com2, String com3, String com4, String com5, String address, String email);
}
