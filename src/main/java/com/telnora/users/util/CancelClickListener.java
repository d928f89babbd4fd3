/*
 * Cancel button of the GPS dialog: clicking it cancels the dialog and does nothing else.
 */
package com.telnora.users.util;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {

    final LocationService owner;

    CancelClickListener(LocationService owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
