package com.cynoro.datp;

import com.cynoro.datp.dialog.Dialogs;
import com.cynoro.datp.model.UserProfile;
import com.cynoro.datp.services.location.LocationTracker;
import com.itude.mobile.mobbl.core.MBApplicationCore;

// Listener for when the Disable/Start Sharing button is clicked.
final class ServicePreferenceChangeListener implements android.preference.Preference.OnPreferenceChangeListener
{
	final Settings settings;

	ServicePreferenceChangeListener(Settings settings)
	{
		this.settings = settings;
	}

	public final boolean onPreferenceChange(android.preference.Preference preference, Object newValue)
	{
		// Store the new sharing setting
		Boolean sharing = (Boolean) newValue;
		UserProfile.getInstance().setSharingLocation(sharing);

		// If sharing was switched on...
		if (sharing.booleanValue())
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
