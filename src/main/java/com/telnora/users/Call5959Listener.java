/*
 * Dials 5959 via UrgencyActivity.placeCall, which returns without calling while the phone
 * permission is missing.
 */
package com.telnora.users;

import android.view.View;

class Call5959Listener implements View.OnClickListener {
    final UrgencyActivity activity;

    Call5959Listener(UrgencyActivity activity){
        this.activity =activity;
    }

    @Override
    public void onClick(View v) {
        activity.placeCall("5959");
    }
}
