/*
 * Stand-in for the JPush SDK's JPushInterface (cn.jpush.android.api): the push registration id
 * of this install, a random id made once and kept in the app's SharedPreferences.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.security.SecureRandom;

public class JPushInterface {

    private static final String PREFS = "push_registration";
    private static final String KEY_ID = "registration_id";

    private JPushInterface() {
    }

    /** The registration id of this install; the same on every call until the app's data is cleared. */
    public static synchronized String getRegistrationID(Context context) {
        SharedPreferences prefs = context.getApplicationContext() != null
                ? context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_ID, null);
        if (id == null || id.length() == 0) {
            byte[] bytes = new byte[10];
            new SecureRandom().nextBytes(bytes);
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                sb.append(String.format("%02x", b & 0xff));
            }
            id = sb.toString();
            prefs.edit().putString(KEY_ID, id).commit();
        }
        return id;
    }
}
