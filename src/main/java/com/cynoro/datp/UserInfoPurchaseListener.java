/*
 * Handles the end of a premium purchase started from a UserInfo screen. On success it consumes the
 * purchase, thanks the user, sets premium and dismisses the stored dialog.
 */
package com.cynoro.datp;

import android.util.Log;

import com.cynoro.datp.dialog.Dialogs;

// Callback function for when a purchase is finished
final class UserInfoPurchaseListener implements com.itude.mobile.b.m
{
	final UserInfo userInfo;

	UserInfoPurchaseListener(UserInfo userInfo)
	{
		this.userInfo = userInfo;
	}

	public final void a(com.itude.mobile.b.p result, com.itude.mobile.b.r purchase)
	{
		Log.d("MOBBL", "Purchase finished: " + result + ", purchase: " + purchase);
		// When result.b() is true it returns at once, so premium stays false and a mail click
		// still shows the not-premium dialog.
		if (result.b())
			return;
		UserInfo.consumePurchase(purchase);
		Log.d("MOBBL", "Purchase successful.");
		Log.d("MOBBL", "Purchase is premium upgrade. Congratulating user.");
		Dialogs.showAlertDialog("Thank you for upgrading to premium!", userInfo);
		userInfo.premium = true;
		userInfo.dismissDialog();
	}
}
