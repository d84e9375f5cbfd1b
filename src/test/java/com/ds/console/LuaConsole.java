/*
 * Boots AppActivity in Robolectric and plays a script file, one bridge call or console command per
 * line, printing each line, any error, and every call that reached Lua after it. Each line is
 * split into tokens, then either handled as a command or turned into a reflective call of a static
 * method with its arguments converted from text. The screens stack follows which activity is
 * current, and linked keeps the one a link started so later links can reach it. After every line
 * the main looper runs and Cocos2dxLuaJavaBridge.drain() gives the Lua answers to print.
 */
package com.ds.console;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.cocos2dx.lua.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowBitmapFactory;

import java.io.File;
import java.io.FileNotFoundException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

/**
 * The Lua console: the host's part, not a test. It boots App and AppActivity in Robolectric, then plays
 * a script of bridge calls, one per line, the way the Lua game calls them, and prints every answer that
 * reaches Lua. Run: mvn -q test -Dtest=LuaConsole -Dscript=examples/start.txt
 */
@RunWith(RobolectricTestRunner.class)
public class LuaConsole {
    /**
     * The top is the current screen and the bottom the first AppActivity; finished screens are
     * popped, but never the last one.
     */
    private final Deque<Activity> screens = new ArrayDeque<>();
    /**
     * Null until an "open" line runs, so "link" before it throws and only prints an error.
     */
    private ActivityController<AppActivity> linked;

    @Test
    public void run() throws Exception {
        String script = System.getProperty("script", "examples/start.txt");
        // decoding as on a device: a missing or non-image file gives no bitmap
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        screens.push(Robolectric.buildActivity(AppActivity.class).setup().get());
        System.out.println("started " + screens.peek().getClass().getName());
        // Blank lines and lines starting with # are skipped.
        for (String line : Files.readAllLines(Paths.get(script))) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            try {
                // A failing line prints its error and the script goes on; reflection wraps a
                // thrown exception in InvocationTargetException, so its cause is printed instead.
                play(tokens(line));
            } catch (Throwable e) {
                Throwable cause = e instanceof java.lang.reflect.InvocationTargetException ? e.getCause() : e;
                System.out.println("error " + cause);
            }
            // Answers are drained after each line so they print under the line that caused them.
            waitFor(0);
            for (String call : Cocos2dxLuaJavaBridge.drain()) {
                System.out.println(call);
            }
        }
    }

    private void play(List<String> t) throws Exception {
        // Commands that return skip the finishing check below; click, back, open, link,
        // initshowSDK and home break out to it.
        switch (t.get(0)) {
            case "wait":
                waitFor(Long.parseLong(t.get(1)));
                return;
            case "started":
                // Only an intent naming its component gets its activity built and pushed; an
                // implicit one is just printed.
                Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                System.out.println("started " + (intent == null ? null : intent.toUri(0)));
                if (intent != null && intent.getComponent() != null) {
                    Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                    screens.push(Robolectric.buildActivity(type, intent).setup().get());
                }
                return;
            case "media":
                System.out.println(media(t.get(1)));
                return;
            case "screen":
                print(screens.peek().getWindow().getDecorView(), "");
                return;
            case "click":
                View view = find(screens.peek().getWindow().getDecorView(), t.get(1));
                System.out.println(view == null ? "no view " + t.get(1) : "clicked " + view.performClick());
                break;
            case "back":
                screens.peek().onBackPressed();
                break;
            case "open": // the app started by a link
                linked = Robolectric.buildActivity(AppActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(t.get(1)))).setup();
                screens.push(linked.get());
                break;
            case "link": // the app that "open" started, brought back by a link
                linked.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(t.get(1))));
                break;
            case "toast": // the last toast shown
                System.out.println("toast " + ShadowToast.getTextOfLatestToast());
                return;
            case "secure": // whether the current screen's window is kept out of captures
                System.out.println("secure " + ((screens.peek().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0));
                return;
            case "initshowSDK": // the game calls it once the user consents (SecVerifyLogin.initSDK)
                ((AppActivity) screens.getLast()).initshowSDK();
                break;
            case "home": // the user leaves the app: the current screen pauses
                InstrumentationRegistry.getInstrumentation().callActivityOnPause(screens.peek());
                break;
            case "notifications":
                for (Notification n : shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).getAllNotifications()) {
                    System.out.println("notification " + n.getChannelId() + " " + n.extras.get(Notification.EXTRA_TITLE) + ": " + n.extras.get(Notification.EXTRA_TEXT));
                }
                return;
            case "frames":
                // animations then run frame by frame on the clock that wait advances
                ShadowChoreographer.setPaused(true);
                return;
            default:
                // Any other first token is read as a fully qualified Class.method to call.
                call(t);
                return;
        }
        waitFor(0);
        // Pops every finishing screen from the top, keeping the bottom one.
        while (screens.size() > 1 && screens.peek().isFinishing()) {
            System.out.println("finished " + screens.pop().getClass().getName());
        }
    }

    /**
     * Tells the host's media player (Robolectric's) what a device reads from a local audio file (WAV,
     * AIFF, AU): its duration. A missing file fails to open, as on a device.
     */
    public static String media(String path) throws Exception {
        DataSource source = DataSource.toDataSource(path);
        // A missing file is registered to fail when the player opens it, as on a device.
        if (!new File(path).exists()) {
            ShadowMediaPlayer.addException(source, new FileNotFoundException(path));
            return "media " + path + " missing";
        }
        try (AudioInputStream in = AudioSystem.getAudioInputStream(new File(path))) {
            // Duration in ms is frames times 1000 over the frame rate, e.g. 88200 frames at 44100
            // Hz give 2000 ms; a format AudioSystem cannot read throws and run prints the error.
            int ms = (int) (in.getFrameLength() * 1000 / in.getFormat().getFrameRate());
            ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(ms, 0));
            return "media " + path + " " + ms + " ms";
        }
    }

    /** Runs the main looper, and leaves background threads real time, for ms of app time. */
    public static void waitFor(long ms) throws InterruptedException {
        // Pending tasks run first; then each step sleeps in real time so background threads
        // progress, and moves the looper clock by the same amount, e.g. 120 ms runs as 50, 50 and
        // 20, and 0 only idles.
        shadowOf(Looper.getMainLooper()).idle();
        for (long left = ms; left > 0; left -= 50) {
            Thread.sleep(Math.min(50, left));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(50, left)));
        }
    }

    private static void call(List<String> t) throws Exception {
        // Splits at the last dot, e.g. com.ds.cocos.RongIm.imConnect gives the class
        // com.ds.cocos.RongIm and the method imConnect.
        int dot = t.get(0).lastIndexOf('.');
        Class<?> type = Class.forName(t.get(0).substring(0, dot));
        String name = t.get(0).substring(dot + 1);
        List<String> args = t.subList(1, t.size());
        for (Method m : type.getMethods()) {
            // Only public static methods with as many parameters as arguments are tried.
            if (!m.getName().equals(name) || !Modifier.isStatic(m.getModifiers()) || m.getParameterCount() != args.size()) {
                continue;
            }
            Object[] values = new Object[args.size()];
            try {
                for (int i = 0; i < values.length; i++) {
                    values[i] = convert(m.getParameterTypes()[i], args.get(i));
                }
            } catch (IllegalArgumentException e) {
                continue;
            }
            Object result = m.invoke(null, values);
            if (m.getReturnType() != void.class) {
                // Only non-void methods print their result.
                System.out.println("return " + result);
            }
            return;
        }
        throw new NoSuchMethodException(t.get(0) + " with " + args.size() + " matching arguments");
    }

    private static Object convert(Class<?> type, String s) {
        if (type == String.class) return s;
        // A bad number throws NumberFormatException, which is an IllegalArgumentException, so call
        // skips that overload.
        if (type == int.class || type == Integer.class) return Integer.parseInt(s);
        if (type == long.class || type == Long.class) return Long.parseLong(s);
        if (type == double.class || type == Double.class) return Double.parseDouble(s);
        if (type == float.class || type == Float.class) return Float.parseFloat(s);
        // Booleans accept only exact "true" or "false"; anything else falls through to the throw.
        if ((type == boolean.class || type == Boolean.class) && (s.equals("true") || s.equals("false"))) {
            return Boolean.parseBoolean(s);
        }
        // Parameter types other than String, numbers and booleans never convert.
        throw new IllegalArgumentException(type + " <- " + s);
    }

    /** Splits on spaces; "..." quotes a string, with \" and \\ inside. */
    private static List<String> tokens(String line) {
        List<String> out = new ArrayList<>();
        // cur is null while no token is open; a quote opens one, so "" gives an empty token.
        StringBuilder cur = null;
        boolean quoted = false;
        for (int i = 0; i < line.length(); i++) {
            char c = line.charAt(i);
            if (quoted) {
                if (c == '\\' && i + 1 < line.length()) {
                    // A backslash inside quotes takes the next character as it is; a backslash at
                    // the end of the line is kept.
                    cur.append(line.charAt(++i));
                } else if (c == '"') {
                    quoted = false;
                } else {
                    cur.append(c);
                }
            } else if (c == '"') {
                if (cur == null) cur = new StringBuilder();
                quoted = true;
            } else if (Character.isWhitespace(c)) {
                if (cur != null) out.add(cur.toString());
                cur = null;
            } else {
                if (cur == null) cur = new StringBuilder();
                cur.append(c);
            }
        }
        // Closes the last token, including one whose quote was never closed.
        if (cur != null) out.add(cur.toString());
        return out;
    }

    private static String idName(View v) {
        try {
            // A view without an id, or whose id has no resource name (Resources.NotFoundException
            // is a RuntimeException), shows as "-".
            return v.getId() == View.NO_ID ? "-" : v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return "-";
        }
    }

    private static void print(View v, String indent) {
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        String id = idName(v);
        // Only views with a name or a TextView are printed, but the children of every view are
        // walked, two spaces deeper per level.
        if (!id.equals("-") || !text.isEmpty()) {
            System.out.println(indent + v.getClass().getSimpleName() + " " + id + text
                    + (v.isShown() ? " shown" : " hidden"));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                print(((ViewGroup) v).getChildAt(i), indent + "  ");
            }
        }
    }

    private static View find(View v, String id) {
        // Depth first, the first view in child order wins; "-" matches the first unnamed view.
        if (idName(v).equals(id)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }
}
