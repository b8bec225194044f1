/*
 * Checks the push messaging service and the banner request against a local stub backend. Before
 * each test, a stub server starts with banners from a file and writes each request and reply to an
 * in-memory log, and APIClient is pointed at it. After each test the server is stopped. The token
 * and banner tests assert on that log, and the notification tests feed data messages to the
 * service and inspect the notification it posts.
 */
package com.miletra.hindistatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.firebase.messaging.RemoteMessage;
import com.miletra.hindistatus.Utils.APIClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import apistub.ApiServer;

public class MessagingTest extends AppTestBase {
    private final ByteArrayOutputStream serverLog = new ByteArrayOutputStream();
    private ApiServer server;

    @Before
    public void startBackend() throws Exception {
        server = new ApiServer(0, Paths.get("stubs/server/banners.tsv"), new PrintStream(serverLog, true, "UTF-8"));
        // The base URL uses whatever port() reports, so it is set only after the server exists.
        // BASE_URL is static, and APIClient builds a new Retrofit on each getClient call, so every
        // later call goes to the stub.
        APIClient.BASE_URL = "http://127.0.0.1:" + server.port() + "/";
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    private String serverLog() {
        return new String(serverLog.toByteArray(), java.nio.charset.StandardCharsets.UTF_8);
    }

    @Test
    public void newTokenIsRegisteredWithTheBackendAndItsMessageToasted() throws Exception {
        MyMessagingService service = Robolectric.buildService(MyMessagingService.class).create().get();
        service.onNewToken("refreshed");
        // Retrofit callbacks run on the main looper, so the looper must be idled before the
        // reply's toast can show.
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Token registered", ShadowToast.getTextOfLatestToast());
        assertTrue(serverLog().contains("package_name=com.miletra.hindistatus"));
    }

    @Test
    public void bannerDataIsAskedForThisPackage() throws Exception {
        MainActivity main = show(MainActivity.class, null);
        main.GetBannerData();
        // Waits until the request appears in the log, then gives the reply a moment and idles once
        // more so its callback on the main thread has run.
        idleUntil(() -> serverLog().contains("listBanner"));
        Thread.sleep(200);
        idleUntil(() -> true);
        // Each log line gives the path, the sent parameters and the reply, which here starts with
        // status 1.
        assertTrue(serverLog().contains("/api/services/listBanner {package_name=com.miletra.hindistatus} -> {\"status\":1"));
    }

    private static Notification deliver(Map<String, String> data) throws InterruptedException {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Robolectric.buildService(MyMessagingService.class).create().get().onMessageReceived(new RemoteMessage(data));
        // Waits, up to ten seconds, for a notification to be posted under id 101.
        idleUntil(() -> shadowOf(manager).getNotification(101) != null);
        Notification notification = shadowOf(manager).getNotification(101);
        assertEquals("222", notification.getChannelId());
        // The channel must exist in the manager, not only be named on the notification.
        assertNotNull(manager.getNotificationChannel("222"));
        assertEquals("नया स्टेटस", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("आज का विचार", notification.extras.getString(Notification.EXTRA_TEXT));
        // Tapping the notification must open MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        return notification;
    }

    @Test
    public void aMessageWithoutImageIsPostedAtOnce() throws Exception {
        Map<String, String> data = new HashMap<>();
        data.put("title", "नया स्टेटस");
        data.put("text", "आज का विचार");
        // Without an image key, no picture is attached.
        assertNull(deliver(data).extras.get(Notification.EXTRA_PICTURE));
    }

    @Test
    public void aMessageWhoseImageFailsToLoadIsPostedWithoutIt() throws Exception {
        Map<String, String> data = new HashMap<>();
        data.put("title", "नया स्टेटस");
        data.put("text", "आज का विचार");
        // The file URI points at a file that does not exist, so the load fails, yet the
        // notification must still be posted.
        data.put("image", new File("target/no-such-image.png").toURI().toString());
        assertNull(deliver(data).extras.get(Notification.EXTRA_PICTURE));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aMessageWithImageCarriesThePictureLoadedByGlide() throws Exception {
        File image = File.createTempFile("push", ".png");
        Bitmap bitmap = Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(image)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Map<String, String> data = new HashMap<>();
        data.put("title", "नया स्टेटस");
        data.put("text", "आज का विचार");
        data.put("image", image.toURI().toString());
        Bitmap picture = (Bitmap) deliver(data).extras.get(Notification.EXTRA_PICTURE);
        // A width of 8 and a red first pixel show that the picture is this file's bitmap, not some
        // placeholder.
        assertEquals(8, picture.getWidth());
        assertEquals(Color.RED, picture.getPixel(0, 0));
    }
}
