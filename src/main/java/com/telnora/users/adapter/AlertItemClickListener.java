/*
 * Handles a tap on an alert row: when the alert is unread it starts a mark-as-read request through
 * a new ReportPresenter whose callback is the adapter, then opens a MessageDialog with the alert's
 * description. It shares selectedPosition with the adapter, where resetSelection or
 * markSelectedRead clears it when the request ends.
 */
package com.telnora.users.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.telnora.users.DashboardActivity;
import com.telnora.users.MessageDialog;
import com.telnora.users.presenter.ReportPresenter;
import com.telnora.users.util.TelnoraApp;

class AlertItemClickListener implements View.OnClickListener {
    final AlertListAdapter adapter;
    final int position;

    AlertItemClickListener(AlertListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        SharedPreferences preferences = adapter.context.getSharedPreferences(
                TelnoraApp.keyPrefix, Context.MODE_PRIVATE);
        String userId = preferences.getString(TelnoraApp.userIdKey, "");
        String isRead = DashboardActivity.dashboardItems.get(position).getIsRead();
        if (isRead.equals("0")) {
            // Only one mark-as-read request may be pending at a time
            if (adapter.selectedPosition != -1) {
                // Returning here also skips the dialog, so a tap while a request is pending shows
                // nothing.
                return;
            }
            adapter.selectedPosition = position;
            adapter.requestHandler = new ReportPresenter(adapter.callback);
            adapter.requestHandler.handle(userId, DashboardActivity.dashboardItems.get(position).getId());
        }
        MessageDialog dialog = new MessageDialog(adapter.activity, DashboardActivity.dashboardItems.get(position).getDescription());
        dialog.show();
    }
}
