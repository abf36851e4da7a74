// Stand-in for the MOBBL framework's localization service (outside code that can't be had).
package com.itude.mobile.mobbl.core.services;

import android.app.Application;

import com.itude.mobile.mobbl.core.MBApplicationCore;

/**
 * Texts by key: the app's string resource named key. The app has only its default strings, so the
 * chosen language changes nothing.
 */
public final class c_2 {
	private static final c_2 instance = new c_2();

	private c_2() {
	}

	public static c_2 a() {
		return instance;
	}

	/**
	 * Chooses the language of the texts, e.g. "en".
	 */
	public void a(String languageCode) {
	}

	/**
	 * @return the text of the string resource named key, or key itself when there is none
	 */
	public String b(String key) {
		Application application = MBApplicationCore.c();
		int id = application.getResources().getIdentifier(key, "string", application.getPackageName());
		return id == 0 ? key : application.getString(id);
	}
}
