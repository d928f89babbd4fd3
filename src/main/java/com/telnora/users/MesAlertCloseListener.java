/*
 * Closes MesAlertActivity by finishing it when the attached view is clicked.
 */
package com.telnora.users;

import android.view.View;

class MesAlertCloseListener implements View.OnClickListener {
    final MesAlertActivity activity;

    MesAlertCloseListener(final MesAlertActivity mesAlertActivity) {
        this.activity = mesAlertActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
