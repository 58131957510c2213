/*
 * Stand-in for FCM's messaging service (the push server is not part of this project). b handles
 * one delivery intent: a new-token intent goes to d, any other intent's extras become the data
 * map of a message (he2) handed to c. The host's start command handles the intent on a
 * background thread, as FCM does.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.he2;

public abstract class FirebaseMessagingService extends Service {

    public static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";

    // A message arrived.
    public void c(he2 message) {
    }

    // A new registration token.
    public void d(String token) {
    }

    public void b(Intent intent) {
        if (ACTION_NEW_TOKEN.equals(intent.getAction())) {
            d(intent.getStringExtra("token"));
            return;
        }
        Map<String, Object> data = new LinkedHashMap<>();
        Bundle extras = intent.getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                data.put(key, extras.get(key));
            }
        }
        c(new he2(data));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        new Thread(() -> {
            try {
                b(intent);
            } finally {
                stopSelf(startId);
            }
        }).start();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
