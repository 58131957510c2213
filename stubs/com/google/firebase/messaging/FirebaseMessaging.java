/*
 * Stand-in for FCM's client (the push server is not part of this project): one instance per
 * process, with the background executor initExecutor on which the token is fetched. The
 * registration token is made once per install, from random bytes, and kept in the app's
 * preferences, as FCM keeps its token until the app is reinstalled.
 */
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.security.SecureRandom;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class FirebaseMessaging {

    private static FirebaseMessaging instance;

    private final Context context;

    public final Executor initExecutor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "Firebase-Messaging-Init");
        thread.setDaemon(true);
        return thread;
    });

    private FirebaseMessaging(Context context) {
        this.context = context.getApplicationContext();
    }

    // Callers synchronize on the class. Without an application there is no Firebase app.
    public static FirebaseMessaging getInstance(Context context) {
        if (context == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
        }
        if (instance == null) {
            instance = new FirebaseMessaging(context);
        }
        return instance;
    }

    // The install's token, made on first use.
    public synchronized String blockingGetToken() {
        SharedPreferences prefs = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
        String token = prefs.getString("token", null);
        if (token == null) {
            byte[] bytes = new byte[32];
            new SecureRandom().nextBytes(bytes);
            token = Base64.encodeToString(bytes, Base64.NO_WRAP | Base64.URL_SAFE | Base64.NO_PADDING);
            prefs.edit().putString("token", token).commit();
        }
        return token;
    }
}
