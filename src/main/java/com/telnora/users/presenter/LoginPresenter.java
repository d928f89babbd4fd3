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
    public void accept(String param1, String param2) {
        apiService = ApiClient.getRetrofit().create(ApiService.class);
        LoginRequest loginRequest;
        loginRequest = new LoginRequest(param1, param2);
        String requestUrl = TelnoraApp.apiUrl + "login/" + param1 + "/" + param2 + "/" + TelnoraApp.gcmToken + "&admin=0";

        // Each value is one encoded path segment, so a '/', '?', '#' or space in it stays in it.
        Call<LoginRequest> call = apiService.login(TelnoraApp.apiUrl + "login/" + Uri.encode(param1) + "/" + Uri.encode(param2) + "/" + Uri.encode(TelnoraApp.gcmToken));
        call.enqueue(new LoginCallback(this));

    }
}
