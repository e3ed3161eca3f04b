package com.valvato;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.valvato.general.Global;
import com.valvato.general.LuaBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * The program's start under Robolectric: launches the splash as Android does, starts the Main that
 * it opens, then calls LuaBridge as the game's Lua scripts do. What reaches Lua is logged as "Lua".
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart {
    @Test
    public void start() {
        // Sends the logs, including those tagged "Lua", to stdout so the run can be read.
        ShadowLog.stream = System.out;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash waits one second before it opens the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("splash finished: " + splash.isFinishing() + ", opened " + next.getComponent().getClassName());
        // Main starts with the splash's intent, as Android would start it.
        Robolectric.buildActivity(Main.class, next).setup();
        // The second argument is the number of the Lua function that each answer is sent to.
        LuaBridge.luaGetConfig("", 1);
        LuaBridge.luaLogin("", 2);
        LuaBridge.luaSetUserInfo("{\"server_id\":\"s1\",\"role_level\":\"7\",\"is_create_role\":true}", 3);
        LuaBridge.luaOrder("{\"order_id\":\"order-1001\",\"amount\":6}", 4);
        LuaBridge.luaIsShowExit("", 5);
        LuaBridge.luaLogout("", 6);
        // Exit finishes Main through the SDK's exit notifier.
        LuaBridge.luaExit("", 7);
        System.out.println("Main finished: " + Global.activity.isFinishing());
    }
}
