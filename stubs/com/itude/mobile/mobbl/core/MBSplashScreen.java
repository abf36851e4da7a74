// Stand-in for the MOBBL framework's splash screen activity (outside code that can't be had).
package com.itude.mobile.mobbl.core;

import android.app.Activity;
import android.os.Bundle;

/**
 * On create: shows the splash screen, starts the application, then finishes.
 */
public abstract class MBSplashScreen extends Activity {

	protected abstract void showSplashScreen();

	protected abstract void startApplication();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showSplashScreen();
		startApplication();
		finish();
	}
}
