/*
 * Started service that requests the Firebase instance ID asynchronously and leaves the completed
 * task to TokenRegistrationListener; binding to it yields no interface.
 */
package com.telnora.users.firebase;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.google.firebase.iid.FirebaseInstanceId;

/**
 * When started, fetches the token again and hands it to TokenRegistrationListener. A refreshed token
 * is fetched the same way by MyFirebaseMessagingService itself, which may not start this from the
 * background on Android 8 and later.
 */
public class FcmTokenRegistrationService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new TokenRegistrationListener(this));
        // Not sticky: if the process dies before the fetch completes, the system does not restart
        // the service to retry it.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
