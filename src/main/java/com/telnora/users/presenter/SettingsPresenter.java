/*
 * Serves two requests through two accept overloads. The one-argument form fetches a user's
 * notifications and answers through SettingsCallback, and the two-argument form sends an answer
 * for one notification and answers through PasswordCallback. Both callbacks read the shared view
 * field back from this presenter.
 */
package com.telnora.users.presenter;

import com.telnora.users.model.ResultCallback;
import com.telnora.users.network.ApiClient;
import com.telnora.users.network.ApiService;
import com.telnora.users.network.NotificationRequest;
import com.telnora.users.network.UpdateNotificationRequest;
import com.telnora.users.view.AlertListView;

import retrofit2.Call;

public class SettingsPresenter implements ResultCallback {

    AlertListView view;
    ApiService apiService;

    public SettingsPresenter(AlertListView view) {
        this.view = view;
    }

    @Override
    public void accept(String userId) {
        apiService = ApiClient.getRetrofit().create(ApiService.class);
        NotificationRequest request = new NotificationRequest(userId);
        Call<NotificationRequest> call = apiService.fetchNotifications(request);
        call.enqueue(new SettingsCallback(this));
    }

    @Override
    public void accept(String id, String answer) {
        apiService = ApiClient.getRetrofit().create(ApiService.class);
        // Both values go into the request body exactly as given, and nothing checks them here.
        UpdateNotificationRequest request = new UpdateNotificationRequest(id, answer);
        Call<UpdateNotificationRequest> call = apiService.updateNotification(request);
        call.enqueue(new PasswordCallback(this));
    }

}
