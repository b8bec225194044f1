/*
 * Stand-in for the Firebase Realtime Database client (its server can't be had): the database tree
 * is the JSON file named by dataFile, read afresh on each query.
 */
package com.google.firebase.database;

public class FirebaseDatabase {
    /** Where the tree lies; the system property firebase.database.file sets it. */
    public static String dataFile = System.getProperty("firebase.database.file", "stubs/firebase-database.json");
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(path);
    }
}
