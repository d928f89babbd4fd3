package com.telnora.users.presenter;

import com.telnora.users.model.TwoStringHandler;
import com.telnora.users.network.ApiClient;
import com.telnora.users.network.ApiService;
import com.telnora.users.network.ReadAlertRequest;
import com.telnora.users.view.ReportView;

import retrofit2.Call;

public class ReportPresenter implements TwoStringHandler {

    ReportView view;
    ApiService apiService;

    public ReportPresenter(ReportView view) {
        this.view = view;
    }

    @Override
    public void handle(String param1, String param2) {
        apiService = ApiClient.getRetrofit().create(ApiService.class);
        ReadAlertRequest readAlertRequest;
        readAlertRequest = new ReadAlertRequest(param1, param2);

        Call<ReadAlertRequest> call = apiService.readAlert(readAlertRequest);
        call.enqueue(new ReportCallback(this));
    }
}
