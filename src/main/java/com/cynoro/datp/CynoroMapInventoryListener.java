package com.cynoro.datp;

import android.util.Log;

import com.cynoro.datp.dialog.Dialogs;

// Listener that's called when we finish querying the items and subscriptions we own
final class CynoroMapInventoryListener implements com.itude.mobile.b.o
{
	final CynoroMap map;

	CynoroMapInventoryListener(CynoroMap map)
	{
		this.map = map;
	}

	public final void a(com.itude.mobile.b.p result, com.itude.mobile.b.q inventory)
	{
		Log.d("MOBBL", "Query inventory finished.");
		if (result.b())
		{
			Dialogs.logErrorAndShow("Failed to query inventory: " + result, map);
			return;
		}

		Log.d("MOBBL", "Query inventory was successful.");

		// Does the user have the premium upgrade?
		com.itude.mobile.b.r purchase = inventory.a("dap_premium_unit");
		if (purchase != null)
		{
			CynoroMap.consumePurchase(purchase);
		}
		map.premium = purchase != null;
		Log.d("MOBBL", "User is " + (map.premium ? "PREMIUM" : "NOT PREMIUM"));

		Log.d("MOBBL", "Initial inventory query finished; enabling main UI.");
	}
}
