/*
 * Shows a scrolling list of status texts for the category passed in the launching intent as a
 * serialized CategoryModel. Category id -1 lists favourites, -2 lists quotes of the day, and any
 * other id lists that category's statuses. Rows come from the local database through
 * DatabaseAccess, which is opened and closed around each query. For quotes of the day, when none
 * are stored yet, the quotes are read once from Firebase and saved before the list is built.
 * Scrolling to the last row appends another page at an offset 30 higher, and a banner ad is added
 * according to SpashActivity.adtype.
 */
package com.miletra.hindistatus;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdView;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.ads.AdRequest;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.miletra.hindistatus.Utils.MyPrefs;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class StatusListActivity extends AppCompatActivity {

    /**
     * Log lines from this activity are tagged with MainActivity's simple name.
     */
    public final String TAG = MainActivity.class.getSimpleName();
    Toolbar toolbar_statusList;
    RecyclerView recyclerView;
    StatusAdapter adapter;
    LinearLayoutManager manager;

    int statusCategoryId;
    /**
     * extraKey is the intent extra that carries the CategoryModel, read in onCreate and written by
     * the menu's favourite and quote-of-the-day intents; categoryType is the first argument given
     * to those menu-built CategoryModels.
     */
    String statusCategoryName, extraKey = "passDataModel",categoryType="F",viewAction= Intent.ACTION_VIEW;
    /**
     * The adapter renders this list instance, and the load-more methods append to it in place;
     * when it is replaced with a new list, a new adapter is needed to show it.
     */
    List<Object> StatusListModel;
    Date date = new Date();
    SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
    /**
     * Set when the user starts dragging and cleared when a page load fires, so one drag triggers
     * at most one load.
     */
    Boolean isScrolling = false;
    int currentItems, totalItems, scrollOutItems;
    /**
     * Starts at the first page; each bottom-reach adds 30, so the second page is queried at offset
     * 30 and the third at 60.
     */
    int offset = 0;
    String todayDate = dateFormat.format(date);
    SpinKitView progress; // wedgets for progressBar

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_status_list);
        // Asks for external-storage write permission with request code 1 on every creation; the
        // list loads whatever the answer is.
        ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},1);
        toolbar_statusList = findViewById(R.id.toolbar_statusList);
        progress = findViewById(R.id.spin_kit); //width ProgressBar
        // The spinner stays visible until a non-empty first page has been given to an adapter.
        progress.setVisibility(View.VISIBLE);
        setSupportActionBar(toolbar_statusList);

        ImageView imageView;
        imageView=findViewById(R.id.IV_banner);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              startActivity( new Intent(viewAction, Uri.parse("https://433.win.qureka.com")) );
            }
        });



        //Banner ADS
        if (SpashActivity.adtype.equals("facebook")){
            com.facebook.ads.AdView adView = new AdView(StatusListActivity.this, MyPrefs.FB_Banner_AdsID, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
            // Find the Ad Container
            RelativeLayout adContainer = findViewById(R.id.adView);
            // Add the ad view to your activity layout
            adContainer.addView(adView);
            // Request an ad
            adView.loadAd();
        }
        else if (SpashActivity.adtype.equals("admob")) {
            // The banner is added into the R.id.adView container; the cast is needed because
            // findViewById returns a plain View here.
            final View adContainer = findViewById(R.id.adView);
            final com.google.android.gms.ads.AdView adViewAb = new com.google.android.gms.ads.AdView(this);
            adViewAb.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
            adViewAb.setAdUnitId(MyPrefs.Admob_Banner_AdsID);

            ((RelativeLayout) adContainer).addView(adViewAb);
            final AdRequest adRequest = new AdRequest.Builder().build();
            adViewAb.loadAd(adRequest);
        }

        Intent intent = getIntent();
        // The launching intent must carry a Serializable CategoryModel under extraKey; without it
        // categoryModel is null and the next line throws.
        CategoryModel categoryModel = (CategoryModel) intent.getSerializableExtra(extraKey);
        statusCategoryId = categoryModel.CategoryId;
        statusCategoryName = categoryModel.Title;
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle(statusCategoryName);
        }
        // Set after setSupportActionBar so this icon replaces the default up arrow, and tapping it
        // goes back.
        toolbar_statusList.setNavigationIcon(getResources().getDrawable(R.drawable.ic_round_arrow_back_ios_24)); //navigation Icon
        toolbar_statusList.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Custom Toast coded
        showToast("Tap to change background color");
        recyclerView = findViewById(R.id.statusList_RecyclerView);
        manager = new LinearLayoutManager(this);
        // -1 = favorites, -2 = quotes of the day, otherwise a regular category
        if (statusCategoryId == -1) {
            // The log call runs fetchFavoriteData once more, so the first favourite page is
            // queried twice.
            Log.d(TAG, "fetchQuoteOfTheDayData: 0 " + fetchFavoriteData(0));
            StatusListModel = fetchFavoriteData(0);
        } else if (statusCategoryId == -2) {
            // A count above zero means today's quotes are already stored locally, so Firebase is
            // skipped.
            if (isRecordExistForQuotesOfTheDay() > 0) {
                Log.d(TAG, "fetchQuoteOfTheDayData: 2 " + fetchQuoteOfTheDayData(0));
                StatusListModel = fetchQuoteOfTheDayData(0);
            } else {
                Log.d(TAG, "fetchQuoteOfTheDayData: 3 " + fetchQuoteOfTheDayData(0));
                // fillDataFromFirebase sets the adapter once the quotes have arrived and been
                // saved; until then this first page is empty and the spinner keeps showing.
                fillDataFromFirebase();
                StatusListModel = fetchQuoteOfTheDayData(0);
            }
        } else {
            Log.d(TAG, "fetchQuoteOfTheDayData: 1 " + fetchData(statusCategoryId, 0));
            StatusListModel = fetchData(statusCategoryId, 0);
        }

        // An empty first page leaves no adapter set and the spinner showing.
        if(StatusListModel.size()>0){
            adapter = new StatusAdapter(StatusListModel, StatusListActivity.this);
            // Native ads are set up only on this path; the adapter built after the Firebase fetch
            // does not call initNativeAds.
            adapter.initNativeAds();
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            progress.setVisibility(View.GONE);  // remove Width ProgressBar

        }

        recyclerView.setLayoutManager(manager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only a drag sets the flag, so scrolling that was not started by a drag cannot
                // trigger a page load.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    isScrolling = true;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                currentItems = manager.getChildCount();
                totalItems = manager.getItemCount();
                scrollOutItems = manager.findFirstVisibleItemPosition();
                // True when the last item is visible, because the visible count plus the first
                // visible index reaches the item count; for example, 30 items with the first
                // visible at 22 and 8 visible gives 22 + 8 = 30.
                if (isScrolling && (currentItems + scrollOutItems == totalItems)) {
                    isScrolling = false;
                    offset += 30;
                    if (statusCategoryId == -1) {
                        loadMoreFavoriteData(offset);
                    } else if (statusCategoryId != -2) {
                        loadMoreData(statusCategoryId, offset);
                    }
                }
            }
        });
    }

    // Custom Toast coded
    public void showToast(String message) {
        LayoutInflater inflater = getLayoutInflater();
        // If toast_root is not found in this activity's layout, a null parent makes inflate return
        // the new toast layout on its own.
        View layout = inflater.inflate(R.layout.toast_layout, findViewById(R.id.toast_root));
        TextView text = layout.findViewById(R.id.toast_text);
        text.setText(message);
        Toast toast = new Toast(getApplicationContext());
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }
    //method to fetch status of  selected category
    private List<Object> fetchData(int statusCategoryId, int offset){
        List<Object> StatusListModels;
        // Each fetch opens the shared DatabaseAccess instance, runs one query and closes it again,
        // so no connection is held between pages.
        DatabaseAccess databaseAccess = DatabaseAccess.getInstance(getApplicationContext());
        databaseAccess.open();
        StatusListModels = databaseAccess.getStatus(statusCategoryId,offset);
        databaseAccess.close();
        return StatusListModels;
    }
    //method to fetch data when user reaches to bottom of the page
    public void loadMoreData(int statusCategoryId, int offset){
        List<Object> statusListModels;
        statusListModels = fetchData(statusCategoryId,offset);
        if(statusListModels.size()>0){
            // Each returned row is cast to StatusModel and copied with the same id, text and
            // favourite flag; a row of any other type makes the cast throw.
            for (int i = 0; i < statusListModels.size(); i++) {
                StatusListModel.add(new StatusModel(((StatusModel) statusListModels.get(i)).getId(), ((StatusModel) statusListModels.get(i)).getStatus(), ((StatusModel) statusListModels.get(i)).getIsFevourite()));
            }
            // Rebinds the whole list, not only the appended range.
            adapter.notifyDataSetChanged();
        }
    }
    //method to fetch favorite status
    private List<Object> fetchFavoriteData(int offset){
        List<Object> StatusListModels;
        DatabaseAccess databaseAccess = DatabaseAccess.getInstance(getApplicationContext());
        databaseAccess.open();
        StatusListModels = databaseAccess.getFavoriteStatus(offset);
        databaseAccess.close();
        return StatusListModels;
    }
    //method to fetch favorite data on reaching to bottom
    public void loadMoreFavoriteData(int offset){
        // Uses the same append-and-rebind steps as loadMoreData, with rows from the favourites
        // query.
        List<Object> statusListModels = fetchFavoriteData(offset);
        if(statusListModels.size()>0){
            for (int i = 0; i < statusListModels.size(); i++) {
                StatusListModel.add(new StatusModel(((StatusModel) statusListModels.get(i)).getId(), ((StatusModel) statusListModels.get(i)).getStatus(), ((StatusModel) statusListModels.get(i)).getIsFevourite()));
            }
            adapter.notifyDataSetChanged();
        }
    }
    //method to fetch Quotes of the day
    public List<Object> fetchQuoteOfTheDayData(int offset){
        List<Object> StatusListModels;
        DatabaseAccess databaseAccess = DatabaseAccess.getInstance(getApplicationContext());
        databaseAccess.open();
        StatusListModels = databaseAccess.getQuotesForTheDay(offset);
        databaseAccess.close();
        return StatusListModels;
    }
    // check quotes exist for the day or not
    private int isRecordExistForQuotesOfTheDay(){
        int recordCount;
        DatabaseAccess databaseAccess = DatabaseAccess.getInstance(getApplicationContext());
        databaseAccess.open();
        // Returns the number of stored quote-of-the-day rows; the caller treats zero as the signal
        // to fetch from Firebase.
        recordCount = databaseAccess.isRecordExistForQuotesOfTheDay();
        databaseAccess.close();
        return recordCount;
    }

    //save quote of the day
    public void saveQuotesOfTheDay(String quote) {
        DatabaseAccess databaseAccess = DatabaseAccess.getInstance(getApplicationContext());
        databaseAccess.open();
        databaseAccess.saveQuoteOfTheDay(quote);
        databaseAccess.close();
    }
    // retriving quote of the day and set status
    private void fillDataFromFirebase() {
        // A single-value listener reads the "QuotesOfTheDay" node once and then stops listening.
        FirebaseDatabase.getInstance().getReference("QuotesOfTheDay").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for (DataSnapshot quote : dataSnapshot.getChildren()) {
                    // Each child's value is read as a String and saved as one quote, in the order
                    // the snapshot returns the children.
                    saveQuotesOfTheDay(quote.getValue(String.class));
                }
                // Re-reads the first page from the database, so the list holds the rows just
                // saved.
                StatusListModel = fetchQuoteOfTheDayData(0);
                if(StatusListModel.size()>0){
                    // A new adapter is needed because StatusListModel was just replaced, and only
                    // a non-empty result hides the spinner.
                    adapter = new StatusAdapter(StatusListModel, StatusListActivity.this);
                    recyclerView.setAdapter(adapter);
                    progress.setVisibility(View.GONE); // remove ProgressBar
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // A cancelled read is only logged, so the list stays empty and the spinner keeps
                // showing.
                Log.e(TAG, "fillDataFromFirebase: " + databaseError.getMessage());
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_status_list, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every branch returns true, including item ids not matched here.
        switch (item.getItemId()) {
            case R.id.nav_home:
                startActivity(new Intent(StatusListActivity.this, MainActivity.class));
                break;

            case R.id.nav_quoteoftheday:
                // Opens a new instance of this activity on top of the current one, using id -2 to
                // select quotes of the day.
                CategoryModel categoryModel = new CategoryModel(categoryType,"Quotes of the day", -2);
                Intent quoteOfTheDayIntent = new Intent(StatusListActivity.this,StatusListActivity.class);
                quoteOfTheDayIntent.putExtra(extraKey,categoryModel);
                startActivity(quoteOfTheDayIntent);
                Toast.makeText(StatusListActivity.this, "Clicked Quote of the day", Toast.LENGTH_SHORT).show();
                break;

            case R.id.nav_share:
                // message shared as plain text
                String message = "Enjoy the huge Hindi Status collection with Daily updating Quotes and lots of categories." +
                        "Get it from Play Store: https://play.google.com/store/apps/details?id=com.miletra.hindistatus";
                // ACTION_SEND with a text/plain type lets the system offer any app that accepts
                // shared text.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, message);
                startActivity(intent);
                break;
            case R.id.nav_rateapp:
                startActivity(new Intent(viewAction, Uri.parse("https://play.google.com/store/apps/details?id=com.miletra.hindistatus")));
                break;

            case R.id.nav_favorite:
                CategoryModel categoryModel2 = new CategoryModel(categoryType,"फेवरिट | Favorite", -1);
                Intent favoriteIntent = new Intent(StatusListActivity.this,StatusListActivity.class);
                favoriteIntent.putExtra(extraKey,categoryModel2);
                startActivity(favoriteIntent);
                break;
        }
        return true;
    }

}
