// Stand-in for the Firebase Realtime Database client (see FirebaseDatabase): a path in the in-memory tree.
package com.google.firebase.database;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String name) {
        return new DatabaseReference(database, path.isEmpty() ? name : path + "/" + name);
    }

    /** A child under a new key; each key sorts after the ones made before it. */
    public DatabaseReference push() {
        return child(database.nextKey());
    }

    /**
     * Writes and notifies listeners before returning, and returns nothing, where Firebase writes
     * asynchronously and returns a Task.
     */
    public void setValue(Object value) {
        database.set(path, value);
    }

    /** Delivers the value now and again after every change under this path. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.listen(path, listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.unlisten(listener);
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        listener.onDataChange(database.snapshot(path));
    }
}
