/*
 * Asks the server to log the given user out with a request to "logout/" followed by the raw user
 * id, and lets LogoutCallback report the result to the dashboard view.
 */
package com.telnora.users.presenter;

import com.telnora.users.model.StringCallback;
import com.telnora.users.network.ApiClient;
import com.telnora.users.network.ApiService;
import com.telnora.users.network.StatusResponse;
import com.telnora.users.util.TelnoraApp;
import com.telnora.users.view.DashboardView;

import retrofit2.Call;

public class LogoutPresenter implements StringCallback {

    DashboardView view;
    ApiService apiService;

    public LogoutPresenter(DashboardView view) {
        this.view = view;
    }

    @Override
    public void accept(String userId) {
        apiService = ApiClient.getRetrofit().create(ApiService.class);
        String requestUrl = TelnoraApp.apiUrl + "logout/" + userId;

        // The request is queued, so accept returns before the server replies.
        Call<StatusResponse> call = apiService.getStatus(requestUrl);
        call.enqueue(new LogoutCallback(this));
    }
}
