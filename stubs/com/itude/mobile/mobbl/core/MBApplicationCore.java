// Stand-in for the MOBBL framework's application class (outside code that can't be had).
package com.itude.mobile.mobbl.core;

import android.app.Application;

/**
 * The app's Application. c() is the running instance, set when it is created.
 */
public class MBApplicationCore extends Application {
	private static volatile MBApplicationCore instance;

	/**
	 * @return the running application, or null before one was created
	 */
	public static MBApplicationCore c() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}
}
