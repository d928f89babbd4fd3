/*
 * Delivers fetched profiles to the profile view when the success flag is "true", and a null body,
 * another flag or a transport failure all end in onProfileError. ProfileUpdateCallback uses the
 * same error method, so the view can't tell a failed load from a failed save by the call alone.
 */
package com.telnora.users.presenter;

import com.telnora.users.network.ProfileRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ProfileCallback implements Callback<ProfileRequest> {
    final ProfilePresenter presenter;
    ProfileCallback(ProfilePresenter profilePresenter) {
        this.presenter = profilePresenter;
    }
    @Override
    public void onResponse(Call<ProfileRequest> call, Response<ProfileRequest> response) {
        ProfileRequest body = response.body();
        if (body != null && body.getSuccess().equals("true")) {
            presenter.view.onProfileLoaded(body.getProfiles());
        } else {
            presenter.view.onProfileError();
        }
    }

    @Override
    public void onFailure(Call<ProfileRequest> call, Throwable t) {
        presenter.view.onProfileError();
    }
}
