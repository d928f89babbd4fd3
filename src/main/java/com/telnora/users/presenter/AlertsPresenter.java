/*
 * Loads the signed-in user's alerts: run reads the stored user id from private preferences, builds
 * the request address and hands the reply to AlertsCallback.
 */
package com.telnora.users.presenter;

import android.content.Context;
import android.content.SharedPreferences;

import com.telnora.users.model.VoidCallback;
import com.telnora.users.network.AlertListResponse;
import com.telnora.users.network.ApiClient;
import com.telnora.users.network.ApiService;
import com.telnora.users.util.TelnoraApp;
import com.telnora.users.view.AlertsLoadCallback;

import retrofit2.Call;

public class AlertsPresenter implements VoidCallback {

    AlertsLoadCallback view;
    ApiService apiService;
    SharedPreferences prefs;
    Context context;

    public AlertsPresenter(AlertsLoadCallback view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void run() {
        // Preferences are read on each run, not in the constructor, so an id stored after
        // construction is still picked up.
        prefs = context.getSharedPreferences(TelnoraApp.keyPrefix, Context.MODE_PRIVATE);
        apiService = ApiClient.getRetrofit().create(ApiService.class);
        // The user id comes from TelnoraApp.userIdKey, so run has to come after whatever code
        // stores it there.
        String requestUrl = TelnoraApp.apiUrl + "getalertavis/" + prefs.getString(TelnoraApp.userIdKey, "");

        Call<AlertListResponse> call = apiService.getAlerts(requestUrl);
        call.enqueue(new AlertsCallback(this));
    }
}
