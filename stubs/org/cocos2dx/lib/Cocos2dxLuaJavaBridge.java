// Stand-in for the Cocos2d-x Lua bridge: the Lua side is not here, so each value that reaches a Lua
// function, and each release of one, is logged under the tag "Lua".
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxLuaJavaBridge {
    /**
     * The engine's version is native and returns an int.
     */
    public static void callLuaFunctionWithString(int luaFunctionId, String value) {
        Log.i("Lua", "function " + luaFunctionId + " <- " + value);
    }

    public static void releaseLuaFunction(int luaFunctionId) {
        Log.i("Lua", "release " + luaFunctionId);
    }
}
