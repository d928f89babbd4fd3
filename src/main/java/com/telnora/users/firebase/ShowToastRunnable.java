/*
 * Shows a short toast of a message's type and title through the service's application context. run
 * must execute on a Looper thread, which is why MyFirebaseMessagingService posts it to the main
 * looper.
 */
package com.telnora.users.firebase;

import android.widget.Toast;

class ShowToastRunnable implements Runnable {

    final String type;
    final String title;
    final MyFirebaseMessagingService service;

    ShowToastRunnable(MyFirebaseMessagingService service, String type, String title) {
        this.service = service;
        this.type = type;
        this.title = title;
    }

    @Override
    public void run() {
        Toast.makeText(service.getApplicationContext(), "Message received val1=" + type + " val2=" + title, Toast.LENGTH_SHORT).show();
    }
}
