/*
 * Wraps one private SharedPreferences file in a process-wide instance that init creates and
 * getInstance returns, so getInstance gives null until init has run. Getters read with a default.
 * Setters write through an editor with apply(), which makes the value visible to later reads at
 * once while the disk write happens in the background. The selected branch is stored as Gson JSON
 * and each favourite as its own boolean key.
 */
package com.almedex.gezginfest.local;

import android.content.Context;
import android.content.SharedPreferences;

import com.almedex.gezginfest.network.model.response.BranchModel;
import com.google.gson.Gson;

/**
 * The user's stored values (SharedPreferences). init() runs in the application's onCreate.
 */
public class UserDefault {

    private static final String PREFERENCES = "user_default";
    private static final String PHONE = "phone";
    private static final String CODE = "code";
    private static final String TOKEN = "token";
    private static final String WEB_TOKEN = "web_token";
    private static final String USER_ID = "user_id";
    private static final String SELECTED_BRANCH = "selected_branch";
    /**
     * Prefix of the per-event favourite keys; event 42 is stored under favorite_event_42.
     */
    private static final String FAVORITE_EVENT = "favorite_event_";

    private static UserDefault instance;

    private final SharedPreferences preferences;

    private UserDefault(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        // The application context is kept, so the instance holds no activity alive.
        instance = new UserDefault(context.getApplicationContext());
    }

    public static UserDefault getInstance() {
        return instance;
    }

    public String getPhone() {
        return preferences.getString(PHONE, "");
    }

    public String getCode() {
        return preferences.getString(CODE, "+90");
    }

    public void setPhone(String phone, String code) {
        preferences.edit().putString(PHONE, phone).putString(CODE, code).apply();
    }

    public String getToken() {
        return preferences.getString(TOKEN, null);
    }

    public void setToken(String token) {
        preferences.edit().putString(TOKEN, token).apply();
    }

    public String getWebToken() {
        return preferences.getString(WEB_TOKEN, null);
    }

    public void setWebToken(String webToken) {
        preferences.edit().putString(WEB_TOKEN, webToken).apply();
    }

    public void setUserId(String userId) {
        preferences.edit().putString(USER_ID, userId).apply();
    }

    public boolean isLoggedIn() {
        // Logged in means a token is stored; setToken(null) removes the key, since putString with
        // null acts as remove.
        return getToken() != null;
    }

    public BranchModel getSelectedBranch() {
        // Gives null when no branch is stored, because Gson returns null for a null JSON string.
        return new Gson().fromJson(preferences.getString(SELECTED_BRANCH, null), BranchModel.class);
    }

    public void setSelectedBranch(BranchModel branch) {
        preferences.edit().putString(SELECTED_BRANCH, new Gson().toJson(branch)).apply();
    }

    public boolean isFavoriteEvent(int eventId) {
        return preferences.getBoolean(FAVORITE_EVENT + eventId, false);
    }

    public void setFavoriteEvent(int eventId, boolean favorite) {
        preferences.edit().putBoolean(FAVORITE_EVENT + eventId, favorite).apply();
    }
}
