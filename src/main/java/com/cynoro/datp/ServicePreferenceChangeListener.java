package com.cynoro.datp;

import com.cynoro.datp.dialog.Dialogs;
import com.cynoro.datp.model.UserProfile;
import com.cynoro.datp.services.location.LocationTracker;
import com.itude.mobile.mobbl.core.MBApplicationCore;

// Listener for when the Disable/Start Sharing button is clicked.
final class ServicePreferenceChangeListener implements android.preference.Preference.OnPreferenceChangeListener
{
	final Settings settings;

	ServicePreferenceChangeListener(Settings settings2)
	{
		this.settings = settings2;
	}

	public final boolean onPreferenceChange(android.preference.Preference preference, Object obj)
	{
		// Store the new sharing setting
		Boolean temp = (Boolean) obj;
		UserProfile.getInstance().setSharingLocation(temp);

		// If sharing was switched on...
		if (temp.booleanValue())
		{
			// AND an attempt to start sharing fails...
			if (!LocationTracker.getInstance().startTracking(MBApplicationCore.c().getApplicationContext()))
			{
				// Ask the user to enable location sharing
				Dialogs.showShareLocationDialog(settings);
			}
		}
		else
		{
			// Stop sharing
			LocationTracker.getInstance().stopTracking();
		}

		return true;
	}
}
