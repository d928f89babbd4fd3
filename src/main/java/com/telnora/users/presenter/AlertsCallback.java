/*
 * Maps the alert list reply onto the view: the data list when the flag is "true", and
 * onAlertsFailed for a null body, any other flag or a network failure.
 */
package com.telnora.users.presenter;

import com.telnora.users.network.AlertListResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AlertsCallback implements Callback<AlertListResponse> {
    final AlertsPresenter presenter;
    AlertsCallback(AlertsPresenter alertsPresenter) {
        this.presenter = alertsPresenter;
    }
    @Override
    public void onResponse(Call<AlertListResponse> call, Response<AlertListResponse> response) {
        AlertListResponse body = response.body();
        if (body != null && body.getSuccess().equals("true")) {
            presenter.view.onAlertsLoaded(body.getData());
        } else {
            presenter.view.onAlertsFailed();
        }
    }

    @Override
    public void onFailure(Call<AlertListResponse> call, Throwable t) {
        // Transport errors and unreadable bodies land here and take the same failed path as
        // refused replies.
        presenter.view.onAlertsFailed();
    }
}
