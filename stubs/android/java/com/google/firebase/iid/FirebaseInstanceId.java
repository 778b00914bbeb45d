// Stand-in for com.google.firebase.iid.FirebaseInstanceId (firebase-iid), whose real class is on the
// class path but needs a FirebaseApp configured for Google's servers and those servers to issue the
// instance-id token; neither can be had here. This stand-in issues the device's token itself, one
// per process, so the app's token registration (FCMTokenLogger -> notification/addRecords) runs.
// src/build/aapt.sh drops the real class file so this one is used.
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseInstanceId {

    private static FirebaseInstanceId instance;

    private final String id = UUID.randomUUID().toString();
    private final String token = "local-" + UUID.randomUUID();

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    public Task<InstanceIdResult> getInstanceId() {
        return Tasks.forResult(new InstanceIdResult() {
            @Override
            public String getId() {
                return id;
            }

            @Override
            public String getToken() {
                return token;
            }
        });
    }
}
