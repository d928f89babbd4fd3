/*
 * Callback receiving nine strings: user, title, description, media, coordinates, type, date,
 * address.
 */
package com.telnora.users.model;

public interface NineStringCallback {
    void accept(String userId, String title, String description, String media, String lat, String lng, String mediaType, String date, String address);
}
