/*
 * Stand-in for the Firebase Realtime Database client, which no registry reachable here serves.
 * The database is a JSON file in place of the server: the system property "firebase.database"
 * names it, and the sample database in stubs/ is the default.
 */
package com.google.firebase.database;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(System.getProperty("firebase.database", "stubs/database.json"), path);
    }
}
