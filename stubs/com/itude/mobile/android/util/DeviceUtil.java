// Stand-in for the MOBBL framework's device helper (outside code that can't be had).
package com.itude.mobile.android.util;

import com.itude.mobile.mobbl.core.MBApplicationCore;

public final class DeviceUtil {
	private static final DeviceUtil instance = new DeviceUtil();

	private DeviceUtil() {
	}

	public static DeviceUtil getInstance() {
		return instance;
	}

	/**
	 * @return true when the running app's screen is at least 600dp wide on its short side
	 */
	public static boolean isTablet() {
		return MBApplicationCore.c().getResources().getConfiguration().smallestScreenWidthDp >= 600;
	}
}
