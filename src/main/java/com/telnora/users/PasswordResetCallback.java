/*
 * Handles the Volley string response to a password reset request and reports the outcome in a
 * toast.
 */
package com.telnora.users;

import android.widget.Toast;

import com.android.volley.Response;

class PasswordResetCallback implements Response.Listener<String> {
    final MainActivity activity;

    PasswordResetCallback(final MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onResponse(String result) {
        // A body of exactly "0" is shown as a warning. Any other body is treated as success and
        // tells the user to check their e-mail.
        if ("0".equals(result)) {
            Toast.makeText(this.activity.getApplicationContext(), "Warning!! " + result, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this.activity.getApplicationContext(), "Modpas ou a risèt! Tanpri verifye imel ou.", Toast.LENGTH_LONG).show();
        }
    }

}
