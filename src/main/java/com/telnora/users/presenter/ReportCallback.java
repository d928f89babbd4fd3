/*
 * Shows the server's answer to a read-mark request in the report list: the selected entry is
 * marked read on success, and the selection is reset on a refused reply, a null body or a
 * transport failure.
 */
package com.telnora.users.presenter;

import com.telnora.users.network.ReadAlertRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ReportCallback implements Callback<ReadAlertRequest> {
    final ReportPresenter presenter;
    ReportCallback(ReportPresenter reportPresenter) {
        this.presenter = reportPresenter;
    }
    @Override
    public void onResponse(Call<ReadAlertRequest> call, Response<ReadAlertRequest> response) {
        ReadAlertRequest body = response.body();
        if (body != null && body.isSuccess()) {
            presenter.view.markSelectedRead();
        } else {
            presenter.view.resetSelection();
        }
    }
    @Override
    public void onFailure(Call<ReadAlertRequest> call, Throwable t) {
        presenter.view.resetSelection();
    }
}
