/*
 * Back button handler that closes the alert screen.
 */
package com.telnora.users;

import android.view.View;

class MakeAlertCloseListener implements View.OnClickListener{

    final MakeAlertActivity activity;

    MakeAlertCloseListener(MakeAlertActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
