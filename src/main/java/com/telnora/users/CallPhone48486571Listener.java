/*
 * Dials (+509)48486571 through UrgencyActivity.placeCall; a missing permission makes the tap end
 * without calling.
 */
package com.telnora.users;

import android.view.View;

class CallPhone48486571Listener implements View.OnClickListener {
    final UrgencyActivity activity;

    CallPhone48486571Listener(UrgencyActivity activity){
        this.activity =activity;
    }

    @Override
    public void onClick(View v) {
        activity.placeCall("(+509)48486571");
    }
}
