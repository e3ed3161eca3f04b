/*
 * Static helpers that run on the UI thread of the activity held in Global, either opening a URL
 * with a view intent or finishing the activity.
 */
package com.valvato.general;

import android.content.Intent;
import android.net.Uri;

public class Basic {
	public static void openURL(final String url) {
		// Calls made while no activity is set are dropped.
		if (Global.activity != null) {
			Global.activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Uri uri = Uri.parse(url);
					Intent it = new Intent(Intent.ACTION_VIEW, uri);
					Global.activity.startActivity(it);
				}
			});
		}
	}

	public static void exit() {
		if (Global.activity != null) {
			Global.activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// When the SDK handles exiting, it closes the activity itself
					if (!Config.is_sdk_exit) {
						Global.activity.finish();
					}
				}
			});
		}
	}

}
