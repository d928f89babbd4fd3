/*
 * Reports a failed Volley request from MainActivity with a long toast showing the error's string
 * form and an info log line.
 */
package com.telnora.users;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MainErrorListener implements Response.ErrorListener {
    final MainActivity mainActivity;

    MainErrorListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The application context keeps the toast from depending on the activity's window.
        Toast.makeText(this.mainActivity.getApplicationContext(), "error :" + error, Toast.LENGTH_LONG).show();
        Log.i("My error", error + "");
    }
}
