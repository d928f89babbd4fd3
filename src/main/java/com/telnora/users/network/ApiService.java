/*
 * Retrofit declarations of the server calls. Each GET takes its full or relative URL as an
 * argument on every call. Each POST names a path resolved against the base URL, sends its argument
 * as a Gson JSON body, and reuses the request class as the reply type, so Gson fills that class's
 * success and data fields.
 */
package com.telnora.users.network;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ApiService {

    @GET
    Call<StatusResponse> getStatus(@Url String url);

    @GET
    Call<AlertListResponse> getAlerts(@Url String url);

    @GET
    Call<ReportListResponse> getReports(@Url String url);

    @GET
    Call<SignupResponse> getSignup(@Url String url);

    @GET
    Call<LoginRequest> login(@Url String url);

    @POST("getnotification")
    Call<NotificationRequest> fetchNotifications(@Body NotificationRequest request);

    @POST("getprofile")
    Call<ProfileRequest> fetchProfile(@Body ProfileRequest request);

    @POST("addalert")
    Call<AddAlertRequest> addAlert(@Body AddAlertRequest item);

    @POST("readavisalert")
    Call<ReadAlertRequest> readAlert(@Body ReadAlertRequest request);

    @POST("updatenotification")
    Call<UpdateNotificationRequest> updateNotification(@Body UpdateNotificationRequest request);

    @POST("updateprofile")
    Call<UpdateProfileRequest> updateProfile(@Body UpdateProfileRequest request);
}
