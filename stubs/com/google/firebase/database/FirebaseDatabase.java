// Stand-in for the Firebase Realtime Database client, which no registry here serves and whose server can't be reached:
// one in-memory tree, loaded at first use from firebase-database.json in stubs/, that references read, write and watch.
package com.google.firebase.database;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    private final Map<String, Object> root;
    private final Map<ValueEventListener, String> listeners = new LinkedHashMap<>();
    private long lastKey;

    private FirebaseDatabase(Map<String, Object> root) {
        this.root = root;
    }

    @SuppressWarnings("unchecked")
    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            try (InputStream in = FirebaseDatabase.class.getResourceAsStream("/firebase-database.json")) {
                String json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                instance = new FirebaseDatabase((Map<String, Object>) plain(new JSONObject(json)));
            } catch (IOException | JSONException e) {
                throw new IllegalStateException("firebase-database.json can't be read", e);
            }
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return getReference("");
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }

    DataSnapshot snapshot(String path) {
        return new DataSnapshot(root).child(path);
    }

    void listen(String path, ValueEventListener listener) {
        // A listener keeps one path, so adding it again moves it, and unlisten drops it whatever
        // reference asks, where Firebase lets one listener watch several places.
        listeners.put(listener, path);
        listener.onDataChange(snapshot(path));
    }

    void unlisten(ValueEventListener listener) {
        listeners.remove(listener);
    }

    /** The current time in milliseconds, or the last key plus one if that is greater, zero-padded so that keys sort in the order they were made. */
    synchronized String nextKey() {
        lastKey = Math.max(lastKey + 1, System.currentTimeMillis());
        // Keys here are 15 digits of time, unlike Firebase's 20-character push IDs.
        return String.format("%015d", lastKey);
    }

    @SuppressWarnings("unchecked")
    void set(String path, Object value) {
        String[] keys = path.split("/");
        Map<String, Object> node = root;
        for (int i = 0; i < keys.length - 1; i++) {
            if (!(node.get(keys[i]) instanceof Map)) {
                node.put(keys[i], new HashMap<String, Object>());
            }
            node = (Map<String, Object>) node.get(keys[i]);
        }
        // The value is stored as given, so an object other than a map gets no children, where
        // Firebase would store its fields as a map.
        node.put(keys[keys.length - 1], value);
        // a listener hears of every change under its path, and of a change to a path above it
        for (Map.Entry<ValueEventListener, String> listener : new ArrayList<>(listeners.entrySet())) {
            if (within(path, listener.getValue()) || within(listener.getValue(), path)) {
                listener.getKey().onDataChange(snapshot(listener.getValue()));
            }
        }
    }

    private static boolean within(String path, String parent) {
        return parent.isEmpty() || path.equals(parent) || path.startsWith(parent + "/");
    }

    private static Object plain(Object json) throws JSONException {
        if (!(json instanceof JSONObject)) {
            return json;
        }
        JSONObject object = (JSONObject) json;
        Map<String, Object> map = new HashMap<>();
        for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, plain(object.get(key)));
        }
        return map;
    }
}
