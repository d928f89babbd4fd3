package com.telnora.users;

import android.util.Log;
import android.widget.Toast;

class MainErrorListener implements c.a.a.r.a_2 {
    final MainActivity mainActivity;

    MainErrorListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void a(c.a.a.w error) {
        Toast.makeText(this.mainActivity.getApplicationContext(), "error :" + error, 1).show();
        Log.i("My error", error + "");
    }
}
