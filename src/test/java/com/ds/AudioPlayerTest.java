/*
 * Drives AudioPlayer's static entry points on a 1000 ms clip and checks the strings Lua receives.
 * Each call answers its own first handle with 1, and listener 20 gets JSON events tagged playerId
 * 1. A play's second handle is answered once: when the clip ends or when another play replaces it,
 * and never after a stop. media() prepares the clip, registers the listener and stops player 0
 * before each test, and setReleaseMode reaches a private handler by reflection.
 */
package com.ds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ds.cocos.AudioPlayer;
import com.ds.console.LuaConsole;

import org.junit.Before;
import org.junit.Test;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** AudioPlayer on the host's media player, with a 1000 ms local file. */
public class AudioPlayerTest extends AppTest {
    private static final String WAV = "examples/J8.wav";

    @Before
    public void media() throws Exception {
        LuaConsole.media(WAV);
        AudioPlayer.setAudioPlayerListener(20);
        // The pending completion handle is static: a stop clears what an earlier test left.
        AudioPlayer.stop(0, 9);
        lua();
    }

    /**
     * Builds the exact string the bridge records for a listener event; event("onDuration", 1000)
     * gives lua 20 <- {"method":"audio.onDuration","value":1000,"playerId":"1"}.
     */
    private static String event(String method, Object value) {
        return "lua 20 <- {\"method\":\"audio." + method + "\",\"value\":" + value + ",\"playerId\":\"1\"}";
    }

    /**
     * True only when onComplete is directly followed by the answer on completionHandle, so the
     * handle was answered as part of the end and not at some later point.
     */
    private static boolean ended(List<String> calls, int completionHandle) {
        return Collections.indexOfSubList(calls, List.of(event("onComplete", true), "lua " + completionHandle + " <- 1")) >= 0;
    }

    @Test
    public void playPauseResumeToTheEnd() throws Exception {
        AudioPlayer.play(21, 22, 1, WAV, true);
        List<String> calls = lua(450);
        assertEquals("lua 21 <- 1", calls.get(0));
        assertTrue(calls.contains(event("onDuration", 1000)));
        assertTrue(calls.contains(event("onCurrentPosition", 400)));

        AudioPlayer.pause(23, 1);
        // While paused, the pause's own answer is the only call in 400 ms: no position or
        // completion events.
        assertEquals(List.of("lua 23 <- 1"), lua(400));

        // About 450 ms had played before the pause, so the position of 850 expected after 400 more
        // ms shows that the paused time did not count.
        AudioPlayer.resume(24, 1);
        calls = lua(800);
        assertEquals("lua 24 <- 1", calls.get(0));
        assertTrue(calls.contains(event("onCurrentPosition", 850)));
        // 450 ms before the pause plus 550 ms after the resume reach the 1000 ms end inside this
        // 800 ms window, so handle 22 is answered here.
        assertTrue(ended(calls, 22));

        // The finished clip's handle was answered once: the next play answers only its own.
        AudioPlayer.play(25, 26, 1, WAV, true);
        assertEquals("lua 25 <- 1", lua().get(0));
    }

    @Test
    public void completionHandles() throws Exception {
        AudioPlayer.play(1, 2, 1, WAV, true);
        lua(200);
        // A second play answers the pending handle before its own.
        AudioPlayer.play(3, 4, 1, WAV, true);
        List<String> calls = lua();
        // The first play's pending handle 2 comes before the second play's own answer 3.
        assertEquals(List.of("lua 2 <- 1", "lua 3 <- 1"), calls.subList(0, 2));

        // Stop drops the pending handle: no completion, and the next play answers no old handle.
        AudioPlayer.stop(5, 1);
        // 1200 ms is longer than the clip, so an end would have been reported in this window had
        // the stop kept the handle.
        assertEquals(List.of("lua 5 <- 1"), lua(1200));
        AudioPlayer.play(6, 7, 1, WAV, true);
        assertEquals("lua 6 <- 1", lua().get(0));
    }

    @Test
    public void missingFileAnswersThePlayAndPlaysNothing() throws Exception {
        LuaConsole.media("examples/no-such.wav");
        AudioPlayer.play(1, 2, 1, "examples/no-such.wav", true);
        // The play is still answered with 1, but in 1200 ms there are no duration, position or
        // completion events, and handle 2 is never answered.
        assertEquals(List.of("lua 1 <- 1"), lua(1200));
    }

    /** setReleaseMode is reached only through handleMethodCall, with "ReleaseMode.XXX". */
    @Test
    public void releaseModes() throws Exception {
        AudioPlayer.play(1, 2, 1, WAV, true);
        lua();
        // LOOP: no end, the position starts over.
        setReleaseMode("ReleaseMode.LOOP");
        List<String> calls = lua(1300);
        assertFalse(calls.contains(event("onComplete", true)));
        // 1300 ms of looping passes position 200 twice, once in each 1000 ms pass.
        assertEquals(2, Collections.frequency(calls, event("onCurrentPosition", 200)));

        // STOP: ends, the player is kept and plays again from the start; the play's handle heard the first end only.
        setReleaseMode("ReleaseMode.STOP");
        // The current pass now runs to its end, and handle 2 is answered together with that
        // completion.
        assertTrue(ended(lua(1000), 2));
        AudioPlayer.resume(3, 1);
        calls = lua(1100);
        assertTrue(calls.contains(event("onCurrentPosition", 0)));
        // After the second end, onComplete is the last call and no handle answer follows it, so
        // handle 2 was answered only once.
        assertEquals(List.of(event("onComplete", true)), calls.subList(calls.size() - 1, calls.size()));

        // RELEASE: ends and lets the player go; resume opens the file again.
        setReleaseMode("ReleaseMode.RELEASE");
        AudioPlayer.resume(4, 1);
        calls = lua(1100);
        assertEquals(List.of(event("onComplete", true)), calls.subList(calls.size() - 1, calls.size()));
        AudioPlayer.resume(5, 1);
        // The resume starts again at position 0 even though the player was let go.
        assertTrue(lua().contains(event("onCurrentPosition", 0)));
    }

    private static void setReleaseMode(String releaseMode) throws Exception {
        Map<String, Object> arguments = new HashMap<>();
        arguments.put("playerId", "1");
        arguments.put("releaseMode", releaseMode);
        // audioPlayer is a private static field read with get(null). Handle 40 is passed to
        // handleMethodCall, and its answer is never checked.
        Field instance = AudioPlayer.class.getDeclaredField("audioPlayer");
        instance.setAccessible(true);
        Method handle = AudioPlayer.class.getDeclaredMethod("handleMethodCall", int.class, String.class, Map.class);
        handle.setAccessible(true);
        handle.invoke(instance.get(null), 40, "setReleaseMode", arguments);
    }
}
