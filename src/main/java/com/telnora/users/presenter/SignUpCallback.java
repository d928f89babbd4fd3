/*
 * Reports whether an alert was added: onSuccess only when a body arrives and its boolean success
 * flag is set, and onError for a refused reply, a null body or a transport failure.
 */
package com.telnora.users.presenter;

import com.telnora.users.network.AddAlertRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SignUpCallback implements Callback<AddAlertRequest> {
    final SignUpPresenter presenter;
    SignUpCallback(SignUpPresenter signUpPresenter) {
        this.presenter = signUpPresenter;
    }
    @Override
    public void onResponse(Call<AddAlertRequest> call, Response<AddAlertRequest> response) {
        AddAlertRequest body = response.body();
        if (body != null && body.isSuccess()) {
            presenter.view.onSuccess();
        } else {
            presenter.view.onError();
        }
    }
    @Override
    public void onFailure(Call<AddAlertRequest> call, Throwable t) {
        presenter.view.onError();
    }
}
