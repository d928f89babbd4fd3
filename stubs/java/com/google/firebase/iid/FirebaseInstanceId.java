/*
 * Plain stand-in for the Firebase instance-id client (Google's push service and the app's Firebase
 * project cannot be had here): it hands out one random token for this install, as a Task from
 * the served play-services-tasks.
 */
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseInstanceId {

    private static FirebaseInstanceId instance;

    /**
     * The token is made locally and lasts only for this process, unlike Firebase, whose token
     * comes from its servers and is kept across restarts.
     */
    private final String token = UUID.randomUUID().toString().replace("-", "");

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    public Task<InstanceIdResult> getInstanceId() {
        return Tasks.forResult(new InstanceIdResult(token));
    }
}
