package com.telnora.users;

import android.graphics.Bitmap;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.telnora.users.util.TelnoraApp;

import java.util.HashMap;
import java.util.Map;

class ProfileImageRequest extends StringRequest {

    final EditProfileActivity activity;
    final Bitmap image;

    ProfileImageRequest(EditProfileActivity activity, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, Bitmap image) {
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.image = image;
    }

    // request parameters: the encoded image and the user id
    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // The bitmap is encoded each time parameters are requested, not when the request is built.
        params.put("image", activity.encodeBitmap(image));
        // If no id is stored, the request still goes out, with an empty id value.
        params.put("id", activity.preferences.getString(TelnoraApp.userIdKey, ""));

        return params;
    }
}
