/*
 * Screen callbacks telling the dashboard whether a logout attempt succeeded or failed.
 */
package com.telnora.users.view;

public interface DashboardView {
    void onLogoutFailed();

    void onLogoutSuccess();
}
