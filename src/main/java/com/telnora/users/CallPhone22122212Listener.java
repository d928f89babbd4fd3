/*
 * Dials (+509)22122212 through UrgencyActivity.placeCall; the parenthesised string goes into the
 * tel: URI exactly as written.
 */
package com.telnora.users;

import android.view.View;

class CallPhone22122212Listener implements View.OnClickListener {
    final UrgencyActivity activity;

    CallPhone22122212Listener(UrgencyActivity activity){
        this.activity =activity;
    }

    @Override
    public void onClick(View v) {
        activity.placeCall("(+509)22122212");
    }
}
