/*
 * Callback receiving an email and a password, in that order.
 */
package com.telnora.users.model;

public interface TwoStringCallback {
    void accept(String email, String password);
}
