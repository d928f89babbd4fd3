package com.telnora.users.model;

/**
 * Two abstract overloads, so this cannot be a lambda; implement both.
 */
public interface ResultCallback {
    void accept(String arg1);

    void accept(String arg1, String arg2);
}
