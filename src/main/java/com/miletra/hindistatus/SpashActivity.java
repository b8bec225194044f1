package com.miletra.hindistatus;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.miletra.hindistatus.Utils.APIInterface;
import com.miletra.hindistatus.Utils.MyPrefs;

/**
 * Splash screen that checks connectivity, loads one interstitial and moves to MainActivity from
 * inside the ad callbacks. adtype is static, so the network chosen here is what StatusListActivity
 * later reads for its banner. That includes a switch to AdMob after a Facebook error.
 */
public class SpashActivity extends AppCompatActivity {
    private static final String TAG = "SplashScreen";
    public static String adtype = "admob";
    public static Boolean ads=false;
    /**
     * Every callback below starts MainActivity only while mainActivityStarted is 0.
     */
    public static int mainActivityStarted =0;
    APIInterface apiInterface;
    public static InterstitialAd interstitialAd;
    public static InterstitialAdListener interstitialAdListener;
    public static com.google.android.gms.ads.InterstitialAd admobInterstitialAd;
    int statas=1;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spash);
        // With no connection the activity stays on the splash: no ad is requested and nothing
        // navigates. isInternetOn may already have shown its own toast, so two messages can
        // appear.
        if (!isInternetOn()) {
            Toast.makeText(SpashActivity.this, "Please check your internet connection And Restart App", Toast.LENGTH_SHORT).show();
        } else {

            AdSettings.addTestDevice("d7aaf952-ff9b-42bd-afa6-c844874ce7d5");
            // Only "facebook" and "admob" are handled; any other adtype loads no ad and never
            // leaves the splash.
            if(adtype.equals("facebook")){

                interstitialAd = new InterstitialAd(this, MyPrefs.FB_Interstitial_AdsID);
                    interstitialAdListener = new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {
                            // Interstitial ad displayed callback
                            Log.e(TAG, "Interstitial ad displayed.");
                        }
                        // Reloads the static instance after dismissal so it holds a fresh ad for a
                        // later show.
                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            // Interstitial dismissed callback
                            interstitialAd .loadAd();
                        }
                        // On a Facebook error adtype becomes "admob" before the fallback load, so
                        // this and later screens use AdMob from then on.
                        @Override
                        public void onError(Ad ad, AdError adError) {
                            // Ad error callback: fall back to AdMob

                                ads = false;

                            if (mainActivityStarted == 0){
                                adtype = "admob";
                                loadAdmob();
                            }

                        }

                        @Override
                        public void onAdLoaded(Ad ad) {
                            // Interstitial ad is loaded and ready to be displayed
                            ads = true;
                            // MainActivity is started before the ad is shown, and the splash is
                            // finished so Back never returns here.
                            if (mainActivityStarted == 0){
                                Intent intent=new Intent(SpashActivity.this, MainActivity.class);
                                startActivity(intent);
                                interstitialAd.show();
                                finish();
                            }
                        }
                        @Override
                        public void onAdClicked(Ad ad) {
                            // Ad clicked callback
                            Log.d(TAG, "Interstitial ad clicked!");
                        }
                        @Override
                        public void onLoggingImpression(Ad ad) {
                            // Ad impression logged callback
                            Log.d(TAG, "Interstitial ad impression logged!");
                        }
                    };
                    // Loading starts here; all navigation happens in the listener callbacks.
                    interstitialAd.loadAd(
                            interstitialAd.buildLoadAdConfig()
                                    .withAdListener(interstitialAdListener)
                                    .build());


            } else if(adtype.equals("admob")){
                admobInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
                admobInterstitialAd.setAdUnitId(MyPrefs.Admob_Interstitial_AdsID);
                admobInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        // Code to be executed when an ad finishes loading.
                        ads = true;
                        if (mainActivityStarted == 0){
                            Intent intent=new Intent(SpashActivity.this, MainActivity.class);
                            startActivity(intent);
                            admobInterstitialAd.show();
                            finish();
                        }
                    }

                    // A failed load still navigates while mainActivityStarted is 0, so the user is
                    // not left on the splash when no ad arrives.
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        ads = false;
                        // Code to be executed when an ad request fails.
                        if (mainActivityStarted == 0){
                            Intent intent=new Intent(SpashActivity.this, MainActivity.class);
                            startActivity(intent);
                            admobInterstitialAd.show();
                            finish();
                        }
                    }

                    @Override
                    public void onAdOpened() {
                        // Code to be executed when the ad is displayed.
                    }

                    @Override
                    public void onAdLeftApplication() {
                        // Code to be executed when the user has left the app.
                    }

                    // Requests a new ad after closing so admobInterstitialAd is ready again for a
                    // later show.
                    @Override
                    public void onAdClosed() {
                        // Code to be executed when when the interstitial ad is closed.
                        admobInterstitialAd.loadAd(new AdRequest.Builder().build());
                    }

                    @Override
                    public void onAdClicked() {
                    }
                });
                admobInterstitialAd.loadAd(new AdRequest.Builder().build());

            }

            }
    }
    /**
     * Same AdMob setup as in onCreate, used as the fallback after a Facebook error; it replaces
     * admobInterstitialAd.
     */
    private void loadAdmob() {
        admobInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        admobInterstitialAd.setAdUnitId(MyPrefs.Admob_Interstitial_AdsID);
        admobInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                ads = true;
                if (mainActivityStarted == 0){
                    Intent intent=new Intent(SpashActivity.this, MainActivity.class);
                    startActivity(intent);
                    admobInterstitialAd.show();
                    finish();
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                ads = false;
                // Code to be executed when an ad request fails.
                if (mainActivityStarted == 0){
                    Intent intent=new Intent(SpashActivity.this, MainActivity.class);
                    startActivity(intent);
                    admobInterstitialAd.show();
                    finish();
                }
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when the ad is displayed.
            }

            @Override
            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when when the interstitial ad is closed.
                admobInterstitialAd.loadAd(new AdRequest.Builder().build());
            }

            @Override
            public void onAdClicked() {
            }
        });
        admobInterstitialAd.loadAd(new AdRequest.Builder().build());

    }
    /**
     * Returns the text between the first occurrence of a and the last occurrence of b. Example:
     * between("x(a)(b)y", "(", ")") gives "a)(b" (start 2, end 6). Returns "" when either marker
     * is missing or when b does not come after the end of a, e.g. between(")(", "(", ")"). Null
     * arguments throw.
     */
    static String between(String value, String a, String b) {
        // Return a substring between the two strings.
        int posA = value.indexOf(a);
        if (posA == -1) {
            return "";
        }
        int posB = value.lastIndexOf(b);
        if (posB == -1) {
            return "";
        }
        int adjustedPosA = posA + a.length();
        if (adjustedPosA >= posB) {
            return "";
        }
        return value.substring(adjustedPosA, posB);
    }
    //managing network connectivity
    public final boolean isInternetOn() {
        // get Connectivity Manager object to check connection
        ConnectivityManager connec = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // Check for network connections; a device without one of the radios has no info for it
        NetworkInfo mobile = connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE),
                wifi = connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo.State mobileState = mobile == null ? null : mobile.getState();
        NetworkInfo.State wifiState = wifi == null ? null : wifi.getState();
        if (mobileState ==
                NetworkInfo.State.CONNECTED ||
                mobileState ==
                        NetworkInfo.State.CONNECTING ||
                wifiState ==
                        NetworkInfo.State.CONNECTING ||
                wifiState ==
                        NetworkInfo.State.CONNECTED) {
            // if connected with internet
            return true;
        } else if (
                mobileState ==
                        NetworkInfo.State.DISCONNECTED ||
                        wifiState ==
                                NetworkInfo.State.DISCONNECTED) {
            // This point is reached only when neither radio is connected or connecting and at
            // least one reports DISCONNECTED.
            Toast.makeText(this, "Internet Not Connected! ", Toast.LENGTH_SHORT).show();


            return false;
        }
        // Any other state combination, such as suspended or unknown, also counts as offline but
        // shows no toast.
        return false;
    }
}
