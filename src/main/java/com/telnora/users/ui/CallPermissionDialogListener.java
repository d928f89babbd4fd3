/*
 * Handles OK on the call rationale dialog by asking for CALL_PHONE again with code 1000, so
 * CallFragment.onRequestPermissionsResult places the call if it is granted.
 */
package com.telnora.users.ui;

import android.Manifest;
import android.content.DialogInterface;

class CallPermissionDialogListener implements DialogInterface.OnClickListener {

    final CallFragment fragment;

    CallPermissionDialogListener(CallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        fragment.requestPermissions(
                new String[]{Manifest.permission.CALL_PHONE}, 1000);
    }
}
