/*
 * Runs when the UserInfo billing helper finishes setup. On failure it logs and shows an error; on
 * success it starts the inventory query with the activity's inventoryListener.
 */
package com.cynoro.datp;

import android.util.Log;

import com.cynoro.datp.dialog.Dialogs;

// Setup handler for the creation of the activity.
final class UserInfoSetupListener implements com.itude.mobile.b.n
{
	final UserInfo userInfo;

	UserInfoSetupListener(UserInfo userInfo)
	{
		this.userInfo = userInfo;
	}

	public final void a(com.itude.mobile.b.p result)
	{
		Log.d("MOBBL", "Setup finished.");
		if (!result.a())
		{
			Dialogs.logErrorAndShow("Problem setting up in-app billing", userInfo);
			return;
		}
		Log.d("MOBBL", "Setup successful. Querying inventory.");
		userInfo.billingHelper.a(userInfo.inventoryListener);
	}
}
