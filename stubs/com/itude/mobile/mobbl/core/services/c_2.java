// Stand-in for the MOBBL framework's localization service (outside code that can't be had).
package com.itude.mobile.mobbl.core.services;

import android.app.Application;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.itude.mobile.mobbl.core.MBApplicationCore;

import java.util.Locale;

/**
 * Texts by key: the app's string resource named key, in the chosen language.
 */
public final class c_2 {
	private static final c_2 instance = new c_2();

	private String language;
	private Application resourcesOf;
	private Resources resources;

	private c_2() {
	}

	public static c_2 a() {
		return instance;
	}

	/**
	 * Chooses the language of the texts, e.g. "en".
	 */
	public synchronized void a(String languageCode) {
		language = languageCode;
		resources = null;
	}

	/**
	 * @return the text of the string resource named key, or key itself when there is none
	 */
	public String b(String key) {
		if (key == null || !key.matches("[A-Za-z0-9_.]+")) {
			return key;
		}
		Application application = MBApplicationCore.c();
		if (application == null) {
			return key;
		}
		int id = application.getResources().getIdentifier(key, "string", application.getPackageName());
		return id == 0 ? key : resources(application).getString(id);
	}

	private synchronized Resources resources(Application application) {
		if (resources == null || resourcesOf != application) {
			resourcesOf = application;
			resources = application.getResources();
			if (language != null) {
				Configuration configuration = new Configuration(resources.getConfiguration());
				configuration.setLocale(new Locale(language));
				resources = application.createConfigurationContext(configuration).getResources();
			}
		}
		return resources;
	}
}
