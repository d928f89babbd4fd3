/*
 * Screen callbacks for showing notifications in a dialog, the empty case, an answered alert and
 * the end of loading.
 */
package com.telnora.users.view;

import com.telnora.users.network.NotificationItem;

import java.util.ArrayList;

public interface AlertListView {
    void showAlertDialog(ArrayList<NotificationItem> ns);

    void onAlertsEmpty();

    void onAlertAnswered();

    void hideLoading();
}
