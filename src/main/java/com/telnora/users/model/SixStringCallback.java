package com.telnora.users.model;

/**
 * Receives six strings positionally; swapped arguments still compile.
 */
public interface SixStringCallback {
    void accept(String one, String two, String three, String four, String five, String six);
}
