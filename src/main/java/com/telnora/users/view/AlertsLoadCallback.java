/*
 * Callback pair reporting either a loaded list of alert items or failure.
 */
package com.telnora.users.view;

import com.telnora.users.network.AlertItem;

import java.util.ArrayList;

public interface AlertsLoadCallback {
    void onAlertsLoaded(ArrayList<AlertItem> items);

    void onAlertsFailed();
}
