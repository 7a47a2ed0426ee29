/*
 * Stand-in for the Firebase Realtime Database client, which no registry reachable here serves:
 * a path into the JSON file that stands for the server. A read answers on the main thread after
 * the call returns, as the real service answers later.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class DatabaseReference {
    private final String file;
    private final String path;

    DatabaseReference(String file, String path) {
        this.file = file;
        this.path = path;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Object node;
            try {
                node = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
            } catch (IOException | JSONException e) {
                listener.onCancelled(new DatabaseError("Cannot read the database " + file + ": " + e));
                return;
            }
            for (String key : path.split("/")) {
                if (!key.isEmpty()) {
                    node = node instanceof JSONObject ? ((JSONObject) node).opt(key) : null;
                }
            }
            listener.onDataChange(new DataSnapshot(node));
        });
    }

    /** A single-value listener has nothing left to hear once it has been answered. */
    public void removeEventListener(ValueEventListener listener) {
    }
}
