/*
 * Drives Main through the LuaBridge entry points under Robolectric and reads the results from log
 * tags. "Lua" shows what reaches Lua functions, and "EvsaNor" shows what the SDK's plugins pass
 * on. The SDK singletons and the Config fields outlive a test, so tearDown resets them. Each test
 * passes a function number and then parses the answer logged for that number.
 */
package com.valvato;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Looper;
import android.view.ViewGroup;

import com.qk.plugin.tapdbad.SetGameRolePlugin;
import com.quicksdk.Payment;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.valvato.general.Basic;
import com.valvato.general.Config;
import com.valvato.general.LuaBridge;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
    private ActivityController<Main> controller;
    private Main main;

    @Before
    public void setUp() {
        // setup() runs create, start and resume, so "onResume Main" is already logged under
        // "EvsaNor" before each test body.
        controller = Robolectric.buildActivity(Main.class).setup();
        main = controller.get();
    }

    @After
    public void tearDown() {
        Payment.getInstance().setPaidForTest(false);
        Config.is_sdk_exit = false;
        // Logging out clears the user that login tests leave behind, so a role report in a later
        // test finds no user unless that test logs in.
        User.getInstance().logout(main);
    }

    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    private static JSONObject luaValue(int function) throws Exception {
        for (String message : logs("Lua")) {
            if (message.startsWith("function " + function + " <- ")) {
                // Parses from the first "<- ", so for "function 4 <- {...}" it returns the object;
                // only the first line for that number is read.
                return new JSONObject(message.substring(message.indexOf("<- ") + 3));
            }
        }
        throw new AssertionError("nothing reached Lua function " + function);
    }

    @Test
    public void splashShowsWhiteThenOpensMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ViewGroup content = splash.findViewById(android.R.id.content);
        assertEquals(Color.WHITE, ((ColorDrawable) content.getChildAt(0).getBackground()).getColor());
        assertNull(shadowOf(splash).getNextStartedActivity());
        // The splash posts its exit one second later, so Main is started only after idling that
        // long.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Main.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void configReachesLua() throws Exception {
        Config.qudao_code = "qd7";
        LuaBridge.luaGetConfig("", 1);
        JSONObject config = luaValue(1);
        assertEquals(Build.MODEL, config.getString("device"));
        assertEquals("qd7", config.getString("qudao_code"));
        // getConfig logs a release after its answer, so function 1 is unregistered afterwards.
        assertTrue(logs("Lua").contains("release 1"));
    }

    @Test
    public void loginSendsTheUserAndLogoutEndsIt() throws Exception {
        LuaBridge.luaLogin("", 2);
        JSONObject user = luaValue(2);
        assertEquals(User.getInstance().getUserInfo().getUID(), user.getString("uid"));
        LuaBridge.luaLogout("", 3);
        assertTrue(logs("Lua").contains("function 3 <- success"));
        // Logout answers with a plain string, not JSON, and clears the SDK's user.
        assertNull(User.getInstance().getUserInfo());
    }

    @Test
    public void orderAnswersUnpaidUnlessTheTestSetsPaid() throws Exception {
        LuaBridge.luaOrder("{\"order_id\":\"o1\",\"amount\":6}", 4);
        // In the default unpaid state the answer is "failed", and it still echoes the order id.
        assertEquals("failed", luaValue(4).getString("result"));
        assertEquals("o1", luaValue(4).getString("order_id"));
        assertTrue(logs("Lua").contains("release 4"));
        Payment.getInstance().setPaidForTest(true);
        // No amount is given here; pay sends 0 and still succeeds once the test marks orders as
        // paid.
        LuaBridge.luaOrder("{\"order_id\":\"o2\"}", 5);
        assertEquals("success", luaValue(5).getString("result"));
    }

    @Test
    public void roleReportReachesThePlugin() {
        LuaBridge.luaLogin("", 2);
        LuaBridge.luaSetUserInfo("{\"server_id\":\"s9\",\"role_level\":\"12\",\"is_create_role\":true}", 6);
        // The role report reaches the plugin only after login; the level and server logs follow
        // the resume logged in setUp.
        assertEquals(List.of("onResume Main", "setLevel 12", "setServer s9"), logs("EvsaNor"));
        assertTrue(logs("Lua").contains("function 6 <- success"));
    }

    @Test
    public void rolePluginSendsLevelZeroForBadLevelAndNothingWithoutUser() {
        GameRoleInfo role = new GameRoleInfo();
        role.setGameRoleLevel("high");
        role.setServerID("s1");
        new SetGameRolePlugin().callPlugin(main, role, false);
        // Without a logged-in user the plugin logs nothing.
        assertEquals(List.of("onResume Main"), logs("EvsaNor"));
        LuaBridge.luaLogin("", 2);
        new SetGameRolePlugin().callPlugin(main, role, false);
        // A level that is not a number is sent as 0.
        assertEquals(List.of("onResume Main", "setLevel 0", "setServer s1"), logs("EvsaNor"));
    }

    @Test
    public void exitClosesMainThroughTheSdk() throws Exception {
        LuaBridge.luaIsShowExit("", 7);
        assertFalse(luaValue(7).getBoolean("isShowExit"));
        LuaBridge.luaExit("", 8);
        // luaExit goes through the SDK's exit notifier, which calls finish on Main.
        assertTrue(main.isFinishing());
    }

    @Test
    public void basicExitLeavesClosingToTheSdkWhenItExits() {
        Config.is_sdk_exit = true;
        Basic.exit();
        // With the SDK exit flag set, Basic.exit leaves Main open.
        assertFalse(main.isFinishing());
        Config.is_sdk_exit = false;
        Basic.exit();
        assertTrue(main.isFinishing());
    }

    @Test
    public void openUrlStartsABrowser() {
        Basic.openURL("https://example.org/news");
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.org/news", intent.getDataString());
    }

    @Test
    public void callLuaSendsOnlyRegisteredNamesAndReleasesWhenAsked() {
        LuaBridge.callLua("nobody", "x", true);
        // A name that was never registered sends nothing, even when a release is asked for.
        assertEquals(List.of(), logs("Lua"));
        LuaBridge.luaRegister("ping", 9);
        LuaBridge.callLua("ping", "a", false);
        assertEquals(List.of("function 9 <- a"), logs("Lua"));
        LuaBridge.callLua("ping", "b", true);
        // With release the value is sent first, and then the registration is dropped.
        assertEquals(List.of("function 9 <- a", "function 9 <- b", "release 9"), logs("Lua"));
    }

    @Test
    public void resumeAndStopReachEvsaNor() {
        controller.pause().stop();
        // pause().stop() reaches onStop, whose plugin log follows the resume logged during setup.
        assertEquals(List.of("onResume Main", "onStop Main"), logs("EvsaNor"));
    }
}
