/*
 * Host stand-in: what an Android device does around the app, under Robolectric. It does the
 * host's part of the start (the manifest's content providers, which Robolectric does not
 * create), launches the launcher activity, follows every activity the app starts, and reads the screen
 * for a person (show, click, type, back, wait, shot).
 */
package com.zalvolio.host;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.startup.InitializationProvider;

import com.google.firebase.provider.FirebaseInitProvider;
import com.zalvolio.host.cloud.CloudService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.FileOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

public class AppHost {
    public static final String LAUNCHER = "com.zalvolio.module.main.splash.SplashActivity";

    public final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

    /**
     * Points the app's log URL setting (UrlConfigManager's CONFIG_SP_LOG_URL) at url, as a saved
     * setting beside the other saved ones; call before the app is created (@LazyApplication).
     */
    public static void pointLogUrlAt(String url) throws Exception {
        Path prefs = RuntimeEnvironment.getTempDirectory()
                .createIfNotExists("com.zalvolio.cloudvms.app-dataDir").resolve("shared_prefs");
        Files.createDirectories(prefs);
        Path file = prefs.resolve("spUtils.xml");
        String saved = Files.exists(file) ? Files.readString(file).replaceAll("<string name=\"CONFIG_SP_LOG_URL\">[^<]*</string>", "") : "";
        String entry = "<string name=\"CONFIG_SP_LOG_URL\">" + url + "</string>";
        Files.writeString(file, saved.contains("</map>") ? saved.replace("</map>", entry + "</map>")
                : "<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n<map>" + entry + "</map>\n");
    }

    /** The host's part, then the launcher activity; returns once the main looper is idle. */
    public Activity start() throws Exception {
        Robolectric.setupContentProvider(FirebaseInitProvider.class, app.getPackageName() + ".firebaseinitprovider");
        Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
        launch(new Intent(Intent.ACTION_MAIN).setClassName(app, LAUNCHER).addCategory(Intent.CATEGORY_LAUNCHER));
        idle();
        return current();
    }

    private void launch(Intent intent) throws ClassNotFoundException {
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            for (ActivityController<? extends Activity> c : stack) c.get().finish();
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, parcelled(intent));
        stack.add(controller);
        controller.setup();
    }

    /** The intent as the started activity gets it on a device: its extras marshalled, not shared. */
    private static Intent parcelled(Intent intent) {
        Parcel parcel = Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return Intent.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    /** Runs what is due on the main looper, starts what the app started and drops finished activities. */
    public void idle() throws Exception {
        for (int round = 0; round < 50; round++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            boolean changed = false;
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (next.getComponent() == null) continue;
                launch(next);
                changed = true;
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> c = stack.get(i);
                if (c.get().isFinishing() || c.get().isDestroyed()) {
                    if (!c.get().isDestroyed()) c.pause().stop().destroy();
                    stack.remove(i);
                    if (i > 0) returnResult(c.get(), stack.get(i - 1).get());
                    changed = true;
                    if (i == stack.size() && !stack.isEmpty()) stack.get(stack.size() - 1).restart().resume();
                }
            }
            if (!changed) return;
        }
    }

    /** Hands a finished activity's result to the activity that started it for one, if it did. */
    private void returnResult(Activity finished, Activity caller) {
        try {
            shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        } catch (RuntimeException notForResult) {
            // started without a request code: nothing to return
        }
    }

    /** Lets the time pass on the device's clock and on the wall clock (taps are debounced on it). */
    public void waitFor(long millis) throws Exception {
        Thread.sleep(millis);
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
        idle();
    }

    /** Gives the top activity's window the focus, as the window manager does once it shows (setup() does not). */
    public void focus() throws Exception {
        stack.get(stack.size() - 1).windowFocusChanged(true);
        idle();
    }

    /** Lets time pass, up to 10 s, until the condition holds (replies come from the stand-ins' own threads). */
    public boolean until(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 40 && !done.getAsBoolean(); i++) waitFor(250);
        return done.getAsBoolean();
    }

    /** Puts the phone on Wi-Fi with internet, as the connectivity service reports it (Robolectric's reports none). */
    public static void online() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** The app's windows, oldest first: activities, dialogs and popups. */
    @SuppressWarnings("unchecked")
    public List<View> windows() throws Exception {
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Object instance = global.getMethod("getInstance").invoke(null);
        Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        return new ArrayList<>((List<View>) views.get(instance));
    }

    public void show(PrintStream out) throws Exception {
        out.println("activity " + (current() == null ? "none" : current().getClass().getName()));
        for (View root : windows()) {
            if (root.getVisibility() == View.VISIBLE && root.isAttachedToWindow()) print(root, out, 1);
        }
    }

    private void print(View v, PrintStream out, int depth) {
        if (v.getVisibility() != View.VISIBLE) return;
        StringBuilder line = new StringBuilder("  ".repeat(depth)).append(idName(v)).append(' ').append(v.getClass().getSimpleName());
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) line.append(" \"").append(((TextView) v).getText()).append('"');
        if (!idName(v).equals("-") || v instanceof TextView || !(v instanceof ViewGroup)) out.println(line);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) print(g.getChildAt(i), out, depth + 1);
        }
    }

    private String idName(View v) {
        if (v.getId() == View.NO_ID || (v.getId() >>> 24) == 0) return "-";
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return "#" + Integer.toHexString(v.getId());
        }
    }

    /** The newest visible view whose id name or text is the target; "a/b" is b inside a. */
    public View find(String target) throws Exception {
        List<View> windows = windows();
        String[] path = target.split("/");
        for (int i = windows.size() - 1; i >= 0; i--) {
            View found = windows.get(i);
            for (int p = 0; p < path.length && found != null; p++) found = find(found, path[p]);
            if (found != null) return found;
        }
        throw new IllegalArgumentException("no visible view " + target);
    }

    private View find(View v, String target) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (idName(v).equals(target) || (v instanceof TextView && target.contentEquals(((TextView) v).getText()))) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View found = find(g.getChildAt(i), target);
                if (found != null) return found;
            }
        }
        return null;
    }

    public void click(String target) throws Exception {
        View v = find(target);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        idle();
    }

    public void type(String target, String text) throws Exception {
        ((EditText) find(target)).setText(text);
        idle();
    }

    public void back() throws Exception {
        if (current() != null) current().onBackPressed();
        idle();
    }

    public void shot(String file) throws Exception {
        View root = current().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** One typed command; returns false on quit. */
    public boolean run(String line, PrintStream out) throws Exception {
        String[] words = line.trim().split("\\s+", 3);
        switch (words[0]) {
            case "": return true;
            case "show": show(out); return true;
            case "click": click(line.trim().substring(6)); return true;
            case "type": type(words[1], words.length > 2 ? words[2] : ""); return true;
            case "back": back(); return true;
            case "wait": waitFor(Duration.ofMillis(Long.parseLong(words[1])).toMillis()); return true;
            case "shot": shot(words[1]); out.println("saved " + words[1]); return true;
            case "alarm": out.println("alarm " + CloudService.get().raise(words[1])); idle(); return true;
            case "quit": return false;
            default: out.println("unknown command " + words[0]); return true;
        }
    }
}
