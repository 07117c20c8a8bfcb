// Stand-in for Firebase Realtime Database (com.google.firebase.database), not served by any registry.
// Keeps the written data in memory as a tree of maps and calls the value listeners of every path a
// write touches. ".info/connected" is true, as the in-memory database is always reachable.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;
    private final Map<String, Object> root = new HashMap<>();
    private final List<DatabaseReference> listenedRefs = new ArrayList<>();
    private final List<ValueEventListener> listeners = new ArrayList<>();

    private FirebaseDatabase() {
        Map<String, Object> info = new HashMap<>();
        info.put("connected", true);
        root.put(".info", info);
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) instance = new FirebaseDatabase();
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, new ArrayList<>(), null).child(path);
    }

    synchronized Object read(List<String> path) {
        Object node = root;
        for (String key : path) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    @SuppressWarnings("unchecked")
    void write(List<String> path, Object value) {
        List<DatabaseReference> refs;
        List<ValueEventListener> ls;
        synchronized (this) {
            Map<String, Object> node = root;
            for (int i = 0; i < path.size() - 1; i++) {
                Object next = node.get(path.get(i));
                if (!(next instanceof Map)) node.put(path.get(i), next = new HashMap<String, Object>());
                node = (Map<String, Object>) next;
            }
            if (value == null) node.remove(path.get(path.size() - 1));
            else node.put(path.get(path.size() - 1), value);
            refs = new ArrayList<>(listenedRefs);
            ls = new ArrayList<>(listeners);
        }
        for (int i = 0; i < refs.size(); i++) {
            List<String> p = refs.get(i).path;
            boolean related = p.size() <= path.size() ? path.subList(0, p.size()).equals(p) : p.subList(0, path.size()).equals(path);
            // Listeners run synchronously on the thread that wrote, whereas Firebase delivers
            // value events later on the main thread.
            if (related) ls.get(i).onDataChange(new DataSnapshot(read(p)));
        }
    }

    void listen(DatabaseReference ref, ValueEventListener listener) {
        synchronized (this) {
            listenedRefs.add(ref);
            listeners.add(listener);
        }
        // The first snapshot is delivered at once, inside addValueEventListener, rather than
        // later, as Firebase does.
        listener.onDataChange(new DataSnapshot(read(ref.path)));
    }
}
