/*
 * Callback that SetupListener hands to mHelper: if result.b() is true it shows an error, otherwise
 * it sets mIsPremium from the "dap_premium_unit" entry.
 */
package com.cynoro.datp.passions.category;

import android.util.Log;

import com.cynoro.datp.dialog.Dialogs;
import com.itude.mobile.b.o;
import com.itude.mobile.b.p;
import com.itude.mobile.b.q;
import com.itude.mobile.b.r;

final class InventoryListener implements o {
	final ChooseCategory activity;

	InventoryListener(final ChooseCategory activity) {
		this.activity = activity;
	}

	@Override
	public final void a(final p result, final q inventory) {
		Log.d("MOBBL", "Query inventory finished.");
		if (result.b()) {
			Dialogs.logErrorAndShow("Failed to query inventory: " + result, activity);
		} else {
			Log.d("MOBBL", "Query inventory was successful.");
			final r purchase = inventory.a("dap_premium_unit");
			// consumePurchase returns true, so a found purchase means premium, and none means
			// false, overriding any earlier true.
			activity.mIsPremium = (purchase != null) ? ChooseCategory.consumePurchase(purchase) : false;
			Log.d("MOBBL", "User is " + (activity.mIsPremium ? "PREMIUM" : "NOT PREMIUM"));

			Log.d("MOBBL", "Initial inventory query finished; enabling main UI.");
		}
	}
}
