/*
 * Stand-in for FCM's remote message: the data map of one push.
 */
package com.google.firebase.messaging;

import java.util.Map;

public final class RemoteMessage {

    private final Map data;

    public RemoteMessage(Map data) {
        this.data = data;
    }

    public Map getData() {
        return data;
    }
}
