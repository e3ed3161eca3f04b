/*
 * Lets Lua scripts call into the Main activity and receive answers through Cocos2dxLuaJavaBridge
 * function handles. Each lua* entry logs its arguments, does nothing while Global.activity is
 * null, and switches to the UI thread to reach the activity. Immediate answers are sent back on
 * the GL thread, which runs Lua, and the handle is then released. For login, logout and payment
 * the handle is instead stored in callbackMap under a fixed name, so callLua can deliver the later
 * result.
 */
package com.valvato.general;

import android.os.Build;

import java.util.HashMap;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class LuaBridge {
	/**
	 * Maps a callback name to its Lua function handle; registering a name again replaces the
	 * earlier handle.
	 */
	protected static HashMap<String, Integer> callbackMap = new HashMap<String, Integer>();
	
	public static void luaRegister(String methodName, int finishFunction) {
		System.out.println("luaRegister methodName=" + methodName + " finishFunction=" + finishFunction);       
		
		callbackMap.put(methodName, finishFunction);
	}
	/**
	 * Delivers params on the GL thread to the handle registered under methodName; unknown names
	 * are only logged. Pass isRelease true for a one-shot result so the Lua handle is freed after
	 * the call; the map entry is kept either way.
	 */
	public static void callLua(final String methodName, final String params, final boolean isRelease){
		System.out.println("callLua methodName=" + methodName + " params=" + params);
		if (Global.activity != null) {
			if (callbackMap.containsKey(methodName)){
				final int callFunction = callbackMap.get(methodName);
				Global.activity.runOnGLThread(new Runnable(){
					@Override
					public void run() {
						Cocos2dxLuaJavaBridge.callLuaFunctionWithString(callFunction, params);
						System.out.println("$$$ callRegister5");
							if (isRelease){
								Cocos2dxLuaJavaBridge.releaseLuaFunction(callFunction);
							}
						}
					});
			}else{
				System.out.println("callLua no method " +methodName);
			}
		}
	}
	public static void luaOrder(final String params, final int finishFunction) {		
		System.out.println("luaOrder params=" + params + " func=" + finishFunction);
		if (Global.activity != null) {
			
			Global.activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					
					// The handle is stored before pay starts, so the payment result can reach it
					// through callLua under the name rmb_order_callback.
					luaRegister("rmb_order_callback", finishFunction);
					Global.activity.pay(params);
				}
			});
		}
	}
	public static void luaSetUserInfo(final String params, final int finishFunction) {		
		System.out.println("luaSetUserInfo params=" + params + " func=" + finishFunction);
		if (Global.activity != null) {
			
			Global.activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Global.activity.setUserInfo(params);
					// Success is reported as soon as setUserInfo returns, and the handle is freed
					// because no second reply follows.
					Global.activity.runOnGLThread(new Runnable() {
						@Override
						public void run() {
							Cocos2dxLuaJavaBridge.callLuaFunctionWithString(finishFunction, "success");
							Cocos2dxLuaJavaBridge.releaseLuaFunction(finishFunction);
						}
					});
				}
			});
		}
	}
	public static void luaIsShowExit(final String params, final int finishFunction) {
		System.out.println("isShowExit params=" + params
				+ " func=" + finishFunction);
		if (Global.activity != null) {
			Global.activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					try {
						final JSONObject objJson = new JSONObject();
						// The reply is a JSON string that maps isShowExit to the activity's
						// answer, for example true. It is built here on the UI thread before the
						// GL task reads it.
						objJson.put("isShowExit", Global.activity.isShowExit());
						Global.activity.runOnGLThread(new Runnable() {
							@Override
							public void run() {
								Cocos2dxLuaJavaBridge.callLuaFunctionWithString(
										finishFunction, objJson.toString());
								Cocos2dxLuaJavaBridge
										.releaseLuaFunction(finishFunction);
							}
						});
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			});
		}
	}
	public static void luaExit(final String params, final int finishFunction) {		
		System.out.println("luaExit params=" + params + " func=" + finishFunction);
		if (Global.activity != null) {
			
			Global.activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					
					// Exit is left to the activity; this method sends nothing back to Lua.
					Global.activity.exit();
				}
			});
		}
	}
	public static void luaLogout(final String params, final int finishFunction) {		
		System.out.println("luaLogout params=" + params + " func=" + finishFunction);
		if (Global.activity != null) {
			
			Global.activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					
					// The handle is registered before logout is called, so a result reported
					// through callLua under logout_callback finds it.
					luaRegister("logout_callback", finishFunction);
					Global.activity.logout();
				}
			});
		}
	}
	public static void luaLogin(final String params, final int finishFunction) {		
		System.out.println("luaLogin params=" + params + " func=" + finishFunction);
		if (Global.activity != null) {
			
			Global.activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					
					// Same pattern as logout: the handle waits under login_callback for callLua.
					luaRegister("login_callback", finishFunction);
					Global.activity.login();
				}
			});
		}
	}
	public static void luaGetConfig(final String params, final int finishFunction) {	
		System.out.println("getConfig params=" + params + " func=" + finishFunction);
		if (Global.activity != null) {
			
			Global.activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					try {
						// Collects the device model, OS release and Config settings into one
						// object on the UI thread. server_port is written as a number, the is_ and
						// dev_mode flags as booleans, and the rest as strings.
						final JSONObject configJson = new JSONObject();
						configJson.put("device", Build.MODEL);
						configJson.put("os", Build.VERSION.RELEASE);
						configJson.put("ip", Config.ip_address);
						configJson.put("qudao_code", Config.qudao_code);
						configJson.put("is_sdk_login", Config.is_sdk_login);
						configJson.put("is_sdk_logout", Config.is_sdk_logout);
						configJson.put("is_sdk_exit", Config.is_sdk_exit);
						configJson.put("res_url", Config.res_url);
						configJson.put("base_url", Config.base_url);
						configJson.put("is_update", Config.is_update);
						configJson.put("dev_mode", Config.dev_mode);
						configJson.put("server_host", Config.server_host);
						configJson.put("server_port", Config.server_port);
						
						// The config is sent once on the GL thread, then the handle is freed.
						Global.activity.runOnGLThread(new Runnable() {
							@Override
							public void run() {
								Cocos2dxLuaJavaBridge.callLuaFunctionWithString(finishFunction, configJson.toString());
								Cocos2dxLuaJavaBridge.releaseLuaFunction(finishFunction);
							}
						});
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			});
        	
		}
	}
}
