/*
 * Stand-in for the Firebase Realtime Database's reference (its server can't be had): reads the
 * value at its path from FirebaseDatabase.dataFile and answers later, on the main looper.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;

public class DatabaseReference {
    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    /** onDataChange with the value at the path, or onCancelled when the file or the path is missing. */
    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        JsonElement value;
        String error = null;
        try (Reader reader = new FileReader(FirebaseDatabase.dataFile)) {
            value = new JsonParser().parse(reader);
            for (String key : path.split("/")) {
                if (key.isEmpty()) {
                    continue;
                }
                value = value.isJsonObject() ? ((JsonObject) value).get(key) : null;
                if (value == null) {
                    error = "No data at " + path;
                    break;
                }
            }
        } catch (IOException e) {
            value = null;
            error = "Cannot read " + FirebaseDatabase.dataFile + ": " + e.getMessage();
        }
        final JsonElement result = value;
        final String message = error;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (message != null) {
                    listener.onCancelled(new DatabaseError(message));
                } else {
                    listener.onDataChange(new DataSnapshot(result));
                }
            }
        });
    }
}
