package com.talbezo.babyplus.pushnotification;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the push (FCM) device token, saved by the messaging service and sent with each login.
 */
public class SharedPrefManager {
    private static final String SHARED_PREF_NAME = "fcm_settings";
    private static final String TAG_TOKEN = "device_token";
    private final SharedPreferences prefs;

    private SharedPrefManager(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
    }

    /** A light wrapper over the application's own preferences; they hold the state. */
    public static SharedPrefManager getInstance(Context context) {
        return new SharedPrefManager(context);
    }

    public void saveDeviceToken(String token) {
        prefs.edit().putString(TAG_TOKEN, token).apply();
    }

    /**
     * "" until a token is saved: the login request's field map refuses null.
     */
    public String getDeviceToken() {
        return prefs.getString(TAG_TOKEN, "");
    }
}
