package com.telnora.users;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ProfileImageErrorListener implements Response.ErrorListener {

    final EditProfileActivity activity;

    ProfileImageErrorListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Both the toast and the log use the error's string form.
        Toast.makeText(activity.getApplicationContext(), "error :" + error, Toast.LENGTH_LONG).show();
        // Hides the loading indicator so a failed upload does not leave it spinning.
        activity.progressHud.dismiss();
        Log.i("My error", "" + error);
    }

}
