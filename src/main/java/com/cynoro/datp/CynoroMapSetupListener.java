package com.cynoro.datp;

import android.util.Log;

import com.cynoro.datp.dialog.Dialogs;

// Setup listener for the View
final class CynoroMapSetupListener implements com.itude.mobile.b.n
{
	final CynoroMap map;

	CynoroMapSetupListener(CynoroMap map)
	{
		this.map = map;
	}

	public final void a(com.itude.mobile.b.p result)
	{
		Log.d("MOBBL", "Setup finished.");

		if (!result.a())
		{
			// Oh no, there was a problem.
			Dialogs.logErrorAndShow("Problem setting up in-app billing", map);
			return;
		}
		// Perform the inventory query
		Log.d("MOBBL", "Setup successful. Querying inventory.");
		map.iabHelper.a(map.inventoryListener);
	}
}
