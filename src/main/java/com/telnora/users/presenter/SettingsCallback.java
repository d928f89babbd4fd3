/*
 * Shows the user's notifications in a dialog when the fetch reply's flag is "true", while a null
 * body, another flag or a network failure all go to onAlertsEmpty, so to the view a failure looks
 * the same as an empty result.
 */
package com.telnora.users.presenter;

import com.telnora.users.network.NotificationRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SettingsCallback implements Callback<NotificationRequest> {
    final SettingsPresenter presenter;
    SettingsCallback(SettingsPresenter settingsPresenter) {
        this.presenter = settingsPresenter;
    }
    @Override
    public void onResponse(Call<NotificationRequest> call, Response<NotificationRequest> response) {
        NotificationRequest body = response.body();
        if (body != null && body.getSuccess().equals("true")) {
            presenter.view.showAlertDialog(body.getNotifications());
        } else {
            presenter.view.onAlertsEmpty();
        }
    }
    @Override
    public void onFailure(Call<NotificationRequest> call, Throwable t) {
        presenter.view.onAlertsEmpty();
    }
}
