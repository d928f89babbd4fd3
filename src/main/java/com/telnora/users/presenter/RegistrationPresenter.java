/*
 * Builds a sign-up request from the six form fields plus the device push token, all encoded into
 * the request address, and lets RegistrationCallback report success or the error message.
 */
package com.telnora.users.presenter;

import android.net.Uri;

import com.telnora.users.model.SixStringCallback;
import com.telnora.users.network.ApiClient;
import com.telnora.users.network.ApiService;
import com.telnora.users.network.SignupResponse;
import com.telnora.users.util.TelnoraApp;
import com.telnora.users.view.RegistrationView;

import retrofit2.Call;

public class RegistrationPresenter implements SixStringCallback {

    RegistrationView view;
    ApiService apiService;

    public RegistrationPresenter(RegistrationView view) {
        this.view = view;
    }

    @Override
    public void accept(String fullname, String email, String password, String mobile, String commune, String address) {
        // The path order is email, password, full name, mobile, commune and then the token, which
        // differs from the parameter order of accept, so any change must keep the order the server
        // reads.
        apiService = ApiClient.getRetrofit().create(ApiService.class);
        // Each value is encoded, so a '/', '?' or '&' typed in it stays in it.
        Call<SignupResponse> call = apiService.getSignup(TelnoraApp.apiUrl + "register/" + Uri.encode(email) + "/" + Uri.encode(password) + "/" + Uri.encode(fullname) + "/" + Uri.encode(mobile) + "/" + Uri.encode(commune) + "/" + Uri.encode(TelnoraApp.gcmToken) + "&adress=" + Uri.encode(address));
        call.enqueue(new RegistrationCallback(this));

    }
}
