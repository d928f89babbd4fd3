/*
 * Click handler that dials 116 through UrgencyActivity.placeCall.
 */
package com.telnora.users;

import android.view.View;

class ChildHelplineCallListener implements View.OnClickListener {

    final UrgencyActivity activity;

    ChildHelplineCallListener(UrgencyActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.placeCall("116");
    }
}
