/*
 * Runs the driver app from its launcher against a local dispatch server, outside the test suite.
 * main starts the server, sets the system properties the app reads, and then runs the Robolectric
 * class Run through JUnitCore, so the app executes inside the sandbox. Run first launches the
 * first screen. It then alternates running the main looper with launching the activities and
 * services that were started in the meantime, and it can also fill login screens. This continues
 * until a pass starts nothing or 30 passes have run. The list of shown activities supplies the top
 * screen, whose texts are printed and whose picture is saved, and the exit code reports whether
 * Run failed.
 */
package com.dalrira.driver.start;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;

import dispatch.DispatchServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: brings up the dispatch-server stand-in, points the app's settings at it
 * (driver.api.url, driver.directions.url, driver.socket.url), runs the app from its manifest
 * launcher under Robolectric, lets the splash pass, and prints the screen it reaches (the
 * activity and its visible texts) and writes a PNG of it (target/start/screen.png).
 *
 * <p>Robolectric records a started activity or service without running it, so the start plays
 * the system's part: it grants the permissions the manifest asks for and launches what each
 * started intent names (the splash's next screen, Dexter's permission screen, PingService),
 * until nothing new is started. It is no test (surefire does not run it); it runs with
 * {@code mvn -B test-compile exec:exec@start}. App classes are reached by the names that the
 * manifest and the intents give, so the start builds whatever part of the app compiles.
 *
 * <p>Settings of the run, from the environment: START_ACTIVITY (a screen to start instead of the
 * manifest launcher, to try one), START_OUT (the PNG's path, target/start/screen.png by default),
 * START_SECONDS (how long the app's main looper runs after each launch, 6 s by default: the
 * splash waits 5 s), START_LOGIN (phone:password, e.g. 123456789:secret123, or the phone alone
 * for a driver who logs in by OTP, e.g. 123451111: drives the welcome and login screens as a
 * user would, through the app's own login against the stand-in, the OTP read from the SMS),
 * START_LOCATION (the device's GPS fix, lat,lng; Kuala Lumpur by default), START_STORE_VERSION
 * (the store's latest version for the app's update check, driver.store.version; the installed
 * version by default).
 */
public final class StartApp {

    /**
     * Only the static main is used; no instance is ever made.
     */
    private StartApp() {
    }

    public static void main(String[] args) throws Exception {
        // The returned address is reused below as the socket URL. smsCode also uses it to reach
        // the server over HTTP.
        String address = DispatchServer.start(0);
        DispatchServer.pointAppHere();
        // The socket side (PingService) reads this setting; the stand-in serves the socket there.
        System.setProperty("driver.socket.url", address);
        // Run.setting treats an empty value as unset, so START_STORE_VERSION="" leaves the
        // property unset and the printout shows its fallback text.
        if (Run.setting("START_STORE_VERSION") != null) {
            System.setProperty("driver.store.version", Run.setting("START_STORE_VERSION"));
        }
        System.out.println("Dispatch-server stand-in: " + address);
        System.out.println("  driver.api.url=" + System.getProperty("driver.api.url"));
        System.out.println("  driver.directions.url=" + System.getProperty("driver.directions.url"));
        System.out.println("  driver.socket.url=" + System.getProperty("driver.socket.url"));
        System.out.println("  driver.store.version=" + System.getProperty("driver.store.version", "(the installed version)"));
        Result result;
        // All properties must be set before this point, because the app reads them only once it
        // runs inside Run's sandbox.
        try {
            result = new JUnitCore().run(Run.class);
        } finally {
            // The server is stopped even when the run throws, and before failures are printed.
            DispatchServer.stop();
        }
        for (Failure failure : result.getFailures()) {
            System.out.println("The start failed: " + failure.getMessage());
            System.out.println(failure.getTrace());
        }
        // Exits 0 only when Run's single test passed. System.exit also ends any threads the app
        // left running.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * The run inside Robolectric's sandbox: the system's part, from the launcher on.
     */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public static class Run {

        /** Activities launched and not finished, the one on top last. */
        private final List<Activity> shown = new ArrayList<>();

        /**
         * Permissions, providers and the GPS fix are all set before the first launch, so the first
         * screen already sees them.
         */
        @Test
        public void start() throws Exception {
            Application app = RuntimeEnvironment.getApplication();
            grantManifestPermissions(app);
            createManifestProviders(app);
            giveLocation(app);

            Intent first = launcherIntent(app);
            System.out.println("Launching " + first.getComponent().getClassName());
            launch(first);

            // Each pass runs the main looper on (the splash waits on a Handler) and launches
            // what was started meanwhile, until a pass starts nothing.
            long seconds = setting("START_SECONDS") == null ? 6L : Long.parseLong(setting("START_SECONDS"));
            String login = setting("START_LOGIN");
            // At most 30 passes run. launchStarted is evaluated first, so loginStep runs only in a
            // pass that launched nothing, once the app has settled on a screen. With the default
            // of 6 s, the cap is 180 s of looper time.
            for (int pass = 0; pass < 30; pass++) {
                runLooper(Duration.ofSeconds(seconds));
                if (!launchStarted(app) && (login == null || !loginStep(top(), login))) {
                    break;
                }
            }
            // One more second lets work posted by the last launch or tap finish before the screen
            // is captured.
            runLooper(Duration.ofSeconds(1));

            Activity top = top();
            // top() is null when every shown activity is finishing or destroyed.
            if (top == null) {
                throw new AssertionError("No screen is left open");
            }
            printAndDraw(top);
        }

        /** The login screens already driven, so that each is filled once. */
        private final List<Activity> driven = new ArrayList<>();

        /**
         * Drives the login screens as a user would (START_LOGIN=phone:password): continue on the
         * welcome screen, "Login" on the login screen, the phone number and Go, then the password
         * and Go. False when the top screen is no login screen or was driven already.
         */
        private boolean loginStep(Activity top, String login) {
            // The check is by instance, so a new instance of a screen already driven is filled
            // again. Returning false here ends the loop when nothing else was started.
            if (top == null || driven.contains(top)) {
                return false;
            }
            // The value is split at the first colon. For example, "123456789:secret123" gives the
            // phone 123456789 and the password secret123, while "123451111" gives that phone and
            // an empty password. Any later colons stay in the password.
            int colon = login.indexOf(':');
            String phone = colon < 0 ? login : login.substring(0, colon);
            String password = colon < 0 ? "" : login.substring(colon + 1);
            // Screens are matched by simple class name, so this code needs no compile-time
            // reference to them. Any other screen returns false without being marked as driven.
            switch (top.getClass().getSimpleName()) {
                case "WelcomeActivity":
                    click(top, "btnContinue");
                    break;
                case "LoginActivity":
                    click(top, "tvLogin");
                    break;
                case "LoginWithPhone":
                    type(top, "etPhoneNo", phone);
                    click(top, "btnGo");
                    break;
                case "LoginPhoneWithPasswordActivity":
                    // the screen fills the number in itself; the password goes in the empty field
                    type(top, emptyField(top, "etPhone", "etNewPassword"), password);
                    click(top, "btnGo");
                    break;
                case "OtpVerificationActivity":
                    // The code is fetched from the dispatch server over HTTP just before it is
                    // typed, so it must already have been sent by the time this screen is on top.
                    type(top, "otp_view", smsCode(phone));
                    click(top, "btn_next");
                    break;
                default:
                    return false;
            }
            // A screen is recorded only after it was filled, so a later pass moves on rather than
            // tapping again.
            driven.add(top);
            return true;
        }

        /**
         * The code of the SMS the stand-in sent to the phone, read as the rider's side reads it
         * (GET rider/otp): the app runs in a class loader of its own, beside the stand-in's.
         */
        private static String smsCode(String phone) {
            // The path is appended directly to driver.socket.url, which main set to the dispatch
            // server's address.
            try (java.io.InputStream in = new java.net.URL(System.getProperty("driver.socket.url")
                    + "rider/otp?phone_no=" + phone).openStream()) {
                String answer = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
                // The answer must be a JSON object whose otp member holds the code.
                return com.google.gson.JsonParser.parseString(answer).getAsJsonObject().get("otp").getAsString();
            } catch (java.io.IOException e) {
                // A failed read becomes an AssertionError, which fails Run and makes main exit 1.
                throw new AssertionError("No SMS for " + phone, e);
            }
        }

        private static View view(Activity activity, String id) {
            // Ids are looked up by name in the app's package at run time. An id absent from the
            // current layout ends in the AssertionError, which names both the screen and the id.
            int resId = activity.getResources().getIdentifier(id, "id", activity.getPackageName());
            View view = activity.findViewById(resId);
            if (view == null) {
                throw new AssertionError(activity.getClass().getSimpleName() + " shows no " + id);
            }
            return view;
        }

        private static void click(Activity activity, String id) {
            System.out.println("  (user) taps " + id + " on " + activity.getClass().getSimpleName());
            // performClick runs the view's click listener synchronously on this thread. Anything
            // the listener posts runs on the next runLooper.
            view(activity, id).performClick();
        }

        /**
         * setText replaces the text directly without key events, so TextWatchers fire but key
         * listeners do not. The view must be a TextView or the cast throws.
         */
        private static void type(Activity activity, String id, String text) {
            System.out.println("  (user) types into " + id + " on " + activity.getClass().getSimpleName());
            ((TextView) view(activity, id)).setText(text);
        }

        /**
         * Returns the first of the ids whose field is empty, and falls back to the first id when
         * all are filled. For example, if etPhone holds a number and etNewPassword is empty, the
         * result is etNewPassword. Every id must exist, or view() throws.
         */
        private static String emptyField(Activity activity, String... ids) {
            for (String id : ids) {
                if (((TextView) view(activity, id)).getText().length() == 0) {
                    return id;
                }
            }
            return ids[0];
        }

        /**
         * The device's GPS fix (START_LOCATION=lat,lng; by default Kuala Lumpur, near the
         * stand-in's geofence), as the location service would report it.
         */
        private static void giveLocation(Application app) {
            // The setting needs two comma-separated numbers. Spaces around them are trimmed, so
            // "3.2, 101.6" works, but a single number makes at[1] throw.
            String[] at = (setting("START_LOCATION") == null ? "3.1570,101.7120" : setting("START_LOCATION")).split(",");
            Location location = new Location(LocationManager.GPS_PROVIDER);
            location.setLatitude(Double.parseDouble(at[0].trim()));
            location.setLongitude(Double.parseDouble(at[1].trim()));
            // The fix is stamped with the current wall time and Robolectric's elapsed realtime, so
            // checks on the fix's age treat it as new.
            location.setAccuracy(5f);
            location.setTime(System.currentTimeMillis());
            location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
            // The GPS provider is enabled before the fix is set, so code that checks provider
            // state sees it as on.
            shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
            shadowOf(manager).simulateLocation(location);
            System.out.println("Location: " + location.getLatitude() + "," + location.getLongitude());
        }

        /** Grants every permission the manifest asks for, as a user would on the first prompt. */
        private static void grantManifestPermissions(Application app) throws Exception {
            // GET_PERMISSIONS fills requestedPermissions. It is null when the manifest asks for
            // none, and then nothing is granted.
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
            ShadowApplication shadow = shadowOf(app);
            if (info.requestedPermissions != null) {
                shadow.grantPermissions(info.requestedPermissions);
                System.out.println("Granted " + info.requestedPermissions.length + " permissions of the manifest");
            }
        }

        /**
         * Creates the manifest's content providers before the app runs, as the system does at an
         * app's start (Robolectric makes one only when its authority is first asked for, and the
         * app reads the table URIs its provider sets in onCreate). Only the app's own: a library's
         * FileProvider needs the manifest's meta-data, which Robolectric hands it when made lazily.
         */
        @SuppressWarnings("unchecked")
        private static void createManifestProviders(Application app) throws Exception {
            // Only providers whose class is in the app's own package prefix are made.
            // Class.forName throws for a listed class that is missing, and that failure fails the
            // run.
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS);
            if (info.providers != null) {
                for (android.content.pm.ProviderInfo provider : info.providers) {
                    if (provider.name.startsWith("com.telteren.")) {
                        org.robolectric.Robolectric.setupContentProvider(
                                (Class<android.content.ContentProvider>) Class.forName(provider.name), provider.authority);
                    }
                }
            }
        }

        /** The intent that the home screen sends: MAIN/LAUNCHER of the app's package. */
        private static Intent launcherIntent(Application app) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.setPackage(app.getPackageName());
            // START_ACTIVITY is read directly, but the isEmpty check gives it the same meaning as
            // setting(). The value is used as the class name exactly as given, so it must be fully
            // qualified, and this path adds no FLAG_ACTIVITY_NEW_TASK.
            String chosen = System.getenv("START_ACTIVITY");
            if (chosen != null && !chosen.isEmpty()) {
                intent.setComponent(new ComponentName(app.getPackageName(), chosen));
                return intent;
            }
            // This resolves to the manifest's MAIN/LAUNCHER activity, or null when there is none.
            ResolveInfo launcher = app.getPackageManager().resolveActivity(intent, 0);
            if (launcher == null) {
                throw new AssertionError("The manifest names no launcher activity");
            }
            intent.setComponent(new ComponentName(launcher.activityInfo.packageName, launcher.activityInfo.name));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return intent;
        }

        /**
         * Launches the next started activity and starts the next started service; false when
         * nothing was started.
         */
        private boolean launchStarted(Application app) throws Exception {
            // Intents started by each shown activity are drained first, then those started on the
            // application, then started services. Each queue is emptied completely.
            ShadowApplication shadow = shadowOf(app);
            boolean any = false;
            // The list is copied because launch() adds to shown during the loop. Activities
            // launched in this call are checked only on the next call.
            for (Activity activity : new ArrayList<>(shown)) {
                Intent started = shadowOf(activity).getNextStartedActivity();
                while (started != null) {
                    any = true;
                    launch(started);
                    started = shadowOf(activity).getNextStartedActivity();
                }
            }
            Intent started = shadow.getNextStartedActivity();
            while (started != null) {
                any = true;
                launch(started);
                started = shadow.getNextStartedActivity();
            }
            Intent service = shadow.getNextStartedService();
            while (service != null) {
                any = true;
                startService(service);
                service = shadow.getNextStartedService();
            }
            return any;
        }

        @SuppressWarnings("unchecked")
        private void launch(Intent intent) {
            // The name is null when the intent has no component and resolves to no activity of
            // this app, for example an intent meant for another app.
            String name = className(intent);
            if (name == null) {
                System.out.println("Not launched (no screen of this app): " + intent);
                return;
            }
            Class<? extends Activity> type;
            try {
                type = (Class<? extends Activity>) Class.forName(name);
            } catch (ClassNotFoundException e) {
                System.out.println("Not launched (not in this build): " + name);
                return;
            }
            System.out.println("Started activity: " + name);
            // CLEAR_TASK finishes every earlier screen. Those screens stay in shown but are marked
            // finishing, so top() skips them.
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                for (Activity old : shown) {
                    if (!old.isFinishing()) {
                        old.finish();
                    }
                }
            }
            // setup() takes the activity through create, start, resume and visible before it is
            // recorded as the newest screen.
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            shown.add(activity);
        }

        @SuppressWarnings("unchecked")
        private static void startService(Intent intent) {
            // className resolves only activities, so a service intent without a component gives
            // null here. Class.forName(null) then throws the NullPointerException caught below.
            String name = className(intent);
            try {
                Class<? extends Service> type = (Class<? extends Service>) Class.forName(name);
                System.out.println("Started service: " + name);
                // The service is created and then receives onStartCommand with flags 0 and start
                // id 1.
                Robolectric.buildService(type, intent).create().startCommand(0, 1);
            } catch (ClassNotFoundException | NullPointerException e) {
                System.out.println("Service not started (not in this build): " + intent);
            }
        }

        /** The class an intent names, directly or through the manifest's intent filters. */
        private static String className(Intent intent) {
            if (intent.getComponent() != null) {
                return intent.getComponent().getClassName();
            }
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            return info == null || info.activityInfo == null ? null : info.activityInfo.name;
        }

        private static String setting(String name) {
            // An empty value counts as unset, so an empty variable never overrides a default.
            String value = System.getenv(name);
            return value == null || value.isEmpty() ? null : value;
        }

        private static void runLooper(Duration duration) {
            // in steps, so work posted back from other threads (network answers) runs too
            long steps = Math.max(1, duration.toMillis() / 250);
            for (long i = 0; i < steps; i++) {
                // Each idle advances Robolectric's clock by 250 ms and runs the tasks that are
                // due. The real 20 ms sleep gives background threads time to post their answers
                // before the next step.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    // The interrupt flag is restored and the rest of the duration is skipped.
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }

        private Activity top() {
            // Searches from the newest activity back, skipping any that is finishing or destroyed.
            for (int i = shown.size() - 1; i >= 0; i--) {
                if (!shown.get(i).isFinishing() && !shown.get(i).isDestroyed()) {
                    return shown.get(i);
                }
            }
            return null;
        }

        /**
         * Prints the screen's activity and visible texts (with those of a dialog it shows), and
         * writes its picture, the dialog drawn over the screen.
         */
        private static void printAndDraw(Activity activity) throws Exception {
            List<View> roots = new ArrayList<>();
            // The activity's window comes first, so it is drawn first and every shown dialog is
            // painted over it.
            roots.add(activity.getWindow().getDecorView().getRootView());
            for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                // getShownDialogs can include dialogs that were dismissed, so only dialogs still
                // showing and having a window are drawn.
                if (dialog.isShowing() && dialog.getWindow() != null) {
                    roots.add(dialog.getWindow().getDecorView());
                }
            }
            // With the qualifiers w360dp-h640dp-xhdpi, the density is 2, which gives a 720 × 1280
            // px picture.
            DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
            int width = metrics.widthPixels;
            int height = metrics.heightPixels;

            System.out.println();
            System.out.println("Screen reached: " + activity.getClass().getName()
                    + (roots.size() > 1 ? " (with a dialog)" : ""));
            List<String> texts = new ArrayList<>();
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            for (View root : roots) {
                // the screen fills the display, as does a dialog whose window matches it; another
                // dialog takes the height it needs, centred
                boolean fills = root == roots.get(0) || (root.getLayoutParams() != null
                        && root.getLayoutParams().height == ViewGroup.LayoutParams.MATCH_PARENT);
                root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(height, fills ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST));
                // A filling root measures the full height and gets offset 0. A dialog measuring
                // 400 px out of 1280 gets (1280 − 400) / 2 = 440, which centres it.
                int top = (height - root.getMeasuredHeight()) / 2;
                root.layout(0, top, width, top + root.getMeasuredHeight());
                collectTexts(root, texts);
                // Saving and restoring around the translate draws each root at its own offset
                // without shifting the ones drawn after it.
                canvas.save();
                canvas.translate(0, top);
                root.draw(canvas);
                canvas.restore();
            }
            System.out.println("Visible texts:");
            for (String text : texts) {
                System.out.println("  " + text);
            }

            // The default path is relative to the working directory. A bare file name has no
            // parent, so no directory is created for it.
            File out = new File(setting("START_OUT") == null ? "target/start/screen.png" : setting("START_OUT"));
            if (out.getParentFile() != null) {
                out.getParentFile().mkdirs();
            }
            try (FileOutputStream stream = new FileOutputStream(out)) {
                // PNG is lossless, so the quality argument has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            System.out.println("Picture of the screen: " + out.getAbsolutePath());
        }

        /** The texts of the shown text views (labels, fields' text and hints, buttons), in order. */
        private static void collectTexts(View view, List<String> texts) {
            // A view that is not VISIBLE hides its whole subtree, because the walk never descends
            // into it.
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            if (view instanceof TextView) {
                TextView textView = (TextView) view;
                CharSequence text = textView.getText();
                // A view's own text takes precedence over its hint, and newlines become spaces so
                // each text prints on one line. An empty field with the hint "Phone" is printed as
                // "(hint) Phone".
                if (text != null && text.toString().trim().length() > 0) {
                    texts.add(text.toString().trim().replace('\n', ' '));
                } else if (textView.getHint() != null && textView.getHint().toString().trim().length() > 0) {
                    texts.add("(hint) " + textView.getHint().toString().trim());
                }
            }
            // The walk is depth-first through children in index order, so the texts follow the
            // order of the layout tree.
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    collectTexts(group.getChildAt(i), texts);
                }
            }
        }
    }
}
