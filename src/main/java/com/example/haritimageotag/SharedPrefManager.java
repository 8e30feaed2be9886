/*
 * Wraps the application context and builds a User from the master_id and login_id entries of the
 * private preference file named by SHARED_PREF_NAME.
 */
package com.example.haritimageotag;

import android.content.Context;
import android.content.SharedPreferences;

/** Reads the logged-in user from the preferences that the login writes. */
public class SharedPrefManager {
    public static final String SHARED_PREF_NAME = "haritimageotag";
    public static final String KEY_MASTER_ID = "master_id";
    public static final String KEY_LOGIN_ID = "login_id";

    private final Context context;

    private SharedPrefManager(Context context) {
        this.context = context;
    }

    /**
     * Returns a new manager on each call; holding the application context keeps no Activity alive.
     */
    public static SharedPrefManager getInstance(Context context) {
        return new SharedPrefManager(context.getApplicationContext());
    }

    public User getUser() {
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        // With nothing stored, the user has master_id 0 and a null login_id.
        return new User(sharedPreferences.getInt(KEY_MASTER_ID, 0), sharedPreferences.getString(KEY_LOGIN_ID, null));
    }
}
