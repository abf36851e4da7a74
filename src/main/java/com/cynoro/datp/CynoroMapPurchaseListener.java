/*
 * Handles the end of a premium purchase started from the map. On success it consumes the purchase,
 * thanks the user, marks the map premium and closes the map's dialog.
 */
package com.cynoro.datp;

import android.util.Log;

import com.cynoro.datp.dialog.Dialogs;

// Callback for when a purchase is finished
final class CynoroMapPurchaseListener implements com.itude.mobile.b.m
{
	final CynoroMap map;

	CynoroMapPurchaseListener(CynoroMap map)
	{
		this.map = map;
	}

	public final void a(com.itude.mobile.b.p result, com.itude.mobile.b.r purchase)
	{
		Log.d("MOBBL", "Purchase finished: " + result + ", purchase: " + purchase);
		// When result.b() is true it returns at once, so premium stays unchanged and the dialog
		// stays open.
		if (result.b())
		{
			return;
		}
		map.consumePurchase(purchase);
		Log.d("MOBBL", "Purchase successful.");
		Log.d("MOBBL", "Purchase is premium upgrade. Congratulating user.");
		Dialogs.showAlertDialog("Thank you for upgrading to premium!", map);
		map.premium = true;
		map.dismissDialog();
	}
}
