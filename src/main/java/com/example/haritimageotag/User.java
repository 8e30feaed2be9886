/*
 * Holds a user's master id and login id, set once in the constructor and exposed through getters.
 */
package com.example.haritimageotag;

/** The logged-in user, as SharedPrefManager reads it. */
public class User {
    private int master_id;
    private String login_id;

    public User(int master_id, String login_id) {
        this.master_id = master_id;
        this.login_id = login_id;
    }

    public int getMaster_id() {
        return master_id;
    }

    public String getLogin_id() {
        return login_id;
    }
}
