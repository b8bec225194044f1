/*
 * Home screen: it loads every category from the local database into a list, fills a banner slot
 * with an ad chosen by SpashActivity's ad type, and wires the navigation drawer. Drawer items
 * share the app, open web pages, or launch StatusListActivity with a built CategoryModel, -1 for
 * favorites and -2 for quotes of the day. For home and favorites, a loaded interstitial held by
 * SpashActivity is shown right after the new activity starts; otherwise the activity simply
 * starts. It relies on SpashActivity's static adtype, ads and interstitial fields being set before
 * onCreate runs.
 */
package com.miletra.hindistatus;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.miletra.hindistatus.Utils.APIClient;
import com.miletra.hindistatus.Utils.APIInterface;
import com.miletra.hindistatus.Utils.Constants;
import com.miletra.hindistatus.Utils.MyPrefs;
import com.miletra.hindistatus.Utils.ResponseBannerData;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends AppCompatActivity
{
    public final String TAG = MainActivity.class.getSimpleName();
    RecyclerView recyclerView;
    /**
     * Filled once in onCreate from the database and handed to the adapter.
     */
    List<Object> dataList = new ArrayList<>();
    CategoryAdapter mAdapter;
    CategoryModel categoryModel;
    /**
     * Intent extra key under which the CategoryModel travels to StatusListActivity.
     */
    String extraKey = "passDataModel";
    /**
     * Leading character used for both built lists, favorites and quotes of the day.
     */
    String favoriteChar="F";
    ActionBarDrawerToggle actionBarDrawerToggle;
    Toolbar toolbar;
    NavigationView navigationView;
    DrawerLayout drawerLayout;
    ImageView IV_banner;
    APIInterface apiInterface;
    private FirebaseAnalytics mFirebaseAnalytics;
    String actionView=Intent.ACTION_VIEW;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Records on SpashActivity that the main screen has been created.
        SpashActivity.mainActivityStarted=1;
        // adtype picks which ad library fills the R.id.adView container; any value other than the
        // two checked leaves it empty.
        if (SpashActivity.adtype.equals("facebook")){
            AdView adView = new AdView(this, MyPrefs.FB_Banner_AdsID, AdSize.BANNER_HEIGHT_50);
            // Find the Ad Container
            RelativeLayout adContainer = findViewById(R.id.adView);
            // Add the ad view to your activity layout
            adContainer.addView(adView);
            // Request an ad
            adView.loadAd();
        }
        else if (SpashActivity.adtype.equals("admob")){


            // The admob branch reuses the same container, which the cast below requires to be a
            // RelativeLayout.
            View view = findViewById(R.id.adView);
            com.google.android.gms.ads.AdView adView=new com.google.android.gms.ads.AdView(this);
            adView.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
            // Size and ad unit id are set before loadAd, which needs both.
            adView.setAdUnitId(MyPrefs.Admob_Banner_AdsID);
            ((RelativeLayout) view).addView(adView);

            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }
        // Logs one select-content event each time this screen is created.
        mFirebaseAnalytics=FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME,"Main Activity");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT,bundle);

        IV_banner=findViewById(R.id.IV_banner);

        IV_banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_VIEW with a web address hands the tap to whatever browser the system
                // picks.
                startActivity(new Intent(actionView, Uri.parse("https://433.win.qureka.com")));
            }
        });

        recyclerView = findViewById(R.id.quoteCategory);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        List<String> data = new ArrayList<>();
        data.add("Error In Loading category");

        //Database call
        DatabaseAccess databaseAccess;
        // The application context keeps the long-lived singleton from holding on to this activity.
        databaseAccess = DatabaseAccess.getInstance(this.getApplicationContext());
        databaseAccess.open();
        // Categories are copied into dataList, so they stay available after the database is closed
        // on the next line.
        dataList.addAll(databaseAccess.getCategory());
        databaseAccess.close();
        // With no categories, no adapter is set and the list stays blank.
        if(dataList.size()>0){
            mAdapter = new CategoryAdapter(dataList, MainActivity.this);
            mAdapter.initNativeAds();
            recyclerView.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        }
        setupToolbar();

        navigationView = findViewById(R.id.navigation_menu);
        // A null tint list keeps each menu icon's own colors.
        navigationView.setItemIconTintList(null);
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected( MenuItem menuItem) {

                // Every branch returns false, so the tapped drawer item is never shown as the
                // selected one.
                switch (menuItem.getItemId()){

                    case R.id.nav_share:
                        // ACTION_SEND with text/plain lets the system chooser offer any app that
                        // accepts text; the message ends with a store link built from this package
                        // name.
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        intent.putExtra(Intent.EXTRA_TEXT,"Enjoy the huge Hindi Status collection with Daily updating Quotes and lots of categories."+
                                "Get it from Play Store: https://play.google.com/store/apps/details?id="+getPackageName());
                        startActivity(intent);
                        return false;
                    case R.id.playearn2:
                        startActivity(new Intent(actionView, Uri.parse("https://433.win.qureka.com")));
                        return false;
                    case R.id.playearn:
                        startActivity(new Intent(actionView, Uri.parse("https://433.win.qureka.com")));
                        return false;

                    case R.id.nav_rateapp:
                        // Opens the store page for this app's own package name.
                        startActivity(new Intent(actionView, Uri.parse("https://play.google.com/store/apps/details?id="+getPackageName())));
                        return false;

                    case R.id.nav_privacypolicy:
                        startActivity(new Intent(actionView, Uri.parse("https://policy-pages.example/home")));
                        return false;

                    // Starts a new MainActivity on top of this one; when ads are on and the
                    // interstitial for the current adtype is loaded, it is shown after the start
                    // call, otherwise only the activity starts.
                    case R.id.nav_home:
                        if (!SpashActivity.ads) {
                            startActivity(new Intent(MainActivity.this,MainActivity.class));
                        }
                        else if (SpashActivity.adtype.equals("facebook")) {
                            if (SpashActivity.interstitialAd.isAdLoaded()) {
                                startActivity(new Intent(MainActivity.this,MainActivity.class));
                                SpashActivity.interstitialAd.show();
                            } else {
                                startActivity(new Intent(MainActivity.this,MainActivity.class));
                            }
                        }
                        else if (SpashActivity.adtype.equals("admob")) {
                            if (SpashActivity.admobInterstitialAd.isLoaded()) {
                                startActivity(new Intent(MainActivity.this,MainActivity.class));
                                SpashActivity.admobInterstitialAd.show();
                            } else {
                                startActivity(new Intent(MainActivity.this,MainActivity.class));
                            }
                        }
                        return false;

                    case R.id.nav_favorite:
                        // A built category with id -1 and the favorite title is sent in place of a
                        // database row.
                        CategoryModel categoryModel = new CategoryModel(favoriteChar,"फेवरिट | Favorite",-1);
                        Intent intent2 = new Intent(MainActivity.this, StatusListActivity.class);
                        intent2.putExtra(extraKey, categoryModel);
                        // Same ad gating as the home item: show the interstitial only if ads are
                        // on and it has loaded.
                        if (!SpashActivity.ads) {
                            startActivity(intent2);
                        }
                        else if (SpashActivity.adtype.equals("facebook")) {
                            if (SpashActivity.interstitialAd.isAdLoaded()) {
                                startActivity(intent2);
                                SpashActivity.interstitialAd.show();
                            } else {
                                startActivity(intent2);
                            }
                        }
                        else if (SpashActivity.adtype.equals("admob")) {
                            if (SpashActivity.admobInterstitialAd.isLoaded()) {
                                startActivity(intent2);
                                SpashActivity.admobInterstitialAd.show();
                            } else {
                                startActivity(intent2);
                            }
                        }
                        return false;

                    case R.id.nav_suggestion:
                        startActivity(new Intent(MainActivity.this, SuggestionActivity.class));
                        return false;

                    case R.id.nav_aboutus:
                        startActivity(new Intent(actionView, Uri.parse("https://app-info.example/p/aboutus.html")));
                        return false;

                    case R.id.nav_quoteoftheday:
                        // Id -2 matches the CategoryId under which DatabaseAccess saves quotes of
                        // the day; unlike favorites, this item opens with no interstitial.
                        CategoryModel categoryModelquote= new CategoryModel(favoriteChar,"Quotes of the day",-2);
                        Intent quoteIntent = new Intent(MainActivity.this, StatusListActivity.class);
                        quoteIntent.putExtra(extraKey, categoryModelquote);
                        startActivity(quoteIntent);
                        Toast.makeText(MainActivity.this,"Clicked Quote of the day",Toast.LENGTH_SHORT).show();
                        return false;

                }

                return false;
            }
        });

        // Reads a stored string and treats the timer as on only when it equals "1".
        boolean isAdsTimerOn = MyPrefs.readString(this,MyPrefs.DataField,Constants.DataField).equals("1");
        if (isAdsTimerOn) {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {


                }
            }, 5000);
        }
    }

    /**
     * The drawer toggle is attached as a listener and synced after setSupportActionBar, so the
     * toolbar's menu icon matches the drawer's open or closed state.
     */
    private void setupToolbar() {
        drawerLayout = findViewById(R.id.drawerLayout);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        actionBarDrawerToggle=new ActionBarDrawerToggle(this,drawerLayout,toolbar,R.string.app_name,R.string.app_name);
        drawerLayout.addDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();
        toolbar.setOverflowIcon(getDrawable(R.drawable.ic_dot_new));
        actionBarDrawerToggle.getDrawerArrowDrawable().setColor(getResources().getColor(R.color.colorBlack));
        // A null title leaves only the drawer icon and the overflow icon in the toolbar.
        this.getSupportActionBar().setTitle(null);
    }
    /**
     * Requests banner data from the server keyed by this package name; the reply arrives later
     * through the callback, not as a return value.
     */
    public void GetBannerData(){

        apiInterface = APIClient.getClient().create(APIInterface.class);
        Call<ResponseBannerData> call = apiInterface.GetBannerResponce(getPackageName());
        call.enqueue(new Callback<ResponseBannerData>() {
            @Override
            public void onResponse(Call<ResponseBannerData> call, Response<ResponseBannerData> response) {
                ResponseBannerData responseBannerData=response.body();
                // Only a non-null body with status 1 is read, and then only its first result.
                if (responseBannerData != null && responseBannerData.getStatus()==1){
                    responseBannerData.getResult().get(0).getbanner_image();
                }
            }

            @Override
            public void onFailure(Call<ResponseBannerData> call, Throwable t) {
                Log.e(TAG, "onFailure: "+t.getMessage()+t.getLocalizedMessage());
                call.cancel();
            }
        });
    }
}
