package com.telnora.users;

import android.widget.Toast;

import com.android.volley.Response;
import com.telnora.users.util.TelnoraApp;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the server reply to a profile image upload. It updates the view and stored image only
 * when the reply reports success.
 */
class ProfileImageUploadListener implements Response.Listener<String> {

    final EditProfileActivity activity;

    ProfileImageUploadListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        if ("0".equals(response)) {
            Toast.makeText(activity.getApplicationContext(), "Warning!! " + response, Toast.LENGTH_SHORT).show();
            activity.progressHud.dismiss(); // remove loading indicator
        } else {
            try {
                // A reply that is not JSON, or lacks "success" or "message", throws and ends in
                // the catch, which only hides the indicator without a toast.
                JSONObject jsonObject = new JSONObject(response);

                if (jsonObject.getInt("success") == 1) {
                    // The new bitmap is shown only after the server confirms, so the picture on
                    // screen matches what was stored.
                    activity.profileImage.setImageBitmap(activity.selectedBitmap);
                    activity.preferencesEditor.putString(TelnoraApp.userImageKey, jsonObject.getString("image"));
                    // commit writes synchronously on this thread, so the stored image value is
                    // saved before the toast appears.
                    activity.preferencesEditor.commit();
                    Toast.makeText(activity, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                    activity.progressHud.dismiss(); // remove loading indicator
                } else {
                    Toast.makeText(activity, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                    activity.progressHud.dismiss(); // remove loading indicator
                }
            } catch (JSONException e) {
                e.printStackTrace();
                activity.progressHud.dismiss(); // remove loading indicator
            }
        }
    }

}
