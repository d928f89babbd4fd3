/*
 * Click handler that finishes the AvisAlertActivity it holds, which closes that screen when the
 * control is tapped.
 */
package com.telnora.users;

import android.view.View;

class AvisAlertCloseListener implements View.OnClickListener {
    final AvisAlertActivity activity;

    AvisAlertCloseListener(AvisAlertActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
            activity.finish();
    }
}
