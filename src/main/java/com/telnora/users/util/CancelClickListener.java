package com.telnora.users.util;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {

    final LocationService owner;

    CancelClickListener(LocationService arg1) {
        owner = arg1;
    }

    @Override
    public void onClick(DialogInterface arg2, int arg3) {
        // The negative button only cancels the dialog.
        arg2.cancel();
    }
}
