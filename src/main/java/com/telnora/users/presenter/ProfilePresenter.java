/*
 * Drives the profile screen's two server calls: getProfile sends the id in a ProfileRequest body,
 * and updateProfile sends every edited field in an UpdateProfileRequest body. Each result comes
 * back through its own callback, ProfileCallback or ProfileUpdateCallback, and both read the
 * shared view field.
 */
package com.telnora.users.presenter;

import com.telnora.users.model.ProfileActions;
import com.telnora.users.network.ApiClient;
import com.telnora.users.network.ApiService;
import com.telnora.users.network.ProfileRequest;
import com.telnora.users.network.UpdateProfileRequest;
import com.telnora.users.view.ProfileView;

import retrofit2.Call;

public class ProfilePresenter implements ProfileActions {

    ProfileView view;
    ApiService apiService;

    public ProfilePresenter(ProfileView view) {
        this.view = view;
    }

    @Override
    public void getProfile(String id) {

        apiService = ApiClient.getRetrofit().create(ApiService.class);
        ProfileRequest request = new ProfileRequest(id);
        Call<ProfileRequest> call = apiService.fetchProfile(request);
        call.enqueue(new ProfileCallback(this));

    }

    @Override
    public void updateProfile(String id, String phone, String password, String com1, String com2, String com3, String com4, String com5, String address, String email) {

        apiService = ApiClient.getRetrofit().create(ApiService.class);
        // The fields go to the request constructor in the same order as this method's parameters,
        // so a change to either order must be made in both.
        UpdateProfileRequest request = new UpdateProfileRequest(id, phone, password, com1, com2, com3, com4, com5, address, email);
        Call<UpdateProfileRequest> call = apiService.updateProfile(request);
        call.enqueue(new ProfileUpdateCallback(this));

    }
}
