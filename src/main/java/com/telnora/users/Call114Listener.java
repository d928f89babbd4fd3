/*
 * Dials 114 through the owning UrgencyActivity's placeCall, which places no call until the phone
 * permission is granted.
 */
package com.telnora.users;

import android.view.View;

class Call114Listener implements View.OnClickListener {
    final UrgencyActivity activity;

    Call114Listener(UrgencyActivity activity){
        this.activity =activity;
    }

    @Override
    public void onClick(View v) {
        activity.placeCall("114");
    }
}
