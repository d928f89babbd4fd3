/*
 * Turns the reply to the presenter's report request into view calls: a successful body's reports
 * go to the view, and anything else only ends the loading state.
 */
package com.telnora.users.presenter;

import com.telnora.users.network.ReportListResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AlertDetailCallback implements Callback<ReportListResponse> {
    final AlertDetailPresenter presenter;
    AlertDetailCallback(AlertDetailPresenter alertDetailPresenter) {
        this.presenter = alertDetailPresenter;
    }
    @Override
    public void onResponse(Call<ReportListResponse> call, Response<ReportListResponse> response) {
        ReportListResponse body = response.body();
        // A null body, which Retrofit gives for a non-2xx status, counts as failure, as does any
        // success value other than the exact text "true".
        if (body != null && body.getSuccess().equals("true")) {
            presenter.view.showAlerts(body.getReports());
        } else {
            presenter.view.hideLoading();
        }
    }
    @Override
    public void onFailure(Call<ReportListResponse> call, Throwable t) {
        presenter.view.hideLoading();
    }
}
