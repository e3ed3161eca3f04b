package com.valvato;

import android.content.Intent;
import android.graphics.Color;

import com.quicksdk.QuickSdkSplashActivity;

/**
 * Splash screen driven by the SDK; onSplashStop is the only hand-off to Main.
 */
public class SplashActivity extends QuickSdkSplashActivity {
	@Override
	public void onSplashStop() {
		// All initialization has been completed here, and splash is turned off.
		// Currently jumping directly to the main entry class
		startActivity(new Intent(this, Main.class));
		// Finishing the splash keeps Back from returning to it after Main starts.
		finish();
		// 所有初始化结束，这里关闭Splash.
		// 目前直接跳转到主入口类
	}

	@Override
	public int getBackgroundColor() {

		// Return splash background color, currently white
		// 返回Splash背景颜色，目前是白色
		return Color.WHITE;
	}

}
