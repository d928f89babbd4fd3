package com.telnora.users.firebase;

import android.widget.Toast;

/**
 * Must run on the main thread; the messaging service posts it through a main-looper Handler.
 */
class ShowToastRunnable implements Runnable {

    final String val1;
    final String val2;
    final MyFirebaseMessagingService service;

    ShowToastRunnable(MyFirebaseMessagingService arg1, String arg2, String arg3) {
        service = arg1;
        val1 = arg2;
        val2 = arg3;
    }

    @Override
    public void run() {
        Toast.makeText(service.getApplicationContext(), "Message received val1=" + val1 + " val2=" + val2, Toast.LENGTH_SHORT).show();
    }
}
