/*
 * Saves the logged-in driver as one JSON string in private shared preferences and parses it back
 * on each read. getInstance builds a new wrapper on every call. All wrappers open the same
 * application-wide file, so a save through one is seen by the others.
 */
package com.lanrario.yidriver.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.lanrario.yidriver.login.LoginEntity;

/**
 * Keeps the logged-in driver, so the login survives a restart.
 */
public class LoginManager {

    private static final String PREFS = "login";
    private static final String KEY_USER = "user";

    private final SharedPreferences prefs;

    private LoginManager(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static LoginManager getInstance(Context context) {
        return new LoginManager(context);
    }

    public boolean isLogin() {
        LoginEntity user = getUserInfo();
        // Logged in means a saved entity that contains a driver. An entity without one counts as
        // logged out.
        return user != null && user.getDjUser() != null;
    }

    public void saveUser(LoginEntity entity) {
        // apply writes to disk in the background, but the in-memory preferences change at once, so
        // an immediate read sees the new user.
        prefs.edit().putString(KEY_USER, new Gson().toJson(entity)).apply();
    }

    public LoginEntity getUserInfo() {
        String json = prefs.getString(KEY_USER, null);
        return json == null ? null : new Gson().fromJson(json, LoginEntity.class);
    }
}
