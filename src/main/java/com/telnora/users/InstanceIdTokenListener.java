/*
 * Completion handler for a Firebase instance ID task. On success it stores the token in the static
 * TelnoraApp.gcmToken field, where other code can read it.
 */
package com.telnora.users;

import android.util.Log;

import com.telnora.users.util.TelnoraApp;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.InstanceIdResult;

/**
 * On failure this only logs the error, and TelnoraApp.gcmToken keeps its previous value.
 */
class InstanceIdTokenListener implements OnCompleteListener<InstanceIdResult> {
    final MainActivity activity;

    InstanceIdTokenListener(final MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onComplete(Task<InstanceIdResult> task) {
        if (!task.isSuccessful()) {
            // The task's exception is passed to Log.w so that its stack trace appears in the log.
            Log.w("GlobalToken", "getInstanceId failed", task.getException());
        } else {
            TelnoraApp.gcmToken = task.getResult().getToken();
        }
    }
}
