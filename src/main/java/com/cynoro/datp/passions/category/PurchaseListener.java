/*
 * Callback given to mHelper by bePremiumUser: unless result.b() is true, it calls consumePurchase,
 * thanks the user, marks ChooseCategory premium and closes its not-premium dialog.
 */
package com.cynoro.datp.passions.category;

import android.util.Log;

import com.cynoro.datp.dialog.Dialogs;
import com.itude.mobile.b.m;
import com.itude.mobile.b.p;
import com.itude.mobile.b.r;

final class PurchaseListener implements m {
	final ChooseCategory activity;

	PurchaseListener(final ChooseCategory activity) {
		this.activity = activity;
	}

	@Override
	public final void a(final p result, final r purchase) {
		Log.d("MOBBL", "Purchase finished: " + result + ", purchase: " + purchase);
		// When b() is true it returns silently, leaving mIsPremium and any open dialog unchanged.
		if (result.b()) {
			return;
		}
		ChooseCategory.consumePurchase(purchase);
		Log.d("MOBBL", "Purchase successful.");
		Log.d("MOBBL", "Purchase is premium upgrade. Congratulating user.");
		Dialogs.showAlertDialog("Thank you for upgrading to premium!", activity);
		activity.mIsPremium = true;
		activity.dismissDialog();
	}

}
