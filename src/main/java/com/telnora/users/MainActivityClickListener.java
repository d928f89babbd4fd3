/*
 * Forwards a tap to the activity's resetPassword method and does nothing else.
 */
package com.telnora.users;

import android.view.View;

class MainActivityClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainActivityClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.resetPassword();
    }
}
