package com.telnora.users.util;

import android.content.DialogInterface;
import android.content.Intent;

class OpenSettingsListener implements DialogInterface.OnClickListener {
    final LocationService owner;

    OpenSettingsListener(LocationService arg1) {
        owner = arg1;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Opens the system location settings screen, using the owning service's stored context.
        Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
        owner.context.startActivity(intent);
    }
}
