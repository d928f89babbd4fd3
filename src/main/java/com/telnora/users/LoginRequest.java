/*
 * A Volley string request that sends the given email as its only form parameter, passing the
 * response and error listeners straight to StringRequest.
 */
package com.telnora.users;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

class LoginRequest extends StringRequest {

    final String email;
    final MainActivity mainActivity;

    LoginRequest(MainActivity mainActivity, int method, String requestUrl, Response.Listener<String> listener,
                 Response.ErrorListener errorListener, String email) {
        super(method, requestUrl, listener, errorListener);
        this.mainActivity = mainActivity;
        this.email = email;
    }

    /**
     * Volley reads these parameters when it builds a POST or PUT body.
     */
    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("email", email);
        return params;
    }
}
