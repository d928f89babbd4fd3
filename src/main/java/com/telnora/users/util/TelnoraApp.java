/*
 * App-wide static settings: server URLs, stored key names and the current push token.
 */
package com.telnora.users.util;

import android.app.Application;

public class TelnoraApp extends Application {

    /** The system property telnora.baseUrl points the app at another server. */
    public static String baseUrl = System.getProperty("telnora.baseUrl", "https://www.service-host.example/app/");

    /**
     * Computed once at class load, so a telnora.baseUrl value needs a trailing slash, and later
     * edits to baseUrl reach neither apiUrl nor imageBaseUrl.
     */
    public static String apiUrl = baseUrl + "Api/";

    public static String keyPrefix = "userstore";

    public static String userIdKey = "userId";
    public static String userNameKey = "userName";
    public static String userImageKey = "userImgUrl";

    public static String imageBaseUrl = baseUrl + "Admin/images/";

    public static String gcmToken = "";
}
