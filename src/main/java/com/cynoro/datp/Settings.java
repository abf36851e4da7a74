/*
 * Preference screen built from R.xml.preferences; the share_app entry opens
 * SendMailPreferenceListener, and the shareLocation switch starts from UserProfile's sharing state
 * and reports changes to ServicePreferenceChangeListener.
 */
package com.cynoro.datp;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;

import com.cynoro.datp.dialog.AppInitializer;
import com.cynoro.datp.model.UserProfile;
import com.itude.mobile.widget.sw.SwitchPreference;

public class Settings extends PreferenceActivity {

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The preferences must be added before findPreference runs, because the lookups below need
		// these keys to exist.
		addPreferencesFromResource(R.xml.preferences);

	   	AppInitializer.getInstance().init(this);

        Preference pref = findPreference("share_app");
  	    pref.setOnPreferenceClickListener(new SendMailPreferenceListener(this));

  	    SwitchPreference servicePref = (SwitchPreference)findPreference("shareLocation");
   	    servicePref.setChecked(UserProfile.getInstance().isSharingLocation());
   	    servicePref.setOnPreferenceChangeListener(new ServicePreferenceChangeListener(this));
	}
}
