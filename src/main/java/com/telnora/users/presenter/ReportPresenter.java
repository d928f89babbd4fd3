/*
 * Marks one alert as read for one user: handle posts both ids in a ReadAlertRequest body, and
 * ReportCallback then either marks the selection read or resets it.
 */
package com.telnora.users.presenter;

import com.telnora.users.model.TwoStringHandler;
import com.telnora.users.network.ApiClient;
import com.telnora.users.network.ApiService;
import com.telnora.users.network.ReadAlertRequest;
import com.telnora.users.view.ReportView;

import retrofit2.Call;

public class ReportPresenter implements TwoStringHandler {

    ReportView view;
    ApiService apiService;

    public ReportPresenter(ReportView view) {
        this.view = view;
    }

    @Override
    public void handle(String userId, String alertId) {
        apiService = ApiClient.getRetrofit().create(ApiService.class);
        // The constructor takes the user id first and the alert id second, the same order as
        // handle's parameters.
        ReadAlertRequest readAlertRequest = new ReadAlertRequest(userId, alertId);

        Call<ReadAlertRequest> call = apiService.readAlert(readAlertRequest);
        call.enqueue(new ReportCallback(this));
    }
}
