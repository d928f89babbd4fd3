/*
 * On a tap, asks the owning MakeAlertActivity to request its media permissions; nothing else
 * happens here.
 */
package com.telnora.users;

import android.view.View;

class MakeAlertButtonListener implements View.OnClickListener {
    final MakeAlertActivity activity;

    MakeAlertButtonListener(MakeAlertActivity activity){
        this.activity = activity;

    }

    @Override
    public void onClick(View v) {
        activity.requestMediaPermissions();
    }
}
