/*
 * Typed static helpers over one private SharedPreferences file named by PREF_NAME. Each write gets
 * a fresh editor from getEditor and commits it at once, so every value is saved synchronously and
 * on its own rather than in a batch. Reads return the caller's default when the key is absent.
 */
package com.miletra.hindistatus.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class MyPrefs {
    /**
     * Each of these two constants holds its own name as its value.
     */
    public static String DataField = "DataField";
    public static String FB_NATIVE_COUNT = "FB_NATIVE_COUNT";
    public static String Admob_Interstitial_AdsID = "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID";
    public static String Admob_Banner_AdsID = "YOUR_ADMOB_BANNER_AD_UNIT_ID";
    public static String FB_Interstitial_AdsID = "YOUR_FB_INTERSTITIAL_PLACEMENT_ID";
    public static String FB_Banner_AdsID = "YOUR_FB_BANNER_PLACEMENT_ID";

    /**
     * Every helper opens the file by this name, so changing it makes values saved under the old
     * name invisible to all reads.
     */
    public static final String PREF_NAME = "TwoAdsDB";

    /**
     * commit() writes to disk before returning, and its boolean success result is dropped here.
     */
    public static void writeBoolean(Context context, String key, boolean value) {
        getEditor(context).putBoolean(key, value).commit();
    }

    /**
     * If the key holds a value of another type, getBoolean throws ClassCastException instead of
     * returning defValue, and the other read helpers behave the same way.
     */
    public static boolean readBoolean(Context context, String key, boolean defValue) {
        return getPreferences(context).getBoolean(key, defValue);
    }

    public static void writeInteger(Context context, String key, int value) {
        getEditor(context).putInt(key, value).commit();
    }

    public static int readInteger(Context context, String key, int defValue) {
        return getPreferences(context).getInt(key, defValue);
    }

    public static void writeString(Context context, String key, String value) {
        getEditor(context).putString(key, value).commit();
    }

    public static String readString(Context context, String key, String defValue) {
        return getPreferences(context).getString(key, defValue);
    }

    public static void writeFloat(Context context, String key, float value) {
        getEditor(context).putFloat(key, value).commit();
    }

    public static float readFloat(Context context, String key, float defValue) {
        return getPreferences(context).getFloat(key, defValue);
    }

    public static void writeLong(Context context, String key, long value) {
        getEditor(context).putLong(key, value).commit();
    }

    public static long readLong(Context context, String key, long defValue) {
        return getPreferences(context).getLong(key, defValue);
    }

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Returns a new editor on each call, so edits made through separate calls are not grouped into
     * one commit.
     */
    public static SharedPreferences.Editor getEditor(Context context) {
        return getPreferences(context).edit();
    }


    /**
     * clear() removes every key in the TwoAdsDB file, not just one. Only the Context side of the
     * Activity is used.
     */
    public static void clearData(Activity activity) {
        SharedPreferences.Editor editor = getEditor(activity);
        editor.clear().commit();
    }
}
