/*
 * Starts the report request for one user and leaves the result to AlertDetailCallback, which reads
 * the view field back from this presenter.
 */
package com.telnora.users.presenter;

import com.telnora.users.model.StringConsumer;
import com.telnora.users.network.ApiClient;
import com.telnora.users.network.ApiService;
import com.telnora.users.network.ReportListResponse;
import com.telnora.users.util.TelnoraApp;
import com.telnora.users.view.AlertDetailView;

import retrofit2.Call;

public class AlertDetailPresenter implements StringConsumer {

    AlertDetailView view;
    ApiService apiService;

    public AlertDetailPresenter(AlertDetailView view) {
        this.view = view;
    }

    @Override
    public void accept(String userId) {
        apiService = ApiClient.getRetrofit().create(ApiService.class);
        // The user id is added to TelnoraApp.apiUrl as a raw path segment, so an id of 42 asks for
        // "getalert/42".
        Call<ReportListResponse> call = apiService.getReports(TelnoraApp.apiUrl + "getalert/" + userId);
        // enqueue returns at once, and the view hears back only through the callback.
        call.enqueue(new AlertDetailCallback(this));
    }
}
