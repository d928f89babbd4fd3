/*
 * Dials 2020 through the owning UrgencyActivity's placeCall, which does nothing unless the call
 * permission is granted.
 */
package com.telnora.users;

import android.view.View;

class Call2020Listener implements View.OnClickListener {
    final UrgencyActivity activity;

    Call2020Listener(UrgencyActivity activity){
        this.activity =activity;
    }

    @Override
    public void onClick(View v) {
        activity.placeCall("2020");
    }
}
