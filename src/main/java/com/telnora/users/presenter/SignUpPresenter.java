/*
 * Submits a new alert with its text, media, location, date and address in an AddAlertRequest body,
 * and lets SignUpCallback tell the view whether it was stored.
 */
package com.telnora.users.presenter;

import com.telnora.users.model.NineStringCallback;
import com.telnora.users.network.AddAlertRequest;
import com.telnora.users.network.ApiClient;
import com.telnora.users.network.ApiService;
import com.telnora.users.view.SignUpView;

import retrofit2.Call;

public class SignUpPresenter implements NineStringCallback {

    SignUpView view;
    ApiService apiService;

    public SignUpPresenter(SignUpView view) {
        this.view = view;
    }

    @Override
    public void accept(String userId, String title, String description, String media, String lat, String lng, String mediaType, String date, String address) {

        apiService = ApiClient.getRetrofit().create(ApiService.class);
        // The request constructor expects media before title and description, so the arguments are
        // reordered from accept's parameter order.
        AddAlertRequest request = new AddAlertRequest(userId, media, title, description, lat, lng, mediaType, date, address);
        Call<AddAlertRequest> call = apiService.addAlert(request);

        call.enqueue(new SignUpCallback(this));
    }
}
