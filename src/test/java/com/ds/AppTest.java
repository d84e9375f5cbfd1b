/*
 * Starts AppActivity under Robolectric before every test and gives subclasses lua(ms), which runs
 * the app for ms and returns the calls into Lua as strings such as "lua 21 <- 1".
 */
package com.ds;

import com.ds.console.LuaConsole;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.cocos2dx.lua.AppActivity;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Base of the tests: App and AppActivity up, as the program joins itself; Lua's answers read back. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected AppActivity activity;

    @Before
    public void startApp() throws Exception {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Drops the calls made while the activity started, so each test reads only what its own
        // steps caused.
        lua();
    }

    /** Runs the main looper (and background work for ms) and returns the calls Lua got meanwhile. */
    protected static List<String> lua(long ms) throws InterruptedException {
        LuaConsole.waitFor(ms);
        return Cocos2dxLuaJavaBridge.drain();
    }

    protected static List<String> lua() throws InterruptedException {
        return lua(0);
    }
}
