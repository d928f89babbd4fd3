/*
 * Passes the sign-up outcome to the registration view, using the reply's boolean success flag
 * rather than a string comparison.
 */
package com.telnora.users.presenter;

import com.telnora.users.network.SignupResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RegistrationCallback implements Callback<SignupResponse> {
    final RegistrationPresenter presenter;
    RegistrationCallback(RegistrationPresenter registrationPresenter) {
        this.presenter = registrationPresenter;
    }
    @Override
    public void onResponse(Call<SignupResponse> call, Response<SignupResponse> response) {
        SignupResponse signupResponse = response.body();
        if (signupResponse != null) {
            if (signupResponse.isSuccess()) {
                presenter.view.onSignupSuccess(signupResponse.getData());
            } else {
                // When the server refuses the sign-up, its own message is what the view shows.
                presenter.view.onSignupError(signupResponse.getMessage());
            }
        }
    }
    @Override
    public void onFailure(Call<SignupResponse> call, Throwable t) {
        // On a transport failure the throwable's message is shown instead, and
        // Throwable.getMessage can return null.
        presenter.view.onSignupError(t.getMessage());
    }
}
