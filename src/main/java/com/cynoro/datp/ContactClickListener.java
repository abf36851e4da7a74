/*
 * Handles a click on the mail button: a premium user starts a ContactTask, which reads userId from
 * this listener, and anyone else gets the not-premium dialog.
 */
package com.cynoro.datp;

import android.view.View;

import com.cynoro.datp.dialog.Dialogs;

// Listener that listens to clicks on the mail button
final class ContactClickListener implements View.OnClickListener
{
	final UserInfoPopulateRunnable populateRunnable;
	final String userId;

	ContactClickListener(UserInfoPopulateRunnable populateRunnable, String userId)
	{
		this.populateRunnable = populateRunnable;
		this.userId = userId;
	}

	public final void onClick(View v)
	{
		// premium is read at click time, so a purchase made after the listener was attached
		// already counts.
		if (populateRunnable.userInfo.premium)
		{
			new ContactTask(this).start();
		}
		else
			populateRunnable.userInfo.dialog = Dialogs.showNotPremiumDialog(populateRunnable.userInfo,
					R.string.info_buy_tocontact);
	}
}
