/*
 * Sends the email, the password and the device push token as path segments of a login request, and
 * LoginCallback turns the reply into onLoginSucceeded or onLoginFailed on the view.
 */
package com.telnora.users.presenter;

import android.net.Uri;

import com.telnora.users.model.TwoStringCallback;
import com.telnora.users.network.ApiClient;
import com.telnora.users.network.ApiService;
import com.telnora.users.network.LoginRequest;
import com.telnora.users.util.TelnoraApp;
import com.telnora.users.view.LoginView;

import retrofit2.Call;

public class LoginPresenter implements TwoStringCallback {

    LoginView view;
    ApiService apiService;

    public LoginPresenter(LoginView view) {
        this.view = view;
    }

    @Override
    public void accept(String email, String password) {
        // A new service proxy is made on every call and stored in the field, replacing the
        // previous one.
        apiService = ApiClient.getRetrofit().create(ApiService.class);

        // Each value is one encoded path segment, so a '/', '?', '#' or space in it stays in it.
        Call<LoginRequest> call = apiService.login(TelnoraApp.apiUrl + "login/" + Uri.encode(email) + "/" + Uri.encode(password) + "/" + Uri.encode(TelnoraApp.gcmToken));
        call.enqueue(new LoginCallback(this));

    }
}
