/*
 * On any button of the dialog, since which is never checked, asks for camera, audio-recording and
 * external-storage write permissions on behalf of MakeAlertActivity.
 */
package com.telnora.users;

import android.Manifest;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

class PermissionRationaleListener implements DialogInterface.OnClickListener {

    final MakeAlertActivity activity;

    PermissionRationaleListener(MakeAlertActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The answers reach the activity's onRequestPermissionsResult under request code 1000.
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1000);
    }
}
