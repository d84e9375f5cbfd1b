/*
 * Plays MarqueePlay banners whose JSON "way" picks a layout, then inspects the views added over
 * the Cocos view and the calls Lua receives. Choreographer frames are paused, so app time advances
 * only through run(). A playMarquee's first handle is answered with 1 when its banner ends, and
 * the second gets the payload when the banner's icon is clicked. top() reads the last child of the
 * frame under android.R.id.content, so assertions follow the view added most recently.
 */
package com.ds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ds.cocos.MarqueePlay;
import com.ds.voiceyami.R;
import com.ds.widget.marquee.MarqueeView;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.List;

/** MarqueePlay's banners over the Cocos view, as AppActivity joins it. */
public class BannersTest extends AppTest {
    /**
     * In the click answer, this payload's roomtype key comes back renamed to gameid; path names a
     * drawable in the project's own sources.
     */
    private static final String GIFT = "{\"way\":\"5\",\"roomtype\":\"7\",\"roomid\":\"1001\",\"giftname\":\"Rose\",\"giftcount\":\"3\",\"path\":\"src/main/res/drawable/icon58.png\"}";

    @Before
    public void framesOnTheClock() {
        // With frames paused, time moves only inside idleFor, so each banner's timeline follows
        // the ms passed to run().
        ShadowChoreographer.setPaused(true);
    }

    /**
     * Runs the main looper for ms (and a frame: a pending layout pass holds posted work back until
     * its frame) of app time, in steps as the console does, and returns what Lua got.
     */
    private static List<String> run(long ms) {
        // Adds 20 ms for the pending frame and steps at most 50 ms at a time. For example,
        // run(1000) idles 20 steps of 50 ms and then one of 20 ms, while run(0) idles 20 ms.
        for (long left = ms + 20; left > 0; left -= 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(50, left)));
        }
        return Cocos2dxLuaJavaBridge.drain();
    }

    private ViewGroup content() {
        return activity.findViewById(android.R.id.content);
    }

    /** The banner or strip added last over the Cocos view. */
    private View top() {
        ViewGroup frame = (ViewGroup) content().getChildAt(0);
        return frame.getChildAt(frame.getChildCount() - 1);
    }

    /**
     * Joins the text of every TextView depth-first in child order, each followed by "|", so a
     * whole layout reads as one string; leaves that are not TextViews add nothing.
     */
    private static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + "|";
        StringBuilder out = new StringBuilder();
        // The instanceof check in the loop condition ends the loop at once for views that are not
        // groups.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            out.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out.toString();
    }

    private static String json(String way, String more) {
        return "{\"way\":\"" + way + "\",\"path\":\"src/main/res/drawable/icon58.png\"" + more + "}";
    }

    @Test
    public void giftBannerShowsClicksThroughAndEndsAfterItsTimeline() throws Exception {
        MarqueePlay.playMarquee(21, 22, GIFT, "Lobby", "Alice", "Party");
        assertEquals(List.of(), run(1000));
        View banner = top();
        assertEquals(R.id.marquee_layout, banner.getId());
        String one = "Alice|Lobby房间(ID:1001)|Party| Rosex3|";
        // The strip holds three copies of the same line.
        assertEquals(one + one + one, texts(banner.findViewById(R.id.marquee_view)));

        banner.findViewById(R.id.icon_wg).performClick();
        assertEquals(List.of("lua 22 <- " + GIFT.replace("roomtype", "gameid")), run(0));
        // Times add up to about 15.6 s without an end; the next run reaches about 17.1 s, and the
        // end handle is answered there and the banner is detached.
        assertEquals(List.of(), run(14500));
        assertEquals(List.of("lua 21 <- 1"), run(1500));
        assertEquals(null, banner.getParent());
    }

    @Test
    public void overlappingBannersAndStripEachEndTheirOwn() throws Exception {
        MarqueePlay.playMarquee(21, 22, GIFT, "Lobby", "Alice", "Party");
        run(2000);
        View first = top();
        // The system strip is added about 2 s after the first banner, and the second banner about
        // 5 s after it.
        MarqueePlay.playMarquee(41, 2, "{\"way\":\"8\",\"content\":\"Notice\"}", "Lobby", "Sys", "1");
        run(3000);
        MarqueePlay.playMarquee(31, 32, GIFT, "Lobby", "Bob", "Party");
        run(0);
        View second = top();
        // At about 16.6 s only the first banner has ended; the second, at about 11.5 s of its own
        // time, is still attached.
        assertEquals(List.of("lua 21 <- 1"), run(11500));
        assertEquals(null, first.getParent());
        assertNotEquals(null, second.getParent());
        // The strip ends about 16 s after it was added, matching the system strip's 15.4 s life.
        assertEquals(List.of("lua 41 <- 1"), run(1500));
        // The second banner ends at about 17 s of its own time, so each banner keeps its own timer
        // despite the overlap.
        assertEquals(List.of("lua 31 <- 1"), run(4000));
        assertEquals(null, second.getParent());
    }

    @Test
    public void everyWayFindsTheViewsOfItsLayout() throws Exception {
        String all = ",\"img\":\"\",\"headimgurl\":\"\",\"gifturl\":\"\",\"gradelevel\":\"12\",\"name1\":\"Dan\",\"name2\":\"Eve\""
                + ",\"info\":[{\"alcoholname\":\"Beer\",\"count\":2},{\"alcoholname\":\"Wine\",\"count\":1}]";
        // Way 8 and way 14 are left out here because they use the system strip tested below.
        for (String way : new String[]{"1", "2", "3", "4", "5", "6", "7", "9", "10", "12", "13", "15", "16", "17"}) {
            MarqueePlay.playMarquee(1, 2, json(way, all), "Lobby", "Alice", "Party");
            assertEquals(way, List.of(), run(0));
            View strip = top().findViewById(R.id.marquee_view);
            // Counts the children of the strip's first child: three for most ways, and one for
            // ways 9 and 17.
            int children = ((ViewGroup) ((ViewGroup) strip).getChildAt(0)).getChildCount();
            assertEquals(way, way.equals("9") || way.equals("17") ? 1 : 3, children);
            // Way 10 shows name1 instead of the user name passed in; way 9's text is not checked.
            assertTrue(way, way.equals("9") || texts(strip).contains(way.equals("10") ? "Dan" : "Alice"));
        }
    }

    @Test
    public void drinksListAndShowtypeIconsAndBarClickAndNoScrollForWay17() throws Exception {
        MarqueePlay.playMarquee(1, 2, json("12", ",\"bar_type\":\"2\",\"roomtype\":\"2\",\"cassettenumber\":\"8\",\"summoney\":\"520\""
                + ",\"info\":[{\"alcoholname\":\"Beer\",\"count\":2},{\"alcoholname\":\"Wine\",\"count\":1}]"), "Bar", "Bob", "Bar");
        run(0);
        // Way 12 with these fields reads the user, the cassettenumber, summoney and each info item
        // as name x count.
        assertTrue(texts(top()).startsWith("Bob|8卡座|520|  Beerx2  Winex1|"));
        top().findViewById(R.id.icon_wg).performClick();
        // Unlike the way-5 gift payload, this click answer keeps the roomtype key.
        assertTrue(run(0).get(0).contains("\"roomtype\":\"2\""));
        run(2500);
        // After 2.5 s the strip has scrolled.
        assertNotEquals(0, top().findViewById(R.id.marquee_view).getScrollX());

        // Pairs each showtype value with the drawable entry name expected on icon_wg; showtypes 2
        // and 3 share one icon.
        String[][] icons = {{"1", "icon_love4"}, {"2", "icon_love3"}, {"3", "icon_love3"}, {"0", "icon_love5"}};
        for (String[] icon : icons) {
            MarqueePlay.playMarquee(1, 2, json("10", ",\"showtype\":\"" + icon[0] + "\""), "Garden", "Dan", "1");
            run(0);
            ImageView wg = top().findViewById(R.id.icon_wg);
            // Robolectric reports the resource id the drawable was created from, which is then
            // turned back into its entry name.
            int id = shadowOf(wg.getDrawable()).getCreatedFromResId();
            assertEquals(icon[0], icon[1], activity.getResources().getResourceEntryName(id));
        }

        MarqueePlay.playMarquee(1, 2, json("17", ""), "Lobby", "Grace", "1");
        run(2500);
        // Way 17's strip has not scrolled after the same 2.5 s that moved way 12's.
        assertEquals(0, top().findViewById(R.id.marquee_view).getScrollX());
    }

    @Test
    public void longerGiftdurationHoldsLongerAndShorterKeeps15s() throws Exception {
        MarqueePlay.playMarquee(21, 2, json("1", ",\"giftduration\":\"20\""), "Lobby", "Alice", "1");
        // A giftduration of 20 keeps the banner past about 20.5 s, and the end is answered by
        // about 22 s.
        assertEquals(List.of(), run(20500));
        assertEquals(List.of("lua 21 <- 1"), run(1500));
        MarqueePlay.playMarquee(31, 2, json("1", ",\"giftduration\":\"10\""), "Lobby", "Alice", "1");
        // A giftduration of 10 is shorter than the usual hold, so the banner still lasts past
        // about 15.5 s, as in the gift test.
        assertEquals(List.of(), run(15500));
        assertEquals(List.of("lua 31 <- 1"), run(1500));
    }

    @Test
    public void systemStripForWay8AndWaysWithoutACaseEndsAfter15400() throws Exception {
        int before = ((ViewGroup) content().getChildAt(0)).getChildCount();
        MarqueePlay.playMarquee(41, 2, "{\"way\":\"8\",\"content\":\"Maintenance at 02:00\"}", "Lobby", "Sys", "1");
        run(0);
        View strip = top();
        assertEquals(R.id.system_parent, strip.getId());
        // The strip shows the content, a run of spaces, then the content again.
        assertEquals("Maintenance at 02:00|              |Maintenance at 02:00|", texts(strip));
        // Only one view is added to the frame.
        assertEquals(before + 1, ((ViewGroup) content().getChildAt(0)).getChildCount());
        assertEquals(List.of(), run(15300));
        // Nothing has arrived at about 15.3 s, and the end is answered by about 15.5 s.
        assertEquals(List.of("lua 41 <- 1"), run(200));
        assertEquals(null, strip.getParent());

        MarqueePlay.playMarquee(51, 2, "{\"way\":\"14\",\"content\":\"Hello\"}", "Lobby", "Sys", "1");
        run(0);
        // Way 14 also gets the system strip layout.
        assertEquals(R.id.system_parent, top().getId());
    }

    @Test
    public void brokenJsonOrGiftdurationAnswersEndAtOnce() throws Exception {
        MarqueePlay.playMarquee(61, 2, "{\"way\":", "Lobby", "Alice", "1");
        // JSON that does not parse answers the end handle at once.
        assertEquals(List.of("lua 61 <- 1"), run(0));
        int before = ((ViewGroup) content().getChildAt(0)).getChildCount();
        MarqueePlay.playMarquee(71, 2, json("1", ",\"giftduration\":\"long\""), "Lobby", "Alice", "1");
        assertEquals(List.of("lua 71 <- 1"), run(0));
        // A giftduration that is not a number also answers at once, and no view is added.
        assertEquals(before, ((ViewGroup) content().getChildAt(0)).getChildCount());
    }

    @Test
    public void destoryBannerTakesTheShowingBannerOff() throws Exception {
        MarqueePlay.playMarquee(21, 22, GIFT, "Lobby", "Alice", "Party");
        run(1000);
        View banner = top();
        // destoryBanner detaches the banner that is showing, and its text is no longer anywhere
        // under the content view.
        MarqueePlay.destoryBanner();
        run(0);
        assertEquals(null, banner.getParent());
        assertFalse(texts(content()).contains("Alice"));
    }
}
