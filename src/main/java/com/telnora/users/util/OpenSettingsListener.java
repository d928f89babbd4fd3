/*
 * Settings button of the GPS dialog: opens the system location-source settings screen through the
 * owning LocationService's stored context.
 */
package com.telnora.users.util;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

class OpenSettingsListener implements DialogInterface.OnClickListener {
    final LocationService owner;

    OpenSettingsListener(LocationService owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        owner.context.startActivity(intent);
    }
}
