/*
 * Ends a profile save: onProfileSaveComplete when the reply body exists and its success flag is
 * "true", and onProfileError otherwise, including on network failures.
 */
package com.telnora.users.presenter;

import com.telnora.users.network.UpdateProfileRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ProfileUpdateCallback implements Callback<UpdateProfileRequest> {
    final ProfilePresenter presenter;
    ProfileUpdateCallback(ProfilePresenter profilePresenter) {
        this.presenter = profilePresenter;
    }
    @Override
    public void onResponse(Call<UpdateProfileRequest> call, Response<UpdateProfileRequest> response) {
        UpdateProfileRequest body = response.body();
        // The flag is compared as a string, so only the exact text "true" counts as success.
        if (body != null && body.getSuccess().equals("true")) {
            presenter.view.onProfileSaveComplete();
        } else {
            presenter.view.onProfileError();
        }
    }

    @Override
    public void onFailure(Call<UpdateProfileRequest> call, Throwable t) {
        presenter.view.onProfileError();
    }
}
