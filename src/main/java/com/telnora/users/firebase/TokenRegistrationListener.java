/*
 * Receives the result of an instance-ID fetch and stores the token in the static
 * TelnoraApp.gcmToken, which LoginRequest copies when it is constructed. On failure the previous
 * token stays in place and the exception goes only to the no-op Logger.
 */
package com.telnora.users.firebase;

import android.app.Service;

import com.telnora.users.util.TelnoraApp;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.InstanceIdResult;

class TokenRegistrationListener implements OnCompleteListener<InstanceIdResult> {

    final Service service;

    TokenRegistrationListener(Service service) {
        this.service = service;
    }

    @Override
    public void onComplete(Task<InstanceIdResult> task) {
        if (task.isSuccessful()) {
            String registrationToken = task.getResult().getToken();

            Logger.log("Firebase registrationToken=" + registrationToken);

            TelnoraApp.gcmToken = registrationToken;
        } else {
            Logger.log("Firebase getInstanceId failed " + task.getException());
        }
    }
}
