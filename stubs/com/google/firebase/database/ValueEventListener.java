/*
 * Stand-in for the Firebase Realtime Database client, which no registry reachable here serves:
 * what a listener hears of a read.
 */
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot dataSnapshot);

    void onCancelled(DatabaseError databaseError);
}
