// Stand-in for Firebase Realtime Database (com.google.firebase.database), not served by any registry.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class DatabaseReference {
    private final FirebaseDatabase database;
    final List<String> path;

    DatabaseReference(FirebaseDatabase database, List<String> path, String child) {
        this.database = database;
        this.path = new ArrayList<>(path);
        if (child != null) {
            for (String key : child.split("/")) if (!key.isEmpty()) this.path.add(key);
        }
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(database, path, pathString);
    }

    /** A child under a new unique key. */
    public DatabaseReference push() {
        // Keys here are the current time in base 36 followed by eight UUID characters, not the
        // 20-character push IDs that Firebase makes.
        return child(Long.toString(System.currentTimeMillis(), 36) + UUID.randomUUID().toString().substring(0, 8));
    }

    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    public void setValue(Object value) {
        database.write(path, value);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.listen(this, listener);
        return listener;
    }
}
