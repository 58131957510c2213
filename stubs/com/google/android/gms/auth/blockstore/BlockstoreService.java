/*
 * Stand-in for Play services' Block Store (a sign-in service, not rebuilt): keeps bytes under keys
 * in memory for the life of the process.
 */
package com.google.android.gms.auth.blockstore;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class BlockstoreService {
    private static final Map<String, byte[]> STORE = new HashMap<>();

    private BlockstoreService() {
    }

    // Keeps a copy of the bytes under the key and answers how many bytes were kept.
    public static synchronized int store(String key, byte[] bytes) {
        STORE.put(key, bytes.clone());
        return bytes.length;
    }

    // The bytes under each of the keys that holds some; every key's when keys is null.
    public static synchronized Map<String, byte[]> retrieve(List<String> keys) {
        Map<String, byte[]> found = new HashMap<>();
        for (Map.Entry<String, byte[]> entry : STORE.entrySet()) {
            if (keys == null || keys.contains(entry.getKey())) {
                found.put(entry.getKey(), entry.getValue().clone());
            }
        }
        return found;
    }
}
