/*
 * Calls the alert screen's updateLocation on every checked-state change, whether the button was
 * turned on or off; isChecked is not read.
 */
package com.telnora.users;

import android.widget.CompoundButton;

class MakeAlertCheckListener implements CompoundButton.OnCheckedChangeListener {
    final MakeAlertActivity activity;

    MakeAlertCheckListener(MakeAlertActivity activity){
        this.activity = activity;
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView,
                                 boolean isChecked) {
        activity.updateLocation();

    }
}
