/*
 * Screen callbacks for receiving a list of report items and ending loading.
 */
package com.telnora.users.view;

import com.telnora.users.network.ReportItem;

import java.util.ArrayList;

public interface AlertDetailView {
    void showAlerts(ArrayList<ReportItem> reportList);

    void hideLoading();
}
