/*
 * Drives the list screens the way a user would: the category list on MainActivity, a category's
 * statuses, paging by dragging, and colour taps and likes on status rows. It also covers the
 * favourites list and whether native ads are requested. Results are checked against the bundled
 * database's content. AppTestBase resets the database instance and switches native ads off before
 * each test, so the item counts hold without ad rows.
 */
package com.miletra.hindistatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.miletra.hindistatus.Utils.Constants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

public class BrowseTest extends AppTestBase {

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Builds the same intent that CategoryAdapter starts, so a status list can be opened without
     * going through MainActivity.
     */
    private static StatusListActivity open(CategoryModel categoryModel) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StatusListActivity.class);
        intent.putExtra("passDataModel", categoryModel);
        return show(StatusListActivity.class, intent);
    }

    private static List<Object> favourites() {
        DatabaseAccess databaseAccess = DatabaseAccess.getInstance(RuntimeEnvironment.getApplication());
        databaseAccess.open();
        // Reads liked statuses straight from the database, opening and closing it around the query
        // the same way the adapter does around its writes.
        List<Object> favourites = databaseAccess.getFavoriteStatus(0);
        databaseAccess.close();
        return favourites;
    }

    @Test
    public void mainActivityListsTheBundledCategoriesWithBannerAndAnalytics() {
        MainActivity main = show(MainActivity.class, null);
        RecyclerView list = main.findViewById(R.id.quoteCategory);
        // The bundled data has four categories; a native ad row would raise this count to five.
        assertEquals(4, list.getAdapter().getItemCount());
        View first = list.getLayoutManager().findViewByPosition(0);
        assertEquals("प", text(first, R.id.firstChar));
        assertEquals("प्यार | Love", text(first, R.id.title));
        RelativeLayout banner = main.findViewById(R.id.adView);
        assertTrue(banner.getChildAt(0) instanceof com.google.android.gms.ads.AdView);
        // The first FirebaseAnalytics log entry must record a select_content event from showing
        // the screen.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").get(0).msg.contains("select_content"));
    }

    @Test
    public void tappingACategoryListsItsFirst30StatusesAndDraggingToTheEndLoadsMore() throws Exception {
        MainActivity main = show(MainActivity.class, null);
        RecyclerView categories = main.findViewById(R.id.quoteCategory);
        // Position 2 is the Motivational category. The click goes through CategoryAdapter's
        // listener, and the intent it starts is shown next.
        categories.getLayoutManager().findViewByPosition(2).performClick();
        Intent opened = nextStartedActivity();
        StatusListActivity statusList = show(StatusListActivity.class, opened);
        assertEquals("मोटिवेशनल | Motivational", statusList.getSupportActionBar().getTitle());
        RecyclerView list = statusList.findViewById(R.id.statusList_RecyclerView);
        // The first page holds 30 of this category's 35 statuses.
        assertEquals(30, list.getAdapter().getItemCount());
        assertEquals("मेहनत कभी बेकार नहीं जाती।", text(list.getLayoutManager().findViewByPosition(0), R.id.statusText));

        long now = SystemClock.uptimeMillis();
        // Drags upward from y 400 in steps of 100 pixels, idling the looper after each move so the
        // end-of-list load can run. The loop stops once the count changes or y passes -20000.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 400, 0));
        for (int y = 380; y > -20000 && list.getAdapter().getItemCount() == 30; y -= 100) {
            list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100, y, 0));
            idleUntil(() -> true);
        }
        // The count jumps straight to 35, so the five remaining statuses arrive in one step,
        // because the loop stops at the first change.
        assertEquals(35, list.getAdapter().getItemCount());
    }

    @Test
    public void tappingAStatusRowChangesItsColourAndItsLikeIsStored() {
        StatusListActivity statusList = open(new CategoryModel("प", "प्यार | Love", 1));
        RecyclerView list = statusList.findViewById(R.id.statusList_RecyclerView);
        View row = list.getLayoutManager().findViewByPosition(0);
        // Rows start on the first colour, and each click moves to the next one, so each of the two
        // clicks must give a colour different from the one before.
        int before = ((ColorDrawable) row.getBackground()).getColor();
        row.performClick();
        int after = ((ColorDrawable) row.getBackground()).getColor();
        assertNotEquals(before, after);
        row.performClick();
        assertNotEquals(after, ((ColorDrawable) row.getBackground()).getColor());

        // Liking the first status of category 1 must make it the only favourite, stored with flag
        // "1". The second click unlikes it and empties the list again.
        row.findViewById(R.id.statusLike).performClick();
        List<Object> favourites = favourites();
        assertEquals(1, favourites.size());
        assertEquals("तुम साथ हो तो हर दिन खास है।", ((StatusModel) favourites.get(0)).getStatus());
        assertEquals("1", ((StatusModel) favourites.get(0)).getIsFevourite());
        row.findViewById(R.id.statusLike).performClick();
        assertTrue(favourites().isEmpty());
    }

    @Test
    public void favouritesListTheLikedStatusesMostRecentlyLikedFirst() throws Exception {
        DatabaseAccess databaseAccess = DatabaseAccess.getInstance(RuntimeEnvironment.getApplication());
        databaseAccess.open();
        databaseAccess.setLike(1, "1");
        databaseAccess.close();
        // The pause of over a second makes the second like clearly later than the first.
        Thread.sleep(1100);
        databaseAccess.open();
        databaseAccess.setLike(5, "1");
        databaseAccess.close();

        MainActivity main = show(MainActivity.class, null);
        ((com.google.android.material.navigation.NavigationView) main.findViewById(R.id.navigation_menu))
                .getMenu().performIdentifierAction(R.id.nav_favorite, 0);
        StatusListActivity favourites = show(StatusListActivity.class, nextStartedActivity());
        RecyclerView list = favourites.findViewById(R.id.statusList_RecyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        // Status 5, liked last, comes first, and status 1 comes second.
        assertEquals("सच्चा दोस्त मुश्किल में पहचाना जाता है।", text(list.getLayoutManager().findViewByPosition(0), R.id.statusText));
        assertEquals("तुम साथ हो तो हर दिन खास है।", text(list.getLayoutManager().findViewByPosition(1), R.id.statusText));
    }

    @Test
    public void nativeAdsAreAskedOnlyWhenSwitchedOn() throws Exception {
        show(MainActivity.class, null);
        open(new CategoryModel("प", "प्यार | Love", 1));
        // With the flag at the "0" set by AppTestBase, nothing is requested, so no NativeAds log
        // appears.
        idleUntil(() -> true);
        assertTrue(ShadowLog.getLogsForTag("NativeAds").isEmpty());

        Constants.IS_Admob_Native_AdsOn = "1";
        MainActivity main = show(MainActivity.class, null);
        open(new CategoryModel("प", "प्यार | Love", 1));
        // Waits, at most ten seconds, for one failure log from each of the two screens opened.
        idleUntil(() -> ShadowLog.getLogsForTag("NativeAds").size() == 2);
        assertEquals("native ad failed to load: 3", ShadowLog.getLogsForTag("NativeAds").get(0).msg);
        assertEquals(2, ShadowLog.getLogsForTag("NativeAds").size());
        // A failed load appends nothing, so the category list stays at its four models.
        assertEquals(4, ((RecyclerView) main.findViewById(R.id.quoteCategory)).getAdapter().getItemCount());
    }
}
