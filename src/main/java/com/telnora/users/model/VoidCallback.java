/*
 * Callback taking no arguments and returning nothing; usable as a lambda.
 */
package com.telnora.users.model;

public interface VoidCallback {
    void run();
}
