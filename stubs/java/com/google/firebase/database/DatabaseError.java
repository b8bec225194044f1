/* Stand-in for the Firebase Realtime Database's DatabaseError (its server can't be had). */
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
