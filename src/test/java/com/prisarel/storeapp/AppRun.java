package com.prisarel.storeapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prisarel.stubserver.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowTelephonyManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import io.reactivex.plugins.RxJavaPlugins;

/**
 * Runs the app as Android starts it, with Robolectric as the host: the stand-in backend comes up
 * first (BuildConfig reads its address), then the launcher activity, then whatever each screen
 * starts. Used by the start command and the tests.
 */
public final class AppRun {

    private static StubServer server;
    /** The screens started so far and not destroyed, the top one last. */
    private static final List<ActivityController<? extends Activity>> live = new ArrayList<>();

    private AppRun() {
    }

    /** The stand-in backend; started once, before BuildConfig is first read. */
    public static synchronized StubServer server() {
        if (server == null) {
            androidCallbacks();
            countRunningWork();
            server = StubServer.start();
        }
        return server;
    }

    /**
     * Retrofit hands enqueued calls' results to the main thread only on Android, which it knows by
     * the VM's name; the JVM that hosts Robolectric is named otherwise, so Retrofit's platform is
     * made while the name says Android (and the name is put back at once).
     */
    private static void androidCallbacks() {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, AppRun.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    /** The app's RxJava tasks running now (its interactors load and parse on background threads). */
    private static final AtomicInteger running = new AtomicInteger();

    private static void countRunningWork() {
        RxJavaPlugins.setScheduleHandler(task -> () -> {
            running.incrementAndGet();
            try {
                task.run();
            } finally {
                running.decrementAndGet();
            }
        });
    }

    /**
     * Starts the launcher activity, as the home screen would, and lets it settle. The device is in
     * India: its SIM and network report the country "in", as a phone there does.
     */
    public static Activity launch() {
        ShadowTelephonyManager telephony = shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE));
        telephony.setSimCountryIso("in");
        telephony.setNetworkCountryIso("in");
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        return start(intent);
    }

    /**
     * Creates, starts and resumes the activity that the intent names. As on Android, the screen it
     * covers is paused first and stopped after (destroyed when it finished); an intent that clears
     * the task ends every screen before it; one that reorders to front brings the running screen of
     * its class forward with the intent.
     */
    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) {
        try {
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                closeAll();
            }
            ActivityController<? extends Activity> covered = live.isEmpty() ? null : live.get(live.size() - 1);
            ActivityController<? extends Activity> running = (intent.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) == 0 ? null
                    : live.stream().filter(c -> c.get().getClass().getName().equals(intent.getComponent().getClassName()) && !c.get().isDestroyed()).findFirst().orElse(null);
            if (running != null && running != covered) {
                // as on Android, the running screen comes to the front with the new intent
                covered.pause();
                live.remove(running);
                live.add(running);
                running.newIntent(intent).restart().start().resume();
                covered.stop();
                settle();
                return running.get();
            }
            if (covered != null && !covered.get().isDestroyed()) {
                covered.pause();
            }
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            live.add(controller);
            if (covered != null && !covered.get().isDestroyed()) {
                covered.stop();
                if (covered.get().isFinishing()) {
                    covered.destroy();
                    live.remove(covered);
                }
            }
            settle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The top screen has finished: as on Android, the screen under it restarts, gets the finished
     * one's result (when it started it for one), comes to the front, and the finished one ends.
     * Returns the screen now on top.
     */
    public static Activity finishTop() {
        ActivityController<? extends Activity> top = live.remove(live.size() - 1);
        Activity finished = top.get();
        ActivityController<? extends Activity> under = live.get(live.size() - 1);
        top.pause();
        under.restart();
        shadowOf(under.get()).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        under.resume();
        top.stop().destroy();
        settle();
        return under.get();
    }

    /**
     * The top screen, when it has finished, goes as on Android: the screen under it gets its result
     * (when it started it for one), then restarts and resumes. Returns the screen now on top.
     */
    public static Activity back() {
        ActivityController<? extends Activity> top = live.get(live.size() - 1);
        ActivityController<? extends Activity> under = live.size() > 1 ? live.get(live.size() - 2) : null;
        if (!top.get().isFinishing()) {
            return top.get();
        }
        top.pause();
        if (under != null) {
            ShadowActivity shadow = shadowOf(under.get());
            Intent started = top.get().getIntent();
            if (shadowOf(top.get()).getResultIntent() != null || shadowOf(top.get()).getResultCode() != Activity.RESULT_CANCELED) {
                shadow.receiveResult(started, shadowOf(top.get()).getResultCode(), shadowOf(top.get()).getResultIntent());
            }
            under.restart().start().resume();
        }
        top.stop().destroy();
        live.remove(top);
        settle();
        return under == null ? null : under.get();
    }

    /** The agent leaves the top screen without closing it (it is paused), then comes back to it. */
    public static void away(Runnable meanwhile) {
        ActivityController<? extends Activity> top = live.get(live.size() - 1);
        top.pause();
        meanwhile.run();
        top.resume();
        settle();
    }

    /**
     * Runs the main looper one task at a time until the condition holds, so what comes after it is
     * not handled yet.
     */
    public static void step(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in time");
            }
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
    }

    /** Ends every screen and forgets the starts still pending, as when the app's process ends. */
    public static void closeAll() {
        for (int i = live.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = live.get(i);
            if (!controller.get().isDestroyed()) {
                if (i == live.size() - 1) {
                    controller.pause();
                }
                controller.stop().destroy();
            }
        }
        live.clear();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drops it
        }
        settle();
    }

    /**
     * Launches the app and follows it, screen by screen, while each screen starts the next; returns
     * the screen it stays on (the backend quiet, nothing more started).
     */
    public static Activity startScreen() {
        Activity current = launch();
        while (true) {
            quiet();
            Activity next = next(current);
            if (next == null) {
                return current;
            }
            current = next;
        }
    }

    /**
     * Runs the main looper until the stand-in backend has had no call, and answered none, for half
     * a second, and the app's background tasks have ended (waiting at most 15 s for those).
     */
    public static void quiet() {
        int calls = -1;
        long start = System.currentTimeMillis();
        long since = start;
        while (System.currentTimeMillis() - since < 500) {
            settle();
            if (server().log.size() + server().answered != calls || running.get() > 0 && System.currentTimeMillis() - start < 15000) {
                calls = server().log.size() + server().answered;
                since = System.currentTimeMillis();
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        settle();
    }

    /**
     * Starts the next activity that the given one started, and waits while it loads what it shows;
     * returns null when it started none.
     */
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        Activity next = start(intent);
        quiet();
        return next;
    }

    /** Runs the main looper until the condition holds (background calls answer meanwhile). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in time");
            }
            settle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public static void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of every shown TextView under the activity's window, in order. */
    public static List<String> visibleText(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            } else if (hint != null && hint.length() > 0) {
                out.add("[" + hint + "]");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Draws the activity's window into a PNG file (needs Robolectric's native graphics). */
    public static void screenshot(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
