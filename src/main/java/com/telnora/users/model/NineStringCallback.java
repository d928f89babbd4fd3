package com.telnora.users.model;

/**
 * Receives nine strings positionally; swapped arguments still compile.
 */
public interface NineStringCallback {
    void accept(String one, String two, String three, String four, String five, String six, String seven, String eight, String nine);
}
