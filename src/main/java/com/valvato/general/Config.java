/*
 * Process-wide mutable settings that luaGetConfig passes to Lua and Basic.exit reads; most strings
 * start empty, and of the flags only is_update starts true.
 */
package com.valvato.general;

public class Config {
	public static String server_host = "";
	public static int server_port = 8888;
	public static String res_url = "";
	public static String base_url = "";
	public static String ip_address = "0.0.0.0";
	public static boolean is_sdk_init = false;
	public static boolean is_sdk_login = false;
	public static boolean is_sdk_logout = false;
	public static boolean is_sdk_exit = false;
	public static String qudao_code = "";
	public static boolean is_update = true;
	public static boolean dev_mode = false;


}
