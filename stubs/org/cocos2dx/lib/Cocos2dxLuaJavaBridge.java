// Stand-in for the Cocos2d-x Lua VM side of the bridge: records each call into Lua, in order, so the
// Lua console (and tests) can print and read what Lua got.
package org.cocos2dx.lib;

import java.util.ArrayList;
import java.util.List;

public class Cocos2dxLuaJavaBridge {
    private static final List<String> calls = new ArrayList<>();

    /**
     * The engine calls into Lua and returns the function's result; here the call is only logged,
     * and 0 comes back.
     */
    public static synchronized int callLuaFunctionWithString(int luaFunctionId, String value) {
        calls.add("lua " + luaFunctionId + " <- " + value);
        return 0;
    }

    public static synchronized int callLuaGlobalFunctionWithString(String luaFunctionName, String value) {
        calls.add("lua global " + luaFunctionName + " <- " + value);
        return 0;
    }

    public static synchronized int releaseLuaFunction(int luaFunctionId) {
        calls.add("lua release " + luaFunctionId);
        return 0;
    }

    /** Returns the calls recorded since the last drain and forgets them. */
    public static synchronized List<String> drain() {
        List<String> out = new ArrayList<>(calls);
        calls.clear();
        return out;
    }
}
