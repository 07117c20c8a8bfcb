// Stand-in for Firebase Realtime Database (com.google.firebase.database), not served by any registry.
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    public DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
