package com.telnora.users;

import android.util.Log;
import android.widget.Toast;

class ProfileImageErrorListener implements c.a.a.r.a_2 {

    final EditProfileActivity activity;

    ProfileImageErrorListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.a.a.w error) {
        // Both the toast and the log use the error's string form.
        Toast.makeText(activity.getApplicationContext(), "error :" + error, Toast.LENGTH_LONG).show();
        // Hides the loading indicator so a failed upload does not leave it spinning.
        activity.progressHud.a();
        Log.i("My error", "" + error);
    }

}
