package com.telnora.users.firebase;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.google.firebase.iid.FirebaseInstanceId;

/**
 * Started when the token is refreshed; fetches it again and hands it to TokenRegistrationListener.
 */
public class FcmTokenRegistrationService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new TokenRegistrationListener(this));
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
