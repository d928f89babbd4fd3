/*
 * Handler receiving a user ID then an alert ID, in order.
 */
package com.telnora.users.model;

public interface TwoStringHandler {
    void handle(String userId, String alertId);
}
