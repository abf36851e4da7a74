package com.cynoro.datp.dev;

import android.util.Log;

import com.cynoro.datp.dialog.Dialogs;
import com.itude.mobile.b.n;
import com.itude.mobile.b.p;

// Listener that's called when the helper is set up
final class SetupListener implements n {
	final DevResetBilling activity;
	
	SetupListener(DevResetBilling activity) {
		this.activity = activity;
	}
	
	@Override
	public final void a(p result) {
		Log.d("MOBBL", "Setup finished.");

		// On setup failure no inventory query runs, so no purchase is handed back.
		if (!result.a()) {
			// Oh no, there was a problem.
			Dialogs.logErrorAndShow("Problem setting up in-app billing", activity);
			return;
		}

		
		/*
		 * IMPORTANT: Consume the purchase!
		 * In this case we don't want to activate the premium option.
		 */
		
		// Query for premium
		Log.d("MOBBL", "Setup successful. Querying inventory.");
		// The query starts only after successful setup; its result goes to InventoryListener.
		activity.billingHelper.a(activity.inventoryListener);
	}
}
