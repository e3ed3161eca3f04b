/*
 * Registers the SDK's login, logout, pay and exit notifiers in onCreate, then calls init and
 * stores itself in Global.activity. Answers go back through callLua: login and pay as JSON built
 * by answer, and logout as the plain string "success". Pay answers release the Lua function after
 * sending, while login and logout answers keep it registered. Exit ends the activity through the
 * SDK's exit notifier, which calls finish.
 */
package com.valvato;

import android.os.Bundle;

import com.quicksdk.Payment;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.valvato.general.Config;
import com.valvato.general.Global;
import com.valvato.general.LuaBridge;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The game's activity: LuaBridge calls reach the channel SDK through it, and each SDK answer goes
 * back to Lua under the name that LuaBridge registered.
 */
public class Main extends Cocos2dxActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Global.activity = this;
		User.getInstance().setLoginNotifier(new User.LoginNotifier() {
			@Override
			public void onSuccess(UserInfo userInfo) {
				answer("login_callback", false, "uid", userInfo.getUID(), "user_name", userInfo.getUserName(), "token", userInfo.getToken());
			}
		});
		User.getInstance().setLogoutNotifier(new User.LogoutNotifier() {
			@Override
			public void onSuccess() {
				LuaBridge.callLua("logout_callback", "success", false);
			}
		});
		Payment.getInstance().setPayNotifier(new Payment.PayNotifier() {
			@Override
			public void onSuccess(String orderID) {
				answer("rmb_order_callback", true, "result", "success", "order_id", orderID);
			}

			@Override
			public void onFailed(String orderID, String message) {
				answer("rmb_order_callback", true, "result", "failed", "order_id", orderID, "message", message);
			}
		});
		Sdk.getInstance().setExitNotifier(new Sdk.ExitNotifier() {
			@Override
			public void onSuccess() {
				finish();
			}
		});
		Sdk.getInstance().init(this);
		// Config.is_sdk_exit records whether the SDK shows its own exit dialog; when it is true,
		// Basic.exit leaves closing to the SDK.
		Config.is_sdk_exit = Sdk.getInstance().showsExitDialog();
	}

	@Override
	protected void onResume() {
		super.onResume();
		Sdk.getInstance().onResume(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		Sdk.getInstance().onStop(this);
	}

	// Sends Lua a JSON object made of the given key, value pairs.
	private static void answer(String methodName, boolean isRelease, Object... pairs) {
		try {
			JSONObject json = new JSONObject();
			// pairs must alternate a String key and its value; an odd count or a non-String key
			// throws before anything reaches Lua.
			for (int i = 0; i < pairs.length; i += 2) {
				json.put((String) pairs[i], pairs[i + 1]);
			}
			LuaBridge.callLua(methodName, json.toString(), isRelease);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public void login() {
		User.getInstance().login(this);
	}

	public void logout() {
		User.getInstance().logout(this);
	}

	/**
	 * params: {"order_id":..., "amount":...}
	 */
	public void pay(String params) {
		try {
			JSONObject json = new JSONObject(params);
			OrderInfo order = new OrderInfo();
			order.setCpOrderID(json.optString("order_id"));
			// A missing or non-numeric amount becomes 0 and a missing order_id becomes an empty
			// string, and the order is still sent to the SDK.
			order.setAmount(json.optDouble("amount", 0));
			Payment.getInstance().pay(this, order);
		} catch (JSONException e) {
			// Only malformed JSON lands here; then no order is sent and Lua gets no answer.
			e.printStackTrace();
		}
	}

	/**
	 * params: {"server_id":..., "role_level":..., "is_create_role":true|false}
	 */
	public void setUserInfo(String params) {
		try {
			JSONObject json = new JSONObject(params);
			GameRoleInfo role = new GameRoleInfo();
			role.setServerID(json.optString("server_id"));
			role.setGameRoleLevel(json.optString("role_level"));
			// is_create_role defaults to false when it is absent.
			User.getInstance().setGameRoleInfo(this, role, json.optBoolean("is_create_role"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public boolean isShowExit() {
		return Sdk.getInstance().showsExitDialog();
	}

	public void exit() {
		Sdk.getInstance().exit(this);
	}
}
