/*
 * Drives the app from launcher start to a signed-in My tab against a local stub server bound to
 * the port of StaticValue.INTERFACE_ADDRESS. Each screen is built from the Intent the previous
 * screen started, so the path follows the app's own navigation. After each step, settle advances
 * both wall-clock and main-looper time so worker replies and animations land. show then dumps
 * every visible text, and optionally a PNG.
 */
package com.evdatro.tjsecurity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import com.prisatro.smarty.utils.StaticValue;

import stubs.server.StubServer;

/**
 * The start command (README): Robolectric plays the phone's launcher. It starts the server
 * replacement, launches MainIndexActivity as the launcher does, goes on to MainActivity and its
 * tabs, and prints what each screen shows; with native graphics (x86_64) it also writes a PNG of
 * each screen under target/screens. Not part of the test run (its name matches no test pattern).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Clears the process-wide handler for uncaught exceptions before any activity starts, as
        // AppTestBase.startServer does before each screen test.
        Thread.setDefaultUncaughtExceptionHandler(null);
        // URI.getPort returns -1 when the address names no explicit port, so the stub listens
        // exactly where the app's requests already go.
        StubServer server = StubServer.start(java.net.URI.create(StaticValue.INTERFACE_ADDRESS).getPort());
        try {
            // ACTION_MAIN plus CATEGORY_LAUNCHER is the Intent a launcher sends, so
            // MainIndexActivity sees the same start it gets on a phone.
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setClass(RuntimeEnvironment.getApplication(), MainIndexActivity.class);
            Activity index = Robolectric.buildActivity(MainIndexActivity.class, launch).setup().get();
            settle(1);
            show("MainIndexActivity", index);
            // settle(4) runs 20 rounds of 200 ms, giving the index screen four seconds of looper
            // time to finish the fade before the button is used.
            settle(4);
            View go = index.findViewById(R.id.showInfo_Btn);
            show("MainIndexActivity after the fade", index);
            go.performClick();
            // MainActivity is built from the exact Intent the click started, so any extras the
            // index screen put on it reach MainActivity.
            Intent next = shadowOf(index).getNextStartedActivity();
            Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            settle(3);
            show("MainActivity", main);
            main.findViewById(R.id.re_xiansuo).performClick();
            settle(2);
            show("MainActivity, tab re_xiansuo", main);
            // Signed out, the My tab opens the login screen; an informer signs in there.
            main.findViewById(R.id.re_my).performClick();
            // The login is started for a result, so the IntentForResult is kept; its intent is
            // needed to hand the result back.
            Intent toLogin = shadowOf(main).getNextStartedActivityForResult().intent;
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
            show("LoginActivity", login);
            ((TextView) login.findViewById(R.id.login_username)).setText("13800000002");
            ((TextView) login.findViewById(R.id.login_pwd)).setText("pass123");
            login.findViewById(R.id.login_Btn).performClick();
            // Polls for up to 50 settle rounds, about 50 seconds, while the sign-in request runs
            // on a worker thread. If login never finishes, the run goes on and delivers whatever
            // result code is set.
            for (int i = 0; i < 50 && !login.isFinishing(); i++) {
                settle(1);
            }
            // Delivers LoginActivity's result to MainActivity the way the framework would, which
            // the second My tap needs to show the signed-in page.
            shadowOf(main).receiveResult(toLogin, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
            main.findViewById(R.id.re_my).performClick();
            settle(3);
            show("MainActivity, tab re_my (signed in)", main);
        } finally {
            // Stopping in finally frees the port even when a step throws.
            server.stop();
        }
    }

    /** Lets worker threads answer and the main looper run their results and animations. */
    private static void settle(int seconds) throws InterruptedException {
        // Each round sleeps 200 ms of real time so worker threads can reply, then advances the
        // looper 200 ms so their posted results and delayed animation frames run. For example,
        // settle(3) gives 15 rounds, about 3 s of each.
        for (int i = 0; i < seconds * 5; i++) {
            Thread.sleep(200);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }

    private static void show(String name, Activity activity) throws Exception {
        System.out.println("==== " + name + " ====");
        View root = activity.getWindow().getDecorView();
        print(root);
        // Pictures are drawn only when the robolectric.graphicsMode property is NATIVE; otherwise
        // only the text dump is printed.
        if ("NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
            // Measures and lays out the decor view at an exact 480×800 so it draws at the same
            // size as the bitmap it is drawn into.
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 800);
            Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File dir = new File("target/screens");
            dir.mkdirs();
            // Runs of characters outside letters, digits and underscore become one underscore. For
            // example, "MainActivity, tab re_my (signed in)" gives
            // MainActivity_tab_re_my_signed_in_.png.
            File png = new File(dir, name.replaceAll("[^A-Za-z0-9_]+", "_") + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality argument of 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("(picture: " + png + ")");
        }
    }

    private static void print(View view) {
        // A hidden or gone view returns before its children are visited, so its whole subtree is
        // left out.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and edit fields are TextViews too, so their labels and contents print; empty
        // texts are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        // Recursing in child order gives a depth-first, top-to-bottom listing of the screen.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
