/*
 * Handles the answer to an inventory query for a UserInfo screen: when result.b() is true it
 * reports the result through Dialogs and stops, otherwise it sets userInfo.premium from whether
 * the inventory holds "dap_premium_unit".
 */
package com.cynoro.datp;

import android.util.Log;

import com.cynoro.datp.dialog.Dialogs;
import com.itude.mobile.b.o;
import com.itude.mobile.b.p;
import com.itude.mobile.b.q;
import com.itude.mobile.b.r;

final class UserInfoInventoryListener implements o
{
    final UserInfo userInfo;

    UserInfoInventoryListener(UserInfo userInfo)
    {
	super();
	this.userInfo = userInfo;
    }

    @Override
    public final void a(p result, q inventory)
    {
	Log.d("MOBBL", "Query inventory finished.");
	// On this branch userInfo.premium keeps whatever value it had before.
	if (result.b())
	{
	    Dialogs.logErrorAndShow("Failed to query inventory: " + result, userInfo);
	    return;
	}

	Log.d("MOBBL", "Query inventory was successful.");

	boolean premiumUnit = false;

	// Do we have the premium?
	r premiumPurchase = inventory.a("dap_premium_unit");
	if (premiumPurchase != null)
	{
	    premiumUnit = true;
	    UserInfo.consumePurchase(premiumPurchase);
	}

	// This runs on every successful query, so a missing item resets an earlier true to false.
	userInfo.premium = premiumUnit;

	Log.d("MOBBL", "User is " + (userInfo.premium ? "PREMIUM" : "NOT PREMIUM"));

	Log.d("MOBBL", "Initial inventory query finished; enabling main UI.");
    }
}
