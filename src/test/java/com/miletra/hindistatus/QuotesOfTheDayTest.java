package com.miletra.hindistatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.FirebaseDatabase;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

public class QuotesOfTheDayTest extends AppTestBase {
    private final String dataFile = FirebaseDatabase.dataFile;

    @After
    public void restoreDataFile() {
        FirebaseDatabase.dataFile = dataFile;
    }

    private static StatusListActivity openQuotes() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StatusListActivity.class);
        intent.putExtra("passDataModel", new CategoryModel("F", "Quotes of the day", -2));
        return show(StatusListActivity.class, intent);
    }

    private static int savedToday() {
        DatabaseAccess databaseAccess = DatabaseAccess.getInstance(RuntimeEnvironment.getApplication());
        databaseAccess.open();
        int count = databaseAccess.isRecordExistForQuotesOfTheDay();
        databaseAccess.close();
        return count;
    }

    @Test
    public void firstOpenOfTheDayFetchesAndSavesTheQuotesLaterOpensReadThemBack() throws Exception {
        StatusListActivity first = openQuotes();
        RecyclerView list = first.findViewById(R.id.statusList_RecyclerView);
        idleUntil(() -> list.getAdapter() != null);
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals(View.GONE, first.findViewById(R.id.spin_kit).getVisibility());
        assertEquals(5, savedToday());

        FirebaseDatabase.dataFile = "stubs/no-such-file.json";
        StatusListActivity again = openQuotes();
        assertEquals(5, ((RecyclerView) again.findViewById(R.id.statusList_RecyclerView)).getAdapter().getItemCount());
        assertEquals(5, savedToday());
    }

    @Test
    public void withoutFirebaseDataNothingIsSavedAndTheSpinnerStays() throws Exception {
        FirebaseDatabase.dataFile = "stubs/no-such-file.json";
        StatusListActivity activity = openQuotes();
        idleUntil(() -> ShadowLog.getLogsForTag("MainActivity").stream().anyMatch(log -> log.msg.startsWith("fillDataFromFirebase: Cannot read")));
        assertTrue(ShadowLog.getLogsForTag("MainActivity").stream().anyMatch(log -> log.msg.startsWith("fillDataFromFirebase: Cannot read")));
        assertNull(((RecyclerView) activity.findViewById(R.id.statusList_RecyclerView)).getAdapter());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.spin_kit).getVisibility());
        assertEquals(0, savedToday());
    }
}
