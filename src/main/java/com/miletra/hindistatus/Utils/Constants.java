/*
 * Global ad settings shared across the app as public static, non-final fields, so any class can
 * overwrite them while the app runs. Each ad network and format has three fields: a String on/off
 * flag starting at "0", a unit ID with an initial value, and a Default_ slot.
 */
package com.miletra.hindistatus.Utils;

public class Constants {



    /**
     * The flag is a String, so turning it on means assigning another string such as "1", not a
     * boolean.
     */
    public static String IS_FB_Interstitial_AdsOn="0";
    public static String FB_Interstitial_AdsID="IMG_16_9_APP_INSTALL#YOUR_PLACEMENT_ID";
    /**
     * Has no initializer, so it stays null until some code assigns it, as do all the other
     * Default_ fields below.
     */
    public static String Default_FB_Interstitial_AdsID;

    public static String IS_FB_Native_AdsOn="0";
    public static String FB_Native_AdsId="IMG_16_9_APP_INSTALL#YOUR_PLACEMENT_ID";
    public static String Default_FB_Native_AdsId;

    public static String IS_FB_Banner_AdsOn="0";
    public static String FB_Banner_AdsID="IMG_16_9_APP_INSTALL#YOUR_PLACEMENT_ID";
    public static String Default_FB_Banner_AdsID;

    public static String IS_FB_RewardedVideo_AdsOn="0";
    public static String FB_RewardedVideo_AdsID="VID_HD_16_9_46S_APP_INSTALL#YOUR_PLACEMENT_ID";
    public static String Default_FB_RewardedVideo_AdsID;



    public static String IS_Admob_Interstitial_AdsOn="0";
    public static String Admob_Interstitial_AdsID="ca-app-pub-3940256099942544/1033173712";
    public static String Default_Admob_Interstitial_AdsID;

    public static String IS_Admob_Native_AdsOn="0";
    public static String Admob_Native_AdsID="ca-app-pub-3940256099942544/2247696110";
    public static String Default_Admob_Native_AdsID;

    public static String IS_Admob_Banner_AdsOn="0";
    public static String Admob_Banner_AdsID = "ca-app-pub-3940256099942544/6300978111";
    public static String Default_Admob_Banner_AdsID;

    public static String IS_Admob_RewardedVideo_AdsOn="0";
    public static String Admob_RewardedVideo_AdsID = "ca-app-pub-3940256099942544/5224354917";
    public static String Default_Admob_RewardedVideo_AdsID;




    public static String Admob_AppId ="ca-app-pub-3940256099942544~3347511713";
    public static String FB_TestDevice_HashID ="4106963EBBA0E3C386870A6EEF7F8308";
    /**
     * Unassigned static boolean, so it starts as false.
     */
    public static boolean ADTYPE ;
    /**
     * Shares its name with the key MyPrefs.DataField, but this field holds the value "1", not a
     * key.
     */
    public static String DataField = "1";


}
