// Stand-in for the Firebase Realtime Database client (see FirebaseDatabase): a value read from the tree.
package com.google.firebase.database;

import java.util.Map;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public DataSnapshot child(String path) {
        Object node = value;
        for (String key : path.split("/")) {
            if (!key.isEmpty()) {
                node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
            }
        }
        return new DataSnapshot(node);
    }

    /**
     * Gives the tree's own map rather than a copy, and an Integer for small whole numbers, where
     * Firebase gives a Long.
     */
    public Object getValue() {
        return value;
    }
}
