/* Stand-in for Firebase Realtime Database's Query: a location with optional limits, which listeners watch. */
package com.google.firebase.database;

public class Query {

    final FirebaseDatabase database;
    final String path;
    final int first, last;

    Query(FirebaseDatabase database, String path, int first, int last) {
        this.database = database;
        this.path = path;
        this.first = first;
        this.last = last;
    }

    /**
     * Takes a zero or negative limit as no limit and allows a second limit; Firebase throws on
     * both.
     */
    public Query limitToFirst(int limit) {
        return new Query(database, path, limit, last);
    }

    public Query limitToLast(int limit) {
        return new Query(database, path, first, limit);
    }

    public void addChildEventListener(ChildEventListener listener) {
        database.listen(this, listener, false);
    }

    public void addValueEventListener(ValueEventListener listener) {
        database.listen(this, listener, false);
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        database.listen(this, listener, true);
    }

    public void removeEventListener(ChildEventListener listener) {
        database.unlisten(this, listener);
    }

    public void removeEventListener(ValueEventListener listener) {
        database.unlisten(this, listener);
    }

    public DatabaseReference getRef() {
        return new DatabaseReference(database, path);
    }

    boolean sameAs(Query other) {
        return path.equals(other.path) && first == other.first && last == other.last;
    }
}
