/*
 * Inflates every generated view binding class found on the classpath and checks that its root and
 * all its public view fields are set, so a layout that loses a view id fails here. The second test
 * lays out the system message strip and steps the main looper frame by frame to follow the
 * marquee's scroll position from start, through one wrap, to stop.
 */
package com.ds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ds.voiceyami.databinding.SystemMsgLayoutBinding;
import com.ds.widget.marquee.MarqueeView;

import org.junit.Test;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Every binding inflates its layout with every view bound; the marquee strip scrolls its child. */
public class ViewBindingsTest extends AppTest {

    @Test
    public void everyBindingInflatesWithAllViews() throws Exception {
        // Lists the binding classes from their directory on the classpath; this works only while
        // the classes sit in a folder, since a jar URI cannot become a File.
        File dir = new File(getClass().getClassLoader().getResource("com/ds/voiceyami/databinding").toURI());
        List<String> bound = new ArrayList<>();
        for (String name : dir.list()) {
            // Names with "$" are nested classes, not bindings.
            if (name.contains("$")) {
                continue;
            }
            Class<?> type = Class.forName("com.ds.voiceyami.databinding." + name.replace(".class", ""));
            // Calls the static inflate(LayoutInflater) of each binding, hence the null receiver.
            ViewBinding binding = (ViewBinding) type.getMethod("inflate", android.view.LayoutInflater.class)
                    .invoke(null, activity.getLayoutInflater());
            assertNotNull(name, binding.getRoot());
            // Each non-static public field is a bound view and must be non-null after inflating.
            for (Field f : type.getFields()) {
                if (!Modifier.isStatic(f.getModifiers())) {
                    assertNotNull(name + "." + f.getName(), f.get(binding));
                }
            }
            bound.add(name);
        }
        // Exactly 35 bindings are expected, so adding or removing a layout changes this number.
        assertEquals(35, bound.size());
    }

    @Test
    public void marqueeScrollsItsOneLineChildRightToLeftInALoopUntilStopped() throws Exception {
        SystemMsgLayoutBinding strip = SystemMsgLayoutBinding.inflate(activity.getLayoutInflater());
        activity.addContentView(strip.getRoot(), new ViewGroup.LayoutParams(200, 30));
        TextView text = new TextView(activity);
        // One hundred copies of the text on one line make it far wider than the 200 px strip.
        text.setText("系统消息：".repeat(100));
        MarqueeView marquee = strip.systemMarquee;
        marquee.setParentView(text);
        lua();
        assertEquals(1, text.getLineCount());
        assertTrue(text.getWidth() > marquee.getWidth());

        marquee.startScroll();
        lua();
        int x = marquee.getScrollX();
        // Right after start the scroll position is negative and within one strip width, so the
        // text enters from the right.
        assertTrue(x > -marquee.getWidth() && x < 0);
        boolean wrapped = false;
        // Each 16 ms frame must move scrollX forward, until one frame moves it back, which is the
        // wrap; 20000 frames bound the loop.
        for (int frame = 0; frame < 20000 && !wrapped; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            wrapped = marquee.getScrollX() < x;
            assertTrue(wrapped || marquee.getScrollX() > x);
            x = marquee.getScrollX();
        }
        assertTrue(wrapped);
        // After the wrap the position starts again at minus the strip width.
        assertEquals(-marquee.getWidth(), x);

        // Once stopped, the position stays where it was after running the looper.
        marquee.stopScroll();
        lua(100);
        assertEquals(x, marquee.getScrollX());
    }
}
