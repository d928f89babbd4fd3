/*
 * Translates the logout reply into onLogoutSuccess or onLogoutFailed on the dashboard view, and
 * exactly one of them is called for every outcome.
 */
package com.telnora.users.presenter;

import com.telnora.users.network.StatusResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class LogoutCallback implements Callback<StatusResponse> {
    final LogoutPresenter presenter;
    LogoutCallback(LogoutPresenter logoutPresenter) {
        this.presenter = logoutPresenter;
    }
    @Override
    public void onResponse(Call<StatusResponse> call, Response<StatusResponse> response) {

        StatusResponse status = response.body();
        // A null body, from a non-2xx status or an empty reply, goes straight to failure before
        // the success flag is read.
        if (status != null) {
            if (status.getSuccess().equals("true")) {
                presenter.view.onLogoutSuccess();
            } else {
                presenter.view.onLogoutFailed();
            }
        } else {
            presenter.view.onLogoutFailed();
        }
    }
    @Override
    public void onFailure(Call<StatusResponse> call, Throwable t) {
        presenter.view.onLogoutFailed();
    }
}
