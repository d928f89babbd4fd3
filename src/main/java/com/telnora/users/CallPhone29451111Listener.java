/*
 * Dials (+509)29451111 via UrgencyActivity.placeCall; the text, parentheses included, is appended
 * to tel: unchanged.
 */
package com.telnora.users;

import android.view.View;

class CallPhone29451111Listener implements View.OnClickListener {
    final UrgencyActivity activity;

    CallPhone29451111Listener(UrgencyActivity activity){
        this.activity =activity;
    }

    @Override
    public void onClick(View v) {
        activity.placeCall("(+509)29451111");
    }
}
