/*
 * Handles the end of a premium purchase started from a POIInfo screen. On success it consumes the
 * purchase, thanks the user, sets isPremium and closes the screen's dialog.
 */
package com.cynoro.datp;

import android.util.Log;

import com.cynoro.datp.dialog.Dialogs;

// Callback for when a purchase is finished
final class POIInfoPurchaseListener implements com.itude.mobile.b.m
{
	final POIInfo poiInfo;

	POIInfoPurchaseListener(POIInfo poiInfo)
	{
		this.poiInfo = poiInfo;
	}

	public final void a(com.itude.mobile.b.p result, com.itude.mobile.b.r purchase)
	{
		Log.d("MOBBL", "Purchase finished: " + result + ", purchase: " + purchase);
		// When result.b() is true it returns at once, leaving isPremium unchanged and the dialog
		// open.
		if (result.b())
		{
			return;
		}
		poiInfo.consumePurchase(purchase);
		Log.d("MOBBL", "Purchase successful.");
		Log.d("MOBBL", "Purchase is premium upgrade. Congratulating user.");
		Dialogs.showAlertDialog("Thank you for upgrading to premium!", poiInfo);
		poiInfo.isPremium = true;
		poiInfo.dismissDialog();
	}
}
