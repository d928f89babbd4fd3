/*
 * Handles the reply to SettingsPresenter's notification answer: a "true" success flag calls
 * onAlertAnswered, while a null body, any other flag or a transport error only hides the loading
 * indicator, so the view gets no separate error signal.
 */
package com.telnora.users.presenter;

import com.telnora.users.network.UpdateNotificationRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PasswordCallback implements Callback<UpdateNotificationRequest> {
    final SettingsPresenter presenter;
    PasswordCallback(SettingsPresenter settingsPresenter) {
        this.presenter = settingsPresenter;
    }
    @Override
    public void onResponse(Call<UpdateNotificationRequest> call, Response<UpdateNotificationRequest> response) {
        UpdateNotificationRequest body = response.body();
        if (body != null && body.getSuccess().equals("true")) {
            presenter.view.onAlertAnswered();
        } else {
            presenter.view.hideLoading();
        }
    }
    @Override
    public void onFailure(Call<UpdateNotificationRequest> call, Throwable t) {
        presenter.view.hideLoading();
    }
}
