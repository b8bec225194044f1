/*
 * Presses each navigation drawer item, the MainActivity banner image and each item in the status
 * list's toolbar menu, and checks the intent each one starts. It then checks that the feedback
 * form refuses blank fields and clears itself after a send. Intents are taken one at a time from
 * the application's started-activity queue, so each assertion reads the intent of the action just
 * before it.
 */
package com.miletra.hindistatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class MenuTest extends AppTestBase {

    /**
     * A link must open as a plain ACTION_VIEW intent that carries the URL as its data.
     */
    private static void assertView(String url, Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    private static void assertStarted(Class<?> activityClass, Intent intent) {
        assertEquals(activityClass.getName(), intent.getComponent().getClassName());
    }

    /**
     * Special screens are told apart by the category id in the passed model: the tests expect -2
     * for quote of the day and -1 for favourites.
     */
    private static int categoryIdOf(Intent intent) {
        return ((CategoryModel) intent.getSerializableExtra("passDataModel")).getCategoryId();
    }

    @Test
    public void drawerItemsAndTheBannerStartTheirIntents() {
        MainActivity main = show(MainActivity.class, null);
        NavigationView drawer = main.findViewById(R.id.navigation_menu);
        drawer.getMenu().performIdentifierAction(R.id.nav_share, 0);
        // Sharing is an ACTION_SEND intent with the message in EXTRA_TEXT.
        Intent share = nextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text must end with the store details query for this package.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.miletra.hindistatus"));
        drawer.getMenu().performIdentifierAction(R.id.nav_rateapp, 0);
        assertView("https://play.google.com/store/apps/details?id=com.miletra.hindistatus", nextStartedActivity());
        drawer.getMenu().performIdentifierAction(R.id.nav_privacypolicy, 0);
        assertView("https://policy-pages.example/home", nextStartedActivity());
        drawer.getMenu().performIdentifierAction(R.id.nav_aboutus, 0);
        assertView("https://app-info.example/p/aboutus.html", nextStartedActivity());
        // Both play items and the banner image below must open the same link.
        drawer.getMenu().performIdentifierAction(R.id.playearn, 0);
        assertView("https://433.win.qureka.com", nextStartedActivity());
        drawer.getMenu().performIdentifierAction(R.id.playearn2, 0);
        assertView("https://433.win.qureka.com", nextStartedActivity());
        // Home starts MainActivity again, even when pressed from MainActivity itself.
        drawer.getMenu().performIdentifierAction(R.id.nav_home, 0);
        assertStarted(MainActivity.class, nextStartedActivity());
        drawer.getMenu().performIdentifierAction(R.id.nav_quoteoftheday, 0);
        assertEquals(-2, categoryIdOf(nextStartedActivity()));
        drawer.getMenu().performIdentifierAction(R.id.nav_suggestion, 0);
        assertStarted(SuggestionActivity.class, nextStartedActivity());
        main.findViewById(R.id.IV_banner).performClick();
        assertView("https://433.win.qureka.com", nextStartedActivity());
    }

    @Test
    public void statusListMenuItemsStartWhatTheyShouldAndBackReturns() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StatusListActivity.class);
        intent.putExtra("passDataModel", new CategoryModel("प", "प्यार | Love", 1));
        StatusListActivity statusList = show(StatusListActivity.class, intent);
        Toolbar toolbar = statusList.findViewById(R.id.toolbar_statusList);
        // The menu has five items, and each is checked below in turn.
        assertEquals(5, toolbar.getMenu().size());

        shadowOf(statusList).clickMenuItem(R.id.nav_home);
        assertStarted(MainActivity.class, nextStartedActivity());
        shadowOf(statusList).clickMenuItem(R.id.nav_quoteoftheday);
        assertEquals(-2, categoryIdOf(nextStartedActivity()));
        shadowOf(statusList).clickMenuItem(R.id.nav_favorite);
        assertEquals(-1, categoryIdOf(nextStartedActivity()));
        shadowOf(statusList).clickMenuItem(R.id.nav_share);
        assertEquals(Intent.ACTION_SEND, nextStartedActivity().getAction());
        shadowOf(statusList).clickMenuItem(R.id.nav_rateapp);
        assertView("https://play.google.com/store/apps/details?id=com.miletra.hindistatus", nextStartedActivity());

        // Clicks every ImageButton among the toolbar's children, which is where a Toolbar keeps
        // its navigation button; the screen must then be finishing.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(statusList.isFinishing());
    }

    @Test
    public void feedbackNeedsEveryFieldAndThanksWhenAllAreFilled() {
        SuggestionActivity suggestion = show(SuggestionActivity.class, null);
        EditText name = suggestion.findViewById(R.id.suggesstion_name);
        EditText email = suggestion.findViewById(R.id.suggesstion_email);
        EditText comments = suggestion.findViewById(R.id.suggestion_comments);
        View save = suggestion.findViewById(R.id.suggesstion_SaveButton);
        name.setText("Asha");
        // Spaces alone count as empty, so this send is refused and the name already typed stays in
        // place.
        email.setText("   ");
        comments.setText("Nice app");
        save.performClick();
        assertEquals("Please Enter Name,Email and Feedback", toastText());
        assertEquals("Asha", name.getText().toString());

        email.setText("asha@mail.example");
        save.performClick();
        assertEquals("Thank you for your Suggestion/Feedback", toastText());
        // After a send, all three fields are cleared, so their joined text is empty.
        assertEquals("", name.getText().toString() + email.getText() + comments.getText());
    }

    /**
     * The feedback toasts use a custom view, so the text is read from that view's toast_text
     * child.
     */
    private static String toastText() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text)).getText().toString();
    }
}
