/*
 * Two abstract overloads, so implement it with a class, not a lambda.
 */
package com.telnora.users.model;

public interface ResultCallback {
    void accept(String userId);

    void accept(String id, String answer);
}
