/*
 * Reports the login outcome to the view: the first user in the reply on success, or onLoginFailed
 * otherwise.
 */
package com.telnora.users.presenter;

import com.telnora.users.network.LoginRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class LoginCallback implements Callback<LoginRequest> {
    final LoginPresenter presenter;
    LoginCallback(LoginPresenter loginPresenter) {
        this.presenter = loginPresenter;
    }
    @Override
    public void onResponse(Call<LoginRequest> call, Response<LoginRequest> response) {
        LoginRequest loginRequest = response.body();
        // Only a null body or the exact flag "false" fails here, and any other flag value is taken
        // as success.
        if (loginRequest == null || loginRequest.getSuccess().equals("false")) {
            presenter.view.onLoginFailed();
        } else {
            // Only the first entry of the returned users list is passed on.
            presenter.view.onLoginSucceeded(loginRequest.getUsers().get(0));
        }
    }
    @Override
    public void onFailure(Call<LoginRequest> call, Throwable t) {

        presenter.view.onLoginFailed();
    }
}
