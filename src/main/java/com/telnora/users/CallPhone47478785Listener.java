/*
 * Dials (+509)47478785 through UrgencyActivity.placeCall, which places the call only once the call
 * permission is held.
 */
package com.telnora.users;

import android.view.View;

class CallPhone47478785Listener implements View.OnClickListener {
    final UrgencyActivity activity;

    CallPhone47478785Listener(UrgencyActivity activity){
        this.activity =activity;
    }

    @Override
    public void onClick(View v) {
        activity.placeCall("(+509)47478785");
    }
}
