package com.miletra.hindistatus;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

/**
 * Opens HindiStatus.db, which SQLiteAssetHelper copies from the app's assets on first use.
 */
public class MyHelper extends SQLiteAssetHelper {
    private static final String DATABASE_NAME = "HindiStatus.db";
    /**
     * Raising this version makes SQLiteAssetHelper look for upgrade scripts in the assets.
     */
    private static final int DATABASE_VERSION = 1;
    public MyHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
}
