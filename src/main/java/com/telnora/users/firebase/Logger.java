/*
 * Both methods have empty bodies, so every message passed in, tokens included, is discarded.
 */
package com.telnora.users.firebase;

// No-op logging hooks
public class Logger {
    public static void log(String message) {
    }

    public static void logBlank() {
    }
}
