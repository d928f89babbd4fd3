/*
 * Opens MakeAlertActivity from the home card only when location can be used. If neither fine nor
 * coarse location is granted, it asks for both with code 1000, and
 * HomeFragment.onRequestPermissionsResult repeats the same check. Otherwise a LocationService
 * checks the provider and either shows its GPS alert or starts the activity.
 */
package com.telnora.users.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.telnora.users.MakeAlertActivity;
import com.telnora.users.util.LocationService;

class MakeAlertClickListener implements View.OnClickListener {

    final HomeFragment fragment;

    MakeAlertClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The request is made only when both permissions are missing; holding either one skips
        // straight to the provider check.
        if (ContextCompat.checkSelfPermission(fragment.getContext(),
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(fragment.getContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // The fragment's requestPermissions is used so the result is delivered to
            // HomeFragment's handler.
            fragment.requestPermissions(new String[]{
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION},
                    1000);

        }else{
            LocationService locationService = new LocationService(fragment.getContext());
            locationService.stopUpdates(); // only its provider check is wanted here
            if(!locationService.isProviderEnabled()){
                locationService.showGpsAlert();
            }else {
                Intent intent = new Intent(fragment.getContext(), MakeAlertActivity.class);
                fragment.startActivity(intent);
            }
        }
    }
}
