package com.cynoro.datp;

import android.util.Log;

import com.cynoro.datp.dialog.Dialogs;

// Setup listener for the View
final class POIInfoSetupListener implements com.itude.mobile.b.n
{
	final POIInfo poiInfo;

	POIInfoSetupListener(POIInfo poiInfo)
	{
		this.poiInfo = poiInfo;
	}

	public final void a(com.itude.mobile.b.p result)
	{
		Log.d("MOBBL", "Setup finished.");

		if (!result.a())
		{
			// Oh no, there was a problem.
			Dialogs.logErrorAndShow("Problem setting up in-app billing", poiInfo);
			return;
		}
		// Perform the inventory query
		Log.d("MOBBL", "Setup successful. Querying inventory.");
		poiInfo.iabHelper.a(poiInfo.inventoryListener);
	}
}
