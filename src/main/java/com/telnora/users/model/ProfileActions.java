package com.telnora.users.model;

public interface ProfileActions {
    void getProfile(String id);

    void updateProfile(String id, String username, String fullname, String email, String adress, String phone1, String phone2, String phone3, String lat, String lng);
}
