package com.telnora.users;

import java.util.HashMap;
import java.util.Map;

class LoginRequest extends c.a.a.a.m {

    final String email, password;
    final MainActivity mainActivity;

    LoginRequest(MainActivity mainActivity, int method, String requestUrl, c.a.a.r.b_2 listener,
                 c.a.a.r.a_2 errorListener, String email, String password) {
        super(method, requestUrl, listener, errorListener);
        this.mainActivity = mainActivity;
        this.email = email;
        this.password = password;
    }

    @Override
    protected Map<String, String> l() {
        Map<String, String> params = new HashMap<>();
        params.put("email", email);
        params.put("password", password);
        return params;
    }
}
