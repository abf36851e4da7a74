// Stand-in for the MOBBL framework's resource service (outside code that can't be had).
package com.itude.mobile.mobbl.core.services;

import android.app.Application;
import android.graphics.drawable.Drawable;

import com.itude.mobile.mobbl.core.MBApplicationCore;

/**
 * Images of the running app by resource name.
 */
public final class ResourceService {
	private static final ResourceService instance = new ResourceService();

	private ResourceService() {
	}

	public static ResourceService getInstance() {
		return instance;
	}

	/**
	 * @return the app's drawable resource of that name, or null when there is none
	 */
	public Drawable getImage(String name) {
		Application application = MBApplicationCore.c();
		int id = application.getResources().getIdentifier(name, "drawable", application.getPackageName());
		return id == 0 ? null : application.getDrawable(id);
	}
}
