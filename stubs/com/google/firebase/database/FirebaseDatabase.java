/* Stand-in for Firebase Realtime Database: one in-memory tree per database URL, whose listeners fire on the main looper. */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class FirebaseDatabase {

    private static final Map<String, FirebaseDatabase> databases = new HashMap<>();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Listening> listenings = new ArrayList<>();
    private Object root;
    private long pushes;

    private static class Listening {
        final Query query;
        final Object listener;
        final boolean once;
        boolean started, removed;
        Object seen;

        Listening(Query query, Object listener, boolean once) {
            this.query = query;
            this.listener = listener;
            this.once = once;
        }
    }

    /**
     * Keys the tree by URL alone, so two apps with one URL share a tree; Firebase keeps one
     * instance per app and URL.
     */
    public static synchronized FirebaseDatabase getInstance(FirebaseApp app, String url) {
        return databases.computeIfAbsent(url, u -> new FirebaseDatabase());
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    static String join(String path, String child) {
        List<String> parts = new ArrayList<>();
        for (String part : (path + "/" + child).split("/")) {
            if (!part.isEmpty()) parts.add(part);
        }
        return String.join("/", parts);
    }

    /** Keys from later pushes sort after earlier ones. */
    synchronized String pushKey() {
        // Keys are "-" plus a 13-digit millisecond clock and a 6-digit counter, unlike Firebase's
        // 20-character push IDs.
        return String.format(Locale.US, "-%013d%06d", System.currentTimeMillis(), pushes++);
    }

    /** Writes each value (null removes) at its path, then tells every listener what changed. */
    synchronized void write(Map<String, Object> writes) {
        for (Map.Entry<String, Object> e : writes.entrySet()) {
            root = put(root, parts(e.getKey()), 0, copy(e.getValue()));
        }
        for (Listening l : new ArrayList<>(listenings)) deliver(l);
    }

    synchronized void listen(Query query, Object listener, boolean once) {
        Listening l = new Listening(query, listener, once);
        listenings.add(l);
        deliver(l);
    }

    synchronized void unlisten(Query query, Object listener) {
        for (Iterator<Listening> it = listenings.iterator(); it.hasNext(); ) {
            Listening l = it.next();
            if (l.listener == listener && l.query.sameAs(query)) {
                l.removed = true;
                it.remove();
            }
        }
    }

    private void deliver(Listening l) {
        if (l.once && l.started) return;
        Object before = l.seen, now = view(l.query);
        boolean first = !l.started;
        l.started = true;
        l.seen = now;
        if (l.listener instanceof ValueEventListener) {
            ValueEventListener listener = (ValueEventListener) l.listener;
            DataSnapshot snapshot = new DataSnapshot(l.query.getRef().getKey(), now);
            if (first || !Objects.equals(before, now)) post(l, () -> listener.onDataChange(snapshot));
            return;
        }
        ChildEventListener listener = (ChildEventListener) l.listener;
        Map<String, Object> old = children(before), current = children(now);
        for (Map.Entry<String, Object> e : old.entrySet()) {
            DataSnapshot snapshot = new DataSnapshot(e.getKey(), e.getValue());
            if (!current.containsKey(e.getKey())) post(l, () -> listener.onChildRemoved(snapshot));
        }
        String previous = null;
        for (Map.Entry<String, Object> e : current.entrySet()) {
            DataSnapshot snapshot = new DataSnapshot(e.getKey(), e.getValue());
            String p = previous;
            if (!old.containsKey(e.getKey())) {
                post(l, () -> listener.onChildAdded(snapshot, p));
            } else if (!Objects.equals(old.get(e.getKey()), e.getValue())) {
                post(l, () -> listener.onChildChanged(snapshot, p));
            }
            previous = e.getKey();
        }
    }

    /** An event reaches its listener only while it listens; a single read listens once. */
    private void post(Listening l, Runnable event) {
        main.post(() -> {
            synchronized (this) {
                if (l.removed) return;
                if (l.once) {
                    l.removed = true;
                    listenings.remove(l);
                }
            }
            event.run();
        });
    }

    private Object view(Query query) {
        Object value = copy(read(query.path));
        if (!(value instanceof Map) || (query.first <= 0 && query.last <= 0)) return value;
        List<String> keys = new ArrayList<>(((Map<String, Object>) value).keySet());
        if (query.first > 0) keys = keys.subList(0, Math.min(query.first, keys.size()));
        if (query.last > 0) keys = keys.subList(Math.max(0, keys.size() - query.last), keys.size());
        ((Map<String, Object>) value).keySet().retainAll(keys);
        return value;
    }

    /** The client is connected to this tree for as long as it exists. */
    private Object read(String path) {
        if (path.equals(".info/connected")) return true;
        Object node = root;
        for (String part : parts(path)) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(part) : null;
        }
        return node;
    }

    private static String[] parts(String path) {
        return path.isEmpty() ? new String[0] : path.split("/");
    }

    private static Map<String, Object> children(Object value) {
        return value instanceof Map ? (Map<String, Object>) value : Collections.emptyMap();
    }

    private static Object put(Object node, String[] parts, int i, Object value) {
        if (i == parts.length) return value;
        // A TreeMap orders keys as strings, so "10" comes before "9"; Firebase puts integer-like
        // keys first, in numeric order.
        Map<String, Object> map = node instanceof Map ? (Map<String, Object>) node : new TreeMap<>();
        Object child = put(map.get(parts[i]), parts, i + 1, value);
        if (child == null) map.remove(parts[i]); else map.put(parts[i], child);
        return map.isEmpty() ? null : map;
    }

    /** A deep copy with the server timestamps filled in; empty objects are no data. */
    private static Object copy(Object value) {
        if (ServerValue.TIMESTAMP.equals(value)) return System.currentTimeMillis();
        // Lists stay lists here, so children and limits see no entries in them; Firebase stores
        // arrays as maps keyed by index.
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object item : (List<?>) value) list.add(copy(item));
            return list;
        }
        // Other values are kept as given, so an Integer stays an Integer where Firebase reads
        // numbers back as Long or Double.
        if (!(value instanceof Map)) return value;
        Map<String, Object> map = new TreeMap<>();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
            Object child = copy(e.getValue());
            if (child != null) map.put(String.valueOf(e.getKey()), child);
        }
        return map.isEmpty() ? null : map;
    }
}
