/*
 * Callback receiving fullname, email, password, mobile, commune and address, in order.
 */
package com.telnora.users.model;

public interface SixStringCallback {
    void accept(String fullname, String email, String password, String mobile, String commune, String address);
}
