/*
 * Application class that adds nothing to the QuickSdk startup done by its base onCreate.
 */
package com.valvato;

import com.quicksdk.QuickSdkApplication;

public class GameApplication extends QuickSdkApplication {
	@Override
	public void onCreate() {
		super.onCreate();
	}
}
