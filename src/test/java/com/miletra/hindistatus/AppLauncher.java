package com.miletra.hindistatus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app as its host would: the manifest's launcher intent opens the splash, the main
 * looper runs until the splash hands on to MainActivity, and that screen is shown. Prints where it
 * got to and saves screenshots under target/. Not a test: run it with the README's start command.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher extends AppTestBase {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        SpashActivity splash = Robolectric.buildActivity(SpashActivity.class, launcher).setup().get();
        screenshot(splash, "target/screen-splash.png");
        idleUntil(splash::isFinishing);
        if (!splash.isFinishing()) {
            System.out.println("Stayed on " + splash.getClass().getSimpleName());
            return;
        }
        MainActivity main = show(MainActivity.class, nextStartedActivity());
        System.out.println("Reached " + main.getClass().getSimpleName() + "; categories:");
        RecyclerView categories = main.findViewById(R.id.quoteCategory);
        for (int i = 0; i < categories.getChildCount(); i++) {
            View row = categories.getChildAt(i);
            System.out.println("  " + ((TextView) row.findViewById(R.id.firstChar)).getText() + "  "
                    + ((TextView) row.findViewById(R.id.title)).getText());
        }
        screenshot(main, "target/screen-main.png");
    }

    private static void screenshot(Activity activity, String file) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
