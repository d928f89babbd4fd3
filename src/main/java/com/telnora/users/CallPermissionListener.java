/*
 * Dialog button handler that asks for CALL_PHONE with request code 1000; the result arrives in
 * UrgencyActivity's onRequestPermissionsResult.
 */
package com.telnora.users;

import android.Manifest;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

class CallPermissionListener implements DialogInterface.OnClickListener{

    final UrgencyActivity activity;

    CallPermissionListener(UrgencyActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CALL_PHONE}, 1000);
    }
}
