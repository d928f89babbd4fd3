/*
 * Dials 118 through UrgencyActivity.placeCall, which first checks that the phone-call permission
 * is held.
 */
package com.telnora.users;

import android.view.View;

class Call118Listener implements View.OnClickListener {
    final UrgencyActivity activity;

    Call118Listener(UrgencyActivity activity){
        this.activity =activity;
    }

    @Override
    public void onClick(View v) {
        activity.placeCall("118");
    }
}
