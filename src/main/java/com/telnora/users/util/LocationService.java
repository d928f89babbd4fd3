/*
 * Obtains a device location from the location providers and keeps the last known fix. The
 * constructor stores a context and calls updateLocation at once. That call registers this object
 * with the network provider, registers with GPS only when no fix has been found, and reads each
 * registered provider's last known location. Fixes delivered to onLocationChanged are ignored, so
 * lastLocation changes only when updateLocation runs again, as onProviderEnabled makes it do.
 */
package com.telnora.users.util;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

public class LocationService extends Service implements LocationListener {

    /**
     * System service lookups and the settings dialog both go through this context; showing an
     * AlertDialog needs an activity context.
     */
    final Context context;

    protected LocationManager locationManager;
    boolean gpsEnabled = false;
    boolean networkEnabled = false;
    /**
     * Set to true once either provider is found enabled; nothing here sets it back to false.
     */
    boolean providerEnabled = false;
    /**
     * These stay 0.0 until a fix is read, so the getters return 0.0 when no location is known.
     */
    double latitude;
    double longitude;
    Location lastLocation;

    public LocationService(Context context) {
        super();

        this.context = context;

        updateLocation();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public boolean isProviderEnabled() {
        return providerEnabled;
    }

    /**
     * Refreshes latitude from lastLocation when one exists; otherwise returns the cached value,
     * which is 0.0 before any fix.
     */
    public double getLatitude() {
        if (lastLocation != null) {
            latitude = lastLocation.getLatitude();
        }
        return latitude;
    }

    @SuppressLint("MissingPermission")
    public Location updateLocation() {
        try {
            locationManager = (LocationManager) context.getSystemService(LOCATION_SERVICE);
            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

            if (gpsEnabled || networkEnabled) {
                providerEnabled = true;
                // The network provider is tried first; GPS is used only when no location is known yet
                if (networkEnabled) {
                    // Asks for updates at most every 60000 ms (1000 * 60) and after at least 10 m
                    // of movement.
                    locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000 * 60, 10, this);
                    if (locationManager != null) {
                        lastLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

                        if (lastLocation != null) {
                            latitude = lastLocation.getLatitude();
                            longitude = lastLocation.getLongitude();
                        }
                    }
                }

                if (gpsEnabled) {
                    // Example: with the network on and giving a fix, GPS is skipped even if it is
                    // enabled; with the network on but returning null, GPS is registered and read
                    // here. lastLocation is not cleared first, so an earlier fix from a previous
                    // call also skips GPS.
                    if (lastLocation == null) {
                        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000 * 60, 10, this);
                        Log.d("GPS Enabled", "GPS Enabled");
                        if (locationManager != null) {
                            lastLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);

                            if (lastLocation != null) {
                                latitude = lastLocation.getLatitude();
                                longitude = lastLocation.getLongitude();
                            }
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return lastLocation;
    }

    /**
     * Unregisters this listener from the updates updateLocation asked for; calling updateLocation
     * again registers it again.
     */
    public void stopUpdates() {
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
    }

    public double getLongitude() {
        // Same rule as getLatitude, applied to the longitude.
        if (lastLocation != null) {
            longitude = lastLocation.getLongitude();
        }
        return longitude;
    }

    /**
     * Builds and shows the dialog immediately; Settings goes through OpenSettingsListener and
     * Cancel through CancelClickListener.
     */
    public void showGpsAlert() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setTitle("GPS is settings");
        alertDialog.setMessage("GPS is not enabled. Do you want to go to settings menu?");
        alertDialog.setPositiveButton("Settings", new OpenSettingsListener(this));
        alertDialog.setNegativeButton("Cancel", new CancelClickListener(this));
        alertDialog.show();
    }

    @Override
    public void onLocationChanged(Location location) { }

    @Override
    public void onProviderDisabled(String provider) {
        Log.e("TEST", "onProviderDisabled " + provider);
    }

    @Override
    public void onProviderEnabled(String provider) {
        Log.e("TEST", "onProviderEnabled " + provider);

        updateLocation();
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        Log.e("TEST", "onStatusChanged " + status + " provider " + provider);
    }
}
