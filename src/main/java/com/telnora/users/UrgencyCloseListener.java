/*
 * Click handler that finishes the urgency screen.
 */
package com.telnora.users;

import android.view.View;

class UrgencyCloseListener implements View.OnClickListener{

    final UrgencyActivity activity;

    UrgencyCloseListener(UrgencyActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
