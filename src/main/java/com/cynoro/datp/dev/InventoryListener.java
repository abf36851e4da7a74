package com.cynoro.datp.dev;

import android.util.Log;

import com.cynoro.datp.dialog.Dialogs;
import com.itude.mobile.b.o;
import com.itude.mobile.b.p;
import com.itude.mobile.b.q;
import com.itude.mobile.b.r;

// Listener that's called when we finish querying the items we own
final class InventoryListener implements o {
	/**
	 * Held so the callback can show dialogs, reach the helper and update the premium flag.
	 */
	final DevResetBilling activity;
	
	InventoryListener(DevResetBilling activity) {
		this.activity = activity;
	}
	
	@Override
	public final void a(p result, q inventory) {
		Log.d("MOBBL", "Query inventory finished.");

		// Is it a failure?
		if (result.b()) {
			Dialogs.logErrorAndShow("Failed to query inventory: " + result, activity);
			return;
		}
		
		Log.d("MOBBL", "Query inventory was successful.");

		// Do we have the premium upgrade?
		r premiumPurchase = inventory.a("dap_premium_unit");
		// consumePurchase always returns true, so this is true exactly when the item is owned.
		activity.premium = premiumPurchase != null && DevResetBilling.consumePurchase(premiumPurchase);
		
		if (activity.premium) {
			activity.billingHelper.a(premiumPurchase, null);
			// Reset after handing the purchase to the helper, so the log below always reports NOT
			// PREMIUM.
			activity.premium = false;
		}

		Log.d("MOBBL", "User is " + (activity.premium ? "PREMIUM" : "NOT PREMIUM"));
	}
}
