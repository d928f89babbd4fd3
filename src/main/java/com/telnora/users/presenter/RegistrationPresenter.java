package com.telnora.users.presenter;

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

        Call<SignupResponse> call = apiService.getSignup(TelnoraApp.apiUrl + "register/" + param2 + "/" + param3 + "/" + param1 + "/" + param4 + "/" + param5 + "/" + TelnoraApp.gcmToken + "&adress=" + param6);
        call.enqueue(new RegistrationCallback(this));

    }
}
