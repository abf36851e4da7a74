/*
 * Continues ChooseCategory's setup: when result.a() is false it shows an error, otherwise it
 * passes the activity's inventoryListener to mHelper.
 */
package com.cynoro.datp.passions.category;

import android.util.Log;

import com.cynoro.datp.dialog.Dialogs;
import com.itude.mobile.b.n;
import com.itude.mobile.b.p;

final class SetupListener implements n {
	final ChooseCategory activity;

	SetupListener(final ChooseCategory activity) {
		this.activity = activity;
	}

	@Override
	public final void a(final p result) {
		Log.d("MOBBL", "Setup finished.");
		if (!result.a()) {
			Dialogs.logErrorAndShow("Problem setting up in-app billing", activity);
			return;
		}
		Log.d("MOBBL", "Setup successful. Querying inventory.");
		activity.mHelper.a(activity.inventoryListener);
	}
}
