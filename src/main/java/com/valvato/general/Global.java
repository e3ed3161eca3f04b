/*
 * Shared holder for the Main activity that Basic and LuaBridge act on; it starts null.
 */
package com.valvato.general;

import com.valvato.Main;

public class Global {
	public static Main activity = null;
}
