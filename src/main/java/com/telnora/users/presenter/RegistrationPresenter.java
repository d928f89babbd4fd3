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
    public void accept(String param1, String param2, String param3, String param4, String param5, String param6) {
        apiService = ApiClient.getRetrofit().create(ApiService.class);
        SignupResponse signupRespose;
        signupRespose = new SignupResponse();

        // Each value is encoded, so a '/', '?' or '&' typed in it stays in it.
        Call<SignupResponse> call = apiService.getSignup(TelnoraApp.apiUrl + "register/" + Uri.encode(param2) + "/" + Uri.encode(param3) + "/" + Uri.encode(param1) + "/" + Uri.encode(param4) + "/" + Uri.encode(param5) + "/" + Uri.encode(TelnoraApp.gcmToken) + "&adress=" + Uri.encode(param6));
        call.enqueue(new RegistrationCallback(this));

    }
}
